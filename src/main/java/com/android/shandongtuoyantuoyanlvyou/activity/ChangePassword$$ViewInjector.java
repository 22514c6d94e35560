/*
 * ButterKnife wiring for the password-change screen: inject finds each required view by id in the
 * source, casts it to the field's widget type and stores it on the activity, and reset sets those
 * same five fields back to null. The quoted field text is passed to the finder as the description
 * for a lookup failure, so a missing id fails during inject rather than later at first use.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class ChangePassword$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.ChangePassword target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_change_seurset, "field 'btchange'");
    target.btchange = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_change_lostpassword, "field 'lostpassword'");
    target.lostpassword = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_change_orginalpassword, "field 'orginalpassword'");
    target.orginalpassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_change_newpassword1, "field 'newpassword1'");
    target.newpassword1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_changepassword_newpassword2, "field 'newpassword2'");
    target.newpassword2 = (EditText) view;
  }

  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.ChangePassword target) {
    target.btchange = null;
    target.lostpassword = null;
    target.orginalpassword = null;
    target.newpassword1 = null;
    target.newpassword2 = null;
  }
}
