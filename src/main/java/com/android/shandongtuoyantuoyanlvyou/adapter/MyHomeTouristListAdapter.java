/*
 * Backs a ListView of tourist orders from a list of TouristList items, using the same row layout
 * and view ids as the guide-order list. Each row shows the creation time, the release name, a
 * people-count band, the price and the day count, and a holder kept in the view tag saves repeated
 * lookups on recycled rows. Tapping the portrait passes the context and the item's guide id to the
 * shared ShowTouristHeadPicparticular instance, which shows a dialog.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.entity.TouristList;
import com.android.shandongtuoyantuoyanlvyou.utils.ShowTouristHeadPicparticular;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的主页——我的导单适配器
 */

public class MyHomeTouristListAdapter extends BaseAdapter {
    private List<TouristList> touristlist;

    private Activity context;

    public MyHomeTouristListAdapter(Activity context, List<TouristList> touristlist) {
        this.context = context;
        this.touristlist = touristlist;
    }

    @Override
    public int getCount() {
        return touristlist.size();
    }

    @Override
    public Object getItem(int position) {
        return touristlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        MyViewHolder holder;
        if (convertView == null) {
            holder = new MyViewHolder();

            // Inflated with a null parent, so the root's XML layout parameters are not resolved
            // against the list.
            view = LayoutInflater.from(context).inflate(R.layout.tourist_guide_list_item, null);
            holder.ivhead = (CircleImageView) view.findViewById(R.id.iv_touristguidelist_item_headpicture);
            holder.tv_daynum = (TextView) view.findViewById(R.id.tv_touristguidelist_item_daynumber);
            holder.tv_money = (TextView) view.findViewById(R.id.tv_tourist_guidelist_item_price);
            holder.tv_personnum = (TextView) view.findViewById(R.id.tv_touristguidllist_item_personnumber);
            holder.tv_place = (TextView) view.findViewById(R.id.tv_touristguidelist_itme_place);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_touristguidelist_item_time);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyViewHolder) view.getTag();
        }
        final TouristList item = touristlist.get(position);
        // A non-empty address loads through Picasso. An empty one reaches the else branch, where
        // an empty string never ends with "jpg", so the default head picture is set and a recycled
        // row does not keep the previous portrait.
        if (item.getHeadPortrait().length() > 0) {
            Picasso.with(context).load(item.getHeadPortrait()).into(holder.ivhead);
        } else if (item.getHeadPortrait().length() == 0) {
            if (item.getHeadPortrait().endsWith("jpg")) {
            } else
                holder.ivhead.setImageResource(R.drawable._headpic);
        }
        holder.ivhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is looked up again by the captured position at tap time, so the list
                // must still hold that position then.
                ShowTouristHeadPicparticular.getinstance().showmydialog(context, touristlist.get(position).getGuideId());
            }
        });
        holder.tv_time.setText(item.getCreatetime());
        holder.tv_place.setText(item.getReleaseName());

        // Band mapping: "5" to 1-5, "10" to 6-10, "15" to 11-15, "20" to 16-20. Other values leave
        // the text from the row's previous item, and a null value throws.
        switch (item.getPeopleNum()) {
            case "5":
                holder.tv_personnum.setText("1-5 人");
                break;
            case "10":
                holder.tv_personnum.setText("6-10 人");
                break;
            case "15":
                holder.tv_personnum.setText("11-15 人");
                break;
            case "20":
                holder.tv_personnum.setText("16-20 人");
                break;
        }

        // For example, money 200 and days 2 show "200 元" and "2 天".
        holder.tv_money.setText(item.getMoney() + " 元");
        holder.tv_daynum.setText(item.getDays() + " 天");


        return view;
    }

    /**
     * Holds the six row views, looked up once when the row is inflated.
     */
    class MyViewHolder {
        private CircleImageView ivhead;
        private TextView tv_place;
        private TextView tv_time;
        private TextView tv_money;
        private TextView tv_personnum;
        private TextView tv_daynum;
    }
}
