/*
 * Drives the account screens through Robolectric against the backend that AppTestCase starts for
 * each test, and checks the screen outcome and the records in backend.store. Each test starts
 * logged out, with the app's permissions granted. To get an SMS code, askSms taps the screen's
 * button, then waits until the backend holds a captcha for the phone and a dialog is up. answer
 * then types either that captcha or a given wrong text, and on a right answer waits for the SMS
 * code, which sms() reads back. failure() reads the message of the error dialog that a refused
 * request leaves.
 */
package com.hz.bluecollar.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.AppTestCase;
import com.hz.bluecollar.IndexFragment.WebViewActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.login.LoginActivity;
import com.hz.bluecollar.login.LostPasswordActivity;
import com.hz.bluecollar.login.PerfectMsgActivity;
import com.hz.bluecollar.login.RegisterActivity;
import com.hz.bluecollar.mineFragment.SetActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.PrefsManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3-8: log in, register, complete the profile, the terms, reset the password, log out. */
public class AccountTest extends AppTestCase {

    /**
     * The registration tests create a user under this number; the "refuses" test asserts none
     * exists after its failures.
     */
    private static final String NEW_PHONE = "13500000005";

    /** The message of the failure dialog the screen shows last. */
    private static String failure() {
        // Only a support AlertDialog ends the wait, so a latest dialog of another type, such as
        // the captcha dialog, is not mistaken for the failure.
        await("failure dialog", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        // AlertDialog puts its message text in the view with the platform id android.R.id.message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the SMS button and answers the image captcha, rightly unless a wrong text is given. */
    private Dialog askSms(Activity a, int button, String phone, String captcha) {
        a.findViewById(button).performClick();
        // Both conditions are needed: the captcha in the store shows the request reached the
        // backend, and the dialog must exist before it can be answered.
        await("captcha", () -> backend.store.captchas.containsKey(phone) && ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        answer(dialog, phone, captcha);
        return dialog;
    }

    private void answer(Dialog dialog, String phone, String captcha) {
        ((EditText) dialog.findViewById(R.id.edittext)).setText(captcha == null ? backend.store.captchas.get(phone) : captcha);
        dialog.findViewById(R.id.button).performClick();
        // The code waits for the SMS only after a right answer; after a wrong one no code is sent
        // and the dialog stays open, which the caller checks.
        if (captcha == null) {
            await("SMS code", () -> backend.store.smsCodes.containsKey(phone) && !dialog.isShowing());
        }
    }

    private String sms(String phone) {
        // smsCodes maps a phone to a JSON object whose "code" field holds the digits; with no
        // entry this line throws a NullPointerException.
        return backend.store.smsCodes.get(phone).getString("code");
    }

    @Test
    public void logIn() {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.et_username, DEMO_PHONE);
        type(a, R.id.et_password, DEMO_PASSWORD);
        a.findViewById(R.id.btn_login).performClick();
        // The screen finishing is the sign that the login succeeded.
        await("login", () -> a.isFinishing());
        assertEquals("10001", User.getInstance().uid);
        // The app must hold the token the backend issued, not one of its own.
        assertEquals(backend.store.userByMobile(DEMO_PHONE).getString("token"), User.getInstance().token);
        // The login must also be persisted through PrefsManager, not only kept in the User
        // singleton.
        assertEquals("10001", PrefsManager.getUser().uid);
    }

    @Test
    public void registerWithReferrerThenCompleteProfile() {
        RegisterActivity a = open(RegisterActivity.class);
        type(a, R.id.register_phone, NEW_PHONE);
        askSms(a, R.id.register_verify_btn, NEW_PHONE, null);
        assertFalse(a.findViewById(R.id.register_phone).isEnabled());
        type(a, R.id.register_verify, sms(NEW_PHONE));
        type(a, R.id.register_pass, "abc123");
        type(a, R.id.register_pass2, "abc123");
        // The switcher is clicked before the demo phone is typed into R.id.phone. The backend then
        // records the demo user's id 10001 as referrerId.
        a.findViewById(R.id.switcher).performClick();
        type(a, R.id.phone, DEMO_PHONE);
        a.findViewById(R.id.register).performClick();
        await("register", () -> a.isFinishing());

        JSONObject user = backend.store.userByMobile(NEW_PHONE);
        assertEquals("abc123", user.getString("password"));
        assertEquals("10001", user.getString("referrerId"));
        assertEquals(user.getString("userId"), User.getInstance().uid);
        // The points are awaited rather than asserted at once, so they may be credited after the
        // screen has finished.
        await("registration points", () -> user.getIntValue("points") == 100);
        // After registering, the app starts PerfectMsgActivity; the test opens that screen with
        // the same intent.
        Intent next = nextStarted();
        assertEquals(PerfectMsgActivity.class.getName(), next.getComponent().getClassName());

        PerfectMsgActivity p = open(PerfectMsgActivity.class, next);
        type(p, R.id.msg_name, "张师傅");
        p.findViewById(R.id.msg_btn).performClick();
        await("profile", () -> p.isFinishing());
        assertEquals("张师傅", user.getString("username"));
    }

    @Test
    public void profilePhotoRefusalsNeitherLoopNorCrash() {
        loginDemo();
        // With the camera denied, tapping the photo makes the screen ask for it, and refuseForGood
        // then refuses for good.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        PerfectMsgActivity p = open(PerfectMsgActivity.class);
        p.findViewById(R.id.msg_img).performClick();
        refuseForGood(p);

        // A picture from a provider that gives no file path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        settle(); // lets ButterKnife's click debouncing re-enable clicks
        p.findViewById(R.id.msg_img).performClick();
        // The chooser intent that the tap started receives an OK result whose data is a content
        // URI.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://cloud.example/photos/7")));
        type(p, R.id.msg_name, "张师傅");
        settle();
        p.findViewById(R.id.msg_btn).performClick();
        // The URI gives no file path, so submitting shows this toast and the screen stays open.
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
    }

    @Test
    public void registerRefusesWrongCaptchaAndSmsCode() {
        RegisterActivity a = open(RegisterActivity.class);
        type(a, R.id.register_phone, NEW_PHONE);
        // The text "zzzz" is the wrong captcha answer.
        Dialog captcha = askSms(a, R.id.register_verify_btn, NEW_PHONE, "zzzz");
        assertEquals("验证码错误", failure());
        // A wrong captcha must not lead the backend to send an SMS code.
        assertNull(backend.store.smsCodes.get(NEW_PHONE));
        // The screen fetched a new image into the dialog, still open.
        await("new captcha", () -> backend.store.captchas.containsKey(NEW_PHONE));
        assertTrue(captcha.isShowing());
        answer(captcha, NEW_PHONE, null);
        // This picks a code sure to differ from the real one: if the real code is 000000 it types
        // 111111, otherwise 000000.
        type(a, R.id.register_verify, "000000".equals(sms(NEW_PHONE)) ? "111111" : "000000");
        type(a, R.id.register_pass, "abc123");
        // The passwords differ, so the screen refuses with a toast at the click; the next
        // assertion reads it at once.
        type(a, R.id.register_pass2, "abc124");
        a.findViewById(R.id.register).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.register_pass2, "abc123");
        a.findViewById(R.id.register).performClick();
        // With matching passwords the request goes out, and the backend refuses the wrong SMS
        // code.
        assertEquals("短信验证码错误", failure());
        // No user may be created after a refusal.
        assertNull(backend.store.userByMobile(NEW_PHONE));
        assertFalse(a.isFinishing());
    }

    @Test
    public void loginRefusesWrongPassword() {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.et_username, DEMO_PHONE);
        type(a, R.id.et_password, "654321");
        a.findViewById(R.id.btn_login).performClick();
        assertEquals("密码错误", failure());
        assertFalse(User.getInstance().isLogin());
        assertFalse(a.isFinishing());
    }

