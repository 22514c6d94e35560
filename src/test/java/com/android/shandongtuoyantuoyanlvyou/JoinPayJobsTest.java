/*
 * JUnit tests drive the app's screens under Robolectric against a test server, covering a tourist
 * joining a group tour, paying by Alipay or WeChat, filtering and paging orders, reviewing a
 * guide, listing guides, and a guide's order page acting only once loaded. The static helpers post
 * the same requests the screens post, so each test reaches its starting state without clicking
 * through earlier screens. Clicks that open another screen are checked with started, which waits
 * for the recorded intent, asserts its target class and returns that screen. PayTask.payNextOrder
 * and WXAPIFactory.payNextOrder are called just before a click that is meant to pay; without them
 * the same click ends in a failure or cancel toast.
 */
package com.android.shandongtuoyantuoyanlvyou;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alipay.sdk.app.PayTask;
import com.android.shandongtuoyantuoyanlvyou.activity.AfterEvaluate;
import com.android.shandongtuoyantuoyanlvyou.activity.AfterOrderofGoods;
import com.android.shandongtuoyantuoyanlvyou.activity.AfterSureToGo;
import com.android.shandongtuoyantuoyanlvyou.activity.Evaluate;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideListItemParticulars;
import com.android.shandongtuoyantuoyanlvyou.activity.Left_MyGuideList;
import com.android.shandongtuoyantuoyanlvyou.activity.MyMoneyPackage;
import com.android.shandongtuoyantuoyanlvyou.activity.OrderOfGoodsList;
import com.android.shandongtuoyantuoyanlvyou.activity.SureOrderOfGoods;
import com.android.shandongtuoyantuoyanlvyou.entity.OrderOfGoodsListEntity;
import com.android.shandongtuoyantuoyanlvyou.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tourist joins, pays, follows and reviews: J21, J22, J24, J25, J26; the order page acts once loaded: J39, J40. */
public class JoinPayJobsTest extends ServerTest {

    // ----- helpers: the acts the screens post -----

    /** A tourist joins a tour as GuideListItemParticulars and SureOrderOfGoods post it; returns the order code. */
    private static String join(String userId, String tripId) throws Exception {
        // The steps run in this order because Payatonce needs the orderCode and createtime that
        // generateOrder returns; the money "200" matches the price tour gives every trip.
        post("xzTrip", "userId", userId, "tripId", tripId);
        JSONObject code = post("generateOrder");
        post("Payatonce", "userId", userId, "money", "200", "tripId", tripId,
                "orderCode", code.getString("orderCode"), "createtime", code.getString("createtime"));
        // The order is left unpaid; tests that need it paid call payByAlipay with this code, and
        // myOrdersByStatus relies on it staying unpaid otherwise.
        return code.getString("orderCode");
    }

    /** The guide departs and ends the tour (GuideCreatedTeam's orderList, confirmSetOut, chutuan). */
    private static void departAndEnd(String guideId) throws Exception {
        // Only the first team in dataInfo is departed and ended, so callers pass a freshly
        // registered guide with a single tour.
        JSONObject team = post("orderList", "userId", guideId, "type", "2").getJSONArray("dataInfo").getJSONObject(0);
        // confirmSetOut takes the team's orderCode and chutuan its orderId, both read from the
        // same team object, and the departure is posted before the end.
        post("confirmSetOut", "orderCode", team.getString("orderCode"), "mapx", "36.6", "mapy", "117.0");
        post("chutuan", "orderId", team.getString("orderId"));
    }

    /**
     * Every tour costs 200, which the screens show as "200.0 元" and "￥200".
     */
    private static String tour(String guideId) throws Exception {
        return groupTour(guideId, "200").getString("tripId");
    }

    /**
     * Takes alternating key and value pairs. An Integer value becomes an int extra, so
     * getIntExtra("type", 0) reads it back; any other value is cast to String. An odd count throws
     * at extras[i + 1].
     */
    private static Intent intent(Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return intent;
    }

    private static Activity started(Activity from, Class<?> type) {
        // peekNextStartedActivity does not remove the intent, so the wait and the class check see
        // the same one before next(from) is given it.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(type.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        return next(from);
    }

    /** The texts of the list's rows shown on screen. */
    private static List<String> rows(OrderOfGoodsList list) {
        // Only rows on screen are read, so a row scrolled out of view is missing here even when
        // the adapter holds it.
        return texts(list.findViewById(R.id.ls_orderofgoodslist));
    }

