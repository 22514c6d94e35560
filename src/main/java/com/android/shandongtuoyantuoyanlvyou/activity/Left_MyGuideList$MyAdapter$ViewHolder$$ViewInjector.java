/*
 * Fills one list row's holder with its views: the time, place, day-count, person-count and price
 * texts, the round head picture, and the start-time layout with its text. Each view is found by id
 * inside the row, and a missing id fails the lookup. reset clears all eight fields.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Left_MyGuideList$MyAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the row view passed in by ViewHolder's constructor, and the finder searches inside
   * it. Every id must therefore belong to the row layout, and each found view must match the type
   * it is cast to.
   */
  public static void inject(ButterKnife.Finder finder, final Left_MyGuideList.MyAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_touristguidelist_item_time, "field 'tvTouristguidelistItemTime'");
    target.tvTouristguidelistItemTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_touristguidelist_item_headpicture, "field 'ivTouristguidelistItemHeadpicture'");
    target.ivTouristguidelistItemHeadpicture = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_touristguidelist_itme_place, "field 'tvTouristguidelistItmePlace'");
    target.tvTouristguidelistItmePlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_touristguidelist_item_daynumber, "field 'tvTouristguidelistItemDaynumber'");
    target.tvTouristguidelistItemDaynumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_touristguidllist_item_personnumber, "field 'tvTouristguidllistItemPersonnumber'");
    target.tvTouristguidllistItemPersonnumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tourist_guidelist_item_price, "field 'tvTouristGuidelistItemPrice'");
    target.tvTouristGuidelistItemPrice = (TextView) view;
    // rl is the layout that getView makes visible for every row.
    view = finder.findRequiredView(source, R.id.rl_xingchengkaishishijian, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_xingchengkaishishijian, "field 'xingchengshijian'");
    target.xingchengshijian = (TextView) view;
  }

  /**
   * Drops the holder's references to the row's views, and every field stays null until inject runs
   * again.
   */
  public static void reset(Left_MyGuideList.MyAdapter.ViewHolder target) {
    target.tvTouristguidelistItemTime = null;
    target.ivTouristguidelistItemHeadpicture = null;
    target.tvTouristguidelistItmePlace = null;
    target.tvTouristguidelistItemDaynumber = null;
    target.tvTouristguidllistItemPersonnumber = null;
    target.tvTouristGuidelistItemPrice = null;
    target.rl = null;
    target.xingchengshijian = null;
  }
}
