/*
 * Binds the ls_mymessage ListView onto MyMessage's ls field, and reset sets that field back to
 * null.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class MyMessage$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.MyMessage target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ls_mymessage, "field 'ls'");
    target.ls = (ListView) view;
  }

  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.MyMessage target) {
    target.ls = null;
  }
}