    /** The order codes in the list (all rows, shown or not). */
    private static List<String> codes(OrderOfGoodsList list) {
        ListView ls = (ListView) list.findViewById(R.id.ls_orderofgoodslist);
        List<String> out = new java.util.ArrayList<String>();
        // Adapter items 0 and count-1 are not orders and are skipped. With count 5 the loop reads
        // items 1 to 3, which are three codes. A null adapter gives an empty list.
        for (int i = 1; ls.getAdapter() != null && i < ls.getAdapter().getCount() - 1; i++)
            out.add(((OrderOfGoodsListEntity) ls.getAdapter().getItem(i)).getOrderCode());
        return out;
    }

    /** Pulls the list down past its header and lets go, as a finger does. */
    private static void pullDown(ListView list) {
        // The down event is at y 0, the move and up events at y 600, with event times 0, 10 and 20
        // ms, so the drag is 600 pixels before release.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 600, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    // ----- J21 -----

    /** J21: joining a tour asks for an order code and opens the order to pay; the tour page closes. */
    @Test
    public void joinGroupTour() throws Exception {
        String guideId = register("13810000001", "123456");
        String tripId = tour(guideId);
        newUser("13810000002");
        // The trip and guide ids go in as String extras, the way the tour page is opened from a
        // guide's list.
        Activity tourPage = start(GuideListItemParticulars.class, intent("tripId", tripId, "guideId", guideId));
        // Waiting for the trip name means the click happens only after the details have loaded.
        waitUntil(() -> shows(tourPage, "趵突泉"));
        tourPage.findViewById(R.id.bt_guidelistitemparticulars_suredownorder).performClick();
        Activity sure = started(tourPage, SureOrderOfGoods.class);
        assertTrue(tourPage.isFinishing());
        // Type 1 is the int extra that payByAlipayWithCoupon passes by hand when it opens the
        // order page directly.
        assertEquals(1, sure.getIntent().getIntExtra("type", 0));
        String code = sure.getIntent().getStringExtra("orderCode");
        waitUntil(() -> shows(sure, "200.0 元"));
        // The order code from the intent, the trip name, the 1-5 people range and the 200 price
        // must all be on the order page.
        assertTrue(shows(sure, code) && shows(sure, "趵突泉") && shows(sure, "1-5 人"));
    }

    /** J21 rules: a tourist who joined may not join again; nobody joins a full tour. */
    @Test
    public void joiningTwiceAndFullTour() throws Exception {
        String guideId = register("13810000011", "123456");
        String tripId = tour(guideId);
        // The join is posted directly, so the next screen sees a tourist who has already joined.
        join(newUser("13810000012"), tripId);
        Activity again = start(GuideListItemParticulars.class, intent("tripId", tripId, "guideId", guideId));
        waitUntil(() -> shows(again, "趵突泉"));
        again.findViewById(R.id.bt_guidelistitemparticulars_suredownorder).performClick();
        // The refusal for a repeat join is waited for, while the full-tour refusal below is
        // asserted right after the click.
        waitToast("您不能重复跟团");
        assertNull(shadowOf(again).peekNextStartedActivity());

        // Four more tourists join (i from 3 to 6), which brings the members to five, the top of
        // the tour's 1-5 range.
        for (int i = 3; i <= 6; i++) join(register("1381000001" + i, "123456"), tripId);
        newUser("13810000017");
        Activity full = start(GuideListItemParticulars.class, intent("tripId", tripId, "guideId", guideId));
        waitUntil(() -> shows(full, "趵突泉"));
        full.findViewById(R.id.bt_guidelistitemparticulars_suredownorder).performClick();
        assertEquals("参团人数已满，请您选择其他组团", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(full).peekNextStartedActivity());
    }

    // ----- J22 -----

    /**
     * J22 by Alipay with a coupon: no method chosen is refused; the coupon comes off the price; an unpaid
     * answer shows no success; a paid one opens the success page and the order is paid.
     */
    @Test
    public void payByAlipayWithCoupon() throws Exception {
        String tripId = tour(register("13810000021", "123456"));
        newUser("13810000022");
        // Only an order code is generated; the order page is opened with it as the tour page would
        // open it, with type 1.
        JSONObject code = post("generateOrder");
        String orderCode = code.getString("orderCode");
        SureOrderOfGoods sure = start(SureOrderOfGoods.class, intent("orderCode", orderCode,
                "createtime", code.getString("createtime"), "type", 1, "tripId", tripId));
        waitUntil(() -> shows(sure, "200.0 元"));
        sure.findViewById(R.id.bt_sureorderofgoods_suredownorder).performClick();
        // No payment box is checked yet, so the click is refused with a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        sure.findViewById(R.id.rl_sureorderofgoods_toselectyouhuiquan).performClick();
        // The coupon row opens the wallet for a result, with request code 100.
        ShadowActivity.IntentForResult pick = shadowOf(sure).getNextStartedActivityForResult();
        // startActivityForResult records the intent in the plain started queue as well; popping it
        // here keeps the later null check after the failed payment from seeing the wallet intent.
        shadowOf(sure).getNextStartedActivity();
        assertEquals(100, pick.requestCode);
        // The wallet is built from the same intent the order page sent.
        MyMoneyPackage wallet = Robolectric.buildActivity(MyMoneyPackage.class, pick.intent).setup().get();
        android.support.v7.widget.RecyclerView coupons =
                (android.support.v7.widget.RecyclerView) wallet.findViewById(R.id.ls_rb_right_mymoneypackages);
        // The wallet must list two coupons, one of them the new-user coupon, before the first is
        // picked.
        waitUntil(() -> coupons.getChildCount() == 2 && shows(wallet, "新用户专享券"));
        coupons.getChildAt(0).performClick();
        assertTrue(wallet.isFinishing());
        // The wallet's result code and intent are handed back by hand, because the wallet was
        // built separately from the order page.
        shadowOf(sure).receiveResult(pick.intent, shadowOf(wallet).getResultCode(), shadowOf(wallet).getResultIntent());
        // The 10.0 coupon comes off the 200.0 price: 200 - 10 = 190.
        assertTrue(shows(sure, "- 10.0") && shows(sure, "190.0"));

        ((CheckBox) sure.findViewById(R.id.cb_sureorderofgoods_zhifubao)).setChecked(true);
        sure.findViewById(R.id.bt_sureorderofgoods_suredownorder).performClick();
        // No paid answer is queued, so Alipay reports the order unpaid and no success page opens.
        waitToast("支付失败,请重新支付");
        assertNull(shadowOf(sure).peekNextStartedActivity());

        PayTask.payNextOrder();
        sure.findViewById(R.id.bt_sureorderofgoods_suredownorder).performClick();
        Activity done = started(sure, AfterOrderofGoods.class);
        assertTrue(shows(done, "订单号：" + orderCode) && shows(done, "行程：趵突泉"));

        OrderOfGoodsList list = start(OrderOfGoodsList.class, null);
        waitUntil(() -> rows(list).contains(orderCode));
        // The new list must show the order with the status texts of a paid order that has not yet
        // departed.
        assertTrue(rows(list).contains("已付款") && rows(list).contains("待出团"));
    }

    /** J22 by WeChat from the order list's "立即付款": a cancelled payment shows no success, a paid one does. */
    @Test
    public void payByWeChatFromOrderList() throws Exception {
        String tripId = tour(register("13810000031", "123456"));
        String orderCode = join(newUser("13810000032"), tripId);
        // The controller is kept so the list can be sent to the background and brought back at the
        // end.
        ActivityController<OrderOfGoodsList> back = Robolectric.buildActivity(OrderOfGoodsList.class, null).setup();
        OrderOfGoodsList list = back.get();
        waitUntil(() -> rows(list).contains(orderCode));
        click(list.getWindow().getDecorView(), "立即付款");
        Activity sure = started(list, SureOrderOfGoods.class);
        waitUntil(() -> shows(sure, "200.0 元") && shows(sure, orderCode));
        ((CheckBox) sure.findViewById(R.id.cb_sureorderofgoods_weixin)).setChecked(true);

        sure.findViewById(R.id.bt_sureorderofgoods_suredownorder).performClick();
        // WeChat's entry screen opens even when no payment is queued, and then the cancel toast
        // appears.
        started(sure, WXPayEntryActivity.class);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sure).peekNextStartedActivity());

