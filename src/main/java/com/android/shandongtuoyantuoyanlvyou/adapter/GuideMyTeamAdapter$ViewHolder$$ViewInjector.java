/*
 * Binds the twelve view fields of a GuideMyTeamAdapter.ViewHolder by resource id and nulls them
 * again on reset. Each lookup is required, so the row layout must hold every id, and each view is
 * cast to its field's type: one CircleImageView, one LinearLayout and ten TextViews.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GuideMyTeamAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups run in field order; a missing id throws at once with the quoted field name, leaving
   * later fields unset, and a view of another type makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, GuideMyTeamAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_guidescraptlistitem_ordercode, "field 'tvGuidescraptlistitemOrdercode'");
    target.tvGuidescraptlistitemOrdercode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_touristguidelist_item_time, "field 'tvTouristguidelistItemTime'");
    target.tvTouristguidelistItemTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidescraptlistitem_orderstate, "field 'tvGuidescraptlistitemOrderstate'");
    target.tvGuidescraptlistitemOrderstate = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_touristguidelist_item_headpicture, "field 'ivTouristguidelistItemHeadpicture'");
    target.ivTouristguidelistItemHeadpicture = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guidescraptlistitem_guidename, "field 'tvGuidescraptlistitemGuidename'");
    target.tvGuidescraptlistitemGuidename = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidescrapelistitem_place, "field 'tvguidescrapelistitem_place'");
    target.tvguidescrapelistitem_place = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidescraptlistitem_money, "field 'tvGuidescraptlistitemMoney'");
    target.tvGuidescraptlistitemMoney = (TextView) view;
    // The button field is typed TextView, so any view at this id that extends TextView, such as a
    // Button, passes the cast.
    view = finder.findRequiredView(source, R.id.bt_guidescrapelistitem, "field 'btGuidescrapelistitem'");
    target.btGuidescrapelistitem = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidescraptlistitem_ordertime, "field 'tvGuidescraptlistitemOrdertime'");
    target.tvGuidescraptlistitemOrdertime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_renshuitem, "field 'llrenshuitem'");
    target.llrenshuitem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_guidescrapelistitem_personnum, "field 'btguidescrapelistitem_personnum'");
    target.btguidescrapelistitem_personnum = (TextView) view;
    // The id and the field name differ here; the quoted description uses the field name daoyou.
    view = finder.findRequiredView(source, R.id.tv_guidescrapelistitem_daoyou, "field 'daoyou'");
    target.daoyou = (TextView) view;
  }

  /**
   * Clears the same twelve fields inject sets, so the holder keeps no reference to the old row's
   * views.
   */
  public static void reset(GuideMyTeamAdapter.ViewHolder target) {
    target.tvGuidescraptlistitemOrdercode = null;
    target.tvTouristguidelistItemTime = null;
    target.tvGuidescraptlistitemOrderstate = null;
    target.ivTouristguidelistItemHeadpicture = null;
    target.tvGuidescraptlistitemGuidename = null;
    target.tvguidescrapelistitem_place = null;
    target.tvGuidescraptlistitemMoney = null;
    target.btGuidescrapelistitem = null;
    target.tvGuidescraptlistitemOrdertime = null;
    target.llrenshuitem = null;
    target.btguidescrapelistitem_personnum = null;
    target.daoyou = null;
  }
}
