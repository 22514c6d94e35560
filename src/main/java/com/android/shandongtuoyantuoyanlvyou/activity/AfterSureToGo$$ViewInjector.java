/*
 * Binds each view field of AfterSureToGo to its widget in a view hierarchy, and can clear those
 * fields again. inject looks up each id through the ButterKnife Finder on the given source, casts
 * the result to the field's declared type and stores it on the target. reset sets the same twenty
 * fields back to null. inject must run before the activity reads any of these fields.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AfterSureToGo$$ViewInjector {
  /**
   * findRequiredView fails with an exception rather than returning null when an id is absent from
   * source, so every field assigned here is non-null once this returns. The quoted string only
   * names the field in that failure message. Each cast must match the widget type in the layout,
   * or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.AfterSureToGo target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btaftersuretogo_suretogo, "field 'suretogo'");
    target.suretogo = (Button) view;
    view = finder.findRequiredView(source, R.id.civ_aftersuretogo_headpic, "field 'civAftersuretogoHeadpic'");
    target.civAftersuretogoHeadpic = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_aftersuretogo_time, "field 'tvAftersuretogoTime'");
    target.tvAftersuretogoTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_aftersuretogo_place, "field 'tvAftersuretogoPlace'");
    target.tvAftersuretogoPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_aftersuretogo_daynumber, "field 'tvAftersuretogoDaynumber'");
    target.tvAftersuretogoDaynumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_aftersuretogo_personnumber, "field 'tvAftersuretogoPersonnumber'");
    target.tvAftersuretogoPersonnumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_guidesureorder_call, "field 'ivGuidesureorderCall'");
    target.ivGuidesureorderCall = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_aftersuretogo_money, "field 'tvAftersuretogoMoney'");
    target.tvAftersuretogoMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_aftersuretogo_creattime, "field 'tvAftersuretogoCreattime'");
    target.tvAftersuretogoCreattime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_aftersuretogo_aftertime, "field 'tvAftersuretogoAftertime'");
    target.tvAftersuretogoAftertime = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_aftersuretogo_finish, "field 'btAftersuretogoFinish'");
    target.btAftersuretogoFinish = (Button) view;
    view = finder.findRequiredView(source, R.id.tvaftersuretogo_ordercode, "field 'tvaftersuretogoordercode'");
    target.tvaftersuretogoordercode = (TextView) view;
    // From here on, field names differ from their ids (civ_guidehead for
    // civ_aftersuretogo_guideheadpic), so renaming either side means changing this pairing
    // together with the activity's annotations.
    view = finder.findRequiredView(source, R.id.civ_aftersuretogo_guideheadpic, "field 'civ_guidehead'");
    target.civ_guidehead = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_aftersuretogo_guidename, "field 'tvguidename'");
    target.tvguidename = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_aftersuretogo_guidesex, "field 'ivsex'");
    target.ivsex = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_aftersuretogo_age, "field 'tvguideage'");
    target.tvguideage = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_aftersuretogo_guidecode, "field 'tvguidecode'");
    target.tvguidecode = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_aftersuretogo_guidephone, "field 'ivguidephone'");
    target.ivguidephone = (ImageView) view;
    // These two are containers whose visibility the activity switches as a whole, not widgets that
    // receive text.
    view = finder.findRequiredView(source, R.id.ll_aftersuretogo_touristllook, "field 'touristllook'");
    target.touristllook = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_chengjiaoshijian, "field 'llchengjiaoshijian'");
    target.llchengjiaoshijian = (LinearLayout) view;
  }

  /**
   * Clears exactly the fields inject assigned. Until inject runs again, any activity code that
   * touches one of them throws NullPointerException.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.AfterSureToGo target) {
    target.suretogo = null;
    target.civAftersuretogoHeadpic = null;
    target.tvAftersuretogoTime = null;
    target.tvAftersuretogoPlace = null;
    target.tvAftersuretogoDaynumber = null;
    target.tvAftersuretogoPersonnumber = null;
    target.ivGuidesureorderCall = null;
    target.tvAftersuretogoMoney = null;
    target.tvAftersuretogoCreattime = null;
    target.tvAftersuretogoAftertime = null;
    target.btAftersuretogoFinish = null;
    target.tvaftersuretogoordercode = null;
    target.civ_guidehead = null;
    target.tvguidename = null;
    target.ivsex = null;
    target.tvguideage = null;
    target.tvguidecode = null;
    target.ivguidephone = null;
    target.touristllook = null;
    target.llchengjiaoshijian = null;
  }
}
