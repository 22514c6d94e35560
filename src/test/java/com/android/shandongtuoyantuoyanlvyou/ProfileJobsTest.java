/*
 * Robolectric tests that drive the tourist and guide profile screens and the guide certification
 * forms against the backend prepared by ServerTest, then check both the views and what login
 * returns. Screens are built and shown through open(), and the screen a tap starts is picked up
 * with next(). A return to a screen is played as pause, stop and restart, then the result, then
 * resume, through back(), photo() and pickWithoutFile(). photo() answers a camera request by
 * writing the JPEG the screen asked for, or a gallery request with a MediaStore row whose file it
 * writes. The latest-toast text and the external storage state are global to the test, so helpers
 * reset or set them before the taps they check.
 */
package com.android.shandongtuoyantuoyanlvyou;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.shandongtuoyantuoyanlvyou.activity.ForResultEditext;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideGlance;
import com.android.shandongtuoyantuoyanlvyou.activity.GuidePersonCenter;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideProfession;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideSelfIdentification;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideidentIficationHome;
import com.android.shandongtuoyantuoyanlvyou.activity.Tags;
import com.android.shandongtuoyantuoyanlvyou.activity.TourstPersonCenter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profiles and guide certification: J28, J34, J35. Coming back from another screen runs as on a device:
 * onRestart and onStart, then onActivityResult, then onResume.
 */
public class ProfileJobsTest extends ServerTest {

