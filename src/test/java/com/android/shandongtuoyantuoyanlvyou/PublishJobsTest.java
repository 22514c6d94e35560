/*
 * Robolectric tests for the two publishing forms, run against the backend prepared by ServerTest:
 * the tourist's PublishJourney and the certified guide's GuidePublishCreatATeam. Before each test,
 * AsyncTasks run at once, the card is mounted and the MediaStore authority is served by Gallery,
 * which answers every query with the single file in Gallery.picture. Helpers fill a form through
 * its dialogs (place, days, date, people), the fee screen and the photo popup. publish() taps the
 * button and returns the latest toast, and success() takes the screen started after a good
 * publish. The static phone counter and Gallery.picture are shared by every test in the class.
 */
package com.android.shandongtuoyantuoyanlvyou;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.shandongtuoyantuoyanlvyou.activity.GuidePublishCreatATeam;
import com.android.shandongtuoyantuoyanlvyou.activity.HomeActivity;
import com.android.shandongtuoyantuoyanlvyou.activity.PublishJourney;
import com.android.shandongtuoyantuoyanlvyou.activity.PublishSuccessActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23 a tourist publishes a free-travel request; J36 a certified guide publishes a group tour. */
public class PublishJobsTest extends ServerTest {

    /**
     * Each newUser() takes this number and adds one, so every test in the run gets an account of
     * its own.
     */
    private static long phones = 13900000100L;

    @Before
    public void device() {
        // The city list loads at once; the device has a memory card and a gallery.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registered at the MediaStore authority so the forms' image lookups reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** The device's gallery: every picture is the one file it holds. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by gallery(Activity, int) before each pick; every query answers with its path.
         */
        static File picture;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // One DATA row, whatever address or projection was asked for.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {picture.getPath()});
            return c;
        }
        @Override public String getType(Uri u) { return "image/jpeg"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    // ----- helpers -----

    /** A new account with the next phone number, logged in; returns its userId. */
    private static String newUser() {
        return newUser(String.valueOf(phones++));
    }

    private static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static int rows(int wheelId) {
        // The count leaves out four children of the wheel's inner group. place() compares it with
        // the scenic spots expected, and groupTourChecks with the days offered.
        return ((ViewGroup) ((ViewGroup) inDialog(wheelId)).getChildAt(0)).getChildCount() - 4;
    }

    /** Place picker: turn the province or the city wheel, wait for the region's scenic spots, confirm. */
    private static void place(Activity a, int wheelId, int index, int spots) {
        click(a, R.id.tv_publishjourney_place);
        spin(wheelId, index);
        // The spots for the chosen region arrive later, so the third wheel is polled until it
        // holds the expected count, 0 for a region without any.
        waitUntil(() -> rows(R.id.wheelviews3) == spots);
        inDialog(R.id.sure).performClick();
    }

    private static void days(Activity a, int index) {
        click(a, R.id.et_publishjourney_daynumber);
        spin(R.id.wheelView, index);
        inDialog(R.id.okBtn).performClick();
    }

    /** Start date: the first date offered (tomorrow) at its first hour. */
    private static void date(Activity a) {
        click(a, R.id.rl_publishjourney_startdate);
        // The date wheels appear later. sure keeps the default, tomorrow at the first hour, which
        // daysOn(1) matches.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wheelviews5) != null);
        inDialog(R.id.sure).performClick();
    }

    private static void people(Activity a, int index) {
        click(a, R.id.rl_publishjourney_personnumber);
        spin(R.id.wheelView, index);
        inDialog(R.id.okBtn).performClick();
    }

    /** The thank-you fee screen, answered back to the form. */
    private static void thanks(Activity a, int rowId, String money) {
        click(a, rowId);
        // Peeked before next() takes it, because receiveResult needs the request intent to match
        // the request code.
        Intent ask = shadowOf(a).peekNextStartedActivityForResult().intent;
        Activity fee = next(a);
        ((EditText) fee.findViewById(R.id.et_thethanksmoney_money)).setText(money);
        fee.findViewById(R.id.bt_thethanksmoney_sure).performClick();
        assertTrue(fee.isFinishing());
        // The result is handed straight to the form, with no pause or stop around it.
        shadowOf(a).receiveResult(ask, shadowOf(fee).getResultCode(), shadowOf(fee).getResultIntent());
    }

    /** A photo from the camera: it writes the picture where the screen asked. */
    private static void camera(Activity a, int addId) throws Exception {
        click(a, addId);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.takephotoing).performClick();
        Intent shot = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // No data in the answer: the form reads the file at the EXTRA_OUTPUT path, so the JPEG is
        // written there first.
        jpeg(new File(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, null);
    }

    /** A photo picked in the gallery. */
    private static void gallery(Activity a, int addId) throws Exception {
        Gallery.picture = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg"));
        // Any image address works, since Gallery answers every query with picture.
        gallery(a, addId, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7));
    }

