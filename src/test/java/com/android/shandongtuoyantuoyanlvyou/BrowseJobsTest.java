/*
 * Robolectric tests of the tourist's browsing screens, run against the backend inherited from
 * ServerTest. The static helpers at the top build data by posting the same requests the app's own
 * screens post: registration, certification, tour release, ordering, payment, departure, ending
 * and review. The screen helpers then read list rows, texts and started intents. Each test seeds
 * its data, starts an activity, polls with waitUntil for the asynchronous loads, and asserts on
 * views, toasts and the next started activity. Screens that need a login are checked twice: first
 * for a toast and a Loading start, then again after loggedIn. GuideOrderJobsTest reuses loadMore.
 */
package com.android.shandongtuoyantuoyanlvyou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.activity.GuideGlance;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideListItemParticulars;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideTouristListParticular;
import com.android.shandongtuoyantuoyanlvyou.activity.Guide_Evaluate_List;
import com.android.shandongtuoyantuoyanlvyou.activity.HomeActivity;
import com.android.shandongtuoyantuoyanlvyou.activity.Loading;
import com.android.shandongtuoyantuoyanlvyou.activity.TouristFind;
import com.android.shandongtuoyantuoyanlvyou.activity.TouristGuidelist;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16-J20, J32: a tourist browses group tours, guides and reviews. */
public class BrowseJobsTest extends ServerTest {

    // ----- data, made through the acts the app's screens post -----

    /** A guide certified as GuideSelfIdentification sends it, approved by staff; returns the userId. */
    static String guide(String phone, String realName) {
        // The id that register returns is the userId that every later request for this guide
        // carries.
        String id = register(phone, "123456");
        // The age of 35 is what guideProfileMaskedForOthers expects to see as 35岁 on the profile.
        post("userUpdateInfo", "userId", id, "sex", 0, "age", 35);
        // This daoyouId and phone are what the guide sees unmasked on their own profile, while
        // others see them masked. One-byte arrays fill the four image fields.
        post("AnRealNameAuthentication", "userId", id, "realName", realName, "daoyouId", "D37010012", "phone", phone,
                "address", "济南市历下区", "auImgPath1", new byte[]{1}, "auImgPath2", new byte[]{2},
                "auImgPath3", new byte[]{3}, "auImgPath4", new byte[]{4});
        // Approval is applied directly through the server object, after the submission it
        // approves, rather than through any request the app posts.
        server.approveGuide(id);
        return id;
    }

    /** A group tour as GuidePublishCreatATeam posts it; returns the tripId. */
    static String tour(String guideId, String releaseId, String createdata, double money) throws Exception {
        // peopleNum 5 and days 2 come back on screens as "1-5 人" and "2 天". content1 and tripTime1
        // form the one itinerary step the details test waits for. feeNotice and bookingNotice are
        // later fetched as web pages. The tripId is read from the JSON reply.
        return post("tripRelease", "guideId", guideId, "releaseId", releaseId, "days", "2", "createdata", createdata,
                "peopleNum", "5", "money", money, "tripImage1", new byte[]{1}, "tripImage2", new byte[]{2},
                "content", "登山看泉", "feeNotice", "含导游讲解费", "bookingNotice", "请提前一天付款", "type", "2",
                "tripTime1", "9:00", "content1", "南门集合").getString("tripId");
    }

