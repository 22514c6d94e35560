/*
 * Binds the single WebView of the bottom publish page to webPublishbottom and nulls it in reset.
 * The lookup is required, so a layout without web_publishbottom fails at injection.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

// Generated code from Butter Knife. Do not modify!
public class Publish_BottomActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.Publish_BottomActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_publishbottom, "field 'webPublishbottom'");
    target.webPublishbottom = (WebView) view;
  }

  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.Publish_BottomActivity target) {
    target.webPublishbottom = null;
  }
}