        WXAPIFactory.payNextOrder();
        sure.findViewById(R.id.bt_sureorderofgoods_suredownorder).performClick();
        started(sure, WXPayEntryActivity.class);
        // A paid WeChat answer starts the WeChat entry screen first and then the success page,
        // both from the order page.
        Activity done = started(sure, AfterOrderofGoods.class);
        assertTrue(shows(done, "订单号：" + orderCode));

        // Bringing the list back to the front must reload it: the order then shows as paid and its
        // pay button is gone.
        back.pause().stop().restart().resume();
        waitUntil(() -> rows(list).contains(orderCode) && rows(list).contains("已付款") && !rows(list).contains("立即付款"));
    }

    // ----- J24 -----

    /** J24: each filter shows only its orders; an order opens its details. */
    @Test
    public void myOrdersByStatus() throws Exception {
        String userId = newUser("13810000041");
        String unpaid = join(userId, tour(register("13810000042", "123456")));
        String paid = join(userId, tour(register("13810000043", "123456")));
        // Three orders for one tourist, each on a different guide's tour: one unpaid, one paid,
        // and one paid and then ended.
        payByAlipay(paid, "", "200");
        String guide = register("13810000044", "123456");
        String ended = join(userId, tour(guide));
        payByAlipay(ended, "", "200");
        departAndEnd(guide);

        OrderOfGoodsList list = start(OrderOfGoodsList.class, null);
        // With no filter all three orders are listed.
        waitUntil(() -> codes(list).size() == 3 && codes(list).containsAll(List.of(unpaid, paid, ended)));
        list.findViewById(R.id.rb_orderofgoodslist_NotPay).performClick();
        waitUntil(() -> codes(list).equals(List.of(unpaid)));
        list.findViewById(R.id.rb_orderofgoodslist_readytogo).performClick();
        waitUntil(() -> codes(list).equals(List.of(paid)));
        list.findViewById(R.id.rb_orderofgoodslist_lookmore).performClick();
        // The extra filters sit in a popup, found as the application's latest popup window.
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.rb_orderofgoodsliistpop_readlytoevaluate).performClick();
        waitUntil(() -> codes(list).equals(List.of(ended)));
        assertTrue(rows(list).contains("去评价"));

        ListView ls = (ListView) list.findViewById(R.id.ls_orderofgoodslist);
        // Position 1 is the first order row, because item 0 is not an order.
        ls.performItemClick(ls.getChildAt(1), 1, 1);
        Activity details = started(list, AfterSureToGo.class);
        waitUntil(() -> shows(details, ended));
        assertTrue(shows(details, "趵突泉") && shows(details, "2 天") && shows(details, "1-5 人") && shows(details, "200.0"));
        // The tourist's section is visible, and the guide's depart and cancel buttons are absent.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_aftersuretogo_touristllook).getVisibility());
        assertFalse(shows(details, "确认出发") || shows(details, "取消订单"));
    }

    /** J24: past a page of 100 orders, "查看更多" adds the next page to the rows the list shows. */
    @Test
    public void moreOrdersThanAPage() throws Exception {
        String userId = newUser("13810000071");
        String guide = register("13810000072", "123456");
        String oldest = join(userId, tour(guide));
        // 101 orders in all, each on a new tour of the same guide, with the oldest joined first.
        for (int i = 0; i < 100; i++) join(userId, tour(guide));
        OrderOfGoodsList list = start(OrderOfGoodsList.class, null);
        ListView ls = (ListView) list.findViewById(R.id.ls_orderofgoodslist);
        // 102 items means the first page of 100 orders plus the two non-order items.
        waitUntil(() -> ls.getCount() == 102);
        ((ViewGroup) ls.getAdapter().getView(101, null, ls)).getChildAt(0).performClick();
        // 103 items means all 101 orders plus the two non-order items, so the oldest order arrives
        // only with the second page.
        waitUntil(() -> ls.getCount() == 103);
        // Scrolling to position 101 puts the last order row on screen, since rows reads only
        // visible rows.
        ls.setSelection(101);
        waitUntil(() -> rows(list).contains(oldest));
    }

    // ----- J25 -----

    /** J25: no text or no stars is refused; a review opens AfterEvaluate and the order is done. */
    @Test
    public void reviewGuideAfterTrip() throws Exception {
        String userId = newUser("13810000051");
        String guide = register("13810000052", "123456");
        String orderCode = join(userId, tour(guide));
        payByAlipay(orderCode, "", "200");
        departAndEnd(guide);
        OrderOfGoodsList list = start(OrderOfGoodsList.class, null);
        waitUntil(() -> rows(list).contains("去评价"));
        click(list.getWindow().getDecorView(), "去评价");
        Evaluate review = (Evaluate) started(list, Evaluate.class);
        waitUntil(() -> shows(review, "导游") && shows(review, "￥200"));

        // Nothing is filled in, so the empty text is refused first; with text but no stars the
        // rating is refused next.
        review.findViewById(R.id.bt_evaluate).performClick();
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.et_evaluate)).setText("讲解很好");
        review.findViewById(R.id.bt_evaluate).performClick();
        assertEquals("最低给一星评价分数", ShadowToast.getTextOfLatestToast());
        ((RatingBar) review.findViewById(R.id.rtb_evaluate)).setRating(4);
        // Four stars shows a rating label on the page.
        assertTrue(shows(review, "满意"));
        review.findViewById(R.id.bt_evaluate).performClick();
        started(review, AfterEvaluate.class);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // A fresh list instance reloads from the server and must show the reviewed order as
        // completed.
        OrderOfGoodsList after = start(OrderOfGoodsList.class, null);
        waitUntil(() -> rows(after).contains(orderCode) && rows(after).contains("已完成"));
    }

    // ----- J26 -----

    /** J26: my guides lists paid orders only; a row opens the order's details. */
    @Test
    public void myGuides() throws Exception {
        String userId = newUser("13810000061");
        String unpaid = join(userId, tour(register("13810000062", "123456")));
        String paid = join(userId, tour(register("13810000063", "123456")));
        payByAlipay(paid, "", "200");
        Left_MyGuideList guides = start(Left_MyGuideList.class, null);
        ListView ls = (ListView) guides.findViewById(R.id.xlist_leftmyguidelist);
        // Three items means the one paid order plus the two non-order items; the unpaid order is
        // not listed.
        waitUntil(() -> ls.getAdapter() != null && ls.getAdapter().getCount() == 3);
        assertTrue(shows(guides, "趵突泉") && shows(guides, "200 元") && shows(guides, "2 天"));
        ls.performItemClick(ls.getChildAt(1), 1, 1);
        Activity details = started(guides, AfterSureToGo.class);
        waitUntil(() -> shows(details, paid));
        assertTrue(shows(details, "趵突泉"));
        assertFalse(shows(details, "确认出发") || shows(details, "取消订单"));

        // Paying the second order does not change the list until a pull-down refresh, which raises
        // the count from 3 to 4.
        payByAlipay(unpaid, "", "200");
        pullDown(ls);
        waitUntil(() -> ls.getAdapter().getCount() == 4);
        // A third tour joined and paid shows up after the next refresh, raising the count to 5.
        payByAlipay(join(userId, tour(register("13810000064", "123456"))), "", "200");
        pullDown(ls);
        waitUntil(() -> ls.getAdapter().getCount() == 5);
    }

    // ----- J39, J40 -----

    /** J39, J40: departing or cancelling before the order's page has loaded sends nothing; once loaded, cancelling does. */
    @Test
    public void orderPageActsOnceLoaded() throws Exception {
        String touristId = newUser("13810000081");
        String guideId = register("13810000082", "123456");
        // The guide is approved first, and the single order below names this guide.
        server.approveGuide(guideId);
        // Releases a 3-day trip for 5 people at 100 with two one-byte images; its tripId is what
        // singleOrder books.
        String tripId = post("releaseTourism", "guideId", touristId, "releaseId", "9001", "days", "3",
                "createdata", "2030-06-01 8:00", "peopleNum", "5", "money", "100", "type", "1",
                "tripImage1", new byte[]{1}, "tripImage2", new byte[]{2}).getString("tripId");
        JSONObject code = post("generateOrder");
        post("singleOrder", "money", "100.0", "tripId", tripId, "orderCode", code.getString("orderCode"),
                "createtime", code.getString("createtime"), "guideId", guideId);
        payByAlipay(code.getString("orderCode"), "", "100");
        // The guide's first single order gives the orderId that the order page is opened with.
        String orderId = post("singleOrderList", "guideId", guideId).getJSONArray("dataInfo").getJSONObject(0).getString("orderId");
        // The page is created, started and resumed but not made visible, which setup() would also
        // do.
        Activity order = Robolectric.buildActivity(AfterSureToGo.class, intent("orderId", orderId, "state", "确定出发"))
                .create().start().postCreate(null).resume().get();
        // Departing and cancelling, each confirmed in its dialog, happen before the order has
        // loaded, and the page stays open.
        order.findViewById(R.id.btaftersuretogo_suretogo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        order.findViewById(R.id.bt_aftersuretogo_finish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // The page has loaded once it shows the order code.
        waitUntil(() -> shows(order, code.getString("orderCode")));
        assertFalse(order.isFinishing());
        // The latest dialog is confirmed again now that the order has loaded; this time the
        // cancellation is sent, the toast appears and the page closes.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitToast("您的订单已取消");
        assertTrue(order.isFinishing());
    }
}
