/*
 * Binds the eight views of MyMoneyPackage by id and clears them in reset: two radio buttons, the
 * pager, the radio group, two images and two layouts. inject has to run before any of these fields
 * is read.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.utils.JazzyViewPager;

public class MyMoneyPackage$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MyMoneyPackage target, Object source) {
    View view;
    // Each lookup fails when the id is absent from the layout, and each cast fails if the view has
    // another class, so the layout must declare all eight ids with these types.
    view = finder.findRequiredView(source, R.id.rb_mymoneypackage_userresidue, "field 'userresidue'");
    target.userresidue = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_mymoneypackage_youhuiquan, "field 'youhuiquan'");
    target.youhuiquan = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.vp_mymoneypackage, "field 'vp'");
    target.vp = (JazzyViewPager) view;
    view = finder.findRequiredView(source, R.id.rg_mymoneypackage, "field 'rg'");
    target.rg = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.iv_mymoneypackageleft, "field 'left'");
    target.left = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_mymoneypackage_right, "field 'right'");
    target.right = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_mylostmoney, "field 'lllostmoney'");
    target.lllostmoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_myyouhuiquan, "field 'llyouhuiquan'");
    target.llyouhuiquan = (LinearLayout) view;
  }

  /**
   * Counterpart of inject: sets every bound field back to null so the activity no longer holds
   * these views.
   */
  public static void reset(MyMoneyPackage target) {
    target.userresidue = null;
    target.youhuiquan = null;
    target.vp = null;
    target.rg = null;
    target.left = null;
    target.right = null;
    target.lllostmoney = null;
    target.llyouhuiquan = null;
  }
}
