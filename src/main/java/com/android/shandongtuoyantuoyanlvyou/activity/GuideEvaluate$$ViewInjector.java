/*
 * Binds GuideEvaluate's submit button from bt_guideevaluate and fails with the quoted field name
 * if that view is missing. reset clears the reference.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class GuideEvaluate$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuideEvaluate target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_guideevaluate, "field 'submit'");
    target.submit = (Button) view;
  }

  public static void reset(GuideEvaluate target) {
    target.submit = null;
  }
}
