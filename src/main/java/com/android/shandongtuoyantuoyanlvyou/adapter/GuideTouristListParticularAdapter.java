/*
 * Adapts a list of image URLs to rows that each show one image, loaded by Picasso, above the same
 * releaseName. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 游客行程详情里的景点图片：每张图片一行，下面是景点名称。
 */
public class GuideTouristListParticularAdapter extends BaseAdapter {

    private Activity activity;

    private List<String> listimage;

    private String releaseName;

    public GuideTouristListParticularAdapter(Activity activity, List<String> listimage, String releaseName) {
        this.activity = activity;
        this.releaseName = releaseName;
        this.listimage = listimage;
    }

    @Override
    public int getCount() {
        return listimage.size();
    }

    @Override
    public Object getItem(int position) {
        return listimage.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // with setTag is reused, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.guidetouristlistparticular_image_item, null);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_guidetouristlistparticular_item_image);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_guidetouristlistparticular_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Picasso takes the recycled ImageView as its target, which replaces any load still
        // pending for that view, so a reused row ends up showing the image for its new position.
        Picasso.with(activity).load(listimage.get(position)).into(holder.iv_image);
        holder.tv_name.setText(releaseName);
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_image;
        private TextView tv_name;
    }
}
