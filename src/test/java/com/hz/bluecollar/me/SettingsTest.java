/*
 * Robolectric tests cover the settings screens reached from the Me tab, each started logged in as
 * user 10001. They cover notification switches, the account page that masks the phone, phone and
 * password changes that need a captcha and then an SMS code, the about page and the developer
 * screens. Tests move from screen to screen by following clicks. Each checks both what the screen
 * shows and what the backend store holds. Accepted changes are proven by logging in with the new
 * details, and refused ones by the alert's message and an unchanged store.
 */
package com.hz.bluecollar.me;

import android.widget.Switch;
import android.widget.TextView;

import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.AboutUsActivity;
import com.hz.bluecollar.mineFragment.AlterPasswordActivity;
import com.hz.bluecollar.mineFragment.AlterPhoneActivity;
import com.hz.bluecollar.mineFragment.NumberSetActivity;
import com.hz.bluecollar.mineFragment.SetActivity;
import com.hz.bluecollar.mineFragment.SetMessageActivity;
import com.hz.bluecollar.test.TestActivity;
import com.hz.bluecollar.test.test2;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SettingsTest extends MeTestCase {

    /**
     * An 11-digit number that differs from the demo phone; masked, it shows its first three and
     * last four digits as 136****0003.
     */
    private static final String NEW_PHONE = "13600000003";

    /**
     * Every test that uses this starts logged in and reaches SetActivity through the Me tab's
     * settings entry.
     */
    private SetActivity settings() {
        loginDemo();
        return follow(openMine(), R.id.mine_set, SetActivity.class);
    }

    /**
     * The account page loads the phone asynchronously, so this waits for the demo number's mask
     * before returning.
     */
    private NumberSetActivity account() {
        NumberSetActivity account = follow(settings(), R.id.number_set, NumberSetActivity.class);
        await("masked phone", () -> text(account, R.id.phone).equals("138****0000"));
        return account;
    }

    /**
     * Reads a notification setting's status straight from the store, where "1" means on and "0"
     * means off.
     */
    private String status(String id) {
        return Store.find(backend.store.msgConfigs, "id", id).getString("status");
    }

    @Test
    public void aNotificationSettingStaysChanged() {
        SetMessageActivity screen = follow(settings(), R.id.set_message, SetMessageActivity.class);
        Switch delivery = screen.findViewById(R.id.send_msg), money = screen.findViewById(R.id.money_msg);
        Switch all = screen.findViewById(R.id.all_msg);
        // In the seeded settings, delivery starts on and money starts off.
        await("loaded", delivery::isChecked);
        assertFalse(money.isChecked());
        touch(money);
        await("money on", () -> status("92").equals("1"));

        // A fresh screen reads the stored settings, so money showing checked proves the change was
        // saved rather than only shown.
        SetMessageActivity again = open(SetMessageActivity.class);
        await("reloaded", () -> ((Switch) again.findViewById(R.id.money_msg)).isChecked());

        // The all switch must turn all three settings, 91 to 93, to "0" and uncheck the switches
        // on the first screen.
        touch(all);
        await("all off", () -> status("91").equals("0") && status("92").equals("0") && status("93").equals("0"));
        assertFalse(delivery.isChecked() || money.isChecked());
    }

    @Test
    public void theAccountPageMasksThePhone() {
        account();
    }

    @Test
    public void aPhoneShorterThanAMobileNumberIsShownAsItIs() {
        loginDemo();
        // A 7-digit number is shorter than a mobile number, so the account page shows it without a
        // mask.
        backend.store.user("10001").put("mobile", "8812345");
        NumberSetActivity account = open(NumberSetActivity.class);
        await("phone", () -> text(account, R.id.phone).equals("8812345"));
    }

    @Test
    public void aNewPhoneNumberLogsIn() {
        AlterPhoneActivity alter = follow(account(), R.id.alter_phone, AlterPhoneActivity.class);
        type(alter, R.id.phone, NEW_PHONE);
        alter.findViewById(R.id.msg_btn).performClick();
        // The SMS code that answerCaptcha returns is what the form needs in its msg field.
        type(alter, R.id.msg, answerCaptcha(NEW_PHONE));
        alter.findViewById(R.id.Submit_btn).performClick();
        await("changed", () -> NEW_PHONE.equals(backend.store.user("10001").getString("mobile")) && alter.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        NumberSetActivity account = open(NumberSetActivity.class);
        await("new masked phone", () -> text(account, R.id.phone).equals("136****0003"));
        // Logging in with the new phone and the unchanged demo password must succeed.
        login(NEW_PHONE, DEMO_PASSWORD);
    }

    @Test
    public void onlyTheNewPasswordLogsIn() {
        AlterPasswordActivity alter = follow(account(), R.id.alter_password, AlterPasswordActivity.class);
        assertEquals(DEMO_PHONE, text(alter, R.id.phone));
        alter.findViewById(R.id.register_verify_btn).performClick();
        type(alter, R.id.register_verify, answerCaptcha(DEMO_PHONE));
        type(alter, R.id.pass_old, DEMO_PASSWORD);
        type(alter, R.id.pass_new, "654321");
        alter.findViewById(R.id.Submit_btn).performClick();
        await("changed", () -> "654321".equals(backend.store.user("10001").getString("password")) && alter.isFinishing());

        // The old password must now be refused with 密码错误.
        assertEquals("密码错误", loginRefusal(DEMO_PHONE, DEMO_PASSWORD));
        login(DEMO_PHONE, "654321");
    }

    @Test
    public void aWrongSmsCodeOrOldPasswordChangesNothing() {
        NumberSetActivity account = account();
        AlterPhoneActivity phone = follow(account, R.id.alter_phone, AlterPhoneActivity.class);
        type(phone, R.id.phone, NEW_PHONE);
        phone.findViewById(R.id.msg_btn).performClick();
        String code = answerCaptcha(NEW_PHONE);
        // The wrong code is whichever of 000000 and 111111 differs from the real one, so it can
        // never match by chance.
        type(phone, R.id.msg, code.equals("000000") ? "111111" : "000000");
        phone.findViewById(R.id.Submit_btn).performClick();
        await("refused", () -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals("短信验证码错误", ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(DEMO_PHONE, backend.store.user("10001").getString("mobile"));
        assertFalse(phone.isFinishing());
        // Dismissed so that the later wait for a showing alert cannot pass on this one before the
        // password refusal appears.
        ShadowAlertDialog.getLatestDialog().dismiss();

        AlterPasswordActivity password = follow(account, R.id.alter_password, AlterPasswordActivity.class);
        password.findViewById(R.id.register_verify_btn).performClick();
        type(password, R.id.register_verify, answerCaptcha(DEMO_PHONE));
        type(password, R.id.pass_old, "000000");
        type(password, R.id.pass_new, "654321");
        password.findViewById(R.id.Submit_btn).performClick();
        await("refused", () -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals("原密码错误", ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(DEMO_PASSWORD, backend.store.user("10001").getString("password"));
        assertFalse(password.isFinishing());
    }

    @Test
    public void aboutUsShowsTheAppNameAndVersion() {
        AboutUsActivity about = follow(settings(), R.id.about_us, AboutUsActivity.class);
        assertEquals("蓝领", text(about, R.id.about_name));
        assertEquals("版本 1.0", text(about, R.id.about_version));
    }

    @Test
    public void theDeveloperScreensShowThe3desSample() throws Exception {
        loginDemo();
        // A long click on the title view starts test2.
        openMine().findViewById(R.id.titleView).performLongClick();
        assertEquals(test2.class.getName(), nextStarted().getComponent().getClassName());
        open(test2.class);
        // Takes the first log entry under the tag "yan" after test2 opens and checks that
        // test2.decode turns it into "10000".
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("yan").get(0);
        assertEquals("10000", test2.decode(log.msg));

        TestActivity test = open(TestActivity.class);
        test.findViewById(R.id.btn).performClick();
        // The button on TestActivity must toast the same string that test2 logged.
        assertEquals(log.msg, ShadowToast.getTextOfLatestToast());
    }
}