    @Test
    public void readTheTerms() throws Exception {
        open(RegisterActivity.class).findViewById(R.id.deal_text).performClick();
        Intent next = nextStarted();
        String url = next.getStringExtra("url");
        // The terms link must point at the backend's terms page, as built by backend.url.
        assertEquals(backend.url("html/term-service.html"), url);
        WebViewActivity w = open(WebViewActivity.class, next);
        assertEquals(url, shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        // The backend really serves the page the WebView loads.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void resetForgottenPassword() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_username, DEMO_PHONE);
        // The forgotten-password link starts LostPasswordActivity, which is opened with the intent
        // the app gave.
        login.findViewById(R.id.lost_pass).performClick();
        LostPasswordActivity a = open(LostPasswordActivity.class, nextStarted());
        type(a, R.id.lost_phone, DEMO_PHONE);
        askSms(a, R.id.lost_verify_btn, DEMO_PHONE, null);
        type(a, R.id.lost_verify, sms(DEMO_PHONE));
        type(a, R.id.lost_pass, "new12345");
        type(a, R.id.lost_pass2, "new12345");
        a.findViewById(R.id.lost_btn).performClick();
        await("reset", () -> a.isFinishing());
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        // The backend now stores the new password for the demo user.
        assertEquals("new12345", backend.store.userByMobile(DEMO_PHONE).getString("password"));
        // Logging in with the new password proves the reset took effect end to end.
        login(DEMO_PHONE, "new12345");
    }

    @Test
    public void logOut() {
        loginDemo();
        SetActivity a = open(SetActivity.class);
        a.findViewById(R.id.quit_user).performClick();
        settle(); // lets ButterKnife's click debouncing re-enable clicks
        // The buttons are found by walking the dialog's content: its first child, then that view's
        // last child, which holds the buttons.
        ViewGroup actions = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        actions = (ViewGroup) actions.getChildAt(actions.getChildCount() - 1);
        for (int i = 0; i < actions.getChildCount(); i++) {
            View b = actions.getChildAt(i);
            // Only the button with this label is clicked.
            if ("删除".contentEquals(((Button) b).getText())) b.performClick();
        }
        // Logging out clears both the User singleton and the user saved by PrefsManager, and
        // closes the settings screen.
        assertFalse(User.getInstance().isLogin());
        assertNull(PrefsManager.getUser());
        assertTrue(a.isFinishing());
    }
}
