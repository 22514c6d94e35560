package com.android.shandongtuoyantuoyanlvyou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.webkit.WebView;

import android.support.v7.widget.RecyclerView;

import com.android.shandongtuoyantuoyanlvyou.activity.GuideGlance;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideListItemParticulars;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideTouristListParticular;
import com.android.shandongtuoyantuoyanlvyou.activity.Guide_Evaluate_List;
import com.android.shandongtuoyantuoyanlvyou.activity.HomeActivity;
import com.android.shandongtuoyantuoyanlvyou.activity.Loading;
import com.android.shandongtuoyantuoyanlvyou.activity.LookMoreActivity;
import com.android.shandongtuoyantuoyanlvyou.activity.TouristFind;
import com.android.shandongtuoyantuoyanlvyou.activity.TouristGuidelist;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16-J20, J32: a tourist browses group tours, guides and reviews. */
public class BrowseJobsTest extends ServerTest {

    // ----- data made through the acts the app's screens post -----

    /** A guide certified as GuideSelfIdentification sends it, then approved by staff; returns the userId. */
    static String guide(String phone, String realName, int sex) {
        String id = register(phone, "123456");
        post("userUpdateInfo", "userId", id, "sex", sex, "age", 35);
        post("AnRealNameAuthentication", "userId", id, "realName", realName, "daoyouId", "D37010012", "phone", phone,
                "address", "济南市历下区", "auImgPath1", new byte[]{1}, "auImgPath2", new byte[]{2},
                "auImgPath3", new byte[]{3}, "auImgPath4", new byte[]{4});
        server.approveGuide(id);
        return id;
    }

    /** A group tour as GuidePublishCreatATeam posts it; returns the tripId. */
    static String tour(String guideId, String releaseId, String createdata, double money) throws Exception {
        return post("tripRelease", "guideId", guideId, "releaseId", releaseId, "days", "2", "createdata", createdata,
                "peopleNum", "5", "money", money, "tripImage1", new byte[]{1}, "tripImage2", new byte[]{2},
                "content", "登山看泉", "feeNotice", "含导游讲解费", "bookingNotice", "请提前一天付款", "type", "2",
                "tripTime1", "9:00", "content1", "南门集合").getString("tripId");
    }

