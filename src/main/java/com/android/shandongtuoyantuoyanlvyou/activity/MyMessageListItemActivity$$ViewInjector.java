/*
 * Binds the WebView with id web_mymessagelistitem into MyMessageListItemActivity and nulls it
 * again in reset; inject has to run before the field is read.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class MyMessageListItemActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MyMessageListItemActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_mymessagelistitem, "field 'webMymessagelistitem'");
    target.webMymessagelistitem = (WebView) view;
  }

  public static void reset(MyMessageListItemActivity target) {
    target.webMymessagelistitem = null;
  }
}
