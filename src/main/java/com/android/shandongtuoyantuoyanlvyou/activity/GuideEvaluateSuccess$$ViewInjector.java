/*
 * Binds GuideEvaluateSuccess's back-home and see-order-list buttons from their layout ids. Each
 * lookup is required and fails with its quoted field name if the view is absent, and reset clears
 * both fields.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class GuideEvaluateSuccess$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuideEvaluateSuccess target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_guideevaluatesuccess_backhome, "field 'backhome'");
    target.backhome = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_guideevaluatesuccess_seeorderlist, "field 'seeorderlist'");
    target.seeorderlist = (Button) view;
  }

  public static void reset(GuideEvaluateSuccess target) {
    target.backhome = null;
    target.seeorderlist = null;
  }
}
