/*
 * Builds one full-screen ImageView page per drawable id in images, returning the page view itself
 * as the ViewPager's key object.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 首次进入的引导页：每个图片资源 id 一页，全屏显示。
 */
public class GuideUserPagerAdapter extends PagerAdapter {

    private Context context;

    private int[] images;

    public GuideUserPagerAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView it added, so identity is the match test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches each image to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(images[position]);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page the ViewPager drops, which is the same ImageView that instantiateItem
        // returned.
        container.removeView((View) object);
    }
}