    /** A tourist joins and pays the tour, the guide runs and ends it, the tourist reviews it; returns the tourist. */
    static String reviewed(String guideId, String tripId, String phone, int stars, String text) throws Exception {
        String tourist = register(phone, "123456");
        String code = post("generateOrder").getString("orderCode");
        String orderId = post("Payatonce", "userId", tourist, "tripId", tripId, "orderCode", code).getString("orderId");
        String money = post("daoyouView", "tripId", tripId).getJSONObject("dataInfo").getString("money");
        post("paymentOrder", "orderCode", code, "payment", "1", "money", money);
        URL notify = new URL(server.address() + "/notify/alipay?out_trade_no=" + code + "&total_fee=" + money
                + "&trade_status=TRADE_SUCCESS");
        HttpURLConnection c = (HttpURLConnection) notify.openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        JSONArray teams = post("orderList", "userId", guideId, "type", "2", "rowCountPerPage", 100).getJSONArray("dataInfo");
        for (int i = 0; i < teams.length(); i++) {
            JSONObject team = teams.getJSONObject(i);
            if (team.getString("tripId").equals(tripId)) {
                post("confirmSetOut", "orderCode", team.getString("orderCode"), "mapx", "36.6", "mapy", "117.0");
                post("chutuan", "orderId", team.getString("orderId"));
            }
        }
        assertEquals("评论成功", post("comment", "bplUserId", guideId, "orderId", orderId, "status", "1",
                "comment", text, "type", stars, "plUserId", tourist).getString("sucInfo"));
        return tourist;
    }

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }

    // ----- screen helpers -----

    /** The texts of each data row of an XListView (its header and footer left out), in order. */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            out.add(String.valueOf(texts(adapter.getView(i, null, list))));
        }
        return out;
    }

    static void clickRow(ListView list, int row) {
        int position = row + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    // ----- jobs -----

    /** J16: the home page's group tours (跟团行); a tour's details need a login. */
    @Test
    public void homeListsGroupToursAndDetailsNeedLogin() throws Exception {
        String guideId = guide("13800000101", "赵一", 0);
        String tripId = tour(guideId, "9003", "2030-06-01 8:00", 288);
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.rb_touristhome_gentuanxing).performClick();
        final ListView list = (ListView) home.findViewById(R.id.ls_touristhome);
        waitUntil(() -> !rows(list).isEmpty());
        assertEquals("[大明湖, 288 元, 天数：, 2 天, 人数：, 1-5 人, 发布时间：, 2030-06-01 8:00]", rows(list).get(0));

        clickRow(list, 0);
        assertEquals("请您先登录之后再查看导游订单详情", ShadowToast.getTextOfLatestToast());
        assertEquals(Loading.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        loggedIn("13800000102", "123456", register("13800000102", "123456"));
        clickRow(list, 0);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(GuideListItemParticulars.class.getName(), details.getComponent().getClassName());
        assertEquals(tripId, details.getStringExtra("tripId"));
        assertEquals(guideId, details.getStringExtra("guideId"));

        home.findViewById(R.id.bt_homelookmore).performClick();
        assertEquals(TouristGuidelist.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** J16 rules: 20 rows a page in the chosen order, the last page, and a new order reloading page 1. */
    @Test
    public void guideListPagesAndSorts() throws Exception {
        String guideId = guide("13800000111", "钱二", 0);
        for (int i = 0; i <= 20; i++) tour(guideId, "9012", "2030-07-" + (28 - i) + " 9:00", 100 + i);
        TouristGuidelist screen = start(TouristGuidelist.class, intent(TouristGuidelist.class, "releaseId", "9012"));
        final ListView list = (ListView) screen.findViewById(R.id.ls_touristguidelist);
        waitUntil(() -> rows(list).size() == 20);
        assertTrue(rows(list).get(0).contains("100 元"));
        loadMore(list);
        waitUntil(() -> rows(list).size() == 21);
        assertTrue(rows(list).get(20).contains("120 元"));
        loadMore(list);
        assertEquals("暂时没有更多信息了", ShadowToast.getTextOfLatestToast());
        assertEquals(21, rows(list).size());

        sortBy(screen, 0, "价格最高");
        waitUntil(() -> "刷新完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, rows(list).size());
        assertTrue(rows(list).get(0).contains("120 元"));
        loadMore(list);
        waitUntil(() -> rows(list).size() == 21);
        assertTrue(rows(list).get(20).contains("100 元"));

        sortBy(screen, 1, "最早出发");
        waitUntil(() -> rows(list).get(0).contains("2030-07-8 9:00"));
        assertEquals(20, rows(list).size());
    }

    static void loadMore(ListView list) {
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        ((android.view.ViewGroup) footer).getChildAt(0).performClick();
    }

    static void sortBy(TouristGuidelist screen, int position, String label) {
        ShadowToast.reset();
        screen.findViewById(R.id.rl_touristguidelist_selectercondition).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = (ListView) popup.getContentView().findViewById(R.id.popupwindow_list);
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
        assertEquals(label, text(screen, R.id.tv_tourist_guidelist_pricemostlow));
        assertFalse(popup.isShowing());
    }

    /** J17: the discover page's banner and tiles, "更多" with its search, and a spot's tours. */
    @Test
    public void discoverAndSearchSpots() throws Exception {
        tour(guide("13800000121", "孙三", 0), "9006", "2030-06-02 8:00", 199);
        final TouristFind find = start(TouristFind.class, null);
        waitUntil(() -> text(find, R.id.tv_touristfinditem2_pictext4).length() > 0 && text(find, R.id.tv_touristfinditem_pictext4).length() > 0);
        assertEquals(2, ((android.support.v4.view.ViewPager) find.findViewById(R.id.vp_touristfind)).getAdapter().getCount());
        assertEquals("故宫", text(find, R.id.tv_touristfinditem_pictext1));
        assertEquals("西湖", text(find, R.id.tv_touristfinditem2_pictext1));
        find.findViewById(R.id.iv_touristfinditem1_pic1).performClick();
        assertEquals("9010", shadowOf(find).getNextStartedActivity().getStringExtra("releaseId"));

        find.findViewById(R.id.tv_touristfindLookmoreitem2).performClick();
        final Activity more = next(find);
        assertEquals("最新发布", text(more, R.id.head_title));
        final RecyclerView grid = (RecyclerView) more.findViewById(R.id.rc_lookmore);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 14);
        ((TextView) more.findViewById(R.id.et_select)).setText("崂山");
        more.findViewById(R.id.rl_sureselect).performClick();
        waitUntil(() -> grid.getAdapter().getItemCount() == 1 && shows(more, "崂山"));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        final Activity tours = next(more);
        final ListView list = (ListView) tours.findViewById(R.id.ls_touristguidelist);
        waitUntil(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0).contains("199 元"));
    }

    /** J17 rules: 玩转周边 lists the located city's tours, 玩转省内 the province's. */
    @Test
    public void aroundAndProvinceFilters() throws Exception {
        String guideId = guide("13800000131", "李四", 0);
        tour(guideId, "9002", "2030-06-03 8:00", 150);
        tour(guideId, "9005", "2030-06-03 8:00", 150);
        tour(guideId, "9013", "2030-06-03 8:00", 150);
        TouristFind find = start(TouristFind.class, null);
        find.findViewById(R.id.rl_touristfind_playaround).performClick();
        String around = String.valueOf(listed(next(find)));
        assertTrue(around, around.contains("千佛山") && !around.contains("曲阜三孔") && !around.contains("拙政园"));
        find.findViewById(R.id.rl_touristfind_playprovince).performClick();
        String province = String.valueOf(listed(next(find)));
        assertTrue(province, province.contains("千佛山") && province.contains("曲阜三孔") && !province.contains("拙政园"));
    }

    static List<String> listed(Activity screen) {
        final ListView list = (ListView) screen.findViewById(R.id.ls_touristguidelist);
        waitUntil(() -> !rows(list).isEmpty());
        return rows(list);
    }

    /** A tour with one review by another tourist, and a second tour of the same guide; returns its details screen. */
    static GuideListItemParticulars details(String guidePhone, String name, String releaseId) throws Exception {
        String guideId = guide(guidePhone, name, 0);
        reviewed(guideId, tour(guideId, releaseId, "2030-05-01 9:00", 260), "139" + guidePhone.substring(3), 5, "讲解很专业");
        reviewed(guideId, tour(guideId, releaseId, "2030-05-02 9:00", 260), "137" + guidePhone.substring(3), 3, "还可以");
        String tripId = tour(guideId, releaseId, "2030-08-01 9:00", 300);
        final GuideListItemParticulars screen = start(GuideListItemParticulars.class,
                intent(GuideListItemParticulars.class, "guideId", guideId, "tripId", tripId));
        waitUntil(() -> text(screen, R.id.guidelistitemparticular_evaluate).length() > 0);
        return screen;
    }

    /** J18: a group tour's details, its itinerary, and the fee and booking notices served as pages. */
    @Test
    public void tourDetailsAndNotices() throws Exception {
        final GuideListItemParticulars screen = details("13800000141", "周五", "9001");
        String tripId = GuideListItemParticulars.gettripId();
        assertEquals("周五", text(screen, R.id.tv_guidelistitemparticular_name));
        assertEquals("300.0元", text(screen, R.id.tv_guidelistitemparticulars_moneybottom));
        assertEquals("趵突泉", text(screen, R.id.tv_guidelistitemparticular_place));
        assertEquals("2030-08-01 9:00", text(screen, R.id.tv_guidelistitemparticular_time));
        assertEquals("2 天", text(screen, R.id.tv_guidelistitemparticular_daynumber));
        assertEquals("0", text(screen, R.id.tv_guidelistitemparticular_joinclubpersonnumber));
        assertEquals("1-5 人", text(screen, R.id.tv_guidelistitemparticular_personnumber));
        assertEquals("评论2条", text(screen, R.id.guidelistitemparticular_evaluate));
        waitUntil(() -> text(screen, R.id.tv_guidelistiemtparticular_goodevaluategreen).equals("50%好评度"));
        waitUntil(() -> shows(screen, "南门集合"));
        assertEquals("登山看泉", text(screen, R.id.tv_fragment_shuoming));
        assertEquals("9:00", text(screen, R.id.tv_fragment_times1));

        screen.findViewById(R.id.rd_feiyongshuoming).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String fee = shadowOf((WebView) screen.findViewById(R.id.web_feiyongshuoming)).getLastLoadedUrl();
        assertEquals(server.address() + "/phoneMobile.do?act=FeeNotice&tripId=" + tripId, fee);
        assertTrue(get(fee).contains("含导游讲解费"));
        screen.findViewById(R.id.rd_yudingxuzhi).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String booking = shadowOf((WebView) screen.findViewById(R.id.web_yudingxuzhi)).getLastLoadedUrl();
        assertTrue(get(booking).contains("请提前一天付款"));
    }

    /** J19: the guide's profile from a tour: others see surname, masked phone and card; the guide sees them whole. */
    @Test
    public void guideProfileMaskedForOthers() throws Exception {
        GuideListItemParticulars screen = details("13800000151", "吴六", "9004");
        String guideId = screen.getIntent().getStringExtra("guideId");
        screen.findViewById(R.id.rl_guidelistitemparticulars_lookparticular).performClick();
        final Activity profile = next(screen);
        waitUntil(() -> text(profile, R.id.tv_guideglance_name).length() > 0);
        assertEquals("吴先生", text(profile, R.id.tv_guideglance_name));
        assertEquals("138****0151", text(profile, R.id.tv_guideglance_phonenumber));
        assertEquals("*********", text(profile, R.id.tv_guideglance_guidecode));
        assertEquals("35岁", text(profile, R.id.tv_guideglance_age));
        String page = shadowOf((WebView) profile.findViewById(R.id.webview_guideglance)).getLastLoadedUrl();
        assertEquals(server.address() + "/phoneMobile.do?act=guideIntroduce&guideId=" + guideId, page);
        assertTrue(get(page).contains("吴六"));

        loggedIn("13800000151", "123456", guideId);
        final GuideGlance own = start(GuideGlance.class, null);
        waitUntil(() -> text(own, R.id.tv_guideglance_name).length() > 0);
        assertEquals("[吴六, 13800000151, D37010012]", String.valueOf(java.util.Arrays.asList(text(own, R.id.tv_guideglance_name),
                text(own, R.id.tv_guideglance_phonenumber), text(own, R.id.tv_guideglance_guidecode))));
    }

    /** J20: the guide's reviews, newest first, with masked phones, stars, count and rating; the count stays on return. */
    @Test
    public void guideReviews() throws Exception {
        GuideListItemParticulars screen = details("13800000161", "郑七", "9008");
        screen.findViewById(R.id.rl_guidelistitemparticular_lookmoreevaluate).performClick();
        ActivityController<Guide_Evaluate_List> controller =
                Robolectric.buildActivity(Guide_Evaluate_List.class, shadowOf(screen).getNextStartedActivity()).setup();
        final Guide_Evaluate_List reviews = controller.get();
        final ListView list = (ListView) reviews.findViewById(R.id.ls_guideevaluate);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("(2条)", text(reviews, R.id.tv_guideevaluatelist_evaluatenum));
        assertEquals(5, ((RatingBar) reviews.findViewById(R.id.evaluatelist_ratingbar)).getProgress());
        View first = list.getAdapter().getView(0, null, list);
        assertTrue(texts(first).containsAll(java.util.Arrays.asList("137****0161", "还可以")));
        assertEquals(View.VISIBLE, first.findViewById(R.id.start3).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.start4).getVisibility());
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("讲解很专业"));

        controller.pause().stop().restart().start().resume();
        assertTrue(text(reviews, R.id.tv_guideevaluatelist_evaluatenum).contains("2"));
    }

    /** J32: a guide taps a tourist's avatar on the tourist's request and sees the tourist's mini-profile. */
    @Test
    public void userMiniProfile() throws Exception {
        String guideId = guide("13800000171", "王八", 0);
        String tourist = reviewed(guideId, tour(guideId, "9009", "2030-05-01 9:00", 99), "13900000171", 4, "不错");
        post("userUpdateInfo", "userId", tourist, "nickName", "小李", "sex", 1);
        String tripId = post("releaseTourism", "guideId", tourist, "releaseId", "9007", "days", "1", "createdata",
                "2030-09-01 9:00", "peopleNum", "5", "money", 50, "tripImage1", new byte[]{1}, "tripImage2", new byte[]{2})
                .getString("tripId");
        loggedIn("13800000171", "123456", guideId);
        final GuideTouristListParticular request = start(GuideTouristListParticular.class,
                intent(GuideTouristListParticular.class, "tripId", tripId));
        waitUntil(() -> shows(request, "小李"));
        request.findViewById(R.id.civ_guidelistitemparticulars).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        waitUntil(() -> ((TextView) dialog.findViewById(R.id.tv_dialog_gentuancishu)).getText().toString().equals("跟团1 次"));
        assertEquals("小李", ((TextView) dialog.findViewById(R.id.dialog_name)).getText().toString());
        dialog.findViewById(R.id.iv_dialog_item_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
