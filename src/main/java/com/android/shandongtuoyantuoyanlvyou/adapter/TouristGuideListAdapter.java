/*
 * Binds each TouristGuideListitem_entity to a row inflated from tourist_guide_list_item. The
 * holder finds the six views once, and each bind fills them. Each bind also sets click and
 * long-press handlers that look up the row's current position and pass it to the listener given
 * through setmOnItemClickLitener. That listener must be set before the first tap, since both
 * handlers call it without a check.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.entity.TouristGuideListitem_entity;

import java.util.List;

/**
 * 我的导游列表（RecyclerView）：每行显示头像、地点、天数、人数、价格和时间；点击和长按交给 setmOnItemClickLitener
 * 设置的监听。
 */
public class TouristGuideListAdapter extends RecyclerView.Adapter<TouristGuideListAdapter.MyViewHolder> {

    private Context context;

    private List<TouristGuideListitem_entity> list;

    private OnItemClickListener mOnItemClickLitener;

    public TouristGuideListAdapter(Context context, List<TouristGuideListitem_entity> list) {
        this.context = context;
        this.list = list;
    }

    public void setmOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.tourist_guide_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        TouristGuideListitem_entity item = list.get(position);
        // getPictureurl() goes to setImageResource, so it must be a drawable resource id.
        holder.ivhead.setImageResource(item.getPictureurl());
        holder.tv_place.setText(item.getPlace());
        holder.tv_daynum.setText(item.getDaynumber());
        holder.tv_personnum.setText(item.getPersonnumber());
        holder.tv_money.setText(item.getPrice());
        holder.tv_time.setText(item.getTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so a row moved
                // after binding still reports where it is now.
                int pos = holder.getLayoutPosition();
                mOnItemClickLitener.onItemClick(holder.itemView, pos);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getLayoutPosition();
                mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                // Returning false leaves the long press unconsumed, so lifting the finger
                // afterwards also runs the click handler and onItemClick.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor; after changing that list the caller
        // has to notify the adapter.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder, so binding only sets values.
         */
        ImageView ivhead;
        TextView tv_place, tv_daynum, tv_personnum, tv_money, tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivhead = (ImageView) itemView.findViewById(R.id.iv_touristguidelist_item_headpicture);
            tv_place = (TextView) itemView.findViewById(R.id.tv_touristguidelist_itme_place);
            tv_daynum = (TextView) itemView.findViewById(R.id.tv_touristguidelist_item_daynumber);
            tv_personnum = (TextView) itemView.findViewById(R.id.tv_touristguidllist_item_personnumber);
            tv_money = (TextView) itemView.findViewById(R.id.tv_tourist_guidelist_item_price);
            tv_time = (TextView) itemView.findViewById(R.id.tv_touristguidelist_item_time);
        }
    }

    /**
     * 条目的单击和长按回调，带被点的条目 view 和它的位置。
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
