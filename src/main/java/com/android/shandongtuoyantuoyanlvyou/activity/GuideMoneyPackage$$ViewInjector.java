/*
 * Binds the six views of the wallet screen into GuideMoneyPackage's fields by resource id, and
 * reset nulls them again. Each lookup uses findRequiredView, so every id must be in the layout set
 * by setContentView before the activity calls ButterKnife.inject(this).
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class GuideMoneyPackage$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.GuideMoneyPackage target, Object source) {
    View view;
    // The earnings-detail row is stored under the short field name ll, which the activity also
    // uses as a click target.
    view = finder.findRequiredView(source, R.id.ll_guidemoneypackage_eamingsdetail, "field 'll'");
    target.ll = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_guidemymoneypackage_residue, "field 'tvGuidemymoneypackageResidue'");
    target.tvGuidemymoneypackageResidue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidemymoneypackage_journeyquantum, "field 'tvGuidemymoneypackageJourneyquantum'");
    target.tvGuidemymoneypackageJourneyquantum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidemymoneypackage_putorderquantum, "field 'tvGuidemymoneypackagePutorderquantum'");
    target.tvGuidemymoneypackagePutorderquantum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidemymoneypackage_monthpayquantum, "field 'tvGuidemymoneypackageMonthpayquantum'");
    target.tvGuidemymoneypackageMonthpayquantum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidemymoneypackage_detail, "field 'tvGuidemymoneypackageDetail'");
    target.tvGuidemymoneypackageDetail = (android.widget.TextView) view;
  }

  /**
   * Clears exactly the six fields that inject fills.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.GuideMoneyPackage target) {
    target.ll = null;
    target.tvGuidemymoneypackageResidue = null;
    target.tvGuidemymoneypackageJourneyquantum = null;
    target.tvGuidemymoneypackagePutorderquantum = null;
    target.tvGuidemymoneypackageMonthpayquantum = null;
    target.tvGuidemymoneypackageDetail = null;
  }
}
