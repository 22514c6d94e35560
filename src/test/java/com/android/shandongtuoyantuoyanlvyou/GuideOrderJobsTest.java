package com.android.shandongtuoyantuoyanlvyou;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.shandongtuoyantuoyanlvyou.activity.AfterSureToGo;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideAfterOrderOfGoods;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideCreatedTeam;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideReadlyToGo;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideScrapeOrder;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideSureOrder;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideTouristList;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideTouristListParticular;
import com.android.shandongtuoyantuoyanlvyou.activity.HomeActivity;
import com.android.shandongtuoyantuoyanlvyou.activity.Loading;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A guide finds tourists' requests, grabs them and runs tours: J30, J31, J33, J37-J41. */
public class GuideOrderJobsTest extends ServerTest {

    private static long phones = 13720000000L;
    private static final java.util.Map<String, String> PHONES = new java.util.HashMap<String, String>();

    // ----- helpers: the acts the app posts -----

    /** A registered user; a guide is also certified by the staff. */
    private static String user(boolean guide) {
        String phone = String.valueOf(++phones);
        String id = register(phone, "123456");
        PHONES.put(id, phone);
        if (guide) server.approveGuide(id);
        return id;
    }

    /** A tourist's request as PublishJourney posts it (releaseTourism); returns the tripId. */
    private static String request(String touristId, String releaseId, String money) throws Exception {
        return post("releaseTourism", "guideId", touristId, "releaseId", releaseId, "days", "3",
                "createdata", "2030-06-01 8:00", "peopleNum", "5", "money", money, "type", "1",
                "tripImage1", new byte[]{1}, "tripImage2", new byte[]{2}, "mapx", "117.0", "mapy", "36.6").getString("tripId");
    }

    /** A guide grabs a request as GuideSureOrder does (generateOrder, singleOrder); returns the order code. */
    private static String grab(String guideId, String tripId, String money) throws Exception {
        JSONObject code = post("generateOrder");
        post("singleOrder", "money", money, "tripId", tripId, "orderCode", code.getString("orderCode"),
                "createtime", code.getString("createtime"), "guideId", guideId);
        return code.getString("orderCode");
    }

    /** The tourist pays by Alipay as SureOrderOfGoods does: paymentOrder, advList, then the payment service. */
    private static void pay(String orderCode, String money) throws Exception {
        post("paymentOrder", "orderCode", orderCode, "payment", "1", "money", money);
        String notify = post("advList").getJSONObject("dataInfo").getString("cz_alipay_path");
        PayTask.payNextOrder();
        new PayTask(null).pay("out_trade_no=\"" + orderCode + "\"&total_fee=\"" + money + "\"&notify_url=\"" + notify + "\"", true);
    }

    /** A tourist joins a group tour as GuideListItemParticulars and SureOrderOfGoods post it; returns the order code. */
    private static String join(String touristId, String tripId) throws Exception {
        post("xzTrip", "userId", touristId, "tripId", tripId);
        JSONObject code = post("generateOrder");
        post("Payatonce", "userId", touristId, "money", "200", "tripId", tripId,
                "orderCode", code.getString("orderCode"), "createtime", code.getString("createtime"));
        return code.getString("orderCode");
    }

    /** The guide's group tours as GuideCreatedTeam reads them (orderList type 2), newest first. */
    private static JSONObject team(String guideId, int index) throws Exception {
        return post("orderList", "userId", guideId, "type", "2").getJSONArray("dataInfo").getJSONObject(index);
    }

    /** A guide's group tour with one member, paid or not; returns the team order (orderList row). */
    private static JSONObject tourWithMember(String guideId, boolean paid) throws Exception {
        String code = join(user(false), groupTour(guideId, "200").getString("tripId"));
        if (paid) pay(code, "200");
        return team(guideId, 0);
    }

    /** A guide with a paid grabbed request, logged in; returns the order code. */
    private static String paidGrab(String guideId, String money) throws Exception {
        String code = grab(guideId, request(user(false), "9001", money), money);
        pay(code, money);
        return code;
    }

    private static void login(String userId) throws Exception {
        loggedIn(PHONES.get(userId), "123456", userId);
    }

    // ----- helpers: the screen -----

    private static <T extends Activity> ActivityController<T> screen(Class<T> type) {
        return Robolectric.buildActivity(type, null).setup();
    }

