/*
 * Feeds a ListView with one text row per string, reusing a recycled row when the list hands one
 * back and only resetting its text.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;

import java.util.List;

/**
 * 排序弹窗的列表：每个字符串一行，顺序与传入的列表相同；点击由弹窗所在页面按位置处理。
 */
public class PopupwindowAdapter extends BaseAdapter {

    private Context context;

    /**
     * Read on every call and held by reference, so changes to the caller's list show at the next
     * redraw.
     */
    private List<String> list;

    public PopupwindowAdapter(Context context, List<String> list) {
        this.context = context;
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
        // The row id is just the position, so a row's id changes when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.popupwindow_list_item, null);
        }
        // Looked up again on every call, since the recycled row carries no holder.
        textView = (TextView) convertView.findViewById(R.id.tv_popupwindow_list_item);
        textView.setText(list.get(position));
        return convertView;
    }
}
