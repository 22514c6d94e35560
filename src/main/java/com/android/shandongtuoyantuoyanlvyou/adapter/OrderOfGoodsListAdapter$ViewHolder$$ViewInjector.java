/*
 * Binds and unbinds the eight view fields of OrderOfGoodsListAdapter.ViewHolder by resource id.
 * ButterKnife.inject, called from the holder's constructor, reaches inject here. inject finds each
 * view in the row through the finder and casts it to the field's type, and reset sets every field
 * back to null. The ids and field names must stay in step with the holder's @InjectView
 * annotations.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderOfGoodsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.adapter.OrderOfGoodsListAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the row, and
    // the quoted field description goes into that failure's message.
    view = finder.findRequiredView(source, R.id.tv_orderofgoodslist_item_ordercode, "field 'tvOrderofgoodslistItemOrdercode'");
    target.tvOrderofgoodslistItemOrdercode = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_orderofgoodslist_item_headpicture, "field 'ivOrderofgoodslistItemHeadpicture'");
    // The cast must match the declared field type; a different widget under this id would throw
    // ClassCastException.
    target.ivOrderofgoodslistItemHeadpicture = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_orderofgoodslist_itme_name, "field 'tvOrderofgoodslistItmename'");
    target.tvOrderofgoodslistItmename = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_orderofgoodslist_item_journey, "field 'tvOrderofgoodslistItemjourney'");
    target.tvOrderofgoodslistItemjourney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_orderofgoodslist_money, "field 'tvOrderofgoodslistMoney'");
    target.tvOrderofgoodslistMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_orderofgoodslit_item_price, "field 'tvOrderofgoodslitItemPrice'");
    target.tvOrderofgoodslitItemPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_orderofgoodslist_item_time, "field 'tvOrderofgoodslistItemTime'");
    target.tvOrderofgoodslistItemTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_orderofgoodslistitem_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
  }

  /**
   * Drops the holder's references to the row's views; the fields stay null until inject runs
   * again.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.adapter.OrderOfGoodsListAdapter.ViewHolder target) {
    target.tvOrderofgoodslistItemOrdercode = null;
    target.ivOrderofgoodslistItemHeadpicture = null;
    target.tvOrderofgoodslistItmename = null;
    target.tvOrderofgoodslistItemjourney = null;
    target.tvOrderofgoodslistMoney = null;
    target.tvOrderofgoodslitItemPrice = null;
    target.tvOrderofgoodslistItemTime = null;
    target.tv_state = null;
  }
}
