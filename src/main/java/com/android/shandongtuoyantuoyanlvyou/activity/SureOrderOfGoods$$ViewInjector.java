/*
 * Binds each view that SureOrderOfGoods declares with @InjectView to the matching view in the
 * inflated layout, and clears those bindings again. ButterKnife.inject calls inject once the
 * content view is set, looking each id up in source and casting it to the field's widget type.
 * reset sets every field back to null so the activity no longer holds its views. Both methods
 * cover the same eighteen fields, so adding a field means changing both.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

/**
 * 代码由
 * ButterKnife生成
 */
public class SureOrderOfGoods$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which throws instead of returning null when the id is
   * absent from source. Injection therefore fails at the first missing view rather than leaving a
   * null field. A view whose class does not match the cast fails with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.SureOrderOfGoods target, Object source) {
    View view;
    // The quoted text only names the field in the error message ButterKnife raises when the view
    // is missing; it has no effect on the binding.
    view = finder.findRequiredView(source, R.id.bt_sureorderofgoods_suredownorder, "field 'suredownorder'");
    target.suredownorder = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.head_leftBtn, "field 'headLeftBtn'");
    target.headLeftBtn = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.head_rightBtn, "field 'headRightBtn'");
    target.headRightBtn = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.head_rightText, "field 'headRightText'");
    target.headRightText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sureorderofgoods_code, "field 'sureorderofgoodsCode'");
    target.sureorderofgoodsCode = (android.widget.TextView) view;
    // This field is a CircleImageView from the hdodenhof library, so the layout element with this
    // id must be that class for the cast to succeed.
    view = finder.findRequiredView(source, R.id.civ_sureorderofgoods_headpic, "field 'civSureorderofgoodsHeadpic'");
    target.civSureorderofgoodsHeadpic = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_sureorderofgoods_guidename, "field 'tvSureorderofgoodsGuidename'");
    target.tvSureorderofgoodsGuidename = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sureorderofgoods_place, "field 'tvSureorderofgoodsPlace'");
    target.tvSureorderofgoodsPlace = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sureorderofgoods_joureytime, "field 'tvSureorderofgoodsJoureytime'");
    target.tvSureorderofgoodsJoureytime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidelistitemparticular_personnumber, "field 'tvGuidelistitemparticularPersonnumber'");
    target.tvGuidelistitemparticularPersonnumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_sureorderofgoods_phone, "field 'ivSureorderofgoodsPhone'");
    target.ivSureorderofgoodsPhone = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_sureorderofgoods_time, "field 'tvSureorderofgoodsTime'");
    target.tvSureorderofgoodsTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_sureorderofgoods_toselectyouhuiquan, "field 'rlSureorderofgoodsToselectyouhuiquan'");
    target.rlSureorderofgoodsToselectyouhuiquan = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.cb_sureorderofgoods_zhifubao, "field 'cbSureorderofgoodsZhifubao'");
    target.cbSureorderofgoodsZhifubao = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_sureorderofgoods_weixin, "field 'cbSureorderofgoodsWeixin'");
    target.cbSureorderofgoodsWeixin = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_sureorderofgoods, "field 'tvSureorderofgoods'");
    target.tvSureorderofgoods = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sureorderofgoods_youhuimoney, "field 'tvyouhuimoney'");
    target.tvyouhuimoney = (android.widget.TextView) view;
  }

  /**
   * Clears the same fields that inject sets. Any use of these views after reset hits a
   * NullPointerException, so callers must not touch them once the views are released.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.SureOrderOfGoods target) {
    target.suredownorder = null;
    target.headLeftBtn = null;
    target.headTitle = null;
    target.headRightBtn = null;
    target.headRightText = null;
    target.sureorderofgoodsCode = null;
    target.civSureorderofgoodsHeadpic = null;
    target.tvSureorderofgoodsGuidename = null;
    target.tvSureorderofgoodsPlace = null;
    target.tvSureorderofgoodsJoureytime = null;
    target.tvGuidelistitemparticularPersonnumber = null;
    target.ivSureorderofgoodsPhone = null;
    target.tvSureorderofgoodsTime = null;
    target.rlSureorderofgoodsToselectyouhuiquan = null;
    target.cbSureorderofgoodsZhifubao = null;
    target.cbSureorderofgoodsWeixin = null;
    target.tvSureorderofgoods = null;
    target.tvyouhuimoney = null;
  }
}
