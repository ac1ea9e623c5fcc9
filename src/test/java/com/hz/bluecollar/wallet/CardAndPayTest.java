/*
 * Drives the bank card and pay password screens after a demo login, and checks both the screen and
 * the backend's store. Adding a card goes through the image captcha, read from the store, and then
 * the SMS code, with a wrong code tried first. The card list is then reloaded by restarting its
 * screen, and the new card is deleted by a long press. The real-name row's status is compared for
 * two users, and the pay password change is followed into a withdrawal that must refuse the old
 * password and accept the new one.
 */
package com.hz.bluecollar.wallet;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.AlterPassActivity;
import com.hz.bluecollar.mineFragment.DrawMoneyActivity;
import com.hz.bluecollar.mineFragment.MoneyAddCardActivity;
import com.hz.bluecollar.mineFragment.MoneyCardActivity;
import com.hz.bluecollar.mineFragment.MyWalletActivity;
import com.hz.bluecollar.mineFragment.PayManageActivity;
import com.hz.bluecollar.mineFragment.RealNameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CardAndPayTest extends WalletTestCase {

    /**
     * This card number finds the added card both in the store and on screen, and it must not match
     * any card already stored, or the null check before the add would fail.
     */
    private static final String ACCOUNT = "6222020200112233445";

    @Test
    public void aCardIsAddedWithTheSmsCodeAndDeletedByALongPress() {
        loginDemo();
        MyWalletActivity wallet = open(MyWalletActivity.class);
        wallet.findViewById(R.id.down_card).performClick();
        // A controller is used instead of open so the same screen can later be paused and resumed;
        // at first the list is expected to hold one card.
        ActivityController<MoneyCardActivity> controller = Robolectric.buildActivity(MoneyCardActivity.class, nextStarted()).setup();
        MoneyCardActivity cards = controller.get();
        RecyclerView list = cards.findViewById(R.id.Card_RecyclerView);
        await("cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        cards.findViewById(R.id.add_card).performClick();
        MoneyAddCardActivity add = open(MoneyAddCardActivity.class, nextStarted());
        // The add screen fills the phone and the name from the logged-in user, DEMO_PHONE and 王小明.
        await("phone", () -> text(add, R.id.AddCard_Phone).equals(DEMO_PHONE));
        assertEquals("王小明", text(add, R.id.AddCard_Name));
        type(add, R.id.AddCard_kahao, ACCOUNT);
        type(add, R.id.AddCard_kaihu, "中国工商银行");
        add.findViewById(R.id.AddCard_yanzheng_Btn).performClick();
        await("captcha", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The captcha text is typed from the store, where the captcha route keeps it by phone
        // number, rather than read from the picture.
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) captcha.findViewById(R.id.edittext)).setText(backend.store.captchas.get(DEMO_PHONE));
        captcha.findViewById(R.id.button).performClick();
        // A successful send removes the captcha and stores the SMS record under the phone, so the
        // appearance of that key marks the send as done.
        await("SMS code", () -> backend.store.smsCodes.containsKey(DEMO_PHONE));

        // A wrong code is refused and shown; the right one adds the card.
        type(add, R.id.AddCard_yanzheng, "wrong");
        add.findViewById(R.id.AddCard_Submit).performClick();
        await("refusal", () -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code left no card behind.
        assertNull(Store.find(backend.store.cards, "account", ACCOUNT));
        // The right code comes from the code field of the stored SMS record.
        type(add, R.id.AddCard_yanzheng, backend.store.smsCodes.get(DEMO_PHONE).getString("code"));
        add.findViewById(R.id.AddCard_Submit).performClick();
        await("card added", add::isFinishing);
        JSONObject card = Store.find(backend.store.cards, "account", ACCOUNT);
        assertEquals("10001|中国工商银行", card.getString("userId") + "|" + card.getString("bank"));

        // Walks the card list through pause, stop, restart, start and resume, as on coming back
        // from the add screen, and the list is then expected to show both cards.
        controller.pause().stop().restart().start().resume();
        await("two cards", () -> list.getAdapter().getItemCount() == 2);
        // Finds the view that shows the account number, climbs to the nearest long-clickable view
        // and long-presses it; confirming the dialog that follows deletes the card.
        find(cards.getWindow().getDecorView(), ACCOUNT, true).performLongClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await("one card", () -> list.getAdapter().getItemCount() == 1);
        assertNull(Store.find(backend.store.cards, "account", ACCOUNT));
        // Only the new card is gone, and the card that was there before remains.
        assertEquals(1, backend.store.cards.size());
    }

    @Test
    public void realNameStatusIsShownAndItsRowOpensTheRealNameScreen() {
        loginDemo();
        PayManageActivity pay = open(PayManageActivity.class);
        await("status", () -> text(pay, R.id.renzheng_type).equals("已认证"));
        pay.findViewById(R.id.renzheng_Lin).performClick();
        // The row only starts the real-name screen, so the test checks the started component's
        // class name without opening it.
        assertEquals(RealNameActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A second user, expected to be unverified, must show 未认证 on the same screen.
        login("13700000002", "123456");
        PayManageActivity other = open(PayManageActivity.class);
        await("status", () -> text(other, R.id.renzheng_type).equals("未认证"));
    }

    @Test
    public void thePayPasswordIsChangedAfterTheOldOneIsCheckedAndTheOldOneIsRefusedAfter() {
        loginDemo();
        PayManageActivity pay = open(PayManageActivity.class);
        pay.findViewById(R.id.XGpass_Lin).performClick();
        AlterPassActivity alter = open(AlterPassActivity.class, nextStarted());
        // 111111 is a wrong old password and is refused with 原支付密码错误; 666666 is the demo user's
        // actual old one.
        type(alter, R.id.pass_old, "111111");
        type(alter, R.id.pass_new, "135790");
        alter.findViewById(R.id.Submit_btn).performClick();
        await("refusal", () -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(alter, R.id.pass_old, "666666");
        alter.findViewById(R.id.Submit_btn).performClick();
        await("changed", alter::isFinishing);
        // The change is checked in the store: user 10001 now holds 135790.
        assertEquals("135790", backend.store.user("10001").getString("payPassword"));

        DrawMoneyActivity draw = open(DrawMoneyActivity.class);
        await("cards", () -> ((Spinner) draw.findViewById(R.id.draw_card)).getAdapter() != null);
        type(draw, R.id.draw_amount, "10");
        type(draw, R.id.draw_pass, "666666");
        draw.findViewById(R.id.draw_submit).performClick();
        // The withdrawal screen now refuses the old password and takes the new one.
        await("old one refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(draw, R.id.draw_pass, "135790");
        draw.findViewById(R.id.draw_submit).performClick();
        await("new one taken", draw::isFinishing);
        // With the four withdrawals WalletTest also expects at the start, a count of five means
        // the refused submit added none and the accepted submit added one.
        assertTrue(backend.store.withdrawals.size() == 5);
    }
}
