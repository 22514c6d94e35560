/*
 * Maps each MyMessageEntity to a row showing its title and creation time, and reuses recycled rows
 * through a ViewHolder kept in the view's tag.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.entity.MyMessageEntity;

import java.util.List;

/**
 * 我的消息列表（pushList）：每行显示消息标题和推送时间；点击由 MyMessage 按位置打开详情。
 */
public class MyMessageListAdapter extends BaseAdapter {

    private Activity activity;

    /**
     * Held by reference, not copied, so changes made through the caller's list appear once the
     * ListView is notified or redrawn.
     */
    private List<MyMessageEntity> list;

    public MyMessageListAdapter(Activity activity, List<MyMessageEntity> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the row and looks up its two text views only for a new row; a recycled row
        // takes the holder from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.mymessage_list_item, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_mymessage_item_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_mymessage_item_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Text is set on every call, since a recycled row still holds the previous message's title
        // and time.
        MyMessageEntity item = list.get(position);
        holder.tv_title.setText(item.getTitle());
        holder.tv_time.setText(item.getCreatetime());
        return convertView;
    }

    class ViewHolder {
        private TextView tv_title;
        private TextView tv_time;
    }
}
