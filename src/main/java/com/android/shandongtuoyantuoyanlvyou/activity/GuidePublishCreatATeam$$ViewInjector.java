/*
 * Binds the views of the team-publishing activity's layout onto that activity's package-visible
 * fields, and clears them again. inject looks up each view by resource id through the finder,
 * casts it to the field's widget type and stores it on the target. reset sets the same fields back
 * to null. inject has to run before the activity touches any of these fields.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

/**
 * ButterKnife finds this class from the target's class name with "$$ViewInjector" added. In
 * GuidePublishCreatATeam.onCreate, ButterKnife.inject(this) reaches it.
 */
public class GuidePublishCreatATeam$$ViewInjector {
  /**
   * In ButterKnife, findRequiredView throws when the id is missing from the source, and the quoted
   * description goes into the message. A layout that lacks any one of these ids therefore stops
   * injection at that view, and the fields assigned before it stay set. Each cast must also match
   * the class of the view in the layout, or a ClassCastException is raised.
   */
  public static void inject(ButterKnife.Finder finder, final GuidePublishCreatATeam target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_publishjourney_startdate, "field 'startdate'");
    target.startdate = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_publishjourney_personnumber, "field 'personnumber'");
    target.personnumber = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_publishjourney_place, "field 'place'");
    target.place = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_publishjourney_surepublish, "field 'surepublish'");
    target.surepublish = (Button) view;
    // Although the id starts with "et", the view is cast to TextView to match the field's declared
    // type, so any TextView subclass placed in the layout fits.
    view = finder.findRequiredView(source, R.id.et_publishjourney_daynumber, "field 'etdaynumber'");
    target.etdaynumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_publishjourney_personnumber, "field 'tv_personnumber'");
    target.tv_personnumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_publishjourney_startdate, "field 'tv_startdate'");
    target.tv_startdate = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_guidepublishcreatateam_xingchengstate, "field 'et_xingchengstate'");
    target.et_xingchengstate = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_guidepublishcreatateam_expensestate, "field 'et_expensestate'");
    target.et_expensestate = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_guidepublishcreatateam_time_state, "field 'et_timestate'");
    target.et_timestate = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_guidepublishcreatateam_reservestate, "field 'et_reservestate'");
    target.et_reservestate = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_guidepublishcreatateam_addpic, "field 'addpic'");
    target.addpic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_guidepublishcreatateam_thankmoney, "field 'rl_thankmoney'");
    target.rl_thankmoney = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_addpic2, "field 'addpic2'");
    target.addpic2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bt_guidepublishcreatateam_time, "field 'bt_selecttime'");
    target.bt_selecttime = (Button) view;
    // The four extra time-slot rows, numbered 2 to 5, are bound here. The activity shows and hides
    // them later, so they must be present in the layout even while hidden.
    view = finder.findRequiredView(source, R.id.theTimeState2, "field 'll_thetimestate2'");
    target.ll_thetimestate2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.theTimeState3, "field 'll_thetimestate3'");
    target.ll_thetimestate3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.theTimeState4, "field 'll_thetimestate4'");
    target.ll_thetimestate4 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.theTimeState5, "field 'll_thetimestate5'");
    target.ll_thetimestate5 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_guidepublishcreatateam_time2, "field 'bt_timeadd2'");
    target.bt_timeadd2 = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_guidepublishcreatateam_time3, "field 'bt_timeadd3'");
    target.bt_timeadd3 = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_guidepublishcreatateam_time4, "field 'bt_timeadd4'");
    target.bt_timeadd4 = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_guidepublishcreatateam_time5, "field 'bt_timeadd5'");
    target.bt_timeadd5 = (Button) view;
    view = finder.findRequiredView(source, R.id.et_guidepublishcreatateam_time_state2, "field 'et_timestate2'");
    target.et_timestate2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_guidepublishcreatateam_time_state3, "field 'et_timestate3'");
    target.et_timestate3 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_guidepublishcreatateam_time_state4, "field 'et_timestate4'");
    target.et_timestate4 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_guidepublishcreatateam_time_state5, "field 'et_timestate5'");
    target.et_timestate5 = (EditText) view;
    // These are the delete icons for picture slots 1 and 2. The activity makes them visible only
    // after a picture has been set.
    view = finder.findRequiredView(source, R.id.shanchus1, "field 'shanchu1'");
    target.shanchu1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.shanchus2, "field 'shanchu2'");
    target.shanchu2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.publishjourney_moneys, "field 'tvmoneys'");
    target.tvmoneys = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivtime, "field 'ivtime'");
    target.ivtime = (ImageView) view;
    // The add icon and the four remove icons for the time-slot rows. The activity's MyonClick
    // tells them apart by id.
    view = finder.findRequiredView(source, R.id.iv_addtimestate, "field 'addtimestate'");
    target.addtimestate = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_addtimestate2, "field 'ivAddtimestate2'");
    target.ivAddtimestate2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_addtimestate3, "field 'ivAddtimestate3'");
    target.ivAddtimestate3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_addtimestate4, "field 'ivAddtimestate4'");
    target.ivAddtimestate4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_addtimestate5, "field 'ivAddtimestate5'");
    target.ivAddtimestate5 = (ImageView) view;
  }

  /**
   * Nulls every field that inject assigns, in the same order, so the target holds no view
   * references afterwards. A field added to inject and left out here would keep its view.
   */
  public static void reset(GuidePublishCreatATeam target) {
    target.startdate = null;
    target.personnumber = null;
    target.place = null;
    target.surepublish = null;
    target.etdaynumber = null;
    target.tv_personnumber = null;
    target.tv_startdate = null;
    target.et_xingchengstate = null;
    target.et_expensestate = null;
    target.et_timestate = null;
    target.et_reservestate = null;
    target.addpic = null;
    target.rl_thankmoney = null;
    target.addpic2 = null;
    target.bt_selecttime = null;
    target.ll_thetimestate2 = null;
    target.ll_thetimestate3 = null;
    target.ll_thetimestate4 = null;
    target.ll_thetimestate5 = null;
    target.bt_timeadd2 = null;
    target.bt_timeadd3 = null;
    target.bt_timeadd4 = null;
    target.bt_timeadd5 = null;
    target.et_timestate2 = null;
    target.et_timestate3 = null;
    target.et_timestate4 = null;
    target.et_timestate5 = null;
    target.shanchu1 = null;
    target.shanchu2 = null;
    target.tvmoneys = null;
    target.ivtime = null;
    target.addtimestate = null;
    target.ivAddtimestate2 = null;
    target.ivAddtimestate3 = null;
    target.ivAddtimestate4 = null;
    target.ivAddtimestate5 = null;
  }
}
