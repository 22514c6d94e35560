package com.android.shandongtuoyantuoyanlvyou;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.android.shandongtuoyantuoyanlvyou.activity.GuideUserActivityLoading;

import org.junit.Test;

/**
 * The start: runs the app from its launcher in Robolectric against the stub server on this machine and prints what
 * each screen shows. Run with `mvn -B test -Dtest=Start` (not part of the test suite).
 */
public class Start extends ServerTest {

    @Test
    public void run() {
        // The tour is published before any screen starts, so the group-tour list has a row to
        // show.
        groupTour(register("13800000000", "123456"), "300");
        GuideUserActivityLoading intro = start(GuideUserActivityLoading.class, null);
        ViewPager slides = (ViewPager) intro.findViewById(R.id.vpGuideImages);
        for (int i = 0; i < slides.getAdapter().getCount(); i++) {
            slides.setCurrentItem(i);
            print("intro slide " + (i + 1), intro);
        }
        intro.findViewById(R.id.tvEnterSystem).performClick();
        Activity home = next(intro);
        ViewPager banner = (ViewPager) home.findViewById(R.id.vp_touristhome);
        // The banner adapter appears only once the server replies. Reading the count earlier would
        // throw.
        waitUntil(() -> banner.getAdapter() != null);
        print("home, " + banner.getAdapter().getCount() + " banner pictures", home);
        home.findViewById(R.id.rb_touristhome_gentuanxing).performClick();
        // The list is shown only after its data arrives, so printing waits for that.
        waitUntil(() -> home.findViewById(R.id.ls_touristhome).isShown());
        print("home, tourist, group tours", home);
        home.findViewById(R.id.rb_touristhome_guide).performClick();
        print("home, guide, group tours", home);
    }

    private static void print(String screen, Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + screen + ": " + texts(activity.getWindow().getDecorView()));
    }
}
