package com.android.shandongtuoyantuoyanlvyou.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.ServerTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ServerTest {

    /** J01: three slides, the enter view only on the last, which opens the home page. */
    @Test
    public void introLeadsHome() {
        GuideUserActivityLoading intro = start(GuideUserActivityLoading.class, null);
        ViewPager pager = (ViewPager) intro.findViewById(R.id.vpGuideImages);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(android.view.View.GONE, intro.findViewById(R.id.tvEnterSystem).getVisibility());
        pager.setCurrentItem(2);
        assertEquals(android.view.View.VISIBLE, intro.findViewById(R.id.tvEnterSystem).getVisibility());
        intro.findViewById(R.id.tvEnterSystem).performClick();
        assertTrue(intro.isFinishing());
        Activity home = next(intro);
        assertTrue(home instanceof HomeActivity);
        waitUntil(() -> shows(home, "自由行"));
        System.out.println(texts(home.getWindow().getDecorView()));
    }
}
