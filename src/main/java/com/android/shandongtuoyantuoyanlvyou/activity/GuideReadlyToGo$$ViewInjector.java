/*
 * Copies views out of a layout into the view fields of a GuideReadlyToGo and clears them again.
 * inject looks up each resource id in the given source through the ButterKnife finder, casts the
 * result to the field's declared type and stores it on the target. reset sets the same fields back
 * to null. inject has to run before the activity reads any of these fields, since they are null
 * until then, and they are null again after reset.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

/**
 * Has no state of its own; everything it writes lands on the target passed in, and the source
 * argument decides where the ids are looked up.
 */
public class GuideReadlyToGo$$ViewInjector {
  /**
   * Runs one findRequiredView per field in a fixed sequence. Every lookup is required, so a layout
   * that lacks one of these ids stops the binding at that field instead of leaving it null, and
   * the quoted text names that field in the finder's report. A view of a class other than the
   * field's type fails at the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.GuideReadlyToGo target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_guidereadltogo_startgo, "field 'starttogo'");
    target.starttogo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidereadlytogo_finish, "field 'finished'");
    target.finished = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidereadlytogo_ordercode, "field 'tvGuidereadlytogoOrdercode'");
    target.tvGuidereadlytogoOrdercode = (TextView) view;
    // The head picture is cast to the de.hdodenhof CircleImageView, so the layout must use that
    // view class under this id.
    view = finder.findRequiredView(source, R.id.civ_guidereadlytogo_headpic, "field 'civGuidereadlytogoHeadpic'");
    target.civGuidereadlytogoHeadpic = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guidereadlytogo_time, "field 'tvGuidereadlytogoTime'");
    target.tvGuidereadlytogoTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidereadlytogo_place, "field 'tvGuidereadlytogoPlace'");
    target.tvGuidereadlytogoPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidereadlytogo_daynumber, "field 'tvGuidereadlytogoDaynumber'");
    target.tvGuidereadlytogoDaynumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidereadlytogo_personnumber, "field 'tvGuidereadlytogoPersonnumber'");
    target.tvGuidereadlytogoPersonnumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidereadltogo_joinpersonnumfenmu, "field 'tvGuidereadltogoJoinpersonnumfenmu'");
    target.tvGuidereadltogoJoinpersonnumfenmu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidereadltogo_joinpersonnumfenzi, "field 'tvGuidereadltogoJoinpersonnumfenzi'");
    target.tvGuidereadltogoJoinpersonnumfenzi = (TextView) view;
    // This id lacks the tv_ prefix that the neighbouring ids carry, while the field name starts
    // with tv; the lookup goes by the id as written.
    view = finder.findRequiredView(source, R.id.guidereadlytogo_zutuanshijian, "field 'tvguidereadlytogoZutuanshijian'");
    target.tvguidereadlytogoZutuanshijian = (TextView) view;
    // picture1 through picture20 are bound one by one in ascending order. The activity later
    // gathers them into a list whose index follows this numbering, so each of the twenty ids must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.picture1, "field 'picture1'");
    target.picture1 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture2, "field 'picture2'");
    target.picture2 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture3, "field 'picture3'");
    target.picture3 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture4, "field 'picture4'");
    target.picture4 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture5, "field 'picture5'");
    target.picture5 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture6, "field 'picture6'");
    target.picture6 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture7, "field 'picture7'");
    target.picture7 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture8, "field 'picture8'");
    target.picture8 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture9, "field 'picture9'");
    target.picture9 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture10, "field 'picture10'");
    target.picture10 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture11, "field 'picture11'");
    target.picture11 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture12, "field 'picture12'");
    target.picture12 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture13, "field 'picture13'");
    target.picture13 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture14, "field 'picture14'");
    target.picture14 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture15, "field 'picture15'");
    target.picture15 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture16, "field 'picture16'");
    target.picture16 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture17, "field 'picture17'");
    target.picture17 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture18, "field 'picture18'");
    target.picture18 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture19, "field 'picture19'");
    target.picture19 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.picture20, "field 'picture20'");
    target.picture20 = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guidereadltogo_creatordertime, "field 'tvGuidereadltogoCreatordertime'");
    target.tvGuidereadltogoCreatordertime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidereadlytogo_money, "field 'tvguidereadlytogomoney'");
    target.tvguidereadlytogomoney = (TextView) view;
    // The container is cast to LinearLayout, which the layout must match for this id.
    view = finder.findRequiredView(source, R.id.guidereadlytogo_addlayout, "field 'guidereadlytogoAddlayout'");
    target.guidereadlytogoAddlayout = (LinearLayout) view;
  }

  /**
   * Nulls exactly the fields that inject set, so the target holds no view references afterwards.
   * It does not touch the views themselves, and calling inject again rebinds everything.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.GuideReadlyToGo target) {
    target.starttogo = null;
    target.finished = null;
    target.tvGuidereadlytogoOrdercode = null;
    target.civGuidereadlytogoHeadpic = null;
    target.tvGuidereadlytogoTime = null;
    target.tvGuidereadlytogoPlace = null;
    target.tvGuidereadlytogoDaynumber = null;
    target.tvGuidereadlytogoPersonnumber = null;
    target.tvGuidereadltogoJoinpersonnumfenmu = null;
    target.tvGuidereadltogoJoinpersonnumfenzi = null;
    target.tvguidereadlytogoZutuanshijian = null;
    target.picture1 = null;
    target.picture2 = null;
    target.picture3 = null;
    target.picture4 = null;
    target.picture5 = null;
    target.picture6 = null;
    target.picture7 = null;
    target.picture8 = null;
    target.picture9 = null;
    target.picture10 = null;
    target.picture11 = null;
    target.picture12 = null;
    target.picture13 = null;
    target.picture14 = null;
    target.picture15 = null;
    target.picture16 = null;
    target.picture17 = null;
    target.picture18 = null;
    target.picture19 = null;
    target.picture20 = null;
    target.tvGuidereadltogoCreatordertime = null;
    target.tvguidereadlytogomoney = null;
    target.guidereadlytogoAddlayout = null;
  }
}
