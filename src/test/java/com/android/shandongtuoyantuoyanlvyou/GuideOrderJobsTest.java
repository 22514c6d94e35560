/*
 * Robolectric tests of the guide's side: browsing tourists' requests, grabbing them, and running
 * grabbed orders and group tours through departure, ending, cancellation and dissolution. The
 * helpers make users with fresh phones, post the same requests the app's screens post, and read
 * server state back through orderList, singleOrderList and guideBalance to check what the UI
 * actions did. offline points the backend.address property at an unreachable port while one
 * lifecycle step runs, so screens whose first load never answered can be tested. The phone counter
 * and the PHONES map are static, so they carry over from test to test within a run.
 */
package com.android.shandongtuoyantuoyanlvyou;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.activity.*;
import com.android.shandongtuoyantuoyanlvyou.entity.TouristList;
import com.android.shandongtuoyantuoyanlvyou.utils.LocationUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A guide finds tourists' requests, grabs them and runs tours: J30, J31, J33, J37-J41. */
public class GuideOrderJobsTest extends ServerTest {

    /**
     * Incremented before each use, so the first user gets 13720000001. It is never reset, so every
     * user made in a run gets a distinct phone.
     */
    private static long phones = 13720000000L;
    /**
     * Maps each userId from user() to its phone, because login needs the phone while the tests
     * only keep ids.
     */
    private static final Map<String, String> PHONES = new HashMap<String, String>();

    // ----- the acts the app posts -----

    /** A registered user; a guide is also certified by the staff. */
    private static String user(boolean guide) {
        // The pre-increment ensures each registration uses a phone no earlier user has.
        String phone = String.valueOf(++phones);
        String id = register(phone, "123456");
        PHONES.put(id, phone);
        // Only guides are approved, through the server object. Tourists stay uncertified.
        if (guide) server.approveGuide(id);
        return id;
    }

    private static void login(String userId) {
        // The phone is looked up by id, so the id must come from user(). Any other id yields a
        // null phone.
        loggedIn(PHONES.get(userId), "123456", userId);
    }

    /** A tourist's request as PublishJourney posts it; returns the tripId. */
    private static String request(String touristId, String releaseId, String money) throws Exception {
        // The tourist's id travels in the "guideId" field. days 3 and peopleNum 5 show as "3 天"
        // and "1-5 人", and a money of "150" shows as "150.0元".
        return post("releaseTourism", "guideId", touristId, "releaseId", releaseId, "days", "3",
                "createdata", "2030-06-01 8:00", "peopleNum", "5", "money", money, "type", "1",
                "tripImage1", new byte[]{1}, "tripImage2", new byte[]{2}).getString("tripId");
    }

    /** The acts GuideSureOrder posts to grab a request; returns the order code. */
    private static String grab(String guideId, String tripId) throws Exception {
        // generateOrder supplies both the orderCode and the createtime that singleOrder is sent
        // with.
        JSONObject code = post("generateOrder");
        // The money is fixed at 100.0, whatever the request's price. That is the amount paidGrab
        // pays and the credit grabbedOrderDepartsAndEnds expects.
        post("singleOrder", "money", "100.0", "tripId", tripId, "orderCode", code.getString("orderCode"),
                "createtime", code.getString("createtime"), "guideId", guideId);
        return code.getString("orderCode");
    }

    /** A new request at 趵突泉 grabbed by the guide and paid; returns the order code. */
    private static String paidGrab(String guideId) throws Exception {
        // A fresh tourist is created each time, so every call makes a separate request and order.
        String code = grab(guideId, request(user(false), "9001", "100"));
        payByAlipay(code, "", "100");
        return code;
    }

    /** A new tour a tourist joined, paid or not: the guide's orderList row, with the tourist's order code as "member". */
    private static JSONObject tour(String guideId, boolean paid) throws Exception {
        // groupTour's reply supplies the tripId, and the tourist then joins it through xzTrip
        // before ordering.
        String touristId = user(false), tripId = groupTour(guideId, "200").getString("tripId");
        post("xzTrip", "userId", touristId, "tripId", tripId);
        JSONObject code = post("generateOrder");
        post("Payatonce", "userId", touristId, "money", "200", "tripId", tripId,
                "orderCode", code.getString("orderCode"), "createtime", code.getString("createtime"));
        // Unpaid tours keep their member code so groupTourDeparts can pay it partway through the
        // test.
        if (paid) payByAlipay(code.getString("orderCode"), "", "200");
        // JSONObject.put returns the same object, so the guide's newest team row is returned with
        // "member" added.
        return team(guideId).put("member", code.getString("orderCode"));
    }