    /** A tourist joins and pays a new tour of the guide, who runs and ends it; the tourist reviews it. */
    static String reviewed(String guideId, String releaseId, String phone, int stars, String text) throws Exception {
        // A price of 260 matches the amount paid below, so the payment covers the whole order.
        String tripId = tour(guideId, releaseId, "2030-05-01 9:00", 260);
        String tourist = register(phone, "123456");
        // The order code is generated first, and Payatonce then binds it to this tourist and trip.
        // The orderId from its reply is what the comment request needs.
        String code = post("generateOrder").getString("orderCode");
        String orderId = post("Payatonce", "userId", tourist, "tripId", tripId, "orderCode", code).getString("orderId");
        payByAlipay(code, "", "260");
        // Index 0 is taken as the tour just released, so this relies on orderList putting the
        // guide's newest tour first. When details() calls this twice for one guide, the second
        // call must pick the second tour.
        JSONArray teams = post("orderList", "userId", guideId, "type", "2").getJSONArray("dataInfo");
        // The guide departs and then ends the tour in the same order the guide's screens do, and
        // only after that is the review posted.
        post("confirmSetOut", "orderCode", teams.getJSONObject(0).getString("orderCode"), "mapx", "36.6", "mapy", "117");
        post("chutuan", "orderId", teams.getJSONObject(0).getString("orderId"));
        // bplUserId is the guide being reviewed and plUserId the reviewer, while "type" carries
        // the star count. Asserting the reply here makes a rejected review fail at this point, not
        // later as a wrong review count.
        assertEquals("评论成功", post("comment", "bplUserId", guideId, "orderId", orderId, "status", "1",
                "comment", text, "type", stars, "plUserId", tourist).getString("sucInfo"));
        // Returning the tourist lets userMiniProfile build on a tourist who has exactly one
        // finished tour.
        return tourist;
    }

    // ----- screens -----

    static Intent intent(String... extras) {
        // Arguments alternate between key and value. For example, intent("guideId", g, "tripId",
        // t) puts two string extras. An odd count throws on extras[i + 1].
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /**
     * Reads each id's text in argument order and returns List.toString, such as "[a, b]", which is
     * the form the assertions compare against.
     */
    static String texts(Activity activity, int... ids) {
        List<String> out = new ArrayList<String>();
        for (int id : ids) out.add(text(activity, id));
        return out.toString();
    }

    /** Data rows of a list (an XListView adds a header row and a footer). */
    static int count(ListView list) {
        // The adapter count includes the list's header and footer rows, so both are subtracted: 30
        // tours plus 1 header plus 1 footer gives 32, then 30. A missing adapter counts as 0 so
        // that waitUntil can poll before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static String row(ListView list, int row) {
        // The adapter position is shifted past the header rows. A fresh row view is built
        // (convertView null) and all its texts are collected into "[...]" form.
        return String.valueOf(texts(list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list)));
    }

