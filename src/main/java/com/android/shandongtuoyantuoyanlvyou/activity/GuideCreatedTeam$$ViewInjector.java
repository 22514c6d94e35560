/*
 * Binds the six views of the team-list screen into GuideCreatedTeam's fields once its layout is
 * set. inject looks up each id in the source and casts the view to the field's widget type, and
 * reset clears the same fields.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;

public class GuideCreatedTeam$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing one of these ids fails here with the quoted
   * field name instead of leaving the field null. A view of the wrong type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final GuideCreatedTeam target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ls_guidecreatedteam, "field 'ls'");
    target.ls = (XListView) view;
    view = finder.findRequiredView(source, R.id.rb_guidescrapeorder_all, "field 'rbGuidescrapeorderAll'");
    target.rbGuidescrapeorderAll = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_guidecreatedteam_chutuanzhong, "field 'rbGuidecreatedteamChutuanzhong'");
    target.rbGuidecreatedteamChutuanzhong = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_guidecreatedteam_daichutuan, "field 'rbGuidecreatedteamDaichutuan'");
    target.rbGuidecreatedteamDaichutuan = (RadioButton) view;
    // The look-more button bound here is both the trigger and the anchor of GuideCreatedTeam's
    // popup of further status filters.
    view = finder.findRequiredView(source, R.id.rb_guidevreatedteam_lookmore, "field 'rbOrderofgoodslistLookmore'");
    target.rbOrderofgoodslistLookmore = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_guidescrapeorder, "field 'rgGuidescrapeorder'");
    target.rgGuidescrapeorder = (RadioGroup) view;
  }

  /**
   * Undoes inject by dropping every view reference it set, so the activity no longer holds its
   * views.
   */
  public static void reset(GuideCreatedTeam target) {
    target.ls = null;
    target.rbGuidescrapeorderAll = null;
    target.rbGuidecreatedteamChutuanzhong = null;
    target.rbGuidecreatedteamDaichutuan = null;
    target.rbOrderofgoodslistLookmore = null;
    target.rgGuidescrapeorder = null;
  }
}
