/*
 * Binds the order-list activity's views. inject looks up each required view by its resource ID
 * through the ButterKnife finder and casts it into the matching package-visible field. reset sets
 * those same six fields back to null. inject must run after the content view is set, because
 * findRequiredView searches the given source, and reset releases the references once the views are
 * no longer needed.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;

public class GuideScrapeOrder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.GuideScrapeOrder target, Object source) {
      View view;
      // findRequiredView throws if the ID is absent from the source, and the quoted text names the
      // field in that error message, so a layout missing any of these IDs fails at injection
      // rather than later.
      view = finder.findRequiredView(source, R.id.ls_guidescrapeorder, "field 'ls'");
      target.ls = (XListView) view;
      view = finder.findRequiredView(source, R.id.rb_guidescrapeorder_all, "field 'rbGuidescrapeorderAll'");
      target.rbGuidescrapeorderAll = (RadioButton) view;
      view = finder.findRequiredView(source, R.id.rb_guidescrapeorder_daichufa, "field 'rbGuidescrapeorderDaichufa'");
      target.rbGuidescrapeorderDaichufa = (RadioButton) view;
      view = finder.findRequiredView(source, R.id.rb_guidescrapeorder_alreadfinish, "field 'rbGuidescrapeorderAlreadfinish'");
      target.rbGuidescrapeorderAlreadfinish = (RadioButton) view;
      view = finder.findRequiredView(source, R.id.rb_orderofgoodslist_lookmore, "field 'rbOrderofgoodslistLookmore'");
      target.rbOrderofgoodslistLookmore = (RadioButton) view;
      view = finder.findRequiredView(source, R.id.rg_guidescrapeorder, "field 'rgGuidescrapeorder'");
      target.rgGuidescrapeorder = (RadioGroup) view;
    }

    /**
     * Clears exactly the fields that inject assigned, in the same order.
     */
    public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.GuideScrapeOrder target) {
      target.ls = null;
      target.rbGuidescrapeorderAll = null;
      target.rbGuidescrapeorderDaichufa = null;
      target.rbGuidescrapeorderAlreadfinish = null;
      target.rbOrderofgoodslistLookmore = null;
      target.rgGuidescrapeorder = null;
    }
  }
