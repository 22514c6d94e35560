/*
 * Binds the nine view fields of Loading to views looked up by resource id in source, and reset
 * clears them again. inject must run after the layout is in place, because each lookup is required
 * and fails when its id is absent.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Loading$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.Loading target, Object source) {
    View view;
    // The string argument is only the description used in the failure message when
    // R.id.bt_load_load is missing from source.
    view = finder.findRequiredView(source, R.id.bt_load_load, "field 'load'");
    target.load = (Button) view;
    view = finder.findRequiredView(source, R.id.cv_loadtengxun, "field 'loadtengxun'");
    target.loadtengxun = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.cv_loadweixin, "field 'loadweixin'");
    target.loadweixin = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.iv_load_headpicture, "field 'headpicture'");
    // Three fields share the CircleImageView type, so each of these casts needs the layout to
    // declare that widget under the matching id.
    target.headpicture = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.et_loadname, "field 'name'");
    target.name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_load_password, "field 'password'");
    target.password = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_load_lostpassword, "field 'lostpassword'");
    target.lostpassword = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_load_messageload, "field 'messageload'");
    target.messageload = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_load_seepassword, "field 'seepassword'");
    // The view behind rb_load_seepassword is cast to CheckBox, so any CheckBox subclass is
    // accepted here.
    target.seepassword = (CheckBox) view;
  }

  /**
   * Sets every field bound by inject back to null, so the activity no longer holds these views.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.Loading target) {
    target.load = null;
    target.loadtengxun = null;
    target.loadweixin = null;
    target.headpicture = null;
    target.name = null;
    target.password = null;
    target.lostpassword = null;
    target.messageload = null;
    target.seepassword = null;
  }
}
