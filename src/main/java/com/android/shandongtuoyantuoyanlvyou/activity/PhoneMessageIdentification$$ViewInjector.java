/*
 * Binds the five views of the SMS-code login screen to the activity's fields and clears them
 * again. inject looks up each view by resource id through the finder, then casts it to the field's
 * type. reset nulls the same fields so the activity keeps no view references.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class PhoneMessageIdentification$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids stops injection at that view,
   * and the quoted field description is what Butter Knife reports.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.PhoneMessageIdentification target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_messageload_load, "field 'load'");
    target.load = (Button) view;
    view = finder.findRequiredView(source, R.id.et_messageload_phone, "field 'phone'");
    target.phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_messageload_yanzhengcode, "field 'yanzhengcode'");
    target.yanzhengcode = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_messageload_return, "field 'returnload'");
    target.returnload = (TextView) view;
    view = finder.findRequiredView(source, R.id.tgbt_messageload_getyanzhengcode, "field 'getyanzhengcode'");
    target.getyanzhengcode = (ToggleButton) view;
  }

  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.PhoneMessageIdentification target) {
    target.load = null;
    target.phone = null;
    target.yanzhengcode = null;
    target.returnload = null;
    target.getyanzhengcode = null;
  }
}
