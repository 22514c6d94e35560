/*
 * Looks up nineteen views by resource ID in the given source and stores each one, cast to its
 * widget type, in the matching field of a TouristFind activity, and reset sets those same fields
 * back to null. TouristFind calls ButterKnife.inject(this) right after setContentView, which fills
 * these fields. So every ID must already exist in the inflated layout when inject runs, and the
 * fields can be used only from then until reset.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class TouristFind$$ViewInjector {
  /**
   * Each step asks the finder for a required view by ID. The description string names the target
   * field in the error raised when the ID is absent from source. The cast that follows fails with
   * ClassCastException if the view found is a different widget type. One shared local view is
   * reused for every lookup, and a failing lookup stops the method partway, leaving earlier fields
   * set and later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.TouristFind target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_touristfinditem1_pic1, "field 'ivTouristfinditem1Pic1'");
    target.ivTouristfinditem1Pic1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_touristfinditem_pictext1, "field 'tvTouristfinditemPictext1'");
    target.tvTouristfinditemPictext1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_touristfinditem1_pic2, "field 'ivTouristfinditem1Pic2'");
    target.ivTouristfinditem1Pic2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_touristfinditem_pictext2, "field 'tvTouristfinditemPictext2'");
    target.tvTouristfinditemPictext2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_touristfinditem1_pic3, "field 'ivTouristfinditem1Pic3'");
    target.ivTouristfinditem1Pic3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_touristfinditem_pictext3, "field 'tvTouristfinditemPictext3'");
    target.tvTouristfinditemPictext3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_touristfinditem1_pic4, "field 'ivTouristfinditem1Pic4'");
    target.ivTouristfinditem1Pic4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_touristfinditem_pictext4, "field 'tvTouristfinditemPictext4'");
    target.tvTouristfinditemPictext4 = (TextView) view;
    // The first group of four image/caption pairs ends here, and the look-more RelativeLayout sits
    // between it and the second group of four pairs.
    view = finder.findRequiredView(source, R.id.rl_touristfinditme2_lookmore, "field 'rlTouristfinditme2Lookmore'");
    target.rlTouristfinditme2Lookmore = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_finditem2_pic1, "field 'ivFinditem2Pic1'");
    target.ivFinditem2Pic1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_touristfinditem2_pictext1, "field 'tvTouristfinditem2Pictext1'");
    target.tvTouristfinditem2Pictext1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_finditem2_pic2, "field 'ivFinditem2Pic2'");
    target.ivFinditem2Pic2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_touristfinditem2_pictext2, "field 'tvTouristfinditem2Pictext2'");
    target.tvTouristfinditem2Pictext2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_finditem2_pic3, "field 'ivFinditem2Pic3'");
    target.ivFinditem2Pic3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_touristfinditem2_pictext3, "field 'tvTouristfinditem2Pictext3'");
    target.tvTouristfinditem2Pictext3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_finditem2_pic4, "field 'ivFinditem2Pic4'");
    target.ivFinditem2Pic4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_touristfinditem2_pictext4, "field 'tvTouristfinditem2Pictext4'");
    target.tvTouristfinditem2Pictext4 = (TextView) view;
    // These two TextViews receive the click listeners in TouristFind.initView that open
    // LookMoreActivity with a type extra.
    view = finder.findRequiredView(source, R.id.tv_touristfindlookmoreitem1, "field 'lookmoreitem1'");
    target.lookmoreitem1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_touristfindLookmoreitem2, "field 'lookmoreitem2'");
    target.lookmoreitem2 = (TextView) view;
  }

  /**
   * Clears the nineteen fields that inject sets, in the same order, so the activity no longer
   * holds its views. These fields must not be used after reset until inject runs again.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.TouristFind target) {
    target.ivTouristfinditem1Pic1 = null;
    target.tvTouristfinditemPictext1 = null;
    target.ivTouristfinditem1Pic2 = null;
    target.tvTouristfinditemPictext2 = null;
    target.ivTouristfinditem1Pic3 = null;
    target.tvTouristfinditemPictext3 = null;
    target.ivTouristfinditem1Pic4 = null;
    target.tvTouristfinditemPictext4 = null;
    target.rlTouristfinditme2Lookmore = null;
    target.ivFinditem2Pic1 = null;
    target.tvTouristfinditem2Pictext1 = null;
    target.ivFinditem2Pic2 = null;
    target.tvTouristfinditem2Pictext2 = null;
    target.ivFinditem2Pic3 = null;
    target.tvTouristfinditem2Pictext3 = null;
    target.ivFinditem2Pic4 = null;
    target.tvTouristfinditem2Pictext4 = null;
    target.lookmoreitem1 = null;
    target.lookmoreitem2 = null;
  }
}
