/*
 * Drives the wallet screen after a demo login and checks it against the backend's store. The week
 * and month sums are rebuilt from user 10001's income records, and the balance and list sizes are
 * checked against fixed expected values. A month picked from the pop-up must narrow both lists,
 * and each tab must show only its own list. A withdrawal one cent over the balance is refused and
 * one under it is stored, after which a restarted wallet shows the lower balance and the new row.
 * The last test binds one row holder twice to check that a withdrawal without a bank shows none.
 */
package com.hz.bluecollar.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.DrawMoneyActivity;
import com.hz.bluecollar.mineFragment.MyWalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends WalletTestCase {

    @Test
    public void theWalletShowsWeekMonthAndBalanceAndBothListsWhichAMonthNarrowsEachOnItsTab() {
        loginDemo();
        MyWalletActivity wallet = open(MyWalletActivity.class, fromMe(R.id.mine_money));
        RecyclerView income = wallet.findViewById(R.id.money_RecyclerView), out = wallet.findViewById(R.id.money_tixianRecyclerView);
        // The test waits until the balance is no longer 0.00 and both adapters are set, which
        // means the summary and both lists have been filled.
        await("wallet", () -> income.getAdapter() != null && out.getAdapter() != null && !text(wallet, R.id.money_zong).equals("0.00"));

        // with(DayOfWeek.MONDAY) stays inside today's ISO week, so on a Sunday it gives the Monday
        // six days before, and on a Monday it gives today.
        LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY);
        BigDecimal week = BigDecimal.ZERO, month = BigDecimal.ZERO;
        List<JSONObject> mine = Store.where(backend.store.incomes, "userId", "10001");
        for (JSONObject i : mine) {
            // The first ten characters of createTime are the yyyy-MM-dd date. The week sum counts
            // days on or after Monday, and the month sum compares the yyyy-MM prefix with today's.
            LocalDate day = LocalDate.parse(i.getString("createTime").substring(0, 10));
            if (!day.isBefore(monday)) week = week.add(i.getBigDecimal("amount"));
            if (day.toString().startsWith(today.toString().substring(0, 7))) month = month.add(i.getBigDecimal("amount"));
        }
        // setScale(2) does not round, so it requires amounts with at most two decimals; 300
        // becomes 300.00, in the same form the screen prints.
        assertEquals(week.setScale(2).toPlainString(), text(wallet, R.id.money_benzhou));
        assertEquals(month.setScale(2).toPlainString(), text(wallet, R.id.money_benyue));
        // 6 income records less the withdrawals not refused (500 + 1000 + 800)
        assertEquals("2320.00", text(wallet, R.id.money_zong));
        assertEquals(mine.size(), income.getAdapter().getItemCount());
        // All four withdrawals are listed, including the refused one.
        assertEquals(4, out.getAdapter().getItemCount());
        assertTrue(shown(wallet).contains("周薪-保安|"));

        // The month picker offers the months with records; one picked narrows both lists to it.
        String picked = Store.find(backend.store.withdrawals, "id", "112").getString("createTime").substring(0, 7);
        // The months arrive apart from the lists: until they have, the pop-up offers none.
        View[] months = new View[1];
        // The month to pick is taken from withdrawal 112's createTime. Each try dismisses the last
        // pop-up and opens a new one, so the pop-up checked is built from the months known at that
        // moment, and the try succeeds once the picked month is listed.
        await("months", () -> {
            PopupWindow earlier = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (earlier != null) earlier.dismiss();
            wallet.findViewById(R.id.money_date).performClick();
            months[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            return shown(months[0]).contains(picked + "|");
        });
        tap(months[0], picked);
        // The narrowing is detected as the withdrawal count changing from 4, so this wait needs
        // the picked month to hold fewer than all four withdrawals.
        await("lists of " + picked, () -> out.getAdapter().getItemCount() != 4);
        assertEquals(picked, text(wallet, R.id.money_date));
        // Both lists are compared with the store records whose createTime starts with the picked
        // month; for income, only user 10001's records count.
        assertEquals(inMonth(backend.store.withdrawals, picked).size(), out.getAdapter().getItemCount());
        assertEquals(inMonth(mine, picked).size(), income.getAdapter().getItemCount());

        // Each tab shows only its own list; the withdrawals start hidden.
        assertEquals(View.VISIBLE + "|" + View.GONE, income.getVisibility() + "|" + out.getVisibility());
        wallet.findViewById(R.id.tab_tixina).performClick();
        assertEquals(View.GONE + "|" + View.VISIBLE, income.getVisibility() + "|" + out.getVisibility());
        settle();
        wallet.findViewById(R.id.tab_shouru).performClick();
        assertEquals(View.VISIBLE + "|" + View.GONE, income.getVisibility() + "|" + out.getVisibility());
    }

    @Test
    public void aWithdrawalOverTheBalanceIsRefusedAndOneUnderItIsRecordedShownAndListed() {
        loginDemo();
        // A controller keeps the same wallet screen so it can be restarted after the withdrawal,
        // as on coming back from the draw screen.
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity wallet = controller.get();
        RecyclerView out = wallet.findViewById(R.id.money_tixianRecyclerView);
        await("balance", () -> text(wallet, R.id.money_zong).equals("2320.00") && out.getAdapter() != null);
        wallet.findViewById(R.id.money_draw).performClick();
        DrawMoneyActivity draw = open(DrawMoneyActivity.class, nextStarted());
        await("cards", () -> ((Spinner) draw.findViewById(R.id.draw_card)).getAdapter() != null);
        type(draw, R.id.draw_pass, "666666");

        // 2320.01 is one cent over the 2320.00 balance, and the refusal must leave the store at
        // four withdrawals.
        type(draw, R.id.draw_amount, "2320.01");
        draw.findViewById(R.id.draw_submit).performClick();
        await("refusal", () -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, backend.store.withdrawals.size());

        type(draw, R.id.draw_amount, "320");
        draw.findViewById(R.id.draw_submit).performClick();
        await("withdrawal", draw::isFinishing);
        // Index 4 is the fifth record, appended by the accepted submit, and the amount is expected
        // back as 320.00 with status 审核中.
        JSONObject w = backend.store.withdrawals.get(4);
        assertEquals("10001|121|320.00|审核中", w.getString("userId") + "|" + w.getString("bankId") + "|"
                + w.getString("withdrawalNumber") + "|" + w.getString("status"));

        controller.pause().stop().restart().start().resume();
        // After the restart the balance is 2320.00 - 320.00 = 2000.00, because a withdrawal under
        // review already counts against it, and the list holds five rows.
        await("wallet again", () -> text(wallet, R.id.money_zong).equals("2000.00") && out.getAdapter().getItemCount() == 5);
        wallet.findViewById(R.id.tab_tixina).performClick();
        assertTrue(shown(wallet).contains("320.00|审核中|"));
    }

    @Test
    public void aWithdrawalRowReusedForOneWithoutItsBankShowsNoBank() {
        loginDemo();
        // Withdrawal 112 loses its bank field before the screen loads.
        Store.find(backend.store.withdrawals, "id", "112").remove("bank");
        MyWalletActivity wallet = open(MyWalletActivity.class);
        RecyclerView out = wallet.findViewById(R.id.money_tixianRecyclerView);
        await("withdrawals", () -> out.getAdapter() != null);
        // Newest first: 111, then 112.
        RecyclerView.ViewHolder row = out.getAdapter().createViewHolder(out, 0);
        // One holder is bound to row 0 and then reused for row 1, so a bank name left over from
        // 111 would show unless binding clears it; the type text is expected to be empty and the
        // money 1000.00.
        out.getAdapter().bindViewHolder(row, 0);
        out.getAdapter().bindViewHolder(row, 1);
        assertEquals("|1000.00", ((TextView) row.itemView.findViewById(R.id.item_money_list_type)).getText() + "|"
                + ((TextView) row.itemView.findViewById(R.id.item_money_list_money)).getText());
    }

    /**
     * Keeps, in their order, the records whose createTime starts with the given yyyy-MM month; a
     * record without createTime would throw here.
     */
    private static List<JSONObject> inMonth(List<JSONObject> records, String month) {
        List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject o : records) if (o.getString("createTime").startsWith(month)) out.add(o);
        return out;
    }
}
