/*
 * Binds the submit button and the name and guide-number inputs of GuideidentIficationHome to its
 * fields by id, casting each view that is found. reset sets all three fields back to null.
 * findRequiredView fails if an id is absent from the source.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class GuideidentIficationHome$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuideidentIficationHome target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_guideidentificationhome, "field 'submit'");
    target.submit = (Button) view;
    view = finder.findRequiredView(source, R.id.et_guideidentification_name, "field 'etname'");
    target.etname = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_guideidentification_guidecode, "field 'etguidecode'");
    target.etguidecode = (EditText) view;
  }

  public static void reset(GuideidentIficationHome target) {
    target.submit = null;
    target.etname = null;
    target.etguidecode = null;
  }
}
