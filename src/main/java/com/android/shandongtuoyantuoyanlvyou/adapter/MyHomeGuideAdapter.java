/*
 * Backs a ListView of guide orders from a list of GuideList items, reusing each row through a
 * holder stored in the view's tag. getView fills the row with the creation time, the release name,
 * a people-count band, the price in yuan and the day count. It loads the head portrait with
 * Picasso when its address is non-empty. Tapping the portrait opens GuideGlance with type 1 and
 * that item's guide id.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideGlance;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideList;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
    *
    *我的主页——我的导单
    *
    */
public class MyHomeGuideAdapter extends BaseAdapter {

    private List<GuideList> guidelist;

    private Activity context;

    public MyHomeGuideAdapter(Activity context, List<GuideList> guidelist) {
        this.context = context;
        this.guidelist = guidelist;
    }

    @Override
    public int getCount() {
        return guidelist.size();
    }

    @Override
    public Object getItem(int position) {
        return guidelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        MyViewHolder holder;
        // Only a fresh row looks up its views; a recycled convertView returns the holder kept in
        // its tag, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new MyViewHolder();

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
         final GuideList item = guidelist.get(position);
        // With an empty address nothing is loaded, so a recycled row keeps the portrait of the
        // item it showed before; the address must not be null, since length() is called on it.
        if (item.getHeadPortrait().length() > 0) {
            Picasso.with(context).load(item.getHeadPortrait()).into(holder.ivhead);
        }
        // The listener is set again on every bind so that it captures the current item, not the
        // one the recycled view showed last.
        holder.ivhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,GuideGlance.class);
                intent.putExtra("type",1);
                intent.putExtra("guideId",item.getGuideId());
                context.startActivity(intent);
            }
        });
        holder.tv_time.setText(item.getCreatetime());
        holder.tv_place.setText(item.getReleaseName());

        // People counts arrive as the upper bound of a band: "5" shows 1-5, "10" shows 6-10, and
        // so on up to "20". Any other value sets no text, so a recycled row keeps its old band,
        // and a null value throws in the String switch.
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

        // Values are concatenated as they are: money 300 and days 3 show "300 元" and "3 天".
        holder.tv_money.setText(item.getMoney() + " 元");
        holder.tv_daynum.setText(item.getDays() + " 天");


        return view;
    }

    class MyViewHolder {
        private CircleImageView ivhead;
        private TextView tv_place;
        private TextView tv_time;
        private TextView tv_money;
        private TextView tv_personnum;
        private TextView tv_daynum;
    }
}
