/*
 * Copies view references from the inflated layout into the package-visible fields of a GuideGlance
 * screen, and clears them again later. inject looks up each of nineteen views by resource id
 * through the ButterKnife finder and casts each one to its field's widget type. reset sets the
 * same fields back to null. The activity calls ButterKnife.inject(this) right after
 * setContentView, so every listed id must already be in the layout when inject runs.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class GuideGlance$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids stops the injection
   * at the first missing one. Each cast assumes the element at that id has the field's widget
   * type; a different type raises ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.GuideGlance target, Object source) {
    View view;
    // The quoted text names the target field and is used only in the error raised when the view is
    // absent.
    view = finder.findRequiredView(source, R.id.head_leftBtn, "field 'headLeftBtn'");
    target.headLeftBtn = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.head_rightBtn, "field 'headRightBtn'");
    target.headRightBtn = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.head_rightText, "field 'headRightText'");
    target.headRightText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideglance_name, "field 'tvGuideglanceName'");
    target.tvGuideglanceName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_guideglance_glance, "field 'ivGuideglanceGlance'");
    target.ivGuideglanceGlance = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guideglance_age, "field 'tvGuideglanceAge'");
    target.tvGuideglanceAge = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideglance_phonenumber, "field 'tvGuideglancePhonenumber'");
    target.tvGuideglancePhonenumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideglance_guidecode, "field 'tvGuideglanceGuidecode'");
    target.tvGuideglanceGuidecode = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideglance_tag1, "field 'tvGuideglanceTag1'");
    target.tvGuideglanceTag1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideglance_tag2, "field 'tvGuideglanceTag2'");
    target.tvGuideglanceTag2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideglance_tag3, "field 'tvGuideglanceTag3'");
    target.tvGuideglanceTag3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideglance_tag4, "field 'tvGuideglanceTag4'");
    target.tvGuideglanceTag4 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideglance_tag5, "field 'tvGuideglanceTag5'");
    target.tvGuideglanceTag5 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideglance_hangye, "field 'tvGuideglanceHangye'");
    target.tvGuideglanceHangye = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideglance_zhiye, "field 'tvGuideglanceZhiye'");
    target.tvGuideglanceZhiye = (android.widget.TextView) view;
    // The field name web_gllance is spelled as the activity declares it; this WebView shows the
    // page that onCreate loads for the guide id.
    view = finder.findRequiredView(source, R.id.webview_guideglance, "field 'web_gllance'");
    target.web_gllance = (android.webkit.WebView) view;
    view = finder.findRequiredView(source, R.id.iv_guideglance_layoutbottom, "field 'ivGuideglanceLayoutbottom'");
    target.ivGuideglanceLayoutbottom = (android.widget.ImageView) view;
    // The cast requires the layout to declare the de.hdodenhof CircleImageView class at this id,
    // not a plain ImageView.
    view = finder.findRequiredView(source, R.id.civ_guideglance_headpic, "field 'civGuideglanceHeadpic'");
    target.civGuideglanceHeadpic = (de.hdodenhof.circleimageview.CircleImageView) view;
  }

  /**
   * Nulls the same nineteen fields that inject fills, so the activity stops holding the views;
   * calling it before inject only leaves them null.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.GuideGlance target) {
    target.headLeftBtn = null;
    target.headTitle = null;
    target.headRightBtn = null;
    target.headRightText = null;
    target.tvGuideglanceName = null;
    target.ivGuideglanceGlance = null;
    target.tvGuideglanceAge = null;
    target.tvGuideglancePhonenumber = null;
    target.tvGuideglanceGuidecode = null;
    target.tvGuideglanceTag1 = null;
    target.tvGuideglanceTag2 = null;
    target.tvGuideglanceTag3 = null;
    target.tvGuideglanceTag4 = null;
    target.tvGuideglanceTag5 = null;
    target.tvGuideglanceHangye = null;
    target.tvGuideglanceZhiye = null;
    target.web_gllance = null;
    target.ivGuideglanceLayoutbottom = null;
    target.civGuideglanceHeadpic = null;
  }
}
