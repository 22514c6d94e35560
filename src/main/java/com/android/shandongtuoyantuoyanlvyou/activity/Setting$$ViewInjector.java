/*
 * Binds Setting's five view fields. inject finds each required view by id through the ButterKnife
 * finder and casts it, failing with the field description if an id is absent. reset sets the same
 * five fields back to null.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class Setting$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Setting target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_exit, "field 'exit'");
    target.exit = (Button) view;
    view = finder.findRequiredView(source, R.id.rl_accountnumberandsatefy, "field 'accountnumberandsatefy'");
    target.accountnumberandsatefy = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_alterpassword, "field 'changepassword'");
    target.changepassword = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_callmessageset, "field 'callmessageset'");
    target.callmessageset = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_removecache, "field 'removecache'");
    target.removecache = (RelativeLayout) view;
  }

  /**
   * Must stay in step with inject, clearing each field that it assigns.
   */
  public static void reset(Setting target) {
    target.exit = null;
    target.accountnumberandsatefy = null;
    target.changepassword = null;
    target.callmessageset = null;
    target.removecache = null;
  }
}
