/*
 * Tests, under Robolectric against the stub server, the tourist and guide wallets, the message
 * lists, the recommendation list and withdrawals. Each test first builds server state by posting
 * the acts the app's screens post: register, publish a tour, order, pay by Alipay, depart and end
 * tours. It then starts the screen, waits on the main looper until the reply has filled a list or
 * a text, and checks what is shown. The server is shared by every test of the class, so each test
 * registers phone numbers no other test uses.
 */
package com.android.shandongtuoyantuoyanlvyou;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.android.shandongtuoyantuoyanlvyou.activity.EarningsParticularlist;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideListItemParticulars;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideMoneyPackage;
import com.android.shandongtuoyantuoyanlvyou.activity.HomeActivity;
import com.android.shandongtuoyantuoyanlvyou.activity.MyMessage;
import com.android.shandongtuoyantuoyanlvyou.activity.MyMessageListItemActivity;
import com.android.shandongtuoyantuoyanlvyou.activity.MyMoneyPackage;
import com.android.shandongtuoyantuoyanlvyou.activity.Tixian;
import com.android.shandongtuoyantuoyanlvyou.activity.TouristOwnMessage;
import com.android.shandongtuoyantuoyanlvyou.activity.TouristRecommend;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideList;
import com.android.shandongtuoyantuoyanlvyou.entity.MyMessageEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.LocationUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallets and messages: J15, J27, J29, J42, J43, J44. */
public class WalletJobsTest extends ServerTest {

    // ----- helpers: what the order and payment screens post -----

    /** The tourist joins a new group tour of the guide and pays it by Alipay (after a coupon: pay); returns the order code. */
    private static String paidTour(String guideId, String touristId, String money, String couponId, String pay) throws Exception {
        // groupTour approves the guide and publishes the tour; only the tripId of its reply is
        // kept.
        String tripId = groupTour(guideId, money).getString("tripId");
        // generateOrder is posted with no fields; its reply supplies the order code and the
        // createtime that Payatonce sends back with it.
        JSONObject code = post("generateOrder");
        String orderCode = code.getString("orderCode");
        // The amount posted is pay, the price left after any coupon, not the tour money;
        // touristWallet, for example, passes money 300 with pay 280.0 alongside a coupon.
        post("Payatonce", "userId", touristId, "money", pay, "tripId", tripId, "orderCode", orderCode, "createtime", code.getString("createtime"));
        // The same pay amount and coupon id go to paymentOrder, and the payment must report
        // success or the assertion inside payByAlipay fails the test.
        payByAlipay(orderCode, couponId, pay);
        return orderCode;
    }

    /** The guide's group tours (as "我的组团" lists them) in the given status. */
    private static JSONArray teams(String guideId, String status) throws Exception {
        // rowCountPerPage 100 keeps every tour in one page for these tests; moneyListsPage makes
        // the most, 51.
        return post("orderList", "userId", guideId, "type", "2", "status", status, "rowCountPerPage", "100").getJSONArray("dataInfo");
    }

    /** The guide departs with every waiting tour and ends it, as GuideReadlyToGo and GuideScrapeAdapter do. */
    private static void endTours(String guideId) throws Exception {
        // Each listed tour supplies orderCode, orderId, num and money to three posts, sent in the
        // order the guide screens send them: depart, end, then add money.
        JSONArray teams = teams(guideId, "5");
        for (int i = 0; i < teams.length(); i++) {
            JSONObject t = teams.getJSONObject(i);
            // The coordinates are those of the device.location that ServerTest sets, so the
            // departure is reported from the place the app would locate.
            post("confirmSetOut", "orderCode", t.getString("orderCode"), "mapx", "36.65", "mapy", "117.12");
            post("chutuan", "orderId", t.getString("orderId"));
            // The guide wallet tests expect these amounts in the balance: one ended 300 tour shows
            // as 300.0 元.
            post("addMoney", "guideId", guideId, "num", t.getString("num"), "money", t.getString("money"));
        }
    }

