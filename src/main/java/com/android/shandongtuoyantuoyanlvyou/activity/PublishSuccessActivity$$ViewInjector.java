/*
 * Binds the seven summary views of the publish-success screen to the activity's fields, and clears
 * them in reset. Each one is looked up as a required view by resource id through the finder, then
 * cast to its field type: one CircleImageView for the avatar and six TextViews.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class PublishSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.PublishSuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_touristguidelist_item_time, "field 'tvTouristguidelistItemTime'");
    target.tvTouristguidelistItemTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_touristguidelist_item_headpicture, "field 'ivTouristguidelistItemHeadpicture'");
    target.ivTouristguidelistItemHeadpicture = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_touristguidelist_itme_place, "field 'tvTouristguidelistItmePlace'");
    target.tvTouristguidelistItmePlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_touristguidelistitem_xingchengt, "field 'tvTouristguidelistitemXingchengt'");
    target.tvTouristguidelistitemXingchengt = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_touristguidelist_item_daynumber, "field 'tvTouristguidelistItemDaynumber'");
    target.tvTouristguidelistItemDaynumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_touristguidllist_item_personnumber, "field 'tvTouristguidllistItemPersonnumber'");
    target.tvTouristguidllistItemPersonnumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tourist_guidelist_item_price, "field 'tvTouristGuidelistItemPrice'");
    target.tvTouristGuidelistItemPrice = (TextView) view;
  }

  /**
   * Nulls the same seven fields that inject assigned, so the activity no longer holds the views
   * afterwards.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.PublishSuccessActivity target) {
    target.tvTouristguidelistItemTime = null;
    target.ivTouristguidelistItemHeadpicture = null;
    target.tvTouristguidelistItmePlace = null;
    target.tvTouristguidelistitemXingchengt = null;
    target.tvTouristguidelistItemDaynumber = null;
    target.tvTouristguidllistItemPersonnumber = null;
    target.tvTouristGuidelistItemPrice = null;
  }
}
