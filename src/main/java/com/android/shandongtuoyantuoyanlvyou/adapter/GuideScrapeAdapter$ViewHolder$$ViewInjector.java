/*
 * Binds each widget of a guide order list row to its field in GuideScrapeAdapter.ViewHolder by
 * view id, and clears those fields again. inject looks up every view through the ButterKnife
 * finder and casts it to the field's declared type. reset sets the same fields back to null, so
 * the holder no longer points at the row's views.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GuideScrapeAdapter$ViewHolder$$ViewInjector
{
    /**
     * Reached through ButterKnife.inject in the holder's constructor, with the inflated row as
     * source. findRequiredView fails with the quoted field description if an id is absent, so
     * every id here must exist in the row layout the adapter inflates.
     */
    public static void inject(ButterKnife.Finder finder, final GuideScrapeAdapter.ViewHolder target, Object source)
    {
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
        // The button id is cast to TextView to match the holder's declared type, so the layout
        // view must be a TextView or a subclass of it.
        view = finder.findRequiredView(source, R.id.bt_guidescrapelistitem, "field 'btGuidescrapelistitem'");
        target.btGuidescrapelistitem = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_guidescraptlistitem_ordertime, "field 'tvGuidescraptlistitemOrdertime'");
        target.tvGuidescraptlistitemOrdertime = (TextView) view;
        // Container for the head-count line; the adapter shows or hides it as a whole depending on
        // the order type.
        view = finder.findRequiredView(source, R.id.ll_renshuitem, "field 'llrenshuitem'");
        target.llrenshuitem = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bt_guidescrapelistitem_personnum, "field 'btguidescrapelistitem_personnum'");
        target.btguidescrapelistitem_personnum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_guidescrapelistitem_daoyou, "field 'daoyou'");
        target.daoyou = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_guidescrapelistitem_didian, "field 'didian'");
        target.didian = (TextView)view;
        // The description string is only used in the failure message; the field that gets the view
        // is chosen by the assignment on the next line.
        view = finder.findRequiredView(source,R.id.ll_gudiescrapelistitem_low,"field 'low'");
        target.low=(LinearLayout)view;
        view = finder.findRequiredView(source,R.id.guidescrapelistitem_xingcheng,"field 'xingcheng'");
        target.xingcheng=(TextView)view;
    }

    /**
     * Nulls every field that inject assigns, one for one. A binding added to inject needs a
     * matching line here, or the holder keeps a reference to the old view.
     */
    public static void reset(GuideScrapeAdapter.ViewHolder target)
    {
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
        target.didian = null;
        target.low=null;
        target.xingcheng=null;
    }
}
