/*
 * Binds and clears the five views of GuideReadlyToGo.ViewHolder, which are the widgets of the
 * cancel-reason popup. inject finds each required id in the source and casts it to the holder
 * field's type, and reset nulls the same fields.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.widgets.WheelView;

public class GuideReadlyToGo$ViewHolder$$ViewInjector {
  /**
   * WheelView is the app's own widget class, so the view under its id must be that class or the
   * cast fails.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.GuideReadlyToGo.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancleofbecauselist_title, "field 'tvCancleofbecauselistTitle'");
    target.tvCancleofbecauselistTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_cancleofbecauselist_cancle, "field 'rlCancleofbecauselistCancle'");
    target.rlCancleofbecauselistCancle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.wel_cancleofbecause_wheelview, "field 'wheelview'");
    target.wheelview = (WheelView) view;
    view = finder.findRequiredView(source, R.id.tv_cancleofbecauselist_sure, "field 'tvCancleofbecauselistSure'");
    target.tvCancleofbecauselistSure = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_cancleofbecause_all, "field 'rl_all'");
    target.rl_all = (RelativeLayout) view;
  }

  /**
   * Clears exactly the five fields that inject set.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.GuideReadlyToGo.ViewHolder target) {
    target.tvCancleofbecauselistTitle = null;
    target.rlCancleofbecauselistCancle = null;
    target.wheelview = null;
    target.tvCancleofbecauselistSure = null;
    target.rl_all = null;
  }
}