    /** The guide's newest group tour (GuideCreatedTeam's orderList). */
    private static JSONObject team(String guideId) throws Exception {
        // Index 0 is assumed to be the newest tour, so this relies on orderList putting the newest
        // first.
        return post("orderList", "userId", guideId, "type", "2").getJSONArray("dataInfo").getJSONObject(0);
    }

    /** The guide's newest grabbed order in a status, "" for all (GuideScrapeOrder's singleOrderList). */
    private static JSONObject grabbed(String guideId, String status) throws Exception {
        // Index 0 is the newest match. For example, with status "6", after two departures it is
        // the later one.
        return post("singleOrderList", "guideId", guideId, "status", status).getJSONArray("dataInfo").getJSONObject(0);
    }

    private static void depart(String orderCode) {
        // Departure carries fixed coordinates, just as the guide's screens send a position with
        // it.
        post("confirmSetOut", "orderCode", orderCode, "mapx", "36.65", "mapy", "117.12");
    }

    // ----- the screens -----

    private static Activity open(Class<? extends Activity> type, String... extras) {
        // Extras alternate between key and value, as in BrowseJobsTest.intent, but the screen is
        // also started.
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return start(type, intent);
    }

    /** The grab button answers only once the screen has the certification state (its login reply). */
    private static void clickUntil(Activity activity, int id, Callable<Boolean> done) throws Exception {
        // Clicks until the condition holds, settling one step between tries, for at most 300
        // tries. Clicks are ignored until the login reply arrives, so a single click could do
        // nothing.
        for (int i = 0; i < 300 && !done.call(); i++) {
            activity.findViewById(id).performClick();
            settle(1);
        }
        // Fails if the condition was never met within the 300 tries.
        assertTrue(done.call());
    }

    private static int rowCount(XListView list) {
        // ListView.getCount includes the XListView's header and footer, so both are subtracted to
        // leave data rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static List<String> rows(GuideScrapeOrder list) {
        // Collects every text in the order list, so contains checks look across all rows at once.
        return texts(list.findViewById(R.id.ls_guidescrapeorder));
    }

    /** The first row opens the order page to look at (state "查看"), without the departure buttons. */
    private static void opensOrder(Activity list, XListView rows, String code) {
        // Position 1 is the first data row, after the header. No view is needed for the click to
        // be handled.
        rows.performItemClick(null, 1, 0);
        Activity order = next(list);
        waitUntil(() -> shows(order, code));
        // Opened in look mode, the order page hides its departure button.
        assertEquals(View.GONE, order.findViewById(R.id.btaftersuretogo_suretogo).getVisibility());
    }

    /** The latest popup window: the "更多" and sort menus, the reason wheel. */
    private static View popup() {
        // Popups are reached through the application's latest popup window, because the screens do
        // not expose them.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void confirmDialog() {
        // Confirms whichever dialog was shown most recently.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
    }

    /** Runs with the network down: what is sent meanwhile gets no answer (closing the screen cancels it). */
    private static void offline(Runnable run) {
        // The old address is kept so the finally block can put it back, even if run throws.
        String address = System.getProperty("backend.address");
        // Port 1 on the loopback address answers nothing, so requests sent during run get no
        // reply.
        System.setProperty("backend.address", "http://127.0.0.1:1");
        try {
            run.run();
        } finally {
            System.setProperty("backend.address", address);
        }
    }

    // ----- J30 -----

