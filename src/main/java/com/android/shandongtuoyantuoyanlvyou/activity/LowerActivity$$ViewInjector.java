/*
 * Binds the web_lower WebView onto LowerActivity's lower field, and reset sets that field back to
 * null.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class LowerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.LowerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_lower, "field 'lower'");
    target.lower = (WebView) view;
  }

  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.LowerActivity target) {
    target.lower = null;
  }
}
