/*
 * Binds the seven view fields of RegisterActivity. inject looks up each required view by its id in
 * source through the ButterKnife finder and casts it to the field's widget type. findRequiredView
 * fails when an id is missing, and the quoted field description goes into its message, so inject
 * must run after the layout holding these ids is set. reset clears the same fields.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class RegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_register_register, "field 'register'");
    target.register = (Button) view;
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'phone'");
    target.phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_register_yanzhengcode, "field 'yanzhengcode'");
    target.yanzhengcode = (EditText) view;
    view = finder.findRequiredView(source, R.id.tgbt_register_getyanzhengcode, "field 'getyanzhengcode'");
    target.getyanzhengcode = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.et_register_password, "field 'password'");
    target.password = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_register_password2, "field 'password2'");
    target.password2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_registerlower, "field 'lower'");
    target.lower = (TextView) view;
  }

  /**
   * Sets to null every field that inject assigned, so the activity keeps no view references; any
   * field added to inject needs a matching line here.
   */
  public static void reset(RegisterActivity target) {
    target.register = null;
    target.phone = null;
    target.yanzhengcode = null;
    target.getyanzhengcode = null;
    target.password = null;
    target.password2 = null;
    target.lower = null;
  }
}
