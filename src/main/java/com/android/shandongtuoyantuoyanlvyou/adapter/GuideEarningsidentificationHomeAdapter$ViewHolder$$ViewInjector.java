/*
 * Binds the three text views of a GuideEarningsidentificationHomeAdapter.ViewHolder to views found
 * in a source by resource id, and can null them again.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class GuideEarningsidentificationHomeAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws with the quoted field description when an id is absent, so a layout
   * lacking any of the three ids stops binding before the later fields are set.
   */
  public static void inject(ButterKnife.Finder finder, GuideEarningsidentificationHomeAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_guideearningsparticulatlist_ordercode, "field 'tvGuideearningsparticulatlistOrdercode'");
    target.tvGuideearningsparticulatlistOrdercode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideearningsparticulatlist_money, "field 'tvGuideearningsparticulatlistMoney'");
    target.tvGuideearningsparticulatlistMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideevaluatelist_place, "field 'tvGuideevaluatelistPlace'");
    target.tvGuideevaluatelistPlace = (TextView) view;
  }

  /**
   * Nulls every field inject sets, so the holder no longer refers to the row's views and must be
   * injected again before use.
   */
  public static void reset(GuideEarningsidentificationHomeAdapter.ViewHolder target) {
    target.tvGuideearningsparticulatlistOrdercode = null;
    target.tvGuideearningsparticulatlistMoney = null;
    target.tvGuideevaluatelistPlace = null;
  }
}