    static void clickRow(ListView list, int row) {
        // Uses the same header shift as row(). The position is also passed as the item id.
        int position = row + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static String nextScreen(Activity from) {
        // getNextStartedActivity removes the oldest queued intent. A second call therefore returns
        // the next start, or null if there is none.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    // ----- jobs -----

    /** J16: the home page's group tours (跟团行); the guide's avatar, and a tour's details only after login. */
    @Test
    public void homeListsGroupToursAndDetailsNeedLogin() throws Exception {
        // Certification happens inside guide(), so the tour's avatar can lead to a certified
        // guide's profile.
        String guideId = guide("13800000101", "赵一");
        String tripId = tour(guideId, "9003", "2030-06-01 8:00", 288);
        HomeActivity home = start(HomeActivity.class, null);
        // The 跟团行 tab is what makes the home list load group tours.
        home.findViewById(R.id.rb_touristhome_gentuanxing).performClick();
        final ListView list = (ListView) home.findViewById(R.id.ls_touristhome);
        waitUntil(() -> count(list) > 0);
        // The expected row shows the price 288 and "1-5 人", which comes from peopleNum 5.
        assertEquals("[大明湖, 288 元, 天数：, 2 天, 人数：, 1-5 人, 发布时间：, 2030-06-01 8:00]", row(list, 0));

        // Adapter position 1 is the first data row, because position 0 is the list header. The
        // avatar opens GuideGlance with the guide's id and type 1.
        list.getAdapter().getView(1, null, list).findViewById(R.id.iv_touristguidelist_item_headpicture).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(GuideGlance.class.getName(), profile.getComponent().getClassName());
        assertEquals(guideId + " 1", profile.getStringExtra("guideId") + " " + profile.getIntExtra("type", -1));

        // Nobody is logged in yet, so tapping the row must toast and start Loading instead of
        // opening the details.
        clickRow(list, 0);
        assertEquals("请您先登录之后再查看导游订单详情", ShadowToast.getTextOfLatestToast());
        assertEquals(Loading.class.getName(), nextScreen(home));
        // The third argument is the id from a fresh registration, which marks the session as that
        // tourist's.
        loggedIn("13800000102", "123456", register("13800000102", "123456"));
        clickRow(list, 0);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(GuideListItemParticulars.class.getName(), details.getComponent().getClassName());
        assertEquals(tripId + " " + guideId, details.getStringExtra("tripId") + " " + details.getStringExtra("guideId"));

        // "查看更多" leads to the full TouristGuidelist.
        home.findViewById(R.id.bt_homelookmore).performClick();
        assertEquals(TouristGuidelist.class.getName(), nextScreen(home));
    }

    /** J16 rules: the home page's group tours 30 a page; the next page shown under them; page 1 alone after a role switch. */
    @Test
    public void homeGroupToursPage() throws Exception {
        String guideId = guide("13800000181", "冯九");
        // i runs from 0 to 30 inclusive, giving 31 tours: one more than a 30-row page, so a second
        // page exists.
        for (int i = 0; i <= 30; i++) tour(guideId, "9013", "2030-06-05 8:00", 120);
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.rb_touristhome_gentuanxing).performClick();
        final ListView list = (ListView) home.findViewById(R.id.ls_touristhome);
        waitUntil(() -> count(list) == 30);
        loadMore(list);
        waitUntil(() -> count(list) > 30);
        // ListView.getCount matching the adapter shows the list was told about the appended rows,
        // not left with the old count.
        assertEquals(list.getAdapter().getCount(), list.getCount());
        int paged = count(list);
        // Switching to the guide role and back to the tourist role makes the home page reload.
        home.findViewById(R.id.rb_touristhome_guide).performClick();
        home.findViewById(R.id.rb_touristhome_tourist).performClick();
        // Waits for the count to change from the paged total, then expects exactly page 1 (30
        // rows), not page 1 appended to the old rows.
        waitUntil(() -> count(list) != paged);
        assertEquals(30, count(list));
    }

    /** J16 rules: 20 rows a page in the chosen order, the last page, a new order reloading page 1 once. */
    @Test
    public void guideListPagesAndSorts() throws Exception {
        String guideId = guide("13800000111", "钱二");
        // Makes 21 tours, one more than a page of 20. i runs 0 to 20, so the day runs from 28 down
        // to 8 with no leading zero, while the price runs from 100 up to 120. Date order and price
        // order therefore run opposite each other.
        for (int i = 0; i <= 20; i++) tour(guideId, "9012", "2030-07-" + (28 - i) + " 9:00", 100 + i);
        // The controller is kept so the screen's lifecycle can be replayed later.
        ActivityController<TouristGuidelist> back = Robolectric.buildActivity(TouristGuidelist.class, intent("releaseId", "9012")).setup();
        TouristGuidelist screen = back.get();
        final ListView list = (ListView) screen.findViewById(R.id.ls_touristguidelist);
        waitUntil(() -> count(list) == 20);
        // In the default order the cheapest tour, at 100, comes first.
        assertTrue(row(list, 0).contains("100 元"));
        loadMore(list);
        waitUntil(() -> count(list) == 21);
        assertTrue(row(list, 20).contains("120 元"));
        assertEquals(list.getAdapter().getCount(), list.getCount());
        // Back on the screen, page 1 is listed again, once.
        back.pause().stop().restart().resume();
        waitUntil(() -> count(list) != 21);
        // Exactly 20 rows after returning: page 1 is listed once, not 41 rows.
        assertEquals(20, count(list));
        loadMore(list);
        waitUntil(() -> count(list) == 21);
        // Paging past the last row must toast and leave the count at 21.
        loadMore(list);
        assertEquals("暂时没有更多信息了", ShadowToast.getTextOfLatestToast());
        assertEquals(21, count(list));

        // Option 0 sets the header label to 价格最高 and reloads page 1, with the 120 tour first and
        // the 100 tour on page 2.
        sortBy(screen, 0, "价格最高");
        waitUntil(() -> "刷新完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, count(list));
        assertTrue(row(list, 0).contains("120 元"));
        loadMore(list);
        waitUntil(() -> count(list) == 21);
        assertTrue(row(list, 20).contains("100 元"));

        // Option 1 puts the earliest departure first. The expected "2030-07-8 9:00" is the
        // unpadded string the tour was created with.
        sortBy(screen, 1, "最早出发");
        waitUntil(() -> "刷新完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(row(list, 0).contains("2030-07-8 9:00"));
        assertEquals(20, count(list));
    }

    /** Taps the list's footer "查看更多". */
    static void loadMore(ListView list) {
        ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0).performClick();
    }

    /**
     * Opens the sort popup, picks an option by adapter position, then checks that the header shows
     * the label and that the popup closed.
     */
    static void sortBy(TouristGuidelist screen, int position, String label) {
        // Clearing earlier toasts means the caller's wait for 刷新完成 can only be satisfied by this
        // sort's reload.
        ShadowToast.reset();
        screen.findViewById(R.id.rl_touristguidelist_selectercondition).performClick();
        // The popup is found as the application's latest popup window, since the screen exposes no
        // reference to it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = (ListView) popup.getContentView().findViewById(R.id.popupwindow_list);
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
        assertEquals(label, text(screen, R.id.tv_tourist_guidelist_pricemostlow));
        assertFalse(popup.isShowing());
    }

    /** J17: the discover page's banner and tiles, "更多" with its search, a spot's tours, its details after login. */
    @Test
    public void discoverAndSearchSpots() throws Exception {
        String tripId = tour(guide("13800000121", "孙三"), "9006", "2030-06-02 8:00", 199);
        final TouristFind find = start(TouristFind.class, null);
        // Waits for the fourth tile text on both banner pages, so both pages have been bound
        // before they are asserted on.
        waitUntil(() -> text(find, R.id.tv_touristfinditem2_pictext4).length() > 0 && text(find, R.id.tv_touristfinditem_pictext4).length() > 0);
        assertEquals(2, ((ViewPager) find.findViewById(R.id.vp_touristfind)).getAdapter().getCount());
        assertEquals("[故宫, 西湖]", texts(find, R.id.tv_touristfinditem_pictext1, R.id.tv_touristfinditem2_pictext1));
        find.findViewById(R.id.iv_touristfinditem1_pic1).performClick();
        // Tapping the first tile starts a tour list with releaseId 9010.
        assertEquals("9010", shadowOf(find).getNextStartedActivity().getStringExtra("releaseId"));

        // This "更多" opens the 最新发布 grid, which holds 14 spots before any search.
        find.findViewById(R.id.tv_touristfindLookmoreitem2).performClick();
        final Activity more = next(find);
        assertEquals("最新发布", text(more, R.id.head_title));
        final RecyclerView grid = (RecyclerView) more.findViewById(R.id.rc_lookmore);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 14);
        ((TextView) more.findViewById(R.id.et_select)).setText("崂山");
        more.findViewById(R.id.rl_sureselect).performClick();
        // Searching narrows the grid to one item, and the wait also requires that item's text to
        // be shown, not just the count.
        waitUntil(() -> grid.getAdapter().getItemCount() == 1 && shows(more, "崂山"));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        final Activity tours = next(more);
        final ListView list = (ListView) tours.findViewById(R.id.ls_touristguidelist);
        // Only this test's tour at 9006 is listed, at 199.
        waitUntil(() -> count(list) == 1);
        assertTrue(row(list, 0).contains("199 元"));
        // The same login gate as on the home list applies to the spot's tour list.
        clickRow(list, 0);
        assertEquals("请您先登录之后再查看导游订单详情", ShadowToast.getTextOfLatestToast());
        assertEquals(Loading.class.getName(), nextScreen(tours));
        loggedIn("13800000122", "123456", register("13800000122", "123456"));
        clickRow(list, 0);
        assertEquals(tripId, shadowOf(tours).getNextStartedActivity().getStringExtra("tripId"));
    }

    /** J17 rules: 玩转周边 lists the located city's tours, 玩转省内 the province's. */
    @Test
    public void aroundAndProvinceFilters() throws Exception {
        String guideId = guide("13800000131", "李四");
        // Creates one tour at each of three releaseIds, with the same date and price, so only the
        // spot tells them apart.
        for (String spot : new String[]{"9002", "9005", "9013"}) tour(guideId, spot, "2030-06-03 8:00", 150);
        TouristFind find = start(TouristFind.class, null);
        find.findViewById(R.id.rl_touristfind_playaround).performClick();
        String around = listed(next(find));
        // The whole listing is the assertion message, so a failure shows exactly what was listed.
        assertTrue(around, around.contains("千佛山") && !around.contains("曲阜三孔") && !around.contains("拙政园"));
        find.findViewById(R.id.rl_touristfind_playprovince).performClick();
        String province = listed(next(find));
        assertTrue(province, province.contains("千佛山") && province.contains("曲阜三孔") && !province.contains("拙政园"));
    }

    /**
     * Waits until the list has at least one row, then joins the texts of every data row into one
     * string for contains checks.
     */
    static String listed(Activity screen) {
        final ListView list = (ListView) screen.findViewById(R.id.ls_touristguidelist);
        waitUntil(() -> count(list) > 0);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < count(list); i++) all.append(row(list, i));
        return all.toString();
    }

