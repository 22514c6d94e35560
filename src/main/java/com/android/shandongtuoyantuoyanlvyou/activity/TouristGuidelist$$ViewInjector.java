/*
 * Binds the sort-label TextView of TouristGuidelist: inject looks up the required view by id in
 * source and stores it in tv_select, and reset sets that field back to null.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class TouristGuidelist$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TouristGuidelist target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tourist_guidelist_pricemostlow, "field 'tv_select'");
    target.tv_select = (TextView) view;
  }

  public static void reset(TouristGuidelist target) {
    target.tv_select = null;
  }
}
