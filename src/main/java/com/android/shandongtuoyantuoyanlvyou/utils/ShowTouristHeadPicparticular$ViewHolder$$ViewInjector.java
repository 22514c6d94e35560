/*
 * Connects the ten @InjectView fields of ShowTouristHeadPicparticular.ViewHolder to their views
 * under a given source, and clears them again.
 */
package com.android.shandongtuoyantuoyanlvyou.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class ShowTouristHeadPicparticular$ViewHolder$$ViewInjector {
  /**
   * Looks up each id under source through finder and casts the result to the field's type. A
   * missing id makes findRequiredView fail with the quoted field description, so the layout must
   * contain all ten views. Lookups run in field order, so the first missing id stops the binding
   * there.
   */
  public static void inject(ButterKnife.Finder finder, final ShowTouristHeadPicparticular.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bigpic, "field 'ivBigpic'");
    target.ivBigpic = (ImageView) view;

    view = finder.findRequiredView(source, R.id.iv_dialog_item_close, "field 'ivDialogItemClose'");
    target.ivDialogItemClose = (ImageView) view;

    view = finder.findRequiredView(source, R.id.dialog_name, "field 'dialogName'");
    target.dialogName = (TextView) view;

    view = finder.findRequiredView(source, R.id.iv_dialog_sex, "field 'ivDialogSex'");
    target.ivDialogSex = (ImageView) view;

    view = finder.findRequiredView(source, R.id.tv_dialog_gentuancishu, "field 'tvDialogGentuancishu'");
    target.tvDialogGentuancishu = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_guidelistitemparticular_tag1, "field 'tvGuidelistitemparticularTag1'");
    target.tvGuidelistitemparticularTag1 = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_guidetouristlistparticular_tag2, "field 'tvGuidetouristlistparticularTag2'");
    target.tvGuidetouristlistparticularTag2 = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_guidetouristlistparticular_tag3, "field 'tvGuidetouristlistparticularTag3'");
    target.tvGuidetouristlistparticularTag3 = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_guidetouristlistparticular_tag4, "field 'tvGuidetouristlistparticularTag4'");
    target.tvGuidetouristlistparticularTag4 = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_guidetouristlistparticular_tag5, "field 'tvGuidetouristlistparticularTag5'");
    target.tvGuidetouristlistparticularTag5 = (TextView) view;
  }

  /**
   * Sets every bound field back to null so the holder no longer keeps the views reachable.
   */
  public static void reset(ShowTouristHeadPicparticular.ViewHolder target) {
    target.ivBigpic = null;
    target.ivDialogItemClose = null;
    target.dialogName = null;
    target.ivDialogSex = null;
    target.tvDialogGentuancishu = null;
    target.tvGuidelistitemparticularTag1 = null;
    target.tvGuidetouristlistparticularTag2 = null;
    target.tvGuidetouristlistparticularTag3 = null;
    target.tvGuidetouristlistparticularTag4 = null;
    target.tvGuidetouristlistparticularTag5 = null;
  }
}
