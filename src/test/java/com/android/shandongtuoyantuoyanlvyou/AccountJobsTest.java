/*
 * Drives the account screens end to end under Robolectric against the server object from
 * ServerTest. Each test registers or signs in through the real activities, fills fields and clicks
 * views, then checks toasts, started activities, stored preferences and the server's own login
 * answer. A toast shown during the click is read straight after it, while one that follows a
 * server reply is polled with waitUntil. A code is requested through the screen, and its toast
 * awaited, before server.smsCode is read for that phone. Each test uses its own phone numbers.
 */
package com.android.shandongtuoyantuoyanlvyou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.shandongtuoyantuoyanlvyou.activity.ChangePassword;
import com.android.shandongtuoyantuoyanlvyou.activity.HomeActivity;
import com.android.shandongtuoyantuoyanlvyou.activity.Loading;
import com.android.shandongtuoyantuoyanlvyou.activity.LosePassword;
import com.android.shandongtuoyantuoyanlvyou.activity.PhoneMessageIdentification;
import com.android.shandongtuoyantuoyanlvyou.activity.RegisterActivity;
import com.android.shandongtuoyantuoyanlvyou.activity.Setting;
import com.android.shandongtuoyantuoyanlvyou.activity.Setting_callmessageset;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.WriteinShare;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: J02–J11 (the sign-ins, register, agreement, lost and changed password, settings, logout). */
public class AccountJobsTest extends ServerTest {

    // ----- J02 -----

    @Test
    public void logInWithPassword() {
        // The id returned here is what both the stored userId and the user entity must equal after
        // the sign-in through the screens.
        String userId = register("13800000001", "abc123");
        HomeActivity home = start(HomeActivity.class, null);
        click(home, R.id.head_leftBtn);
        Activity login = next(home);
        assertTrue(login instanceof Loading);
        fill(login, new int[]{R.id.et_loadname, R.id.et_load_password}, "13800000001", "abc123");
        click(login, R.id.bt_load_load);
        // Login closes its page on success, so this wait also waits for the reply before the
        // stored values are read.
        waitUntil(login::isFinishing);
        assertEquals("13800000001", pref("name"));
        assertEquals("abc123", pref("password"));
        assertEquals(userId, pref("userId"));
        assertTrue(SharedRrefsGuideUtil.getValue(app(), "notfirstload", false));
        assertEquals(userId, WriteinShare.getInstance().getUserEntity().getUserId());
    }

    @Test
    public void logInRefusesBadFormAndAccount() {
        register("13800000002", "abc123");
        Activity login = start(Loading.class, null);
        EditText password = (EditText) login.findViewById(R.id.et_load_password);
        // Tapping the eye button makes the password readable, which
        // HideReturnsTransformationMethod shows.
        click(login, R.id.rb_load_seepassword);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        int[] form = {R.id.et_loadname, R.id.et_load_password};
        // A seven-digit phone is refused during the click, so the toast is read at once, and the
        // phone field is emptied.
        fill(login, form, "1380000", "abc123");
        click(login, R.id.bt_load_load);
        assertEquals("请输入正确的手机号", toast());
        assertEquals("", text(login, R.id.et_loadname));
        // Each case waits for its own toast, which covers both refusals shown during the click and
        // those that arrive with a reply.
        String[][] cases = {{"13800000002", "", "密码不能为空"}, {"13800000002", "abc12", "密码长度必须大于6位"},
                {"13800000002", "abc124", "密码错误"}, {"13800000092", "abc123", "该账号不存在，请先注册"}};
        for (String[] c : cases) {
            fill(login, form, c[0], c[1]);
            click(login, R.id.bt_load_load);
            waitUntil(() -> c[2].equals(toast()));
        }
        // None of the refusals closes the page or stores a user id.
        assertFalse(login.isFinishing());
        assertNull(pref("userId"));
    }

    // ----- J03 -----