    /** A guide with two reviewed tours (5 and 3 stars) and a new tour; that tour's details as the lists open them. */
    static GuideListItemParticulars details(String guidePhone, String name, String releaseId) throws Exception {
        // Produces two finished, reviewed tours and then a third open one, so the details page has
        // both reviews and a tour that can be booked.
        String guideId = guide(guidePhone, name);
        // Reviewer phones swap the guide's first three digits, so 13800000141 gives 13900000141
        // here and 13700000141 next. The 3-star review from the 137 phone is posted last and so is
        // the newest.
        reviewed(guideId, releaseId, "139" + guidePhone.substring(3), 5, "讲解很专业");
        reviewed(guideId, releaseId, "137" + guidePhone.substring(3), 3, "还可以");
        String tripId = tour(guideId, releaseId, "2030-08-01 9:00", 300);
        // The screen is started directly with the two extras the lists pass, guideId and tripId.
        final GuideListItemParticulars screen = start(GuideListItemParticulars.class, intent("guideId", guideId, "tripId", tripId));
        // The review count text is filled in by the load, so once it is non-empty the details have
        // arrived.
        waitUntil(() -> text(screen, R.id.guidelistitemparticular_evaluate).length() > 0);
        return screen;
    }

    /** J18: a group tour's details, its itinerary, and the fee and booking notices served as pages. */
    @Test
    public void tourDetailsAndNotices() throws Exception {
        final GuideListItemParticulars screen = details("13800000141", "周五", "9001");
        // 0 people have joined the new tour, 评论2条 counts the two reviews, and 300.0元 is the new
        // tour's price.
        assertEquals("[周五, 趵突泉, 2030-08-01 9:00, 2 天, 0, 1-5 人, 评论2条, 300.0元]", texts(screen,
                R.id.tv_guidelistitemparticular_name, R.id.tv_guidelistitemparticular_place, R.id.tv_guidelistitemparticular_time,
                R.id.tv_guidelistitemparticular_daynumber, R.id.tv_guidelistitemparticular_joinclubpersonnumber,
                R.id.tv_guidelistitemparticular_personnumber, R.id.guidelistitemparticular_evaluate,
                R.id.tv_guidelistitemparticulars_moneybottom));
        // One of the two reviews counts as good, and 1 of 2 is shown as 50%.
        waitUntil(() -> text(screen, R.id.tv_guidelistiemtparticular_goodevaluategreen).equals("50%好评度"));
        assertEquals("[满意 1, 很满意 1]", texts(screen, R.id.tv_guidelistitemparticular_evaluatetag1, R.id.tv_guidelistitemparticular_evaluatetag2));
        waitUntil(() -> shows(screen, "南门集合"));
        assertEquals("[登山看泉, 9:00]", texts(screen, R.id.tv_fragment_shuoming, R.id.tv_fragment_times1));

        // Idling the main looper lets the tab's WebView load run before the loaded URL is read.
        screen.findViewById(R.id.rd_feiyongshuoming).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String fee = shadowOf((WebView) screen.findViewById(R.id.web_feiyongshuoming)).getLastLoadedUrl();
        // The fee notice is a server page, addressed by act=FeeNotice and the screen's tripId.
        assertEquals(server.address() + "/phoneMobile.do?act=FeeNotice&tripId=" + screen.getIntent().getStringExtra("tripId"), fee);
        assertTrue(page(fee).contains("含导游讲解费"));
        screen.findViewById(R.id.rd_yudingxuzhi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(shadowOf((WebView) screen.findViewById(R.id.web_yudingxuzhi)).getLastLoadedUrl()).contains("请提前一天付款"));

        // Back to 费用说明 and on to 预订须知 while the itinerary loads again: the answer finds its page gone.
        screen.findViewById(R.id.rd_feiyongshuoming).performClick();
        screen.findViewById(R.id.rd_yudingxuzhi).performClick();
        settle(20);

        // With no details (they failed), 确定下单 does nothing and the reviews still open.
        GuideListItemParticulars none = start(GuideListItemParticulars.class, intent("guideId", screen.getIntent().getStringExtra("guideId"), "tripId", "0"));
        settle(10);
        none.findViewById(R.id.bt_guidelistitemparticulars_suredownorder).performClick();
        none.findViewById(R.id.rl_guidelistitemparticular_lookmoreevaluate).performClick();
        // getNextStartedActivity returns the oldest start. This assertion therefore also proves
        // that the order button started nothing.
        assertEquals(Guide_Evaluate_List.class.getName(), nextScreen(none));
    }

