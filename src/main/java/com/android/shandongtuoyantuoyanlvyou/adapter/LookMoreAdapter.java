/*
 * Feeds a RecyclerView with one card per FindEntity, showing its name and, when the picture
 * address is non-empty, loading that picture through Picasso. Rows are inflated in
 * onCreateViewHolder, filled in onBindViewHolder, and the item count follows the list reference
 * passed to the constructor. Click and long-click callbacks go through the OnItemClickLitener
 * interface, and setOnItemClickLitener must be called before rows are bound, because binding only
 * wires listeners when one is already set.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.entity.FindEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LookMoreAdapter extends RecyclerView.Adapter<LookMoreAdapter.MyViewHolder> {

    private List<FindEntity> findentitylist;

    private Activity activity;


    public LookMoreAdapter(Activity activity, List<FindEntity> findentitylist) {
        this.findentitylist = findentitylist;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.lookmore_item, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

   //点击监听事件
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Callers implement this to learn which row was tapped or long-pressed; the position passed is
     * the holder's layout position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tvpictext.setText(findentitylist.get(position).getName());
        // An empty picture address skips Picasso, so a rebound holder keeps the image it showed
        // before; getPicture must not return null, since length() is called on it.
        if (findentitylist.get(position).getPicture().length() > 0) {
            Picasso.with(activity).load(findentitylist.get(position).getPicture()).into(holder.ivpic);
        }
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time, not captured at bind
                    // time, so it stays correct after the row moves or is rebound.
                    int pos = holder.getLayoutPosition();

                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

        }

    }

    @Override
    public int getItemCount() {

        // Reads the live list size, so changes the caller makes to the shared list show up after a
        // notify call.
        return findentitylist.size();
    }

    /**
     * Caches the image and text views, found once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivpic;
        TextView tvpictext;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivpic = (ImageView) itemView.findViewById(R.id.iv_lookmore_item);
            tvpictext = (TextView) itemView.findViewById(R.id.tv_lookmore_pictext1);
        }
    }
}
