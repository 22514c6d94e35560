/*
 * Copies view references from a layout source into the fields of GuideSelfIdentification, and
 * clears them again later. inject has to run before the activity uses any of these fields. reset
 * undoes it and leaves every field null.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class GuideSelfIdentification$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description when
   * the id is missing from the source. The view is then cast to the field's declared widget type,
   * so binding an id to a different widget class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.GuideSelfIdentification target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_guideselfidentification_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_guideselfidentification_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_guideidentification_address, "field 'et_address'");
    target.et_address = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_guideselfidentification_frontguidecode, "field 'iv_frontguidecode'");
    target.iv_frontguidecode = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_guideselfidentification_frontidentity, "field 'iv_frontidentity'");
    target.iv_frontidentity = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_guideselfidentification_backidtntity, "field 'iv_backidentity'");
    target.iv_backidentity = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_guideselfidentification_frontheadwithidentity, "field 'iv_frontheadwithhidentity'");
    target.iv_frontheadwithhidentity = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bt_guideselfidentification_submit, "field 'bt_submit'");
    target.bt_submit = (Button) view;
  }

  /**
   * Nulls the same eight fields that inject set, so the target no longer holds references to the
   * views after a reset.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.GuideSelfIdentification target) {
    target.tv_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.iv_frontguidecode = null;
    target.iv_frontidentity = null;
    target.iv_backidentity = null;
    target.iv_frontheadwithhidentity = null;
    target.bt_submit = null;
  }
}