    /** J19: a guide's profile from a tour: others see surname, masked phone and card; the guide sees them whole. */
    @Test
    public void guideProfileMaskedForOthers() throws Exception {
        GuideListItemParticulars screen = details("13800000151", "吴六", "9004");
        String guideId = screen.getIntent().getStringExtra("guideId");
        screen.findViewById(R.id.rl_guidelistitemparticulars_lookparticular).performClick();
        final Activity profile = next(screen);
        waitUntil(() -> text(profile, R.id.tv_guideglance_name).length() > 0);
        // Others see the surname plus 先生, the phone with its middle four digits starred, the whole
        // card number starred, and the age.
        assertEquals("[吴先生, 138****0151, *********, 35岁]", texts(profile, R.id.tv_guideglance_name,
                R.id.tv_guideglance_phonenumber, R.id.tv_guideglance_guidecode, R.id.tv_guideglance_age));
        String pageUrl = shadowOf((WebView) profile.findViewById(R.id.webview_guideglance)).getLastLoadedUrl();
        // The introduction is a server page addressed by act=guideIntroduce and the guideId.
        assertEquals(server.address() + "/phoneMobile.do?act=guideIntroduce&guideId=" + guideId, pageUrl);
        assertTrue(page(pageUrl).contains("吴六"));

        loggedIn("13800000151", "123456", guideId);
        // Started with no extras while logged in as the guide, the profile shows the guide's own
        // unmasked data.
        final GuideGlance own = start(GuideGlance.class, null);
        waitUntil(() -> text(own, R.id.tv_guideglance_name).length() > 0);
        assertEquals("[吴六, 13800000151, D37010012]", texts(own, R.id.tv_guideglance_name,
                R.id.tv_guideglance_phonenumber, R.id.tv_guideglance_guidecode));
    }

