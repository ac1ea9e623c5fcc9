/*
 * Lists one month's income records and their sum. The month label is both what the user sees and
 * what each query sends. onCreate sets it to the current month and loads, and each pick from the
 * year-month picker rewrites it and loads again. Every load builds a fresh request and, on
 * success, replaces both the total and the list's adapter.
 */
package com.hz.bluecollar.mineFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.MoneyListshouruAPI;
import com.hz.bluecollar.mineFragment.Bean.MoneyInListBean;
import com.hz.bluecollar.mineFragment.adapter.MoneyInListAdapter;
import com.hz.bluecollar.model.User;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import top.onehundred.ppapi.APIListener;

/**
 * 查询工资: what was paid to me in one month (the wallet's income list for that month) and its
 * total. The month starts at this one; a tap on it opens a year-month picker.
 */
public class InquiryWagesActivity extends BaseActivity {

    private TextView wagesMonth;
    private TextView wagesTotal;
    private RecyclerView wagesList;

    public static void intentTo(Context context) {
        Intent intent = new Intent(context, InquiryWagesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_wages);
        wagesMonth = findViewById(R.id.wages_month);
        wagesTotal = findViewById(R.id.wages_total);
        wagesList = findViewById(R.id.wages_list);
        wagesList.setLayoutManager(new LinearLayoutManager(this));
        // load reads this "yyyy-MM" text back as the request's month, so this format is the one
        // the server query receives.
        wagesMonth.setText(new SimpleDateFormat("yyyy-MM").format(new Date()));
        wagesMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap. Only the first two flags are true, so it
                // shows year and month columns and no day or time. A pick rewrites the label
                // before calling load, because load reads the month from the label.
                new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        wagesMonth.setText(new SimpleDateFormat("yyyy-MM").format(date));
                        load();
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).build().show();
            }
        });
        load();
    }

    private void load() {
        final MoneyListshouruAPI api = new MoneyListshouruAPI(this);
        api.userId = User.getInstance().uid;
        api.dataTime = wagesMonth.getText().toString();
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {
                // Only the first entry of the response's lists is used, and its list holds the
                // month's records.
                List<MoneyInListBean.list> items = api.lists.get(0).list;
                // The amounts are summed with BigDecimal so decimal amounts add exactly: "0.1" and
                // "0.2" give 0.3, where doubles would give 0.30000000000000004.
                BigDecimal total = BigDecimal.ZERO;
                for (MoneyInListBean.list item : items) {
                    total = total.add(new BigDecimal(item.amount));
                }
                wagesTotal.setText("合计 " + total + " 元");
                wagesList.setAdapter(new MoneyInListAdapter(items));
            }

            @Override
            public void onFail(int status, String msg) {
                // On failure the total and list from the previous load stay on screen.
                showMessage(msg);
            }
        });
    }
}