    /** The gallery answers with this address. */
    private static void gallery(Activity a, int addId, Uri picked) {
        click(a, addId);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.takephotofromphotodraw).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** A gallery answer that names no file (no app answers its address): the form says so and keeps no picture. */
    private static void galleryWithoutFile(Activity a, int addId) {
        ShadowToast.reset();
        // No provider answers this authority, so the form finds no file; publish then still asks
        // for scenic pictures.
        gallery(a, addId, Uri.parse("content://nowhere.example/1"));
        assertEquals("图片读取失败，请重新选择", ShadowToast.getTextOfLatestToast());
        assertEquals("请选择景区图片", publish(a));
    }

    /** Taps publish and answers the toast it shows. */
    private static String publish(Activity a) {
        // Cleared so that a null return means the tap showed no toast.
        ShadowToast.reset();
        click(a, R.id.bt_publishjourney_surepublish);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Activity success(Activity form) {
        // The publish result arrives later, so the form is polled until it has started the next
        // screen. The form must also have finished.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Activity done = next(form);
        assertTrue(done instanceof PublishSuccessActivity);
        assertTrue(form.isFinishing());
        return done;
    }

    /** The date this many days on, at 7:00, as a published trip shows it. */
    private static String daysOn(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // MONTH counts from 0, hence the +1, and no field is zero-padded: a month value of 2 with
        // day 5 prints as 3 and 5.
        return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH) + " 7:00";
    }

    // ----- J23 -----

    @Test
    public void touristPublishesJourney() throws Exception {
        newUser();
        HomeActivity home = start(HomeActivity.class, null);
        click(home, R.id.bt_tourist_home);
        Activity form = next(home);
        assertTrue(form instanceof PublishJourney);

        // City row 1 has two spots and the first is kept: 山东省-青岛市-崂山.
        place(form, R.id.wheelviews2, 1, 2);
        assertEquals("山东省-青岛市-崂山", text(form, R.id.tv_publishjourney_place));
        // Wheel rows count from 0: days row 2 reads 3 天, and people row 1 reads 6-10人.
        days(form, 2);
        assertEquals("3 天", text(form, R.id.et_publishjourney_daynumber));
        date(form);
        people(form, 1);
        assertEquals("6-10人", text(form, R.id.tv_publishjourney_personnumber));
        thanks(form, R.id.rl_publishjourney_journey1, "88");
        assertEquals("88 元", text(form, R.id.publishjourney_money));
        camera(form, R.id.iv_publish_journey_addpic);
        gallery(form, R.id.iv_publish_journey_addpic2);
        // The second slot's delete button shows once that slot holds a picture.
        assertEquals(View.VISIBLE, form.findViewById(R.id.shanchu2).getVisibility());

        publish(form);
        Activity done = success(form);
        waitUntil(() -> shows(done, "崂山"));
        // The success screen formats the values its own way: a space before 人, the fee as a
        // decimal, and the start as tomorrow at 7:00.
        assertTrue(texts(done.getWindow().getDecorView()).containsAll(
                Arrays.asList("6-10 人", "3 天", daysOn(1), "88.0 元")));
        // Guides now find it among the requests waiting for one (通城 in 青岛).
        String tripId = done.getIntent().getStringExtra("tripId");
        // The trip must be among the waiting requests for 青岛市, found by the id the success screen
        // was started with.
        assertTrue(post("tripList", "state", "1", "status", "1", "citysId", "青岛市").toString().contains(tripId));
    }

