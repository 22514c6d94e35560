/*
 * Drives the intro pager and the home activity under Robolectric against the backend that
 * ServerTest's helpers reach. Each test seeds data with register or post, starts an activity and
 * clicks its views. Because lists, banner and nickname fill from network answers, each test polls
 * with waitUntil before asserting. Every test registers its own phone number, so the accounts do
 * not collide. backTwiceExits swaps the JVM's SecurityManager and puts the old one back in
 * finally.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.ServerTest;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideList;
import com.android.shandongtuoyantuoyanlvyou.entity.TouristList;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The start and the home page: J01, J12, J13, J14. */
public class HomeJobsTest extends ServerTest {

    /** J01: three slides, the enter view only on the last, which opens the home page. */
    @Test
    public void introLeadsHome() {
        GuideUserActivityLoading intro = start(GuideUserActivityLoading.class, null);
        ViewPager pager = (ViewPager) intro.findViewById(R.id.vpGuideImages);
        // The pager holds exactly three pages, and the enter view starts hidden.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, intro.findViewById(R.id.tvEnterSystem).getVisibility());
        // Index 2 is the last of the three pages, since pager indices start at 0.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, intro.findViewById(R.id.tvEnterSystem).getVisibility());
        intro.findViewById(R.id.tvEnterSystem).performClick();
        // The click must finish the intro itself, not just start another screen on top of it.
        assertTrue(intro.isFinishing());
        Activity home = next(intro);
        assertTrue(home instanceof HomeActivity);
    }

    /** J12: the banner, and what each role and mode shows from tripList. */
    @Test
    public void homeShowsEachRoleAndMode() throws Exception {
        // One guide posts a group tour and one tourist posts a travel request, so each list mode
        // has exactly one posted entry to find by its tripId.
        String guideId = register("13900000001", "123456");
        String tourId = groupTour(guideId, "300").getString("tripId");
        String touristId = register("13900000002", "123456");
        String requestId = post("releaseTourism", "guideId", touristId, "releaseId", "9001", "days", "1",
                "createdata", "2030-06-01 8:00", "peopleNum", "5", "money", "100",
                "tripImage1", new byte[]{1}, "tripImage2", new byte[]{2}).getString("tripId");

        HomeActivity home = start(HomeActivity.class, null);
        ViewPager banner = (ViewPager) home.findViewById(R.id.vp_touristhome);
        // The banner adapter is set only when the server answers, so the test waits for both a
        // non-null adapter and three pages.
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, home.findViewById(R.id.bt_tourist_home).getVisibility());

        home.findViewById(R.id.rb_touristhome_gentuanxing).performClick();
        XListView tours = (XListView) home.findViewById(R.id.ls_touristhome);
        // The test compares the list's own count, then reads the tour at position 1, not 0.
        waitUntil(() -> tours.getAdapter() != null && tours.getCount() == 3);
        assertEquals(tourId, ((GuideList) tours.getItemAtPosition(1)).getTripId());

        home.findViewById(R.id.rb_touristhome_guide).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.bt_tourist_home_guide).getVisibility());
        home.findViewById(R.id.rb_touristhome_ziyouxing).performClick();
        // Switching to guide, then free travel, then same-city should leave the requests list
        // showing the posted request.
        home.findViewById(R.id.rb_touristhome_guidetongcheng).performClick();
        XListView requests = (XListView) home.findViewById(R.id.ls_touristguide);
        waitUntil(() -> requests.getAdapter() != null && requests.getCount() == 3);
        assertEquals(requestId, ((TouristList) requests.getItemAtPosition(1)).getTripId());

        home.findViewById(R.id.bt_homelookmore).performClick();
        // The intent is read back from the shadow, so the list screen is checked without being
        // launched.
        assertEquals(GuideTouristList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** J12 rules: a guide's nearby requests (通景点) 30 a page; the next page is shown under them. */
    @Test
    public void guideRequestsPage() throws Exception {
        String touristId = register("13900000004", "123456");
        // The loop runs from 0 to 30 inclusive, posting 31 requests: one more than a page of 30,
        // so a second page exists.
        for (int i = 0; i <= 30; i++) {
            post("releaseTourism", "guideId", touristId, "releaseId", "9004", "days", "1", "createdata", "2030-06-02 8:00",
                    "peopleNum", "5", "money", "100", "tripImage1", new byte[]{1}, "tripImage2", new byte[]{2});
        }
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.rb_touristhome_guide).performClick();
        home.findViewById(R.id.rb_touristhome_guidetongjingdian).performClick();
        XListView requests = (XListView) home.findViewById(R.id.ls_touristguide);
        waitUntil(() -> requests.getAdapter() != null && requests.getCount() == 32);
        ((ViewGroup) requests.getAdapter().getView(31, null, requests)).getChildAt(0).performClick();
        // Clicking the first child of adapter row 31, the last of 32, asks for the next page; a
        // count above 32 shows it arrived.
        waitUntil(() -> requests.getAdapter().getCount() > 32);
        // The list's count must track the adapter's, so the appended rows show in the same list.
        assertEquals(requests.getAdapter().getCount(), requests.getCount());
    }

    /** J13: the drawer of each role for a logged-in user; the login screen when logged out. */
    @Test
    public void personalCentreByRole() throws Exception {
        String userId = register("13900000003", "123456");
        // The nickname is set on the server before logging in, and the drawer must show it once
        // its request answers.
        post("userUpdateInfo", "userId", userId, "nickName", "小王");
        loggedIn("13900000003", "123456", userId);
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.head_leftBtn).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.leftdrawfragment).getVisibility());
        TextView nickname = (TextView) home.findViewById(R.id.tv_leftdraw_nickname);
        waitUntil(() -> nickname.getText().toString().equals("小王"));
        // After switching to the guide role, the same button opens the second drawer and leaves
        // the first hidden.
        home.findViewById(R.id.rb_touristhome_guide).performClick();
        home.findViewById(R.id.head_leftBtn).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.leftdrawfragment).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.leftdrawfragment_2).getVisibility());

        // Back on the home page and gone again as the drawers' logins answer: the answers find no views.
        ActivityController<HomeActivity> left = Robolectric.buildActivity(HomeActivity.class, null).setup();
        left.pause().stop().restart().resume();
        // The pause lets the requests made on resume go out before destroy, so their answers
        // arrive at a destroyed activity.
        Thread.sleep(500);
        left.pause().stop().destroy();
        settle(10);

        loggedIn(null, null, null);
        // With the user logged out and this flag false, the drawer button is expected to start
        // Loading.
        com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil.putValue(home, "notfirstload", false);
        home.findViewById(R.id.head_leftBtn).performClick();
        assertEquals(Loading.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** J14: the first back only warns; the second, at once, finishes and exits. */
    @Test
    public void backTwiceExits() {
        HomeActivity home = start(HomeActivity.class, null);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back only shows the warning toast and leaves the activity running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // Every permission is allowed except exit, which throws with its status, so System.exit
        // stops the key handling instead of the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("no exit");
        } catch (SecurityException e) {
            // The second back must exit with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Exit threw before the handler returned, so finishing must have been called before
        // System.exit.
        assertTrue(home.isFinishing());
    }
}
