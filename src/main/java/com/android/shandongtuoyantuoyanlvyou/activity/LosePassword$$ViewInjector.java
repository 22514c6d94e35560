/*
 * Binds the six widgets of the password-reset layout onto the matching fields of a LosePassword
 * activity, looking each one up by resource id, and clears those fields again in reset.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class LosePassword$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from the
   * source. Each cast assumes the layout's widget type matches the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.LosePassword target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_lost_surereset, "field 'surereset'");
    target.surereset = (Button) view;
    view = finder.findRequiredView(source, R.id.tgbt_lost_yanzhengcode, "field 'getyanzhengcode'");
    target.getyanzhengcode = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.et_lost_phone, "field 'phone'");
    target.phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_lost_newpassword, "field 'newpassword'");
    target.newpassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_lost_yanzhengcode, "field 'yanzhengcode'");
    target.yanzhengcode = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_lost_newpassword2, "field 'newpassword2'");
    target.newpassword2 = (EditText) view;
  }

  /**
   * Nulls every bound field, so no handler may touch these views after reset runs.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.LosePassword target) {
    target.surereset = null;
    target.getyanzhengcode = null;
    target.phone = null;
    target.newpassword = null;
    target.yanzhengcode = null;
    target.newpassword2 = null;
  }
}