    /** J30: 通景点 lists requests near the guide only; "查看更多" lists all by price and opens one, or login. */
    @Test
    public void guideBrowsesRequests() throws Exception {
        // near is at 9001 and costs 1, far is at 9006 and costs 9999, and gone is at 9001. The
        // extra 20 requests give the full list more than one 20-row page.
        String near = request(user(false), "9001", "1");
        String far = request(user(false), "9006", "9999");
        String gone = request(user(false), "9001", "500");
        for (int i = 0; i < 20; i++) request(user(false), "9006", "500");
        login(user(true));
        // The controller is kept so returning to the home page can be replayed.
        ActivityController<HomeActivity> back = Robolectric.buildActivity(HomeActivity.class, null).setup();
        HomeActivity home = back.get();
        home.findViewById(R.id.rb_touristhome_guide).performClick();
        home.findViewById(R.id.rb_touristhome_guidetongjingdian).performClick();
        XListView nearby = (XListView) home.findViewById(R.id.ls_touristguide);
        waitUntil(() -> rowCount(nearby) > 0);
        String shown = "";
        // Items are read from position 1 to rowCount, because position 0 is the header.
        for (int i = 1; i <= rowCount(nearby); i++) shown += ((TouristList) nearby.getItemAtPosition(i)).getTripId() + ",";
        // Only requests near the guide are listed: the 9001 request is shown and the 9006 one is
        // not. The listing is the assertion message.
        assertTrue(shown, shown.contains(near + ",") && !shown.contains(far + ","));
        // Back on the home page after another guide's grab, the list is page 1 again, without that request.
        assertTrue(shown, shown.contains(gone + ","));
        // A second, approved guide grabs the request that this list is showing.
        grab(user(true), gone);
        back.pause().stop().restart().resume();
        // After the return, polls until no row holds the grabbed request.
        waitUntil(() -> {
            for (int i = 1; i <= rowCount(nearby); i++) if (gone.equals(((TouristList) nearby.getItemAtPosition(i)).getTripId())) return false;
            return true;
        });

        home.findViewById(R.id.bt_homelookmore).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(GuideTouristList.class.getName(), more.getComponent().getClassName());
        ActivityController<GuideTouristList> allBack = Robolectric.buildActivity(GuideTouristList.class, more).setup();
        Activity all = allBack.get();
        XListView list = (XListView) all.findViewById(R.id.ls_guidetouristlist);
        waitUntil(() -> rowCount(list) > 1);
        // With price 1, near comes first in the default order.
        assertEquals(near, ((TouristList) list.getItemAtPosition(1)).getTripId());
        all.findViewById(R.id.rl_guidetouristlist_selectercondition).performClick();
        ((ListView) popup().findViewById(R.id.popupwindow_list)).performItemClick(null, 0, 0);
        // Sort option 0 brings the 9999 request, far, to the top.
        waitUntil(() -> far.equals(((TouristList) list.getItemAtPosition(1)).getTripId()));
        assertEquals("刷新完成", ShadowToast.getTextOfLatestToast());
        // Paged to the end, then sorted, paged and sorted again: the first page (20 rows) is listed once.
        Runnable sort = () -> {
            ShadowToast.reset();
            all.findViewById(R.id.rl_guidetouristlist_selectercondition).performClick();
            ((ListView) popup().findViewById(R.id.popupwindow_list)).performItemClick(null, 0, 0);
            waitToast("刷新完成");
        };
        // Pages until the end-of-list toast appears, at most 300 times.
        for (int i = 0; i < 300 && !"暂时没有更多信息了".equals(ShadowToast.getTextOfLatestToast()); i++) {
            BrowseJobsTest.loadMore(list);
            settle(1);
        }
        sort.run();
        BrowseJobsTest.loadMore(list);
        // 20 rows plus the header and footer make an adapter count of 22, so more than 22 means a
        // second page was appended before sorting again.
        waitUntil(() -> list.getAdapter().getCount() > 22);
        sort.run();
        // Sorting after paging leaves exactly page 1, with no rows kept from the earlier pages.
        assertEquals(20, rowCount(list));
        // The page loaded more shows at once; back on this screen, the list is page 1 again, once.
        BrowseJobsTest.loadMore(list);
        waitUntil(() -> rowCount(list) > 20);
        ShadowToast.reset();
        // The toast is cleared first, so the wait sees the reload triggered by this return.
        allBack.pause().stop().restart().resume();
        waitToast("刷新完成");
        // Exactly 20 rows: the reload replaced the list instead of appending to it.
        assertEquals(20, rowCount(list));
        list.performItemClick(null, 1, 0);
        assertEquals(far, shadowOf(all).getNextStartedActivity().getStringExtra("tripId"));

        // Clearing the phone, password and id logs out, so the next tap takes the login path.
        loggedIn(null, null, null);
        list.performItemClick(null, 1, 0);
        assertEquals("请您先登录之后再查看导游订单详情", ShadowToast.getTextOfLatestToast());
        assertEquals(Loading.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    // ----- J31 -----

    /** J31: a request's page shows the tourist, the trip and its two pictures. */
    @Test
    public void requestDetails() throws Exception {
        String touristId = user(false);
        post("userUpdateInfo", "userId", touristId, "nickName", "小李");
        // The labels are sent as one comma-separated string, and the page shows them as two tags.
        post("userUpdateInfo", "userId", touristId, "labelName", "摄影达人,亲子");
        String tripId = request(touristId, "9003", "150");
        login(user(true));
        Activity page = open(GuideTouristListParticular.class, "tripId", tripId);
        waitUntil(() -> shows(page, "大明湖"));
        // A tourist who has never toured shows 跟团0次, and the price comes back formatted as 150.0元.
        for (String text : new String[]{"小李", "跟团0次", "摄影达人", "亲子", "2030-06-01 8:00", "3 天", "1-5 人", "150.0元"})
            assertTrue(text, shows(page, text));
        // The two pictures sent with the request fill a two-item list.
        assertEquals(2, ((ListView) page.findViewById(R.id.ls_guidetouristlistparticular)).getAdapter().getCount());
    }

    // ----- J33 -----

    /** J33: a certified guide grabs a request: an order code, the success page, then the order in "我的抢单". */
    @Test
    public void guideGrabsRequest() throws Exception {
        String tripId = request(user(false), "9002", "120");
        login(user(true));
        Activity page = open(GuideTouristListParticular.class, "tripId", tripId);
        waitUntil(() -> shows(page, "千佛山"));
        // The button only works once the certification state is known, so it is clicked until a
        // start is queued. Peeking leaves that intent in the queue.
        clickUntil(page, R.id.bt_guidelistitemparticulars_suredownorder, () -> shadowOf(page).peekNextStartedActivity() != null);
        assertTrue(page.isFinishing());
        // No order code yet (the network dropped as the page opened): confirming sends no order.
        ActivityController<GuideSureOrder> codeless = Robolectric.buildActivity(GuideSureOrder.class,
                shadowOf(page).peekNextStartedActivity());
        // Setup runs offline, so the request for an order code never answers.
        offline(codeless::setup);
        codeless.get().findViewById(R.id.bt_guidesureorder_sure).performClick();
        settle(25);
        // With no code, confirming shows no "订单号不能为空" toast.
        assertFalse(ShadowToast.showedToast("订单号不能为空"));
        codeless.pause().stop().destroy();
        // next(page) uses the queued intent, which peeking left in place.
        Activity sure = next(page);
        assertTrue(sure instanceof GuideSureOrder);
        TextView code = (TextView) sure.findViewById(R.id.tv_guidesureorder_ordercode);
        waitUntil(() -> code.getText().length() > 0);
        // ￥120.0 is the request's price.
        assertTrue(shows(sure, "￥120.0") && shows(sure, "1-5 人"));
        sure.findViewById(R.id.bt_guidesureorder_sure).performClick();
        waitUntil(() -> shadowOf(sure).peekNextStartedActivity() != null);
        Activity done = next(sure);
        assertTrue(done instanceof GuideAfterOrderOfGoods && sure.isFinishing());
        assertTrue(shows(done, "订单号：" + code.getText()) && shows(done, "行程：千佛山"));
        // "返回首页" goes back to the home page below as it was (its guide mode), not a new one.
        done.findViewById(R.id.bt_guideafterorderofgoods_backhome).performClick();
        // CLEAR_TOP together with SINGLE_TOP returns to the existing home page instead of stacking
        // a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, shadowOf(done).getNextStartedActivity().getFlags());
        done.findViewById(R.id.bt_guideafterorderofgoods_seeorderlist).performClick();
        Activity mine = next(done);
        waitUntil(() -> shows(mine, "订单编号：" + code.getText()));
        // A freshly grabbed order is unpaid, so its row offers 确定出发.
        assertTrue(shows(mine, "未付款") && shows(mine, "确定出发"));
    }

    /** J31/J33 rules: no grab before certification (none, pending, rejected); a request grabbed meanwhile is refused. */
    @Test
    public void grabbingNeedsCertification() throws Exception {
        String tripId = request(user(false), "9001", "100");
        // user(false) is never approved, so this guide starts with no certification.
        String guideId = user(false);
        login(guideId);
        // First pass: no certification, so the first toast. The submission is then posted, so the
        // second pass shows the pending toast.
        for (String toast : new String[]{"请您先进行导游认证否则无法抢单", "您的导游信息正在审核中，请您在导游信息审核完成后再抢单"}) {
            Activity page = open(GuideTouristListParticular.class, "tripId", tripId);
            clickUntil(page, R.id.bt_guidelistitemparticulars_suredownorder, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(page).getNextStartedActivity());
            post("AnRealNameAuthentication", "userId", guideId, "realName", "王导", "daoyouId", "D-1", "phone", "13700000000",
                    "address", "济南", "auImgPath1", new byte[]{1}, "auImgPath2", new byte[]{2}, "auImgPath3", new byte[]{3}, "auImgPath4", new byte[]{4});
        }
        // Once rejected, the button shows no toast at all, which is checked by comparing toast
        // counts before and after the click.
        server.rejectGuide(guideId);
        Activity rejected = open(GuideTouristListParticular.class, "tripId", tripId);
        settle(25);
        int toasts = ShadowToast.shownToastCount();
        rejected.findViewById(R.id.bt_guidelistitemparticulars_suredownorder).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(rejected).getNextStartedActivity());

        // Approval comes before the offline case, so that case fails only because the details
        // never loaded.
        server.approveGuide(guideId);
        // The request's details never came (the network dropped as the page opened): the button does nothing.
        ActivityController<GuideTouristListParticular> unloaded = Robolectric.buildActivity(GuideTouristListParticular.class,
                new Intent().putExtra("tripId", tripId));
        // Only create runs offline. The later lifecycle steps run with the real address back.
        offline(unloaded::create);
        GuideTouristListParticular early = unloaded.start().resume().visible().get();
        settle(25);
        early.findViewById(R.id.bt_guidelistitemparticulars_suredownorder).performClick();
        assertNull(shadowOf(early).getNextStartedActivity());
        unloaded.pause().stop().destroy();

        // Now certified and online, the grab reaches the confirmation page.
        Activity page = open(GuideTouristListParticular.class, "tripId", tripId);
        clickUntil(page, R.id.bt_guidelistitemparticulars_suredownorder, () -> shadowOf(page).peekNextStartedActivity() != null);
        Activity sure = next(page);
        waitUntil(() -> ((TextView) sure.findViewById(R.id.tv_guidesureorder_ordercode)).getText().length() > 0);
        // Another guide grabs the request between the code being shown and the confirmation, so
        // the server refuses this one.
        grab(user(true), tripId);
        sure.findViewById(R.id.bt_guidesureorder_sure).performClick();
        waitToast("该行程已被其他导游抢单");
        assertNull(shadowOf(sure).getNextStartedActivity());
    }

    // ----- J37 -----

    /** J37: "我的抢单" with its status tabs: all, 已完成, 待出发 and, under "更多", 出团中. */
    @Test
    public void grabbedOrdersByStatus() throws Exception {
        String guideId = user(true);
        // The three orders are in three states: grabbed but unpaid, paid and departed, and paid,
        // departed and ended.
        String unpaid = grab(guideId, request(user(false), "9001", "100"));
        String running = paidGrab(guideId);
        depart(running);
        String ended = paidGrab(guideId);
        depart(ended);
        // The newest status-6 order is the one departed just before, so that is the one ended.
        post("chutuan", "orderId", grabbed(guideId, "6").getString("orderId"));
        login(guideId);
        GuideScrapeOrder list = start(GuideScrapeOrder.class, null);
        XListView rows = (XListView) list.findViewById(R.id.ls_guidescrapeorder);
        waitUntil(() -> rowCount(rows) == 3);
        for (String[] tab : new String[][]{{"已完成", ended}, {"待出发", unpaid}, {"出团中", running}}) {
            // 出团中 is not among the radio buttons and is reached through the "更多" popup.
            if (tab[0].equals("出团中")) {
                list.findViewById(R.id.rb_orderofgoodslist_lookmore).performClick();
                click(popup(), tab[0]);
            } else {
                click(list.findViewById(R.id.rg_guidescrapeorder), tab[0]);
            }
            // Each tab shows exactly one row, the order in that status.
            waitUntil(() -> rowCount(rows) == 1 && shows(list, "订单编号：" + tab[1]));
        }
        // The list is still on the 出团中 tab, so the first row is the running order.
        opensOrder(list, rows, running);
        click(list.findViewById(R.id.rg_guidescrapeorder), "全部");
        waitUntil(() -> rowCount(rows) == 3);
    }

    // ----- J38 -----

    /** J38: "我的组团" with its status tabs: all, 出团中, 待出团 and, under "更多", 已完成. */
    @Test
    public void groupToursByStatus() throws Exception {
        String guideId = user(true);
        // The three tours are ended, running and waiting, one in each tab.
        JSONObject ended = tour(guideId, true);
        depart(ended.getString("orderCode"));
        post("chutuan", "orderId", ended.getString("orderId"));
        String running = tour(guideId, true).getString("orderCode");
        depart(running);
        String waiting = tour(guideId, false).getString("orderCode");
        login(guideId);
        GuideCreatedTeam list = start(GuideCreatedTeam.class, null);
        XListView rows = (XListView) list.findViewById(R.id.ls_guidecreatedteam);
        waitUntil(() -> rowCount(rows) == 3);
        // 1/5 is one member out of five places.
        assertTrue(shows(list, "1/5") && shows(list, "2 天") && shows(list, "2030-05-01 9:00"));
        for (String[] tab : new String[][]{{"出团中", running}, {"待出团", waiting}, {"已完成", ended.getString("orderCode")}}) {
            if (tab[0].equals("已完成")) {
                list.findViewById(R.id.rb_guidevreatedteam_lookmore).performClick();
                // Here it is 已完成 that lives under the "更多" popup.
                click(popup(), tab[0]);
            } else {
                click(list.findViewById(R.id.rg_guidescrapeorder), tab[0]);
            }
            waitUntil(() -> rowCount(rows) == 1 && shows(list, "组团编号：" + tab[1]));
        }
        opensOrder(list, rows, ended.getString("orderCode"));
    }

    /** J37/J38: "我的抢单" (10 a page) and "我的组团" (100 a page) show the page loaded more at once. */
    @Test
    public void ordersLoadMore() throws Exception {
        String guideId = user(true);
        // 11 grabs and 101 tours, each one more than its page size of 10 or 100.
        for (int i = 0; i < 11; i++) grab(guideId, request(user(false), "9001", "100"));
        for (int i = 0; i < 101; i++) groupTour(guideId, "200");
        login(guideId);
        XListView grabbedRows = (XListView) start(GuideScrapeOrder.class, null).findViewById(R.id.ls_guidescrapeorder);
        waitUntil(() -> rowCount(grabbedRows) == 10);
        BrowseJobsTest.loadMore(grabbedRows);
        waitUntil(() -> rowCount(grabbedRows) == 11);
        XListView tourRows = (XListView) start(GuideCreatedTeam.class, null).findViewById(R.id.ls_guidecreatedteam);
        waitUntil(() -> rowCount(tourRows) == 100);
        BrowseJobsTest.loadMore(tourRows);
        waitUntil(() -> rowCount(tourRows) == 101);
    }

    // ----- J39, J41 -----

    /** J39 and J41: a paid grabbed order departs from "我的抢单" through its order page, then ends; the guide is credited. */
    @Test
    public void grabbedOrderDepartsAndEnds() throws Exception {
        String guideId = user(true);
        String code = paidGrab(guideId);
        login(guideId);
        ActivityController<GuideScrapeOrder> controller = Robolectric.buildActivity(GuideScrapeOrder.class, null).setup();
        GuideScrapeOrder list = controller.get();
        waitUntil(() -> shows(list, "订单编号：" + code));
        assertTrue(shows(list, "已支付"));
        // Clicking the row's 确定出发 opens AfterSureToGo, since the order is paid.
        click(list.findViewById(R.id.ls_guidescrapeorder), "确定出发");
        Activity order = next(list);
        assertTrue(order instanceof AfterSureToGo);
        waitUntil(() -> shows(order, code));
        order.findViewById(R.id.btaftersuretogo_suretogo).performClick();
        confirmDialog();
        waitToast("您的团队已出发");
        assertTrue(order.isFinishing());
        // The list refreshes only when the screen is returned to, which is replayed here.
        controller.pause().stop().restart().resume();
        waitUntil(() -> rows(list).contains("出团中") && !rows(list).contains("确定出发"));

        click(list.findViewById(R.id.ls_guidescrapeorder), "出团中");
        confirmDialog();
        waitToast("您的组团已出团");
        waitUntil(() -> rows(list).contains("已完成") && !rows(list).contains("出团中"));
        // The grabbed order's 100.0 was credited to the guide, compared within 0.001.
        assertEquals(100.0, post("guideBalance", "guideId", guideId).getJSONObject("dataInfo").getDouble("balance"), 0.001);

        // A row still shown 出团中 though the tour was ended elsewhere: ending it fails and pays nothing more.
        depart(paidGrab(guideId));
        // The refresh shows the new order as 出团中, and it is then ended behind the list's back.
        controller.pause().stop().restart().resume();
        waitUntil(() -> rows(list).contains("出团中"));
        // The first order is no longer status 6, so the newest status-6 order is the new one.
        post("chutuan", "orderId", grabbed(guideId, "6").getString("orderId"));
        click(list.findViewById(R.id.ls_guidescrapeorder), "出团中");
        confirmDialog();
        waitToast("该行程尚未出团，不能结束");
        settle(25);
        // The failed ending must leave the balance at the first order's 100.0.
        assertEquals(100.0, post("guideBalance", "guideId", guideId).getJSONObject("dataInfo").getDouble("balance"), 0.001);
    }

    /** J39: a group tour departs from "我的组团" through its order page, once a member has paid. */
    @Test
    public void groupTourDeparts() throws Exception {
        String guideId = user(true);
        JSONObject tour = tour(guideId, false);
        String code = tour.getString("orderCode");
        login(guideId);
        GuideCreatedTeam list = start(GuideCreatedTeam.class, null);
        waitUntil(() -> shows(list, "组团编号：" + code));
        click(list.findViewById(R.id.ls_guidecreatedteam), "确定出发");
        Activity order = next(list);
        assertTrue(order instanceof GuideReadlyToGo);
        waitUntil(() -> shows(order, code));
        assertTrue(shows(order, "趵突泉") && shows(order, "1-5 人"));
        // With no member paid, confirming is refused and the page stays open.
        order.findViewById(R.id.tv_guidereadltogo_startgo).performClick();
        confirmDialog();
        waitToast("还没有游客付款，暂时不能出团");
        assertFalse(order.isFinishing());
        // Pays the member's own order code, which tour() kept under "member".
        payByAlipay(tour.getString("member"), "", "200");
        order.findViewById(R.id.tv_guidereadltogo_startgo).performClick();
        confirmDialog();
        waitToast("您的团队已出发");
        assertTrue(order.isFinishing());
        // Status 6 is what departure sets on the tour.
        assertEquals(6, team(guideId).getInt("status"));
    }

    /** J39 rules: an unpaid grabbed order cannot depart; without a location fix neither page sends a departure. */
    @Test
    public void departureRules() throws Exception {
        String guideId = user(true);
        String code = grab(guideId, request(user(false), "9001", "100"));
        JSONObject unpaidTour = tour(guideId, false);
        login(guideId);
        GuideScrapeOrder list = start(GuideScrapeOrder.class, null);
        waitUntil(() -> shows(list, "订单编号：" + code));
        // An unpaid grabbed order is refused right in the list, with a toast and no page started.
        click(list.findViewById(R.id.ls_guidescrapeorder), "确定出发");
        assertEquals("游客还未付款，待游客付款后即可出团", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        String paid = paidGrab(guideId);
        // An empty device.location, with location stopped, leaves LocationUtil no position.
        String location = System.getProperty("device.location");
        System.setProperty("device.location", "");
        LocationUtil.getInstance().stopLocation();
        try {
            Activity order = open(AfterSureToGo.class, "orderId", grabbed(guideId, "").getString("orderId"), "state", "确定出发");
            waitUntil(() -> shows(order, paid));
            int dialogs = ShadowDialog.getShownDialogs().size();
            // AfterSureToGo checks for a position before asking, so no dialog is added.
            order.findViewById(R.id.btaftersuretogo_suretogo).performClick();
            assertEquals("获取景点位置失败！", ShadowToast.getTextOfLatestToast());
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            ShadowToast.reset();
            Activity team = open(GuideReadlyToGo.class, "orderId", unpaidTour.getString("orderId"));
            waitUntil(() -> shows(team, unpaidTour.getString("orderCode")));
            // GuideReadlyToGo asks first and checks for a position only after confirming.
            team.findViewById(R.id.tv_guidereadltogo_startgo).performClick();
            confirmDialog();
            settle(25);
            assertEquals("获取景点位置失败！", ShadowToast.getTextOfLatestToast());
        } finally {
            // The location setting is restored even if an assertion fails, so later tests have a
            // position again.
            System.setProperty("device.location", location);
            LocationUtil.getInstance().stopLocation();
        }
        // Status 5: the paid order did not depart, since departure would set 6.
        assertEquals(5, grabbed(guideId, "").getInt("status"));

        // The tour's order never came (the network dropped as its page opened): neither 出发 nor 解散 asks anything.
        ActivityController<GuideReadlyToGo> unloaded = Robolectric.buildActivity(GuideReadlyToGo.class,
                new Intent().putExtra("orderId", unpaidTour.getString("orderId")));
        // The whole setup runs offline, so the tour's order never loads.
        offline(unloaded::setup);
        int dialogs = ShadowDialog.getShownDialogs().size();
        unloaded.get().findViewById(R.id.tv_guidereadltogo_startgo).performClick();
        unloaded.get().findViewById(R.id.tv_guidereadlytogo_finish).performClick();
        settle(25);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // No reason popup appears, because the dissolve button did nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        unloaded.pause().stop().destroy();
    }

    // ----- J40 -----

    /** J40: the guide cancels a paid grabbed order, and dissolves a tour after the reason popup. */
    @Test
    public void cancelAndDissolve() throws Exception {
        String guideId = user(true);
        String code = paidGrab(guideId);
        JSONObject tour = tour(guideId, true);
        login(guideId);
        Activity order = open(AfterSureToGo.class, "orderId", grabbed(guideId, "").getString("orderId"), "state", "确定出发");
        waitUntil(() -> shows(order, code));
        // The finish button on a paid grabbed order cancels it, after a confirmation.
        order.findViewById(R.id.bt_aftersuretogo_finish).performClick();
        confirmDialog();
        waitToast("您的订单已取消");
        assertTrue(order.isFinishing());
        // Cancelling sets status 7.
        assertEquals(7, grabbed(guideId, "").getInt("status"));

        Activity team = open(GuideReadlyToGo.class, "orderId", tour.getString("orderId"));
        waitUntil(() -> shows(team, tour.getString("orderCode")));
        // Dissolving shows a popup of reasons first, and 报名人数不足 must be among them.
        team.findViewById(R.id.tv_guidereadlytogo_finish).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(texts(popup()).contains("报名人数不足"));
        popup().findViewById(R.id.tv_cancleofbecauselist_sure).performClick();
        waitToast("您的组团已解散");
        assertTrue(team.isFinishing());
        // Dissolving also leaves the tour at status 7.
        assertEquals(7, team(guideId).getInt("status"));
    }
}
