/*
 * Builds one clickable ImageView page per Pictures entry, loading its picture with Picasso and, on
 * tap, opening TouristGuidelist with that entry's releaseId. The ViewPager creates and removes
 * pages on demand, using the ImageView itself as the page key.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.shandongtuoyantuoyanlvyou.activity.TouristGuidelist;
import com.android.shandongtuoyantuoyanlvyou.entity.Pictures;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 广告轮播图（advertList）：每个 Pictures 一页，显示 picture；点击进入该景点（releaseId）的导游行程列表。
 */
public class HomeViewpagerAdapter extends PagerAdapter {

    private Activity activity;

    private List<Pictures> list;

    public HomeViewpagerAdapter(Activity activity, List<Pictures> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Declared final so the anonymous click listener can capture it; each page keeps the entry
        // for its own position.
        final Pictures pictures = list.get(position);
        ImageView imageView = new ImageView(activity);
        // CENTER_CROP fills the page and crops the overflow while keeping the image's aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(activity).load(pictures.getPicture()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TouristGuidelist.class);
                intent.putExtra("releaseId", pictures.getReleaseId());
                activity.startActivity(intent);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the ImageView returned by instantiateItem when the ViewPager drops that page.
        container.removeView((View) object);
    }
}