    /**
     * Each row is built fresh with getView(i, null, list), so items not laid out on screen are
     * read too; their visible texts are flattened in adapter order.
     */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.addAll(texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    /** Home as a logged-in user of the role, with the drawer open. */
    private static HomeActivity drawer(String phone, String userId, boolean guide) {
        loggedIn(phone, "123456", userId);
        HomeActivity home = start(HomeActivity.class, null);
        // The guide tab is chosen before the left header button opens the drawer; each click idles
        // the main looper 200 ms so the screen can answer.
        if (guide) click(home, R.id.rb_touristhome_guide);
        click(home, R.id.head_leftBtn);
        return home;
    }

    // ----- J15, J44: messages -----

    /** J15: the header's inform icon lists the user's messages and notices; a message opens its page. */
    @Test
    public void messagesOpenTheirPage() throws Exception {
        String userId = register("13700000001", "123456");
        loggedIn("13700000001", "123456", userId);
        HomeActivity home = start(HomeActivity.class, null);
        click(home, R.id.head_rightBtn);
        MyMessage messages = (MyMessage) next(home);
        ListView list = (ListView) messages.findViewById(R.id.ls_mymessage);
        // The list is filled when the server's reply is handled on the main looper, so the adapter
        // stays null until then.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("欢迎加入", ((MyMessageEntity) list.getItemAtPosition(0)).getTitle());
        assertTrue(rows(list).contains("系统通知"));

        // Clicking the first row, the welcome message, should open its own page in a WebView.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity item = next(messages);
        assertTrue(item instanceof MyMessageListItemActivity);
        String url = shadowOf((WebView) item.findViewById(R.id.web_mymessagelistitem)).getLastLoadedUrl();
        // The page address is built from the server address and that row's pushId; page() then
        // loads it over HTTP as the WebView would.
        assertEquals(server.address() + "/phoneMobile.do?act=pushView&pushId=" + ((MyMessageEntity) list.getItemAtPosition(0)).getPushId(), url);
        assertTrue(page(url).contains("新用户优惠券"));

        // Null name, password and userId are stored as for a logged-out device; the list then
        // holds only the notice, so the welcome message above belonged to the user.
        loggedIn(null, null, null);
        MyMessage loggedOut = start(MyMessage.class, null);
        ListView notices = (ListView) loggedOut.findViewById(R.id.ls_mymessage);
        waitUntil(() -> notices.getAdapter() != null);
        assertEquals(1, notices.getCount());
        assertEquals("系统通知", ((MyMessageEntity) notices.getItemAtPosition(0)).getTitle());
    }

    /** J44: the guide drawer's "我的消息" lists the guide's own messages. */
    @Test
    public void guideDrawerMessages() throws Exception {
        String guideId = register("13700000002", "123456");
        // The guide is approved before the screen loads, and the first message is expected to be
        // the approval notice.
        server.approveGuide(guideId);
        HomeActivity home = drawer("13700000002", guideId, true);
        click(home, R.id.guidecenter_mymessage);
        Activity messages = next(home);
        assertTrue(messages instanceof TouristOwnMessage);
        ListView list = (ListView) messages.findViewById(R.id.ls_mymessage);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("导游认证已通过", ((MyMessageEntity) list.getItemAtPosition(0)).getTitle());
    }

    // ----- J27: the tourist's wallet -----

    /** J27: balance page (refund balance, month bill, orders, trips), spending rows, and coupons unused before used. */
    @Test
    public void touristWallet() throws Exception {
        String guideId = register("13700000003", "123456");
        String touristId = register("13700000004", "123456");
        // Takes the first coupon of the second group in couponList's reply; it is the one used
        // with the 300 tour, paid at 280.0.
        JSONArray coupons = post("couponList", "userId", touristId).getJSONArray("dataInfo");
        String twenty = coupons.getJSONObject(1).getJSONArray("coupon").getJSONObject(0).getString("couponId");
        String first = paidTour(guideId, touristId, "300", twenty, "280.0");
        String second = paidTour(guideId, touristId, "200", "", "200.0");
        // Cancels the first waiting tour; the balance expected below shows it is the 200 one,
        // whose 200.0 comes back as refund balance, while endTours ends the 300 tour.
        post("cancelOrder", "orderId", teams(guideId, "5").getJSONObject(0).getString("orderId"));
        endTours(guideId);

        HomeActivity home = drawer("13700000004", touristId, false);
        click(home, R.id._person_mymoneypackage);
        MyMoneyPackage wallet = (MyMoneyPackage) next(home);
        waitUntil(() -> text(wallet, R.id.tv_mymoneypackage_residue).length() > 0);
        // Worked numbers: refund balance 200.0; month bill 280.0 + 200.0 = 480.0, the cancelled
        // order included; two orders; one trip, the ended one.
        assertEquals("200.0 元", text(wallet, R.id.tv_mymoneypackage_residue));
        assertEquals("480.0 元", text(wallet, R.id.tv_mymoneypackage_monthpayquantum));
        assertEquals("2 单", text(wallet, R.id.tv_mymoneypackage_putorderquantum));
        assertEquals("1", text(wallet, R.id.tv_mymoneypackage_journeyquantum));

        click(wallet, R.id.ll_fragmentrbleftmoneypackage_feedetail);
        EarningsParticularlist spending = (EarningsParticularlist) next(wallet);
        XListView list = (XListView) spending.findViewById(R.id.ls_guideearningsparticularlist);
        waitUntil(() -> list.getAdapter() != null);
        assertTrue(shows(spending, "消费明细"));
        List<String> rows = rows(list);
        // Spending rows show the amounts actually paid, and the second order's code must come
        // before the first's, so the newest is listed first.
        assertTrue(rows.toString(), rows.contains("- 200.0") && rows.contains("- 280.0"));
        assertTrue(rows.toString(), rows.indexOf(second) >= 0 && rows.indexOf(second) < rows.indexOf(first));

        // The right-hand icon switches the wallet to its coupon list; the wait lasts until both
        // coupons are laid out.
        click(wallet, R.id.iv_mymoneypackage_right);
        android.support.v7.widget.RecyclerView couponList =
                (android.support.v7.widget.RecyclerView) wallet.findViewById(R.id.ls_rb_right_mymoneypackages);
        waitUntil(() -> couponList.getAdapter() != null && couponList.getChildCount() == 2);
        List<String> shown = texts(couponList);
        // Order is checked by the index of each coupon's name, and each row's state by the
        // drawable resource its background was created from.
        assertTrue(shown.toString(), shown.indexOf("新用户专享券") < shown.indexOf("跟团游立减券"));
        assertEquals(R.drawable.weishiy, shadowOf(couponList.getChildAt(0).findViewById(R.id.rl_youhuiquan).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.yong, shadowOf(couponList.getChildAt(1).findViewById(R.id.rl_youhuiquan).getBackground()).getCreatedFromResId());
    }

    /**
     * The money lists page by 50: "查看更多" appends the second page of spending and earnings, then there is no more;
     * coming back to the screen shows the first page again, once.
     */
    @Test
    public void moneyListsPage() throws Exception {
        String guideId = register("13700000005", "123456");
        String touristId = register("13700000006", "123456");
        // Fifty-one tours priced 100 to 150, each paid in full, give one row more than the page of
        // 50, both for the tourist's spending and the guide's earnings.
        for (int i = 0; i < 51; i++) paidTour(guideId, touristId, String.valueOf(100 + i), "", (100 + i) + ".0");
        endTours(guideId);
        for (String[] who : new String[][]{{touristId, "tourist", "- 100.0"}, {guideId, "guide", "+ 150.0"}}) {
            // The stored userId picks whose money is listed, the type extra picks spending or
            // earnings, and who[2] is the row expected on the second page.
            loggedIn("x", "123456", who[0]);
            ActivityController<EarningsParticularlist> c = Robolectric.buildActivity(EarningsParticularlist.class,
                    new android.content.Intent().putExtra("type", who[1])).setup();
            EarningsParticularlist screen = c.get();
            XListView list = (XListView) screen.findViewById(R.id.ls_guideearningsparticularlist);
            waitUntil(() -> list.getAdapter() != null);
            // 52 is the 50 rows of the first page plus two further positions, the last holding the
            // "查看更多" view taken below.
            assertEquals(52, list.getCount());
            View more = ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
            more.performClick();
            // One more row arrives, so the count reaches 53, and the test expects position 51 to
            // hold it.
            waitUntil(() -> list.getCount() == 53);
            assertTrue(texts(list.getAdapter().getView(51, null, list)).contains(who[2]));
            more.performClick();
            // Checked right after the click without idling, so the screen must refuse from what it
            // already holds rather than after a reply.
            assertEquals("没有更多信息了", ShadowToast.getTextOfLatestToast());
            // Going through pause, stop, restart and resume reloads the list; waiting for the
            // count to leave 53 and then expecting 52 checks that the first page replaces the rows
            // instead of being appended to them.
            c.pause().stop().restart().resume();
            waitUntil(() -> list.getCount() != 53);
            assertEquals(52, list.getCount());
        }
    }

    // ----- J29: recommendations -----

    /** J29: the group tours recruiting in the located city (every city without a fix); a tour opens its page. */
    @Test
    public void recommendationsFollowTheCity() throws Exception {
        String guideId = register("13700000007", "123456");
        // This tour, from groupTour, uses releaseId 9001; the one below uses 9004 and is expected
        // to be left out while the device sits at ServerTest's location.
        String jinan = groupTour(guideId, "150").getString("tripId");
        server.approveGuide(guideId);
        String taishan = post("tripRelease", "guideId", guideId, "releaseId", "9004", "days", "1", "createdata", "2030-05-02 9:00",
                "peopleNum", "10", "money", "90", "tripImage1", new byte[]{1}, "tripImage2", new byte[]{2},
                "content", "行程须知", "feeNotice", "费用须知", "bookingNotice", "预定须知", "tripTime1", "9:00", "content1", "集合")
                .getString("tripId");
        String touristId = register("13700000008", "123456");

        HomeActivity home = drawer("13700000008", touristId, false);
        click(home, R.id._person_myreconnend);
        TouristRecommend recommend = (TouristRecommend) next(home);
        ListView list = (ListView) recommend.findViewById(R.id.ls_touristrecommend);
        waitUntil(() -> list.getAdapter() != null);
        List<String> trips = new ArrayList<String>();
        // Trip ids are read from the adapter items, not the row texts, so they can be compared
        // with the ids the server returned.
        for (int i = 0; i < list.getCount(); i++) trips.add(((GuideList) list.getItemAtPosition(i)).getTripId());
        assertTrue(trips.contains(jinan));
        assertFalse(trips.contains(taishan));
        // The row is clicked by its adapter position; the opened page must carry that tour's
        // tripId as an extra.
        list.performItemClick(null, trips.indexOf(jinan), 0);
        Activity tour = next(recommend);
        assertTrue(tour instanceof GuideListItemParticulars);
        assertEquals(jinan, tour.getIntent().getStringExtra("tripId"));

        // After the property is cleared and stopLocation is called, the next screen is expected to
        // list tours of every city; finally restores the property and calls stopLocation again, so
        // later tests start from ServerTest's location even when an assertion fails.
        String before = System.getProperty("device.location");
        System.setProperty("device.location", "");
        LocationUtil.getInstance().stopLocation();
        try {
            TouristRecommend anywhere = start(TouristRecommend.class, null);
            ListView all = (ListView) anywhere.findViewById(R.id.ls_touristrecommend);
            waitUntil(() -> all.getAdapter() != null);
            List<String> allTrips = new ArrayList<String>();
            for (int i = 0; i < all.getCount(); i++) allTrips.add(((GuideList) all.getItemAtPosition(i)).getTripId());
            assertTrue(allTrips.contains(jinan) && allTrips.contains(taishan));
        } finally {
            System.setProperty("device.location", before);
            LocationUtil.getInstance().stopLocation();
        }
    }

    // ----- J42, J43: the guide's wallet and withdrawals -----

    /** J42: the guide drawer's wallet: balance, month bill, tours this month, orders; the earnings rows. */
    @Test
    public void guideWallet() throws Exception {
        String guideId = register("13700000009", "123456");
        String touristId = register("13700000010", "123456");
        paidTour(guideId, touristId, "300", "", "300.0");
        // The team's orderCode is read before endTours, while the tour is still listed under
        // status 5, and is expected among the earnings rows.
        String teamCode = teams(guideId, "5").getJSONObject(0).getString("orderCode");
        endTours(guideId);
        // A second tour is published but nobody joins it; the test expects it to count as a second
        // order (2 单) while balance and month bill stay 300.0 and tours this month stay 1.
        groupTour(guideId, "120");

        HomeActivity home = drawer("13700000009", guideId, true);
        click(home, R.id.guidecenter_mymoneypackage);
        GuideMoneyPackage wallet = (GuideMoneyPackage) next(home);
        waitUntil(() -> text(wallet, R.id.tv_guidemymoneypackage_residue).length() > 0);
        assertEquals("300.0 元", text(wallet, R.id.tv_guidemymoneypackage_residue));
        assertEquals("300.0 元", text(wallet, R.id.tv_guidemymoneypackage_monthpayquantum));
        assertEquals("1 次", text(wallet, R.id.tv_guidemymoneypackage_journeyquantum));
        assertEquals("2 单", text(wallet, R.id.tv_guidemymoneypackage_putorderquantum));

        click(wallet, R.id.ll_guidemoneypackage_eamingsdetail);
        EarningsParticularlist earnings = (EarningsParticularlist) next(wallet);
        XListView list = (XListView) earnings.findViewById(R.id.ls_guideearningsparticularlist);
        waitUntil(() -> list.getAdapter() != null);
        assertTrue(shows(earnings, "收益明细"));
        assertTrue(rows(list).toString(), rows(list).contains("+ 300.0") && rows(list).contains(teamCode));
    }

    /**
     * Opens the withdrawal screen from the wallet's right header text and fills amount and account
     * without submitting, so each caller chooses when to press the button.
     */
    private static Tixian withdraw(GuideMoneyPackage wallet, String money) {
        click(wallet, R.id.head_rightText);
        Tixian tixian = (Tixian) next(wallet);
        ((EditText) tixian.findViewById(R.id.et_tixian_money)).setText(money);
        ((EditText) tixian.findViewById(R.id.et_tixian_account)).setText("guide@example.com");
        return tixian;
    }

    /** J43: "提现" takes the amount off the balance; the month's earnings stay. */
    @Test
    public void guideWithdraws() throws Exception {
        String guideId = register("13700000011", "123456");
        paidTour(guideId, register("13700000012", "123456"), "300", "", "300.0");
        endTours(guideId);
        loggedIn("13700000011", "123456", guideId);
        GuideMoneyPackage wallet = start(GuideMoneyPackage.class, null);
        waitUntil(() -> text(wallet, R.id.tv_guidemymoneypackage_residue).length() > 0);
        Tixian tixian = withdraw(wallet, "100");
        // The withdrawal screen shows the 300.0 balance it may draw on.
        assertTrue(shows(tixian, "300.0"));
        click(tixian, R.id.bt_tixian_sure);
        // The screen finishes once the server accepts the request; the toast is read after that.
        waitUntil(tixian::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        // A new wallet screen reloads from the server: 300.0 − 100 leaves 200.0, while the month's
        // earnings stay 300.0.
        GuideMoneyPackage after = start(GuideMoneyPackage.class, null);
        waitUntil(() -> text(after, R.id.tv_guidemymoneypackage_residue).length() > 0);
        assertEquals("200.0 元", text(after, R.id.tv_guidemymoneypackage_residue));
        assertEquals("300.0 元", text(after, R.id.tv_guidemymoneypackage_monthpayquantum));
    }

    /** Withdrawing more than the balance: refused on the screen, and by the server when the balance shown is stale. */
    @Test
    public void withdrawalBeyondBalanceIsRefused() throws Exception {
        String guideId = register("13700000013", "123456");
        paidTour(guideId, register("13700000014", "123456"), "300", "", "300.0");
        endTours(guideId);
        loggedIn("13700000013", "123456", guideId);
        GuideMoneyPackage wallet = start(GuideMoneyPackage.class, null);
        waitUntil(() -> text(wallet, R.id.tv_guidemymoneypackage_residue).length() > 0);

        Tixian tixian = withdraw(wallet, "300.5");
        click(tixian, R.id.bt_tixian_sure);
        // 300.5 is over the 300.0 balance, so the screen refuses at once, with no wait for a
        // reply, and stays open.
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());
        assertFalse(tixian.isFinishing());

        // A withdrawal posted past the screen leaves 300.0 − 250 = 50.0 on the server while the
        // screen still shows 300.0.
        post("tixian", "guideId", guideId, "money", "250", "account", "other@example.com");
        ((EditText) tixian.findViewById(R.id.et_tixian_money)).setText("100");
        // 100 passes the screen's check against the stale 300.0 but is over the server's 50.0, so
        // the refusal arrives as a toast from the reply and the screen stays open.
        click(tixian, R.id.bt_tixian_sure);
        waitUntil(() -> "余额不足，无法提现".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tixian.isFinishing());
    }
}
