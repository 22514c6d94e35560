/*
 * Binds each view field that GuideTouristListParticular declares to the view with the matching id,
 * and clears them again. inject looks up 22 ids through the ButterKnife Finder and casts each
 * result to the field's declared type. reset sets the same 22 fields back to null. Both methods
 * must stay in step with the activity's @InjectView fields: a field added there but not here stays
 * null, and a field removed there breaks this class.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GuideTouristListParticular$$ViewInjector {
  /**
   * Looks up each id in source and assigns the result to target. findRequiredView does not hand
   * back null for a missing id; it fails, and the quoted text names the field in that failure. A
   * cast fails at runtime if the layout puts a different widget type under an id, for example a
   * TextView where ls expects a ListView.
   */
  public static void inject(ButterKnife.Finder finder, final GuideTouristListParticular target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ls_guidetouristlistparticular, "field 'ls'");
    target.ls = (ListView) view;
    // suredownorder is the button whose clicks MyonClick routes to the authentication check and
    // the order screen.
    view = finder.findRequiredView(source, R.id.bt_guidelistitemparticulars_suredownorder, "field 'suredownorder'");
    target.suredownorder = (Button) view;
    view = finder.findRequiredView(source, R.id.head_leftBtn, "field 'headLeftBtn'");
    target.headLeftBtn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_rightBtn, "field 'headRightBtn'");
    target.headRightBtn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.head_rightText, "field 'headRightText'");
    target.headRightText = (TextView) view;
    // This id is cast to CircleImageView, so the layout must use that class here and not a plain
    // ImageView.
    view = finder.findRequiredView(source, R.id.civ_guidelistitemparticulars, "field 'civGuidelistitemparticulars'");
    target.civGuidelistitemparticulars = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guidelistitemparticular_name, "field 'tvGuidelistitemparticularName'");
    target.tvGuidelistitemparticularName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_guidetouristlistparticular_gender, "field 'ivGuidetouristlistparticularGender'");
    target.ivGuidetouristlistparticularGender = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guidetouristlistparticular_cishu, "field 'tvGuidetouristlistparticularCishu'");
    target.tvGuidetouristlistparticularCishu = (TextView) view;
    // The five tag views use two id prefixes, tag1 under one and tag2 to tag5 under the other. The
    // activity later collects these five fields in this order into a list that labels fill by
    // index.
    view = finder.findRequiredView(source, R.id.tv_guidelistitemparticular_tag1, "field 'tvGuidelistitemparticularTag1'");
    target.tvGuidelistitemparticularTag1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidetouristlistparticular_tag2, "field 'tvGuidetouristlistparticularTag2'");
    target.tvGuidetouristlistparticularTag2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidetouristlistparticular_tag3, "field 'tvGuidetouristlistparticularTag3'");
    target.tvGuidetouristlistparticularTag3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidetouristlistparticular_tag4, "field 'tvGuidetouristlistparticularTag4'");
    target.tvGuidetouristlistparticularTag4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidetouristlistparticular_tag5, "field 'tvGuidetouristlistparticularTag5'");
    target.tvGuidetouristlistparticularTag5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_guidelistitemparticulars_lookparticular, "field 'rlGuidelistitemparticularsLookparticular'");
    target.rlGuidelistitemparticularsLookparticular = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_guidelistitemparticular_time, "field 'tvGuidelistitemparticularTime'");
    target.tvGuidelistitemparticularTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_huidelistitmeparticuars_bottom, "field 'rlHuidelistitmeparticuarsBottom'");
    target.rlHuidelistitmeparticuarsBottom = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_guidelistitemparticular_place, "field 'tvGuidelistitemparticularPlace'");
    target.tvGuidelistitemparticularPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidelistitemparticular_daynumber, "field 'tvGuidelistitemparticularDaynumber'");
    target.tvGuidelistitemparticularDaynumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidelistitemparticular_personnumber, "field 'tvGuidelistitemparticularPersonnumber'");
    target.tvGuidelistitemparticularPersonnumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidetouristlistparticualr_moneybottom, "field 'moneybottom'");
    target.moneybottom = (TextView) view;
  }

  /**
   * Drops the same 22 view references that inject set, so the target no longer holds the views. No
   * view state is changed, and nothing is read from the layout.
   */
  public static void reset(GuideTouristListParticular target) {
    target.ls = null;
    target.suredownorder = null;
    target.headLeftBtn = null;
    target.headTitle = null;
    target.headRightBtn = null;
    target.headRightText = null;
    target.civGuidelistitemparticulars = null;
    target.tvGuidelistitemparticularName = null;
    target.ivGuidetouristlistparticularGender = null;
    target.tvGuidetouristlistparticularCishu = null;
    target.tvGuidelistitemparticularTag1 = null;
    target.tvGuidetouristlistparticularTag2 = null;
    target.tvGuidetouristlistparticularTag3 = null;
    target.tvGuidetouristlistparticularTag4 = null;
    target.tvGuidetouristlistparticularTag5 = null;
    target.rlGuidelistitemparticularsLookparticular = null;
    target.tvGuidelistitemparticularTime = null;
    target.rlHuidelistitmeparticuarsBottom = null;
    target.tvGuidelistitemparticularPlace = null;
    target.tvGuidelistitemparticularDaynumber = null;
    target.tvGuidelistitemparticularPersonnumber = null;
    target.moneybottom = null;
  }
}
