package com.android.shandongtuoyantuoyanlvyou.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The wallet's pager. It pages like a plain ViewPager; TransitionEffect names the page
 * effect the wallet asks for.
 */
public class JazzyViewPager extends ViewPager {

    /**
     * CubeOut is the only value; nothing in this class reads it.
     */
    public enum TransitionEffect {
        CubeOut
    }

    /**
     * Only the layout constructor exists, so the pager has to be inflated from XML.
     */
    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
