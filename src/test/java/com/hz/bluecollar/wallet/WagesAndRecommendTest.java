/*
 * Checks the wages and recommendation screens reached from the Me tab after a demo login. The
 * wages test rebuilds the current month's total and row count from the store's income records and
 * compares them with the screen. The recommendation test checks the order and status of the listed
 * people, then opens one row's details.
 */
package com.hz.bluecollar.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.IndexFragment.RecommendDetailsActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.InquiryWagesActivity;
import com.hz.bluecollar.mineFragment.MineRecommendDetailsActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WagesAndRecommendTest extends WalletTestCase {

    @Test
    public void theWagesOfThisMonthAreListedWithTheirTotal() {
        loginDemo();
        InquiryWagesActivity wages = open(InquiryWagesActivity.class, fromMe(R.id.tv_inquiry_wages));
        // The screen is expected to show the current month by default, in the same yyyy-MM form as
        // the start of each createTime.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        // The expected total and count cover every income record in the store whose createTime
        // starts with that month, whichever user it belongs to.
        for (JSONObject i : backend.store.incomes) {
            if (i.getString("createTime").startsWith(month)) {
                total = total.add(i.getBigDecimal("amount"));
                count++;
            }
        }
        RecyclerView list = wages.findViewById(R.id.wages_list);
        await("wages", () -> list.getAdapter() != null);
        assertEquals(month, text(wages, R.id.wages_month));
        // BigDecimal keeps the larger scale when adding, so 100.00 plus 50.5 prints as 150.50, and
        // the screen must print the same form, wrapped as 合计 … 元.
        assertEquals("合计 " + total + " 元", text(wages, R.id.wages_total));
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void myRecommendationsAreListedAndARowOpensItsDetails() {
        loginDemo();
        RecommendDetailsActivity mine = open(RecommendDetailsActivity.class, fromMe(R.id.tv_my_recommend));
        await("recommendations", () -> shown(mine).contains("李建国|"));
        String screen = shown(mine);
        // The expected order on screen is 孙梅, then 赵强, then 李建国.
        assertTrue(screen, screen.indexOf("孙梅|") < screen.indexOf("赵强|") && screen.indexOf("赵强|") < screen.indexOf("李建国|"));
        assertTrue(screen, screen.contains("已入职|"));

        tap(mine.getWindow().getDecorView(), "李建国");
        Intent started = nextStarted();
        MineRecommendDetailsActivity details = open(MineRecommendDetailsActivity.class, started);
        // The details screen shows the tapped row's name, phone, money with two decimals, count of
        // people and status.
        assertEquals("李建国|13900000001|300.00|1人|已入职", text(details, R.id.name) + "|" + text(details, R.id.phone) + "|"
                + text(details, R.id.money) + "|" + text(details, R.id.people) + "|" + text(details, R.id.state));
    }
}
