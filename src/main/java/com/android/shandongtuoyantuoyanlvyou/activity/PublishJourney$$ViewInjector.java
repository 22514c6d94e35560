/*
 * Connects the views of PublishJourney's screen to its fields. inject looks up each of fifteen ids
 * inside source through the Finder and casts the result to the field's widget type, and reset sets
 * the same fields back to null. inject has to run after source holds the inflated layout, because
 * every lookup is required.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class PublishJourney$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the quoted field description, and a view of
   * another class fails the cast, so the layout and the field types have to change together.
   */
  public static void inject(ButterKnife.Finder finder, final PublishJourney target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_publishjourney_place, "field 'place'");
    target.place = (TextView) view;
    // The day-count view is stored as a TextView, so any TextView subclass in the layout fits this
    // field.
    view = finder.findRequiredView(source, R.id.et_publishjourney_daynumber, "field 'daynumber'");
    target.daynumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_publishjourney_startdate, "field 'startdate'");
    target.startdate = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_publishjourney_personnumber, "field 'personnumber'");
    target.personnumber = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_publishjourney_journey1, "field 'rl1'");
    target.rl1 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_publishjourney_journey2, "field 'rl2'");
    target.rl2 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bt_publishjourney_surepublish, "field 'surepublish'");
    target.surepublish = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_publishjourney_startdate, "field 'tv_startdate'");
    target.tv_startdate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_publishjourney_personnumber, "field 'tv_personnumber'");
    target.tv_personnumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_publishjourney_getmoney, "field 'getmoney'");
    target.getmoney = (TextView) view;
    // The photo slots and their delete icons are looked up in pairs, journeyaddpic1 with shanchu1
    // and journeyaddPic2 with shanchu2, matching how the activity toggles them.
    view = finder.findRequiredView(source, R.id.iv_publish_journey_addpic, "field 'journeyaddpic1'");
    target.journeyaddpic1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_publish_journey_addpic2, "field 'journeyaddPic2'");
    target.journeyaddPic2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.shanchu1, "field 'shanchu1'");
    target.shanchu1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.shanchu2, "field 'shanchu2'");
    target.shanchu2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.publishjourney_money, "field 'publishmoney'");
    target.publishmoney = (TextView) view;
  }

  /**
   * Drops every reference that inject set; until inject runs again, code that touches these fields
   * meets null.
   */
  public static void reset(PublishJourney target) {
    target.place = null;
    target.daynumber = null;
    target.startdate = null;
    target.personnumber = null;
    target.rl1 = null;
    target.rl2 = null;
    target.surepublish = null;
    target.tv_startdate = null;
    target.tv_personnumber = null;
    target.getmoney = null;
    target.journeyaddpic1 = null;
    target.journeyaddPic2 = null;
    target.shanchu1 = null;
    target.shanchu2 = null;
    target.publishmoney = null;
  }
}
