/*
 * Copies each of the 24 view references that GuideSureOrder needs out of the given source into the
 * activity's fields, and clears them again. inject looks up every id through the ButterKnife
 * finder and casts the result to the field's type. reset sets the same 24 fields back to null.
 * inject has to run before GuideSureOrder touches any of these views, because until then the
 * fields are null.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class GuideSureOrder$$ViewInjector {
  /**
   * Looks up the views in a fixed order that follows the field list. The description string in
   * each call names the field it feeds and appears only in the error raised by a failed lookup. A
   * missing id makes findRequiredView throw, so the layout must contain every one of these ids. A
   * view of a different class at an id makes its cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.GuideSureOrder target, Object source) {
    View view;
    // The confirm button bound here gets its click listener later, from the activity's initView,
    // not from this method.
    view = finder.findRequiredView(source, R.id.bt_guidesureorder_sure, "field 'sure'");
    target.sure = (android.widget.Button) view;
    // These four head_ ids belong to the title bar. The activity's initView sets the back icon and
    // the title through setHeadLeftBtn and setHeadTitle, not through these fields.
    view = finder.findRequiredView(source, R.id.head_leftBtn, "field 'headLeftBtn'");
    target.headLeftBtn = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.head_rightBtn, "field 'headRightBtn'");
    target.headRightBtn = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.head_rightText, "field 'headRightText'");
    target.headRightText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_guidesureorder_call, "field 'ivGuidesureorderCall'");
    target.ivGuidesureorderCall = (android.widget.ImageView) view;
    // CircleImageView comes from the circleimageview library, and the cast needs the layout to
    // declare that exact class at this id.
    view = finder.findRequiredView(source, R.id.civ_guidesureorder, "field 'civGuidesureorder'");
    target.civGuidesureorder = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_name, "field 'tvGuidesureorderName'");
    target.tvGuidesureorderName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_guidesureorder_gender, "field 'ivGuidesureorderGender'");
    target.ivGuidesureorderGender = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_joinclubnum, "field 'tvGuidesureorderJoinclubnum'");
    target.tvGuidesureorderJoinclubnum = (android.widget.TextView) view;
    // The five tag views are bound one by one here. The activity later gathers them into a list so
    // that labels can be written into them by index.
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_tag1, "field 'tvGuidesureorderTag1'");
    target.tvGuidesureorderTag1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_tag2, "field 'tvGuidesureorderTag2'");
    target.tvGuidesureorderTag2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_tag3, "field 'tvGuidesureorderTag3'");
    target.tvGuidesureorderTag3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_tag4, "field 'tvGuidesureorderTag4'");
    target.tvGuidesureorderTag4 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_tag5, "field 'tvGuidesureorderTag5'");
    target.tvGuidesureorderTag5 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_guidesureorder_lookparticular, "field 'rlGuidesureorderLookparticular'");
    target.rlGuidesureorderLookparticular = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_time, "field 'tvGuidesureorderTime'");
    target.tvGuidesureorderTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_place, "field 'tvGuidesureorderPlace'");
    target.tvGuidesureorderPlace = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_daynumber, "field 'tvGuidesureorderDaynumber'");
    target.tvGuidesureorderDaynumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_personnumber, "field 'tvGuidesureorderPersonnumber'");
    target.tvGuidesureorderPersonnumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_moneytop, "field 'tvGuidesureorderMoneytop'");
    target.tvGuidesureorderMoneytop = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_ordercode, "field 'tvGuidesureorderOrdercode'");
    target.tvGuidesureorderOrdercode = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.guidesureorder_ordertime, "field 'guidesureorderOrdertime'");
    target.guidesureorderOrdertime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidesureorder_moneybottom, "field 'tvGuidesureorderMoneybottom'");
    target.tvGuidesureorderMoneybottom = (android.widget.TextView) view;
  }

  /**
   * Drops every reference that inject set, so the activity stops holding the views. After this,
   * any use of these fields throws NullPointerException until inject runs again.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.GuideSureOrder target) {
    target.sure = null;
    target.headLeftBtn = null;
    target.headTitle = null;
    target.headRightBtn = null;
    target.headRightText = null;
    target.ivGuidesureorderCall = null;
    target.civGuidesureorder = null;
    target.tvGuidesureorderName = null;
    target.ivGuidesureorderGender = null;
    target.tvGuidesureorderJoinclubnum = null;
    target.tvGuidesureorderTag1 = null;
    target.tvGuidesureorderTag2 = null;
    target.tvGuidesureorderTag3 = null;
    target.tvGuidesureorderTag4 = null;
    target.tvGuidesureorderTag5 = null;
    target.rlGuidesureorderLookparticular = null;
    target.tvGuidesureorderTime = null;
    target.tvGuidesureorderPlace = null;
    target.tvGuidesureorderDaynumber = null;
    target.tvGuidesureorderPersonnumber = null;
    target.tvGuidesureorderMoneytop = null;
    target.tvGuidesureorderOrdercode = null;
    target.guidesureorderOrdertime = null;
    target.tvGuidesureorderMoneybottom = null;
  }
}