    /** Clicks the first shown view with exactly this text. */
    private static void click(View root, String text) {
        assertTrue(text, clickIn(root, text));
    }

    private static boolean clickIn(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (clickIn(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
    }

    private static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static int rowCount(XListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The content of the latest popup window (the screens' "更多" and sort menus, the reason wheel). */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks until the screen has its login reply and reacts (the grab button waits for the certification state). */
    private static void clickUntil(Activity activity, int id, java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            activity.findViewById(id).performClick();
            settle(1);
        }
        assertTrue(done.call());
    }

    private static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ----- J30 -----

    /** J30: 通景点 lists only requests near the guide; "查看更多" lists all, sorted by price, and opens one. */
    @Test
    public void guideBrowsesRequests() throws Exception {
        String near = request(user(false), "9001", "1");
        String far = request(user(false), "9006", "9999");
        login(user(true));
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.rb_touristhome_guide).performClick();
        home.findViewById(R.id.rb_touristhome_guidetongjingdian).performClick();
        XListView nearby = (XListView) home.findViewById(R.id.ls_touristguide);
        waitUntil(() -> rowCount(nearby) > 0);
        java.util.List<String> ids = new java.util.ArrayList<String>();
        for (int i = 1; i <= rowCount(nearby); i++) ids.add(((TouristList) nearby.getItemAtPosition(i)).getTripId());
        assertTrue(ids.contains(near) && !ids.contains(far));

        home.findViewById(R.id.bt_homelookmore).performClick();
        Activity all = next(home);
        assertTrue(all instanceof GuideTouristList);
        XListView list = (XListView) all.findViewById(R.id.ls_guidetouristlist);
        waitUntil(() -> rowCount(list) > 1);
        assertEquals(near, ((TouristList) list.getItemAtPosition(1)).getTripId());
        all.findViewById(R.id.rl_guidetouristlist_selectercondition).performClick();
        android.widget.ListView sorts = (android.widget.ListView) popup().findViewById(R.id.popupwindow_list);
        sorts.performItemClick(null, 0, 0);
        waitUntil(() -> far.equals(((TouristList) list.getItemAtPosition(1)).getTripId()));
        assertEquals("刷新完成", ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 1, 0);
        assertEquals(far, shadowOf(all).getNextStartedActivity().getStringExtra("tripId"));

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
        post("userUpdateInfo", "userId", touristId, "labelName", "摄影达人,亲子");
        String tripId = request(touristId, "9003", "150");
        login(user(true));
        Activity page = start(GuideTouristListParticular.class, new android.content.Intent().putExtra("tripId", tripId));
        waitUntil(() -> shows(page, "大明湖"));
        for (String text : new String[]{"小李", "跟团0次", "摄影达人", "亲子", "2030-06-01 8:00", "3 天", "1-5 人", "150.0元"})
            assertTrue(text, shows(page, text));
        assertEquals(2, ((android.widget.ListView) page.findViewById(R.id.ls_guidetouristlistparticular)).getAdapter().getCount());
    }

    // ----- J33 -----

    /** J33: a certified guide grabs a request: an order code, the success page, then the order in "我的抢单". */
    @Test
    public void guideGrabsRequest() throws Exception {
        String tripId = request(user(false), "9002", "120");
        login(user(true));
        Activity page = start(GuideTouristListParticular.class, new android.content.Intent().putExtra("tripId", tripId));
        waitUntil(() -> shows(page, "千佛山"));
        clickUntil(page, R.id.bt_guidelistitemparticulars_suredownorder, () -> shadowOf(page).peekNextStartedActivity() != null);
        assertTrue(page.isFinishing());
        Activity sure = next(page);
        assertTrue(sure instanceof GuideSureOrder);
        TextView code = (TextView) sure.findViewById(R.id.tv_guidesureorder_ordercode);
        waitUntil(() -> code.getText().length() > 0);
        assertTrue(shows(sure, "￥120.0") && shows(sure, "1-5 人"));
        sure.findViewById(R.id.bt_guidesureorder_sure).performClick();
        waitUntil(() -> shadowOf(sure).peekNextStartedActivity() != null);
        Activity done = next(sure);
        assertTrue(done instanceof GuideAfterOrderOfGoods && sure.isFinishing());
        assertTrue(shows(done, "订单号：" + code.getText()) && shows(done, "行程：千佛山"));
        done.findViewById(R.id.bt_guideafterorderofgoods_seeorderlist).performClick();
        Activity mine = next(done);
        waitUntil(() -> shows(mine, "订单编号：" + code.getText()));
        assertTrue(shows(mine, "未付款") && shows(mine, "确定出发"));
    }

    /** J31/J33 rules: only a certified guide may grab (none, pending, rejected); a request grabbed meanwhile is refused. */
    @Test
    public void grabbingNeedsCertification() throws Exception {
        String tripId = request(user(false), "9001", "100");
        String guideId = user(false);
        login(guideId);
        android.content.Intent intent = new android.content.Intent().putExtra("tripId", tripId);
        String[] toasts = {"请您先进行导游认证否则无法抢单", "您的导游信息正在审核中，请您在导游信息审核完成后再抢单"};
        for (String toast : toasts) {
            Activity page = start(GuideTouristListParticular.class, intent);
            clickUntil(page, R.id.bt_guidelistitemparticulars_suredownorder, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(page).getNextStartedActivity());
            post("AnRealNameAuthentication", "userId", guideId, "realName", "王导", "daoyouId", "D-1", "phone", "13700000000",
                    "address", "济南", "auImgPath1", new byte[]{1}, "auImgPath2", new byte[]{2}, "auImgPath3", new byte[]{3}, "auImgPath4", new byte[]{4});
        }
        server.rejectGuide(guideId);
        Activity rejected = start(GuideTouristListParticular.class, intent);
        waitUntil(() -> shows(rejected, "趵突泉"));
        settle(25);
        int shown = ShadowToast.shownToastCount();
        rejected.findViewById(R.id.bt_guidelistitemparticulars_suredownorder).performClick();
        assertEquals(shown, ShadowToast.shownToastCount());
        assertNull(shadowOf(rejected).getNextStartedActivity());

        server.approveGuide(guideId);
        Activity page = start(GuideTouristListParticular.class, intent);
        clickUntil(page, R.id.bt_guidelistitemparticulars_suredownorder, () -> shadowOf(page).peekNextStartedActivity() != null);
        Activity sure = next(page);
        waitUntil(() -> ((TextView) sure.findViewById(R.id.tv_guidesureorder_ordercode)).getText().length() > 0);
        grab(user(true), tripId, "100");
        sure.findViewById(R.id.bt_guidesureorder_sure).performClick();
        waitToast("该行程已被其他导游抢单");
        assertNull(shadowOf(sure).getNextStartedActivity());
    }

    // ----- J37 -----

    /** J37: "我的抢单" with its status tabs: all, 已完成, 待出发 and, under "更多", 出团中. */
    @Test
    public void grabbedOrdersByStatus() throws Exception {
        String guideId = user(true);
        String unpaid = grab(guideId, request(user(false), "9001", "100"), "100");
        String running = paidGrab(guideId, "100");
        post("confirmSetOut", "orderCode", running, "mapx", "117.12", "mapy", "36.65");
        String ended = paidGrab(guideId, "100");
        post("confirmSetOut", "orderCode", ended, "mapx", "117.12", "mapy", "36.65");
        post("chutuan", "orderId", post("singleOrderList", "guideId", guideId, "status", "6").getJSONArray("dataInfo").getJSONObject(0).getString("orderId"));
        login(guideId);
        GuideScrapeOrder list = start(GuideScrapeOrder.class, null);
        XListView rows = (XListView) list.findViewById(R.id.ls_guidescrapeorder);
        waitUntil(() -> rowCount(rows) == 3);
        String[][] tabs = {{"已完成", ended}, {"待出发", unpaid}, {"出团中", running}};
        for (String[] tab : tabs) {
            if (tab[0].equals("出团中")) {
                list.findViewById(R.id.rb_orderofgoodslist_lookmore).performClick();
                click(popup(), tab[0]);
            } else {
                click(list.findViewById(R.id.rg_guidescrapeorder), tab[0]);
            }
            waitUntil(() -> rowCount(rows) == 1 && shows(list, "订单编号：" + tab[1]));
        }
        click(list.findViewById(R.id.rg_guidescrapeorder), "全部");
        waitUntil(() -> rowCount(rows) == 3);
    }

    // ----- J38 -----

    /** J38: "我的组团" with its status tabs: all, 出团中, 待出团 and, under "更多", 已完成. */
    @Test
    public void groupToursByStatus() throws Exception {
        String guideId = user(true);
        JSONObject ended = tourWithMember(guideId, true);
        post("confirmSetOut", "orderCode", ended.getString("orderCode"), "mapx", "36.65", "mapy", "117.12");
        post("chutuan", "orderId", ended.getString("orderId"));
        JSONObject running = tourWithMember(guideId, true);
        post("confirmSetOut", "orderCode", running.getString("orderCode"), "mapx", "36.65", "mapy", "117.12");
        JSONObject waiting = tourWithMember(guideId, false);
        login(guideId);
        GuideCreatedTeam list = start(GuideCreatedTeam.class, null);
        XListView rows = (XListView) list.findViewById(R.id.ls_guidecreatedteam);
        waitUntil(() -> rowCount(rows) == 3);
        assertTrue(shows(list, "1/5") && shows(list, "2 天") && shows(list, "2030-05-01 9:00"));
        Object[][] tabs = {{"出团中", running}, {"待出团", waiting}, {"已完成", ended}};
        for (Object[] tab : tabs) {
            if (tab[0].equals("已完成")) {
                list.findViewById(R.id.rb_guidevreatedteam_lookmore).performClick();
                click(popup(), "已完成");
            } else {
                click(list.findViewById(R.id.rg_guidescrapeorder), (String) tab[0]);
            }
            String code = ((JSONObject) tab[1]).getString("orderCode");
            waitUntil(() -> rowCount(rows) == 1 && shows(list, "组团编号：" + code));
        }
    }

    // ----- J39 -----

    /** J39: a paid grabbed order departs from "我的抢单" through the order page; the list then shows it running. */
    @Test
    public void grabbedOrderDeparts() throws Exception {
        String guideId = user(true);
        String code = paidGrab(guideId, "100");
        login(guideId);
        ActivityController<GuideScrapeOrder> controller = screen(GuideScrapeOrder.class);
        GuideScrapeOrder list = controller.get();
        waitUntil(() -> shows(list, "订单编号：" + code));
        assertTrue(shows(list, "已支付"));
        click(list.findViewById(R.id.ls_guidescrapeorder), "确定出发");
        Activity order = next(list);
        assertTrue(order instanceof AfterSureToGo);
        waitUntil(() -> shows(order, code));
        order.findViewById(R.id.btaftersuretogo_suretogo).performClick();
        confirmDialog();
        waitToast("您的团队已出发");
        assertTrue(order.isFinishing());
        controller.pause().stop().restart().resume();
        waitUntil(() -> shows(list, "出团中") && !shows(list, "确定出发"));
    }

    /** J39: a group tour with a paid member departs from "我的组团" through its order page. */
    @Test
    public void groupTourDeparts() throws Exception {
        String guideId = user(true);
        String code = tourWithMember(guideId, true).getString("orderCode");
        login(guideId);
        GuideCreatedTeam list = start(GuideCreatedTeam.class, null);
        waitUntil(() -> shows(list, "组团编号：" + code));
        click(list.findViewById(R.id.ls_guidecreatedteam), "确定出发");
        Activity order = next(list);
        assertTrue(order instanceof GuideReadlyToGo);
        waitUntil(() -> shows(order, code));
        assertTrue(shows(order, "趵突泉") && shows(order, "1-5 人"));
        order.findViewById(R.id.tv_guidereadltogo_startgo).performClick();
        confirmDialog();
        waitToast("您的团队已出发");
        assertTrue(order.isFinishing());
        assertEquals(6, team(guideId, 0).getInt("status"));
    }

    /** J39 rules: an unpaid order cannot depart, nor a tour without a paid member; without a location fix nothing departs. */
    @Test
    public void departureRules() throws Exception {
        String guideId = user(true);
        String code = grab(guideId, request(user(false), "9001", "100"), "100");
        JSONObject unpaidTour = tourWithMember(guideId, false);
        login(guideId);
        GuideScrapeOrder list = start(GuideScrapeOrder.class, null);
        waitUntil(() -> shows(list, "订单编号：" + code));
        click(list.findViewById(R.id.ls_guidescrapeorder), "确定出发");
        assertEquals("游客还未付款，待游客付款后即可出团", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        android.content.Intent tour = new android.content.Intent().putExtra("orderId", unpaidTour.getString("orderId"));
        Activity team = start(GuideReadlyToGo.class, tour);
        waitUntil(() -> shows(team, unpaidTour.getString("orderCode")));
        team.findViewById(R.id.tv_guidereadltogo_startgo).performClick();
        confirmDialog();
        waitToast("还没有游客付款，暂时不能出团");
        assertFalse(team.isFinishing());

        String paid = paidGrab(guideId, "100");
        String orderId = post("singleOrderList", "guideId", guideId, "status", "5").getJSONArray("dataInfo").getJSONObject(0).getString("orderId");
        String location = System.getProperty("device.location");
        System.setProperty("device.location", "");
        LocationUtil.getInstance().stopLocation();
        try {
            Activity order = start(AfterSureToGo.class, new android.content.Intent().putExtra("orderId", orderId).putExtra("state", "确定出发"));
            waitUntil(() -> shows(order, paid));
            int dialogs = ShadowDialog.getShownDialogs().size();
            order.findViewById(R.id.btaftersuretogo_suretogo).performClick();
            assertEquals("获取景点位置失败！", ShadowToast.getTextOfLatestToast());
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            ShadowToast.reset();
            team.findViewById(R.id.tv_guidereadltogo_startgo).performClick();
            confirmDialog();
            assertEquals("获取景点位置失败！", ShadowToast.getTextOfLatestToast());
            settle(25);
            assertEquals("获取景点位置失败！", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("device.location", location);
            LocationUtil.getInstance().stopLocation();
        }
        assertEquals(2, post("singleOrderList", "guideId", guideId, "status", "5").getJSONArray("dataInfo").length());
    }

    // ----- J40 -----

    /** J40: the guide cancels a paid grabbed order (the tourist is refunded) and dissolves a tour with a reason. */
    @Test
    public void cancelAndDissolve() throws Exception {
        String guideId = user(true);
        String code = paidGrab(guideId, "100");
        JSONObject tour = tourWithMember(guideId, true);
        login(guideId);
        String orderId = post("singleOrderList", "guideId", guideId).getJSONArray("dataInfo").getJSONObject(0).getString("orderId");
        Activity order = start(AfterSureToGo.class, new android.content.Intent().putExtra("orderId", orderId).putExtra("state", "确定出发"));
        waitUntil(() -> shows(order, code));
        order.findViewById(R.id.bt_aftersuretogo_finish).performClick();
        confirmDialog();
        waitToast("您的订单已取消");
        assertTrue(order.isFinishing());
        assertEquals(7, post("singleOrderList", "guideId", guideId).getJSONArray("dataInfo").getJSONObject(0).getInt("status"));

        Activity team = start(GuideReadlyToGo.class, new android.content.Intent().putExtra("orderId", tour.getString("orderId")));
        waitUntil(() -> shows(team, tour.getString("orderCode")));
        team.findViewById(R.id.tv_guidereadlytogo_finish).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View reasons = popup();
        assertTrue(texts(reasons).contains("报名人数不足"));
        reasons.findViewById(R.id.tv_cancleofbecauselist_sure).performClick();
        waitToast("您的组团已解散");
        assertTrue(team.isFinishing());
        assertEquals(7, team(guideId, 0).getInt("status"));
    }

    // ----- J41 -----

    /** J41: ending a running grabbed order credits the guide and the list shows it finished. */
    @Test
    public void endingTourCreditsGuide() throws Exception {
        String guideId = user(true);
        String code = paidGrab(guideId, "100");
        post("confirmSetOut", "orderCode", code, "mapx", "117.12", "mapy", "36.65");
        login(guideId);
        GuideScrapeOrder list = start(GuideScrapeOrder.class, null);
        waitUntil(() -> shows(list, "订单编号：" + code));
        click(list.findViewById(R.id.ls_guidescrapeorder), "出团中");
        confirmDialog();
        waitToast("您的组团已出团");
        waitUntil(() -> shows(list, "已完成") && !shows(list, "出团中"));
        assertEquals(100.0, post("guideBalance", "guideId", guideId).getJSONObject("dataInfo").getDouble("balance"), 0.001);
    }
}
