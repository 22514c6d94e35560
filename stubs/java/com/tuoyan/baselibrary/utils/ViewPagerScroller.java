// Replacement of the maker's own utility library (com.tuoyan.baselibrary), written from its callers; not
// the original library. A Scroller that a support ViewPager takes in place of its own, so that its
// programmatic page changes animate over a set duration.
package com.tuoyan.baselibrary.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {

    /** Scroller's own default duration until setScrollDuration is called. */
    private int mScrollDuration = 250;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    /** Read when each scroll starts, so it may be set after initViewPagerScroll. */
    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /** Puts this scroller in place of the ViewPager's private mScroller. */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