    /** J20: a guide's reviews, newest first, with masked phones, stars, count and rating; the count stays on return. */
    @Test
    public void guideReviews() throws Exception {
        GuideListItemParticulars screen = details("13800000161", "郑七", "9008");
        screen.findViewById(R.id.rl_guidelistitemparticular_lookmoreevaluate).performClick();
        // Built from the exact intent the details screen started, with the controller kept for the
        // lifecycle replay at the end.
        ActivityController<Guide_Evaluate_List> controller =
                Robolectric.buildActivity(Guide_Evaluate_List.class, shadowOf(screen).getNextStartedActivity()).setup();
        final Guide_Evaluate_List reviews = controller.get();
        final ListView list = (ListView) reviews.findViewById(R.id.ls_guideevaluate);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("(2条)", text(reviews, R.id.tv_guideevaluatelist_evaluatenum));
        assertEquals(5, ((RatingBar) reviews.findViewById(R.id.evaluatelist_ratingbar)).getProgress());
        View first = list.getAdapter().getView(0, null, list);
        // Row 0 is the newest review: the 3-star one from the phone beginning 137, shown masked.
        assertTrue(texts(first).containsAll(java.util.Arrays.asList("137****0161", "还可以")));
        // Three stars: star views up to start3 are visible and start4 is gone.
        assertEquals(View.VISIBLE, first.findViewById(R.id.start3).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.start4).getVisibility());
        View second = list.getAdapter().getView(1, null, list);
        assertTrue(texts(second).contains("讲解很专业"));
        assertEquals(View.VISIBLE, second.findViewById(R.id.start5).getVisibility());
        // Passing the 5-star row back as convertView checks that binding the 3-star review hides
        // start4 and start5 again, instead of keeping the recycled row's stars.
        View reused = list.getAdapter().getView(0, second, list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.start3).getVisibility());
        assertEquals(View.GONE, reused.findViewById(R.id.start4).getVisibility());
        assertEquals(View.GONE, reused.findViewById(R.id.start5).getVisibility());

        // After the screen stops and returns, the count text must still hold the 2.
        controller.pause().stop().restart().start().resume();
        assertTrue(text(reviews, R.id.tv_guideevaluatelist_evaluatenum).contains("2"));
    }

    /** J32: a guide taps the avatar on a tourist's request and sees the tourist's mini-profile. */
    @Test
    public void userMiniProfile() throws Exception {
        String guideId = guide("13800000171", "王八");
        // The tourist has one finished tour, which the dialog later shows as 跟团1 次.
        String tourist = reviewed(guideId, "9009", "13900000171", 4, "不错");
        post("userUpdateInfo", "userId", tourist, "nickName", "小李", "sex", 1);
        // A request is posted with the tourist's own id in the guideId field, the same way
        // GuideOrderJobsTest.request posts it.
        String tripId = post("releaseTourism", "guideId", tourist, "releaseId", "9007", "days", "1", "createdata",
                "2030-09-01 9:00", "peopleNum", "5", "money", 50, "tripImage1", new byte[]{1}, "tripImage2", new byte[]{2})
                .getString("tripId");
        loggedIn("13800000171", "123456", guideId);
        final GuideTouristListParticular request = start(GuideTouristListParticular.class, intent("tripId", tripId));
        // The nickname appearing means the request's tourist data has loaded, so the avatar click
        // has a user to show.
        waitUntil(() -> shows(request, "小李"));
        request.findViewById(R.id.civ_guidelistitemparticulars).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        waitUntil(() -> ((TextView) dialog.findViewById(R.id.tv_dialog_gentuancishu)).getText().toString().equals("跟团1 次"));
        assertEquals("小李", ((TextView) dialog.findViewById(R.id.dialog_name)).getText().toString());
        // The close icon must dismiss the dialog.
        dialog.findViewById(R.id.iv_dialog_item_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