    /** J28: no SD card for the camera; avatar from the gallery, nickname, gender and age wheels, labels. */
    @Test
    public void touristEditsProfile() throws Exception {
        // The account is created and logged in first. Waiting for the masked number tells the test
        // the centre has loaded the profile before any tap.
        newUser("13911110001");
        ActivityController<TourstPersonCenter> c = open(screen(TourstPersonCenter.class));
        TourstPersonCenter centre = c.get();
        waitUntil(() -> shows(centre, "139****0001"));
        // With no card mounted, the camera item must refuse with a toast and start no activity.
        // photo() mounts the card again before the next pick.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        centre.findViewById(R.id.ivPhoto).performClick();
        popup(R.id.takephotoing);
        assertEquals("无内存卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(centre).getNextStartedActivity());

        photo(c, R.id.ivPhoto, false);
        // The upload finishes later, so the latest toast is polled rather than asserted once.
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        centre.findViewById(R.id.rl_center_name).performClick();
        edit(c, "小李");
        centre.findViewById(R.id.rl_center_gender).performClick();
        // Row 1 of the gender wheel is checked below as 女 on screen and as sex 1 on the server.
        wheel(1);
        centre.findViewById(R.id.rl_center_age).performClick();
        // Row 29 gives age 30 both on screen and on the server, so the age wheel's first row is 1;
        // the guide test's row 34 likewise gives 35.
        wheel(29);
        centre.findViewById(R.id.rl_center_tag).performClick();
        Tags tags = (Tags) next(centre);
        pickTags(tags, 0, 2);
        waitUntil(tags::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Tags saves by itself and reports with a toast, so no result is handed back; the centre
        // is only restarted and resumed.
        back(c, null);

        // The server is polled until the last edit, age 30, is stored, which also means the
        // earlier name and gender edits have arrived. settle(50) runs before the views are read.
        waitUntil(() -> login("13911110001").getInt("age") == 30);
        settle(50);
        assertEquals("小李", text(centre, R.id.tv_nickname));
        assertEquals("女", text(centre, R.id.tv_gender));
        assertEquals("30", text(centre, R.id.tv_age));
        JSONObject me = login("13911110001");
        assertEquals("小李", me.getString("nickname"));
        assertEquals(1, me.getInt("sex"));
        assertTrue(me.getString("headPortrait").endsWith(".jpg"));
        // A fresh centre loads from the server, so the new nickname and 已选择 there show the edits
        // are stored and not only held by the first screen.
        TourstPersonCenter again = (TourstPersonCenter) open(screen(TourstPersonCenter.class)).get();
        waitUntil(() -> shows(again, "小李") && shows(again, "已选择"));
        // With user set to tourist the list reloads the saved labels. Rows 0 and 2, picked above,
        // must come back checked, and only two rows.
        Tags reopened = (Tags) open(screen(Tags.class).putExtra("user", "tourist")).get();
        ListView list = (ListView) reopened.findViewById(R.id.ls_tags);
        waitUntil(() -> list.getCheckedItemCount() == 2);
        assertTrue(list.isItemChecked(0) && list.isItemChecked(2));
    }

    /** J34: both forms and four photos; pending until staff decide; a rejected guide may apply again, others not. */
    @Test
    public void guideGetsCertified() throws Exception {
        // The returned id lets the staff decisions below be made on the server for this account.
        String id = newUser("13911110002");
        GuidePersonCenter centre = (GuidePersonCenter) open(screen(GuidePersonCenter.class)).get();
        waitUntil(() -> shows(centre, "未认证"));
        centre.findViewById(R.id.rl_guidecenter_identification).performClick();
        GuideidentIficationHome home = (GuideidentIficationHome) next(centre);
        type(home, R.id.et_guideidentification_name, "张三");
        type(home, R.id.et_guideidentification_guidecode, "D-3701-0042");
        home.findViewById(R.id.bt_guideidentificationhome).performClick();
        // The first form finishes itself as it starts the second, so the second is built from the
        // intent it started, which carries the name checked next.
        assertTrue(home.isFinishing());
        ActivityController<Activity> f = open(shadowOf(home).getNextStartedActivity());
        GuideSelfIdentification form = (GuideSelfIdentification) f.get();
        assertEquals("张三", text(form, R.id.tv_guideselfidentification_name));
        type(form, R.id.et_guideselfidentification_phone, "13800138000");
        type(form, R.id.et_guideidentification_address, "济南市历下区泉城路1号");
        // Camera and gallery answers alternate, so all four slots are filled and both paths reach
        // the upload; the server keeps them as auImgPath1 to auImgPath4.
        photo(f, R.id.iv_guideselfidentification_frontguidecode, true);
        photo(f, R.id.iv_guideselfidentification_frontheadwithidentity, false);
        photo(f, R.id.iv_guideselfidentification_frontidentity, true);
        photo(f, R.id.iv_guideselfidentification_backidtntity, false);
        form.findViewById(R.id.bt_guideselfidentification_submit).performClick();
        waitUntil(form::isFinishing);
        assertEquals("上传成功，工作人员将尽快对您的信息进行审核", ShadowToast.getTextOfLatestToast());
        JSONObject me = login("13911110002");
        assertEquals("张三", me.getString("realname"));
        assertEquals("D-3701-0042", me.getString("daoyouId"));
        for (int i = 1; i <= 4; i++) assertTrue(me.getString("auImgPath" + i).endsWith(".jpg"));

        // While pending, the row only toasts; after a rejection it opens the form again; after
        // approval it toasts once more, as opensCertification checks.
        assertFalse(opensCertification("认证中"));
        server.rejectGuide(id);
        assertTrue(opensCertification("认证失败"));
        server.approveGuide(id);
        assertFalse(opensCertification("认证成功"));
    }

    /** J35: camera avatar, age, profession, introduction, industry and labels, then the preview shows them. */
    @Test
    public void guideEditsProfileAndPreviews() throws Exception {
        newUser("13911110003");
        ActivityController<GuidePersonCenter> c = open(screen(GuidePersonCenter.class));
        GuidePersonCenter centre = c.get();
        waitUntil(() -> shows(centre, "139****0003"));

        // The guide's avatar takes the camera path, where the tourist's took the gallery.
        photo(c, R.id.civ_guidecenter_headpicture, true);
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        centre.findViewById(R.id.rl_guidercenter_age).performClick();
        wheel(34);
        centre.findViewById(R.id.rl_guidecenter_job).performClick();
        Activity job = next(centre);
        // Row 5 answers 工程师, which the server keeps as industryId.
        job.findViewById(R.id.rl_guideprofession_5).performClick();
        back(c, job);
        waitUntil(() -> login("13911110003").getString("industryId").equals("工程师"));
        settle(50);
        assertEquals("工程师", text(centre, R.id.tv_profession));
        centre.findViewById(R.id.rl_guidecenter_aboutself).performClick();
        edit(c, "十年导游经验，熟悉齐鲁文化。");
        centre.findViewById(R.id.rl_guidecenter_profession).performClick();
        edit(c, "旅游业");
        centre.findViewById(R.id.rl_guidecenter_tag).performClick();
        Tags tags = (Tags) next(centre);
        pickTags(tags, 0, 1);
        waitUntil(tags::isFinishing);
        back(c, null);

        waitUntil(() -> login("13911110003").getString("introduce").startsWith("十年"));
        settle(50);
        // The introduction row shows only 已填写, not the text.
        assertEquals("已填写", text(centre, R.id.tv_presentation));
        assertEquals("旅游业", text(centre, R.id.tv_hangye));
        assertEquals("35", text(centre, R.id.tv_age));
        assertEquals("已选择", text(centre, R.id.tv_tag));
        JSONObject me = login("13911110003");
        assertTrue(me.getString("headPortrait").endsWith(".jpg"));
        // The industry typed above is not in the login answer, though the screen shows it.
        assertFalse(me.toString().contains("旅游业"));

        centre.findViewById(R.id.head_rightText).performClick();
        // The header's right text opens the preview of this guide.
        GuideGlance glance = (GuideGlance) next(centre);
        waitUntil(() -> "工程师".equals(text(glance, R.id.tv_guideglance_zhiye)));
        assertEquals("35岁", text(glance, R.id.tv_guideglance_age));
        assertEquals("13911110003", text(glance, R.id.tv_guideglance_phonenumber));
        assertEquals("热情", text(glance, R.id.tv_guideglance_tag1));
        assertEquals("专业", text(glance, R.id.tv_guideglance_tag2));
        // Only two labels were picked, so the third slot stays empty.
        assertEquals("", text(glance, R.id.tv_guideglance_tag3));
    }

    /** GuideProfession: each of the fourteen rows, bound by number in its view injector, returns its own label. */
    @Test
    public void everyProfessionRowReturnsItsLabel() {
        for (int i = 1; i <= 14; i++) {
            // Clicking a row finishes the page, so each row gets a fresh page. Ids are found by
            // name because the rows are numbered 1 to 14.
            GuideProfession page = (GuideProfession) open(screen(GuideProfession.class)).get();
            String label = text(page, id("tv_guideprofession_" + i));
            page.findViewById(id("rl_guideprofession_" + i)).performClick();
            assertTrue(page.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
            // The result extra carries the row's own label text, read before the click.
            assertEquals(label, shadowOf(page).getResultIntent().getStringExtra("result"));
        }
    }

    /** ForResultEditext: nickname at most 15, introduction at most 500, other titles free; backing out returns nothing. */
    @Test
    public void textLengthLimits() {
        assertLimit("昵称", 15, "您的昵称太长了，最多15个字");
        assertLimit("自我简介", 500, "自我介绍最多500字");
        // A title other than the two with limits accepts 501 characters and finishes the editor.
        ForResultEditext industry = (ForResultEditext) open(screen(ForResultEditext.class).putExtra("title", "行业")).get();
        type(industry, R.id.et_personalized_lables, repeat(501));
        industry.findViewById(R.id.head_rightText).performClick();
        assertTrue(industry.isFinishing());
    }

    /** The certification forms name the first missing field or photo, in the screens' order. */
    @Test
    public void certificationFormsNameWhatIsMissing() throws Exception {
        GuideidentIficationHome home = (GuideidentIficationHome) open(screen(GuideidentIficationHome.class)).get();
        // With both fields empty only the name is named. Once the name is filled the guide number
        // is named, and the screen stays open.
        home.findViewById(R.id.bt_guideidentificationhome).performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(home, R.id.et_guideidentification_name, "李四");
        home.findViewById(R.id.bt_guideidentificationhome).performClick();
        assertEquals("请填写导游证号", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        ActivityController<Activity> f = open(screen(GuideSelfIdentification.class).putExtra("name", "李四").putExtra("guidecode", "D-1"));
        Activity form = f.get();
        // Pairs of expected toast and phone to type before the next submit. i=0 expects the
        // empty-phone toast, then types ten digits; i=2 expects the wrong-number toast, then types
        // eleven; i=4 expects the address toast and types nothing, since 5 is not below the length
        // 5.
        String[] checks = {"请填写联系电话", "1380013800", "请填写正确的手机号码", "13800138000", "请填写能联系到您的地址"};
        for (int i = 0; i < checks.length; i += 2) {
            form.findViewById(R.id.bt_guideselfidentification_submit).performClick();
            assertEquals(checks[i], ShadowToast.getTextOfLatestToast());
            if (i + 1 < checks.length) type(form, R.id.et_guideselfidentification_phone, checks[i + 1]);
        }
        type(form, R.id.et_guideidentification_address, "青岛");
        // photos and missing line up by index: each pass submits, expects the toast for photo i,
        // then supplies that photo, so the next submit names the next one.
        int[] photos = {R.id.iv_guideselfidentification_frontidentity, R.id.iv_guideselfidentification_backidtntity,
                R.id.iv_guideselfidentification_frontguidecode, R.id.iv_guideselfidentification_frontheadwithidentity};
        String[] missing = {"请选择身份证正面照", "请选择身份证背面照", "请选择导游证正面照", "请选择手持身份证头部照"};
        for (int i = 0; i < 4; i++) {
            form.findViewById(R.id.bt_guideselfidentification_submit).performClick();
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            photo(f, photos[i], false);
        }
        // No submit follows the fourth photo, so the form is still open.
        assertFalse(form.isFinishing());
    }

    /** After a failed login the guide's profile is unknown: the certification row neither crashes nor opens the form. */
    @Test
    public void certificationRowWaitsForTheProfile() {
        // The stored login uses a password other than the registered one, so the centre's own
        // login is answered with 密码错误 and the centre never holds a profile.
        loggedIn("13911110004", "654321", register("13911110004", "123456"));
        GuidePersonCenter centre = (GuidePersonCenter) open(screen(GuidePersonCenter.class)).get();
        waitToast("密码错误");
        centre.findViewById(R.id.rl_guidecenter_identification).performClick();
        // Tapping the row with no profile loaded starts nothing.
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    /** A gallery pick that names no file (rows without the DATA column, or no cursor): each screen says so and keeps no picture. */
    @Test
    public void galleryPickWithoutFile() {
        // The first answer below reaches CloudPhotos. The second names an authority with no
        // provider, so the resolver gives no cursor.
        Robolectric.setupContentProvider(CloudPhotos.class, "cloud.photos");
        newUser("13911110005");
        ActivityController<GuidePersonCenter> guide = open(screen(GuidePersonCenter.class));
        waitUntil(() -> shows(guide.get(), "139****0005"));
        ActivityController<TourstPersonCenter> tourist = open(screen(TourstPersonCenter.class));
        waitUntil(() -> shows(tourist.get(), "139****0005"));
        // Phone and address are filled so that the first photo is the first thing the form asks
        // for on submit.
        ActivityController<Activity> form = open(screen(GuideSelfIdentification.class).putExtra("name", "李四").putExtra("guidecode", "D-1"));
        type(form.get(), R.id.et_guideselfidentification_phone, "13800138000");
        type(form.get(), R.id.et_guideidentification_address, "青岛");
        for (String answer : new String[]{"content://cloud.photos/1", "content://nowhere.example/1"}) {
            pickWithoutFile(guide, R.id.civ_guidecenter_headpicture, answer);
            pickWithoutFile(tourist, R.id.ivPhoto, answer);
            pickWithoutFile(form, R.id.iv_guideselfidentification_frontidentity, answer);
            // After each failed pick the form still asks for the front ID photo, so nothing was
            // kept.
            form.get().findViewById(R.id.bt_guideselfidentification_submit).performClick();
            assertEquals("请选择身份证正面照", ShadowToast.getTextOfLatestToast());
        }
    }

    /** A photo app whose rows name no file: they lack the DATA column. */
    public static class CloudPhotos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor ignores the projection and has only DISPLAY_NAME, so a lookup of the DATA
            // column finds no such column.
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DISPLAY_NAME});
            rows.addRow(new Object[]{"photo.jpg"});
            return rows;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // ----- helpers -----

    private static void assertLimit(String title, int max, String message) {
        // For each title, max+1 characters are refused with the message and the editor stays open;
        // the left button then cancels with RESULT_CANCELED. A second editor takes exactly max
        // characters and returns them as result. For 昵称, 16 are refused and 15 come back.
        ForResultEditext editor = (ForResultEditext) open(screen(ForResultEditext.class).putExtra("title", title)).get();
        type(editor, R.id.et_personalized_lables, repeat(max + 1));
        editor.findViewById(R.id.head_rightText).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.head_leftBtn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        ForResultEditext ok = (ForResultEditext) open(screen(ForResultEditext.class).putExtra("title", title)).get();
        type(ok, R.id.et_personalized_lables, repeat(max));
        ok.findViewById(R.id.head_rightText).performClick();
        assertTrue(ok.isFinishing());
        assertEquals(repeat(max), shadowOf(ok).getResultIntent().getStringExtra("result"));
    }

    /** Opens the guide's profile, checks the certification state and taps it; true when the form opens. */
    private static boolean opensCertification(String state) {
        GuidePersonCenter centre = (GuidePersonCenter) open(screen(GuidePersonCenter.class)).get();
        waitUntil(() -> shows(centre, state));
        // Cleared so that a null toast below means the tap showed none, not one left from earlier.
        ShadowToast.reset();
        centre.findViewById(R.id.rl_guidecenter_identification).performClick();
        Intent started = shadowOf(centre).getNextStartedActivity();
        // When nothing starts, the reason must be the already-certified toast.
        if (started == null) assertEquals("您已经认证过了", ShadowToast.getTextOfLatestToast());
        // True only for a started GuideidentIficationHome; any other started screen counts as
        // false.
        return started != null && started.getComponent().getClassName().equals(GuideidentIficationHome.class.getName());
    }

    /** Types into the ForResultEditext the screen just opened, saves it and goes back with its result. */
    private static void edit(ActivityController<?> c, String value) {
        // The editor is the activity the screen started when its row was tapped just before.
        Activity editor = next(c.get());
        type(editor, R.id.et_personalized_lables, value);
        editor.findViewById(R.id.head_rightText).performClick();
        back(c, editor);
    }

    /** Back to the screen from the finished one (null: a screen without result). */
    private static void back(ActivityController<?> c, Activity from) {
        // Same order as a device: pause, stop and restart, then the result, then resume.
        c.pause().stop().restart();
        if (from != null) {
            assertTrue(from.isFinishing());
            // The finished screen's own intent is passed so the shadow can match it to the request
            // the screen started for a result.
            shadowOf(c.get()).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        }
        c.resume();
    }

    private static void pickTags(Tags tags, int... rows) {
        ListView list = (ListView) tags.findViewById(R.id.ls_tags);
        // Runs pending main-thread work so the list has laid out its rows; getChildAt needs them.
        shadowOf(Looper.getMainLooper()).idle();
        // Position and id are both the row index.
        for (int row : rows) list.performItemClick(list.getChildAt(row), row, row);
        tags.findViewById(R.id.bt_tags_save).performClick();
    }

    /** Scrolls the open wheel dialog to the row (blank rows not counted), lets it settle and confirms. */
    private static void wheel(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        spin(R.id.wheelView, row);
        dialog.findViewById(R.id.okBtn).performClick();
    }

    private static void popup(int item) {
        // The picture views open a popup with a camera item and a gallery item; the latest popup
        // is the one just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
    }

    /** Picks from the gallery, which answers with this address; the screen must say it cannot read the picture. */
    private static void pickWithoutFile(ActivityController<?> c, int view, String answer) {
        Activity screen = c.get();
        ShadowToast.reset();
        screen.findViewById(view).performClick();
        popup(R.id.takephotofromphotodraw);
        // The gallery request is kept so the answer can be matched to it.
        Intent request = shadowOf(screen).getNextStartedActivity();
        c.pause().stop().restart();
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse(answer)));
        c.resume();
        assertEquals("图片读取失败，请重新选择", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the picture view, picks 拍照 or 从相册选择, and answers as the camera (writing the file it asked for) or the gallery. */
    private static void photo(ActivityController<?> c, int view, boolean camera) throws Exception {
        Activity screen = c.get();
        // Mounted so the camera item is not refused. This also undoes the removed state set in
        // touristEditsProfile.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen.findViewById(view).performClick();
        popup(camera ? R.id.takephotoing : R.id.takephotofromphotodraw);
        Intent request = shadowOf(screen).getNextStartedActivity();
        Intent answer = new Intent();
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
            // The camera answer carries no data: the screen reads the file at the path it put in
            // EXTRA_OUTPUT, so the JPEG is written there first.
            jpeg(new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        } else {
            assertEquals(Intent.ACTION_PICK, request.getAction());
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // A gallery row is inserted so the resolver can give its DATA path. The JPEG is
            // written there, and the row's address becomes the pick's answer.
            Uri item = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            try (Cursor found = screen.getContentResolver().query(item, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                assertTrue(found.moveToFirst());
                jpeg(new File(found.getString(0)));
            }
            answer.setData(item);
        }
        // Returns run in device order, as in back().
        c.pause().stop().restart();
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, answer);
        c.resume();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            // setup() runs create, start and resume, so the screen is showing and has begun its
            // own loading before the test goes on.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test instead of being declared as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static int id(String name) {
        // getIdentifier gives 0 for a name that has no id.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String repeat(int n) {
        StringBuilder b = new StringBuilder();
        // Cycles through the ten characters from 甲 on, so the string has exactly n characters;
        // repeat(12) repeats the first two after ten.
        for (int i = 0; i < n; i++) b.append((char) ('甲' + i % 10));
        return b.toString();
    }

    /** What login (as the profile screens post it) answers now. */
    private static JSONObject login(String phone) throws Exception {
        // The password is fixed at 123456, so this works only for accounts registered with it.
        // dataInfo holds the stored profile.
        return post("login", "account", phone, "password", "123456").getJSONObject("dataInfo");
    }
}
