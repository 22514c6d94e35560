/*
 * Binds the order list screen's seven views to the activity's fields, and clears them again.
 * inject looks up each view by its id in the source through the finder, then casts it to the
 * field's type. reset sets the same fields to null so that the views are no longer held.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;

public class OrderOfGoodsList$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderOfGoodsList target, Object source) {
    View view;
    // The quoted field name labels the error that the finder reports when this id is absent from
    // the source; each cast requires the found view to have the field's type.
    view = finder.findRequiredView(source, R.id.ls_orderofgoodslist, "field 'ls'");
    target.ls = (XListView) view;
    view = finder.findRequiredView(source, R.id.head_rightText, "field 'headRightText'");
    target.headRightText = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_orderofgoodslist_all, "field 'rbOrderofgoodslistAll'");
    target.rbOrderofgoodslistAll = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_orderofgoodslist_NotPay, "field 'rbOrderofgoodslistNotPay'");
    target.rbOrderofgoodslistNotPay = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_orderofgoodslist_readytogo, "field 'rbOrderofgoodslistReadytogo'");
    target.rbOrderofgoodslistReadytogo = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_orderofgoodslist_lookmore, "field 'rbOrderofgoodslistLookmore'");
    target.rbOrderofgoodslistLookmore = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_orderofgoodslist, "field 'rgorderofgoodslist'");
    target.rgorderofgoodslist = (RadioGroup) view;
  }

  /**
   * Clears exactly the fields that inject assigned, so it is only meaningful after inject has run
   * on the same target.
   */
  public static void reset(OrderOfGoodsList target) {
    target.ls = null;
    target.headRightText = null;
    target.rbOrderofgoodslistAll = null;
    target.rbOrderofgoodslistNotPay = null;
    target.rbOrderofgoodslistReadytogo = null;
    target.rbOrderofgoodslistLookmore = null;
    target.rgorderofgoodslist = null;
  }
}