    @Test
    public void weChatSignInBindsPhoneOnceThenLogsIn() {
        // The first sign-in with this openid leads to the bind page, a register layout whose
        // button reads 绑定.
        UMShareAPI.authorizeNext(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-open-1"));
        Activity login = start(Loading.class, null);
        click(login, R.id.cv_loadweixin);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity bind = next(login);
        assertTrue(shows(bind, "绑定手机"));
        assertEquals("绑定", text(bind, R.id.bt_register_register));
        fill(bind, new int[]{R.id.et_register_phone}, "13800000003");
        click(bind, R.id.tgbt_register_getyanzhengcode);
        waitUntil(() -> "验证码30秒内不可重复发送".equals(toast()));
        fill(bind, new int[]{R.id.et_register_yanzhengcode, R.id.et_register_password, R.id.et_register_password2},
                server.smsCode("13800000003"), "bind123", "bind123");
        click(bind, R.id.bt_register_register);
        waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        String userId = pref("userId");
        assertEquals("13800000003", pref("name"));

        loggedIn(null, null, null);
        // A second sign-in with the same openid must close the login page at once, with the bound
        // account's id and the password chosen on the bind page.
        UMShareAPI.authorizeNext(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-open-1"));
        Activity again = start(Loading.class, null);
        click(again, R.id.cv_loadweixin);
        waitUntil(again::isFinishing);
        assertEquals(userId, pref("userId"));
        assertEquals("13800000003", pref("name"));
        assertEquals("bind123", pref("password"));
    }

    @Test
    public void thirdPartySignInWithoutAppOrWithQq() {
        Activity login = start(Loading.class, null);
        // With no authorization queued, QQ reports itself missing at once and WeChat reports a
        // cancelled authorization, and no page opens.
        click(login, R.id.cv_loadtengxun);
        assertEquals("您的手机没有安装QQ", toast());
        click(login, R.id.cv_loadweixin);
        waitUntil(() -> "授权取消".equals(toast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        UMShareAPI.authorizeNext(SHARE_MEDIA.QQ, Collections.singletonMap("access_token", "qq-token-1"));
        click(login, R.id.cv_loadtengxun);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // A QQ token opens the bind page with extras name band, type 1 and the token, while the
        // login page stays open.
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals("band", bind.getStringExtra("name"));
        assertEquals("1", bind.getStringExtra("type"));
        assertEquals("qq-token-1", bind.getStringExtra("token"));
        assertFalse(login.isFinishing());
    }

    // ----- J04 -----

    @Test
    public void logInWithSmsCode() {
        String userId = register("13800000004", "pass1234");
        Activity login = start(Loading.class, null);
        click(login, R.id.tv_load_messageload);
        // The SMS link replaces the login page rather than stacking on it.
        assertTrue(login.isFinishing());
        Activity sms = next(login);
        fill(sms, new int[]{R.id.et_messageload_phone}, "13800000004");
        click(sms, R.id.tgbt_messageload_getyanzhengcode);
        waitUntil(() -> "30秒内验证码不可重复发送".equals(toast()));
        // After a code is sent, the button shows a countdown ending in 秒后.
        assertTrue(text(sms, R.id.tgbt_messageload_getyanzhengcode).endsWith("秒后"));
        fill(sms, new int[]{R.id.et_messageload_yanzhengcode}, server.smsCode("13800000004"));
        click(sms, R.id.bt_messageload_load);
        waitUntil(sms::isFinishing);
        assertEquals("13800000004", pref("name"));
        // The password was never typed here; the stored value must be the one set at registration.
        assertEquals("pass1234", pref("password"));
        assertEquals(userId, pref("userId"));
    }

    @Test
    public void smsLogInRefusesBadPhoneAndCode() {
        register("13800000005", "pass1234");
        Activity sms = start(PhoneMessageIdentification.class, null);
        ToggleButton get = (ToggleButton) sms.findViewById(R.id.tgbt_messageload_getyanzhengcode);
        get.performClick();
        assertTrue(ShadowToast.showedToast("手机号不能为空"));
        // An unchecked toggle means no countdown was started.
        assertFalse(get.isChecked());
        int[] form = {R.id.et_messageload_phone, R.id.et_messageload_yanzhengcode};
        fill(sms, form, "13800000095", "");
        get.performClick();
        waitUntil(() -> "该手机号尚未注册".equals(toast()));
        assertFalse(get.isChecked());
        // A login with no code is stopped during the click.
        click(sms, R.id.bt_messageload_load);
        assertEquals("验证码不能为空", toast());
        fill(sms, form, "13800000005", "");
        get.performClick();
        waitUntil(() -> "30秒内验证码不可重复发送".equals(toast()));
        // Appending 0 to the real code gives one that can't match, so it is refused and the page
        // stays open.
        fill(sms, form, "13800000005", server.smsCode("13800000005") + "0");
        click(sms, R.id.bt_messageload_load);
        waitUntil(() -> "验证码不正确".equals(toast()));
        assertFalse(sms.isFinishing());
        click(sms, R.id.tv_messageload_return);
        assertEquals(Loading.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
    }

    // ----- J05, J06 -----

    @Test
    public void registerThenLoggedIn() throws Exception {
        Activity login = start(Loading.class, null);
        click(login, R.id.head_rightText);
        Activity reg = next(login);
        assertTrue(shows(reg, "注册"));
        fill(reg, new int[]{R.id.et_register_phone}, "13800000006");
        click(reg, R.id.tgbt_register_getyanzhengcode);
        waitUntil(() -> "验证码30秒内不可重复发送".equals(toast()));
        fill(reg, new int[]{R.id.et_register_yanzhengcode, R.id.et_register_password, R.id.et_register_password2},
                server.smsCode("13800000006"), "reg1234", "reg1234");
        click(reg, R.id.bt_register_register);
        waitUntil(() -> shadowOf(reg).peekNextStartedActivity() != null);
        Intent home = shadowOf(reg).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP lets Android reuse a running home page and close the pages above
        // it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("13800000006", pref("name"));
        assertEquals("reg1234", pref("password"));
        assertTrue(SharedRrefsGuideUtil.getValue(app(), "notfirstload", false));
        // A login through the server with the same credentials must return the id already stored,
        // showing the account exists there.
        JSONObject again = post("login", "account", "13800000006", "password", "reg1234");
        assertEquals(pref("userId"), again.getJSONObject("dataInfo").getString("userId"));
    }

    @Test
    public void registerRefusesBadForm() {
        register("13800000007", "pass1234");
        Activity reg = start(RegisterActivity.class, null);
        ToggleButton get = (ToggleButton) reg.findViewById(R.id.tgbt_register_getyanzhengcode);
        int[] form = {R.id.et_register_phone, R.id.et_register_yanzhengcode, R.id.et_register_password,
                R.id.et_register_password2};
        // A registered phone is refused when asking for a code, and the toggle ends unchecked.
        fill(reg, form, "13800000007", "", "", "");
        get.performClick();
        waitUntil(() -> "该手机号已注册，请直接登录".equals(toast()));
        assertFalse(get.isChecked());
        // These toasts appear during the click; with no code sent yet for 13800000017, matching
        // passwords give 请重新获取验证码, while mismatched ones report the mismatch.
        String[][] cases = {{"", "", "", "", "手机号码不能为空"}, {"13800000017", "", "", "", "验证码不能为空"},
                {"13800000017", "1", "", "", "密码不能为空"}, {"13800000017", "1", "12345", "", "密码长度必须大于6位"},
                {"13800000017", "1", "123456", "", "请再次输入密码"}, {"13800000017", "1", "123456", "123456", "请重新获取验证码"},
                {"13800000017", "1", "123456", "654321", "两次输入的密码不一致，请重新输入密码"}};
        for (String[] c : cases) {
            fill(reg, form, c[0], c[1], c[2], c[3]);
            click(reg, R.id.bt_register_register);
            assertEquals(c[4], toast());
        }
        // The refusals leave both password fields empty.
        assertEquals("", text(reg, R.id.et_register_password) + text(reg, R.id.et_register_password2));
        get.performClick();
        waitUntil(() -> "验证码30秒内不可重复发送".equals(toast()));
        fill(reg, form, "13800000017", server.smsCode("13800000017") + "0", "123456", "123456");
        click(reg, R.id.bt_register_register);
        assertEquals("验证码不正确", toast());
        assertNull(shadowOf(reg).peekNextStartedActivity());
        // The phone corrected after the code came: the server checks the code against the number registered.
        ShadowToast.reset();
        fill(reg, form, "13800000027", server.smsCode("13800000017"), "123456", "123456");
        click(reg, R.id.bt_register_register);
        waitUntil(() -> "验证码不正确".equals(toast()));
        assertNull(shadowOf(reg).peekNextStartedActivity());
        // The login answer shows the corrected phone was never registered.
        assertEquals("该账号不存在，请先注册", post("login", "account", "13800000027", "password", "123456").optString("sucInfo"));
    }

    @Test
    public void agreementPageIsServed() throws Exception {
        Activity reg = start(RegisterActivity.class, null);
        click(reg, R.id.tv_registerlower);
        Activity lower = next(reg);
        assertTrue(shows(lower, "用户协议"));
        String url = shadowOf((WebView) lower.findViewById(R.id.web_lower)).getLastLoadedUrl();
        // The page loads this address from the server, and the served page must carry the welcome
        // line.
        assertEquals(server.address() + "/phoneMobile.do?act=registerExplain&type=1", url);
        assertTrue(page(url).contains("欢迎您注册成为本应用用户"));
    }

    // ----- J07 -----

    @Test
    public void resetLostPassword() throws Exception {
        register("13800000008", "oldpass1");
        Activity login = start(Loading.class, null);
        click(login, R.id.tv_load_lostpassword);
        Activity lose = next(login);
        int[] form = {R.id.et_lost_phone, R.id.et_lost_yanzhengcode, R.id.et_lost_newpassword, R.id.et_lost_newpassword2};
        fill(lose, form, "13800000008", "", "", "");
        click(lose, R.id.tgbt_lost_yanzhengcode);
        waitUntil(() -> "验证码30秒内不可重复发送".equals(toast()));
        fill(lose, form, "13800000008", server.smsCode("13800000008"), "newpass1", "newpass1");
        click(lose, R.id.bt_lost_surereset);
        waitUntil(lose::isFinishing);
        assertEquals("重置成功", toast());
        // 000 marks a successful login; the old password must now fail.
        assertEquals("000", post("login", "account", "13800000008", "password", "newpass1").getString("succeed"));
        assertEquals("密码错误", post("login", "account", "13800000008", "password", "oldpass1").getString("sucInfo"));
    }

    @Test
    public void resetRefusesBadFormUnknownPhoneAndWrongCode() {
        register("13800000009", "oldpass1");
        Activity lose = start(LosePassword.class, null);
        ToggleButton get = (ToggleButton) lose.findViewById(R.id.tgbt_lost_yanzhengcode);
        int[] form = {R.id.et_lost_phone, R.id.et_lost_yanzhengcode, R.id.et_lost_newpassword, R.id.et_lost_newpassword2};
        fill(lose, form, "13800000099", "", "", "");
        get.performClick();
        waitUntil(() -> "该手机号尚未注册".equals(toast()));
        assertFalse(get.isChecked());
        // These refusals also toast during the click and leave both new-password fields empty.
        String[][] cases = {{"", "1", "123456", "123456", "手机号码不能为空"}, {"13800000009", "", "123456", "123456", "验证码不能为空"},
                {"13800000009", "1", "", "", "密码不能为空"}, {"13800000009", "1", "12345", "", "密码长度必须大于6位"},
                {"13800000009", "1", "123456", "", "请再次输入密码"},
                {"13800000009", "1", "123456", "654321", "两次输入的密码不一致，请重新输入密码"}};
        for (String[] c : cases) {
            fill(lose, form, c[0], c[1], c[2], c[3]);
            click(lose, R.id.bt_lost_surereset);
            assertEquals(c[4], toast());
        }
        assertEquals("", text(lose, R.id.et_lost_newpassword) + text(lose, R.id.et_lost_newpassword2));
        // No code was sent to this phone, so code 1 is refused after a wait and the page stays
        // open.
        fill(lose, form, "13800000009", "1", "123456", "123456");
        click(lose, R.id.bt_lost_surereset);
        waitUntil(() -> "验证码不正确".equals(toast()));
        assertFalse(lose.isFinishing());
    }

    // ----- J08 -----

    @Test
    public void changePassword() throws Exception {
        // loggedIn gets the phone, password and id just registered, so the settings pages act for
        // that account.
        loggedIn("13800000010", "first11", register("13800000010", "first11"));
        Activity setting = start(Setting.class, null);
        click(setting, R.id.rl_alterpassword);
        Activity change = next(setting);
        assertTrue(change instanceof ChangePassword);
        fill(change, new int[]{R.id.et_change_orginalpassword, R.id.et_change_newpassword1, R.id.et_changepassword_newpassword2},
                "first11", "second2", "second2");
        click(change, R.id.bt_change_seurset);
        waitUntil(change::isFinishing);
        assertEquals("修改密码成功", toast());
        // Both the stored password and the server's change: the new one logs in.
        assertEquals("second2", pref("password"));
        assertEquals("000", post("login", "account", "13800000010", "password", "second2").getString("succeed"));
    }

    @Test
    public void changePasswordRefusesBadFormAndWrongOldPassword() {
        loggedIn("13800000011", "first11", register("13800000011", "first11"));
        Activity change = start(ChangePassword.class, null);
        int[] form = {R.id.et_change_orginalpassword, R.id.et_change_newpassword1, R.id.et_changepassword_newpassword2};
        // These refusals come during the click, and a mismatch of the two new passwords is caught
        // among them.
        String[][] cases = {{"", "a", "a", "请输入原密码"}, {"first11", "", "a", "请输入新密码"},
                {"first11", "a", "", "请再次输入密码"}, {"first11", "a", "b", "两次输入的新密码不一致"}};
        for (String[] c : cases) {
            fill(change, form, c[0], c[1], c[2]);
            click(change, R.id.bt_change_seurset);
            assertEquals(c[3], toast());
        }
        // A wrong old password is refused after a wait, and the stored password stays the first
        // one.
        fill(change, form, "wrong11", "second2", "second2");
        click(change, R.id.bt_change_seurset);
        waitUntil(() -> "原密码错误".equals(toast()));
        assertFalse(change.isFinishing());
        assertEquals("first11", pref("password"));
        // The lost-password link closes this page and opens LosePassword.
        click(change, R.id.tv_change_lostpassword);
        assertTrue(change.isFinishing());
        assertEquals(LosePassword.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    // ----- J09, J10, J11 -----

    @Test
    public void logOutClosesAllButHome() {
        loggedIn("13800000012", "pass1234", register("13800000012", "pass1234"));
        HomeActivity home = start(HomeActivity.class, null);
        click(home, R.id.head_leftBtn);
        click(home, R.id._person_set);
        Activity setting = next(home);
        assertTrue(setting instanceof Setting);
        click(setting, R.id.bt_exit);
        // Logging out closes Setting but leaves the home page running, and opens the login page.
        assertTrue(setting.isFinishing());
        assertFalse(home.isFinishing());
        assertEquals(Loading.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertNull(pref("userId"));
        assertNull(pref("name"));
        assertNull(pref("password"));
        // With true as the default, this passes only if the flag is stored as false, not merely
        // missing.
        assertFalse(SharedRrefsGuideUtil.getValue(app(), "notfirstload", true));
    }

    @Test
    public void clearCacheAsksThenConfirms() throws Exception {
        // A file under the cache dir gives clearing something to remove.
        File cached = new File(app().getCacheDir(), "picasso-cache/pic.0");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        Activity setting = start(Setting.class, null);
        click(setting, R.id.rl_removecache);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要清除缓存吗？"));
        // Cancelling closes the dialog with no toast and keeps the file.
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(cached.exists());
        click(setting, R.id.rl_removecache);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        second.findViewById(R.id.sure).performClick();
        assertFalse(second.isShowing());
        // The success toast has a custom view, so its text is searched among the view's texts; the
        // cache dir must then hold no entries at all, the subfolder included.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("缓存清除成功"));
        assertEquals(0, app().getCacheDir().list().length);
    }

    @Test
    public void pushCanBeTurnedOffAndOn() {
        Activity setting = start(Setting.class, null);
        click(setting, R.id.rl_callmessageset);
        Activity set = next(setting);
        assertTrue(shows(set, "消息通知设置"));
        CheckBox push = (CheckBox) set.findViewById(R.id.cb_callmessageset_push);
        assertTrue(push.isChecked());
        push.performClick();
        assertEquals("已关闭消息推送", toast());
        assertTrue(JPushInterface.isPushStopped(app()));
        // A new instance of the page must show the stored off state, and checking it resumes push.
        CheckBox reopened = (CheckBox) start(Setting_callmessageset.class, null).findViewById(R.id.cb_callmessageset_push);
        assertFalse(reopened.isChecked());
        reopened.performClick();
        assertEquals("已开启消息推送", toast());
        assertFalse(JPushInterface.isPushStopped(app()));
    }

    // ----- helpers -----

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Null is the default, so a missing key reads as null, which the logout asserts rely on.
     */
    private static String pref(String key) {
        return SharedRrefsGuideUtil.getValue(app(), key, null);
    }

    /**
     * Only the latest toast is seen, so a check right after a click catches only a toast shown
     * during it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Values pair with ids by position; fewer values than ids throws
     * ArrayIndexOutOfBoundsException, and extra values are ignored.
     */
    private static void fill(Activity activity, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
    }
}
