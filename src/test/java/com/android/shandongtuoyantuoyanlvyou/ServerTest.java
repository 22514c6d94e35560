package com.android.shandongtuoyantuoyanlvyou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.alipay.sdk.app.PayTask;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import backend.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app in Robolectric against the stub server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * Each test class gets its own server: it is started before and stopped after every subclass,
     * and all helpers reach it only through address().
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("backend.address", server.address());
        // Province, city, latitude, longitude. endTours reports the same coordinates on departure,
        // and recommendationsFollowTheCity blanks this property to mean no fix.
        System.setProperty("device.location", "山东省,济南市,36.65,117.12");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Waits, idling the main looper, until the condition holds (loopj answers on the main looper); asks it once a round. */
    public static void waitUntil(Callable<Boolean> condition) {
        try {
            boolean met = false;
            // The condition is asked before each round, so a condition that already holds costs no
            // sleep. At most 750 rounds of at least 20 ms each gives a limit of about 15 s.
            for (int i = 0; i < 750 && !(met = condition.call()); i++) {
                settle(1);
            }
            // A last idle delivers anything posted by the round that met the condition. The result
            // is not asked again afterwards.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("condition not met in time", met);
        } catch (Exception e) {
            // Only exceptions from the condition are wrapped. A failed assertTrue is an Error and
            // passes through unchanged.
            throw new AssertionError(e);
        }
    }

    /** Lets every reply still under way arrive: idles the main looper this many times, 20 ms apart. */
    public static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives HTTP threads time to finish, so the next idle can run their
            // callbacks.
            Thread.sleep(20);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The activity that the given one asked to start, started for real. */
    public static Activity next(Activity from) {
        // This takes the intent off Robolectric's queue, so a second call sees the next start. If
        // nothing was started, intent is null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Every text the screen shows, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Gone or invisible views hide their whole subtree. Empty texts are dropped, and order is
        // depth first.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    public static boolean shows(Activity activity, String text) {
        // Substring match, unlike click(View, String), which needs the exact text.
        for (String t : texts(activity.getWindow().getDecorView())) if (t.contains(text)) return true;
        return false;
    }

    /** Stores a logged-in user as the login screen does. */
    public static void loggedIn(String phone, String password, String userId) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        SharedRrefsGuideUtil.putValue(context, "name", phone);
        SharedRrefsGuideUtil.putValue(context, "password", password);
        SharedRrefsGuideUtil.putValue(context, "userId", userId);
        // messagesOpenTheirPage passes nulls here to act as a logged-out device.
        SharedRrefsGuideUtil.putValue(context, "notfirstload", true);
    }

    /** Posts an act to the stub server as the app does (multipart; byte[] values are files); returns the reply. */
    public static JSONObject post(String act, Object... pairs) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/phoneMobile.do?act=" + act).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=BOUNDARY");
            try (OutputStream out = c.getOutputStream()) {
                // pairs alternate name, value. An odd count throws and surfaces as an
                // AssertionError. No value may contain the line "--BOUNDARY".
                for (int i = 0; i < pairs.length; i += 2) {
                    boolean file = pairs[i + 1] instanceof byte[];
                    out.write(("--BOUNDARY\r\nContent-Disposition: form-data; name=\"" + pairs[i] + "\""
                            + (file ? "; filename=\"" + pairs[i] + ".jpg\"\r\nContent-Type: image/jpeg" : "")
                            + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(file ? (byte[]) pairs[i + 1] : String.valueOf(pairs[i + 1]).getBytes(StandardCharsets.UTF_8));
                    out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                }
                out.write("--BOUNDARY--\r\n".getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // A non-2xx reply makes getInputStream throw, so failures end the test rather than
            // returning a JSON error body.
            try (InputStream in = c.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The page the stub server serves at this address (as a WebView loads it), as text. */
    public static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Registers an account through getCode and register, as the register screen does; returns its userId. */
    public static String register(String phone, String password) {
        // getCode must come first: register needs the code issued for this phone.
        post("getCode", "phoneNum", phone, "type", "0");
        try {
            return post("register", "account", phone, "password", password, "authCode", server.smsCode(phone)).getString("userId");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** A new account (password 123456), made as the register screen makes it, logged in on this device; returns its userId. */
    public static String newUser(String phone) {
        String userId = register(phone, "123456");
        loggedIn(phone, "123456", userId);
        return userId;
    }

    /** A certified guide publishes a group tour at a seeded scenic spot; returns the reply. */
    public static JSONObject groupTour(String guideId, String money) {
        // Publishing needs a certified guide, so approval comes before tripRelease. Spot 9001 lies
        // in the located city, which recommendationsFollowTheCity relies on.
        server.approveGuide(guideId);
        return post("tripRelease", "guideId", guideId, "releaseId", "9001", "days", "2", "createdata", "2030-05-01 9:00",
                "peopleNum", "5", "money", money, "tripImage1", new byte[]{1}, "tripImage2", new byte[]{2},
                "content", "行程须知", "feeNotice", "费用须知", "bookingNotice", "预定须知", "tripTime1", "9:00", "content1", "集合");
    }

    /** Pays an order by Alipay as SureOrderOfGoods does: paymentOrder, then the Alipay stand-in notifies advList's address. */
    public static void payByAlipay(String orderCode, String couponId, String money) {
        try {
            post("paymentOrder", "orderCode", orderCode, "couponId", couponId, "payment", "1", "money", money);
            // The notice goes to the address advList hands the app, not to a path fixed here.
            String notify = post("advList").getJSONObject("dataInfo").getString("cz_alipay_path");
            PayTask.payNextOrder();
            // 9000 is Alipay's success status.
            assertTrue(new PayTask(null).pay("out_trade_no=\"" + orderCode + "\"&total_fee=\"" + money
                    + "\"&notify_url=\"" + notify + "\"", true).startsWith("resultStatus={9000}"));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the first shown view under root with exactly this text. */
    public static void click(View root, String text) {
        assertTrue(text, clickIn(root, text));
    }

    private static boolean clickIn(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        // A matching TextView is clicked without searching its children. The first match in
        // depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (clickIn(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Clicks the activity's view with this id and lets the screen answer (the main looper runs 200 ms on). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Advancing the clock 200 ms also runs callbacks the click posted with a delay up to that
        // long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Turns a wheel of the open dialog to the item at index (blank rows not counted) as a finger does: lets the dialog
     * lay out, scrolls there and lets go.
     */
    public static void spin(int wheelId, int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Layout has to happen first: before it, rows have height 0 and the scroll would stay at
        // the top.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup wheel = (ViewGroup) dialog.findViewById(wheelId);
        // All rows are taken to be as tall as the first. With 40 px rows, index 3 scrolls to 120.
        wheel.scrollTo(0, index * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        // Lifting the finger is what makes the wheel settle on the row and report it.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** A small real JPEG, as a camera or the gallery leaves it (its folder made if missing); returns the file. */
    public static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // The left half is one colour and the right half another, so the picture is small but not
        // blank.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, x < 32 ? 0x2E86C1 : 0xD68910);
        // ImageIO.write returns false when no writer accepts the image, so the assert stops an
        // empty file from passing.
        assertTrue(ImageIO.write(image, "jpg", file));
        return file;
    }
}