    /** The form's checks in order, a region with no scenic spot, and two photos required. */
    @Test
    public void journeyFormChecks() throws Exception {
        newUser();
        Activity form = start(PublishJourney.class, null);
        // The checks run in form order, so each publish names the first thing still missing.
        assertEquals("景点不可为空，请选择", publish(form));
        ShadowToast.reset();
        // A region with no spots toasts at once and leaves the place ending in a dash.
        place(form, R.id.wheelviews2, 2, 0);
        assertEquals("本地区暂时未添加景点", ShadowToast.getTextOfLatestToast());
        assertEquals("山东省-淄博市-", text(form, R.id.tv_publishjourney_place));
        assertEquals("请填写行程天数", publish(form));
        days(form, 0);
        assertEquals("开始时间不能为空，请选择", publish(form));
        date(form);
        assertEquals("行程人数不能为空，请选择", publish(form));
        people(form, 0);
        assertEquals("请选择感谢费", publish(form));
        thanks(form, R.id.rl_publishjourney_journey1, "50");
        // The empty region passes the place check and is refused only after the fee, so switching
        // to a city with spots is what clears it.
        assertEquals("本地区暂时没有添加景点", publish(form));
        place(form, R.id.wheelviews1, 1, 2);
        assertEquals("北京市-北京市-故宫", text(form, R.id.tv_publishjourney_place));
        assertEquals("请选择景区图片", publish(form));
        galleryWithoutFile(form, R.id.iv_publish_journey_addpic);
        camera(form, R.id.iv_publish_journey_addpic);
        gallery(form, R.id.iv_publish_journey_addpic2);
        // Deleting the first photo leaves one, which is refused as fewer than two, and nothing is
        // started.
        form.findViewById(R.id.shanchu1).performClick();
        assertEquals("请您上传两张景区相关图片", publish(form));
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);
    }

    // ----- J36 -----

    /** Home as a guide in 跟团行: taps "发布组团" until the answer the home page gives after its sign-in. */
    private static HomeActivity publishTour(Predicate<HomeActivity> answered) {
        HomeActivity home = start(HomeActivity.class, null);
        // The guide role and the 跟团行 tab bring up the publish button.
        click(home, R.id.rb_touristhome_guide);
        click(home, R.id.rb_touristhome_gentuanxing);
        assertTrue(home.findViewById(R.id.bt_tourist_home_guide).isShown());
        // Taps repeat, each after a cleared toast, until the predicate holds, since the home page
        // answers as it does only once its sign-in has finished.
        waitUntil(() -> {
            ShadowToast.reset();
            click(home, R.id.bt_tourist_home_guide);
            return answered.test(home);
        });
        return home;
    }

    private static Predicate<HomeActivity> toast(String text) {
        return home -> text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static void write(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void guidePublishesGroupTour() throws Exception {
        // Certified at once on the server, so publishTour waits for the form to start rather than
        // for a toast.
        server.approveGuide(newUser());
        Activity form = next(publishTour(home -> shadowOf(home).peekNextStartedActivity() != null));
        assertTrue(form instanceof GuidePublishCreatATeam);

        place(form, R.id.wheelviews2, 1, 2);
        // Another city looked at, then cancelled: the tour keeps the place confirmed.
        click(form, R.id.tv_publishjourney_place);
        spin(R.id.wheelviews2, 2);
        // Row 2 is a region without spots, as in journeyFormChecks, so 0 rows are awaited before
        // cancelling.
        waitUntil(() -> rows(R.id.wheelviews3) == 0);
        inDialog(R.id.cancle).performClick();
        days(form, 1);
        // The last date offered, 30 days on (late in the year, a date of next year).
        click(form, R.id.rl_publishjourney_startdate);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wheelviews5) != null);
        // Row 29 is the thirtieth date offered, and the first is tomorrow, so this is 30 days on,
        // as daysOn(30) checks.
        spin(R.id.wheelviews5, 29);
        inDialog(R.id.sure).performClick();
        // Row 3 reads 16-20 人; days row 1 gave 2 天.
        people(form, 3);
        write(form, R.id.et_guidepublishcreatateam_xingchengstate, "带好证件");
        write(form, R.id.et_guidepublishcreatateam_expensestate, "含门票");
        write(form, R.id.et_guidepublishcreatateam_reservestate, "提前一天预订");
        click(form, R.id.bt_guidepublishcreatateam_time);
        spin(R.id.wheelviews6, 3);
        inDialog(R.id.sure).performClick();
        // Time row 3 reads 06 :30 on day 1.
        assertEquals("第1天  06 :30", text(form, R.id.bt_guidepublishcreatateam_time));
        write(form, R.id.et_guidepublishcreatateam_time_state, "登山");
        click(form, R.id.iv_addtimestate);
        assertTrue(form.findViewById(R.id.theTimeState2).isShown());
        click(form, R.id.bt_guidepublishcreatateam_time2);
        // Moving the day wheel to row 1 puts this slot on day 2, at 06 :00 as the itinerary shows.
        spin(R.id.wheelviews5, 1);
        inDialog(R.id.sure).performClick();
        write(form, R.id.et_guidepublishcreatateam_time_state2, "看海");
        thanks(form, R.id.rl_guidepublishcreatateam_thankmoney, "120");
        gallery(form, R.id.iv_guidepublishcreatateam_addpic);
        camera(form, R.id.iv_addpic2);

        publish(form);
        Activity done = success(form);
        waitUntil(() -> shows(done, "崂山"));
        assertTrue(texts(done.getWindow().getDecorView()).containsAll(
                Arrays.asList("16-20 人", "2 天", daysOn(30), "120.0 元")));
        // The tour's itinerary as the tourists' trip page asks for it.
        String tripId = done.getIntent().getStringExtra("tripId");
        JSONObject trip = post("daoyouTripView", "tripId", tripId).getJSONObject("dataInfo");
        // The trip view keeps each slot's time and text apart, with the trip notes in content.
        assertEquals("第1天  06 :30 登山 第2天  06 :00 看海 带好证件", trip.getString("tripTime1") + " " + trip.getString("content1")
                + " " + trip.getString("tripTime2") + " " + trip.getString("content2") + " " + trip.getString("content"));
    }

    /** Who may publish, and the form's checks in order. */
    @Test
    public void groupTourChecks() throws Exception {
        String userId = newUser();
        // A new account is not certified, so the home page refuses with a toast.
        publishTour(toast("请您先进行导游认证后才可以发布组团信息"));
        // The certification is posted straight to the server with four one-byte pictures, which
        // leaves the guide pending.
        post("AnRealNameAuthentication", "userId", userId, "realName", "王导", "daoyouId", "D-1", "phone", "13800000001",
                "address", "济南", "auImgPath1", new byte[]{1}, "auImgPath2", new byte[]{2}, "auImgPath3", new byte[]{3},
                "auImgPath4", new byte[]{4});
        String pending = "您的导游认证信息正在审核中，再确认信息之前不能发布组团信息，请您谅解";
        publishTour(toast(pending));

        // The form as it comes back from another screen (a picture, the fee); its day wheel offers each day once.
        Activity form = Robolectric.buildActivity(GuidePublishCreatATeam.class, null).setup().pause().stop().restart().resume().get();
        assertEquals("景点不可为空，请选择", publish(form));
        place(form, R.id.wheelviews2, 2, 0);
        assertEquals("请填写行程天数", publish(form));
        days(form, 0);
        // After the return the day wheel still offers each day once: 30 rows.
        assertEquals(30, rows(R.id.wheelView));
        assertEquals("开始时间不能为空，请选择", publish(form));
        date(form);
        assertEquals("行程人数不能为空，请选择", publish(form));
        people(form, 0);
        // The region without spots is refused only after the people count.
        assertEquals("本地区暂时没有添加景点", publish(form));
        place(form, R.id.wheelviews1, 1, 2);
        assertEquals("北京市-北京市-故宫", text(form, R.id.tv_publishjourney_place));
        assertEquals("请填写行程须知", publish(form));
        write(form, R.id.et_guidepublishcreatateam_xingchengstate, "须知");
        assertEquals("请填写费用须知", publish(form));
        write(form, R.id.et_guidepublishcreatateam_expensestate, "费用");
        assertEquals("请填写预定须知", publish(form));
        write(form, R.id.et_guidepublishcreatateam_reservestate, "预定");
        assertEquals("请选择感谢费", publish(form));
        thanks(form, R.id.rl_guidepublishcreatateam_thankmoney, "60");
        // No time is chosen yet, and the add icon refuses too until one is.
        assertEquals("请选择时间段说明的时间", publish(form));
        ShadowToast.reset();
        click(form, R.id.iv_addtimestate);
        assertEquals("请至少选择一个时间", ShadowToast.getTextOfLatestToast());
        click(form, R.id.bt_guidepublishcreatateam_time);
        // Confirms the first slot's default time.
        inDialog(R.id.sure).performClick();
        assertEquals("请选择景区图片", publish(form));
        galleryWithoutFile(form, R.id.iv_guidepublishcreatateam_addpic);
        camera(form, R.id.iv_guidepublishcreatateam_addpic);
        // A time is set, but its text is still empty.
        assertEquals("请填写时间说明", publish(form));
        write(form, R.id.et_guidepublishcreatateam_time_state, "出发");
        assertEquals("请您上传两张景区相关图片", publish(form));
        // Not certified yet: the backend refuses the tour.
        gallery(form, R.id.iv_addpic2);
        publish(form);
        // All checks pass, but the backend refuses a pending guide: the pending message comes back
        // and no success screen starts.
        waitUntil(() -> pending.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);
    }
}
