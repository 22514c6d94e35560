/*
 * Binds the three GuideTouristList views that its onCreate relies on: inject finds each one by id
 * in source, casts it to the field's type and stores it on target, and reset sets the same fields
 * back to null.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;

public class GuideTouristList$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.GuideTouristList target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing; the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.ls_guidetouristlist, "field 'ls'");
    target.ls = (XListView) view;
    view = finder.findRequiredView(source, R.id.rl_guidetouristlist_selectercondition, "field 'rl_select'");
    target.rl_select = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tourist_guidelist_pricemostlow, "field 'tv_select'");
    target.tv_select = (TextView) view;
  }

  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.GuideTouristList target) {
    target.ls = null;
    target.rl_select = null;
    target.tv_select = null;
  }
}
