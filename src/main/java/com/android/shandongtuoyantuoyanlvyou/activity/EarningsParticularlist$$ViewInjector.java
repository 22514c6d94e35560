/*
 * ButterKnife wiring for the earnings list screen: inject looks up the list and the swipe
 * container by id, casts them and stores them on the activity, and reset nulls both fields.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;

public class EarningsParticularlist$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.EarningsParticularlist target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ls_guideearningsparticularlist, "field 'ls'");
    target.ls = (XListView) view;
    view = finder.findRequiredView(source, R.id.swrl_guideearnings_particalualist, "field 'swrl'");
    target.swrl = (SwipeRefreshLayout) view;
  }

  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.EarningsParticularlist target) {
    target.ls = null;
    target.swrl = null;
  }
}
