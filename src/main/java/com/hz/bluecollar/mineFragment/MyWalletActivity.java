/*
 * Shows the user's wallet: three totals (week, month, remaining), an income list and a withdrawal
 * list, both filtered by a month picked from a pop-up. onCreate puts today's date in the date
 * field, wires the withdraw button and calls initdata, which sends four independent requests whose
 * callbacks each fill their own views. loaddate stores the available months in dates, and a tap on
 * the date field turns them into pop-up entries. Picking one calls companySelected, which stores
 * selectedMonth and reloads both lists. onRestart reloads everything when the user comes back from
 * another screen.
 */
package com.hz.bluecollar.mineFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hz.bluecollar.IndexFragment.bean.IndexSizerBean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.API.MoneyDateAPI;
import com.hz.bluecollar.mineFragment.API.MoneyListStateAPI;
import com.hz.bluecollar.mineFragment.API.MoneyListshouruAPI;
import com.hz.bluecollar.mineFragment.API.MyMoneyAPI;
import com.hz.bluecollar.mineFragment.adapter.MineyStateListAdapter;
import com.hz.bluecollar.mineFragment.adapter.MoneyInListAdapter;
import com.hz.bluecollar.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;

/**
 * Implements the pop-up's dismiss listener and the Company callbacks, so CompanyPopWindow can
 * report back to this activity directly.
 */
public class MyWalletActivity extends BaseActivity implements CompanyPopWindow.OnCompanyDismissListener, CompanyView.Company {


    @BindView(R.id.money_draw)
    Button money_draw;
    @BindView(R.id.down_card)
    TextView downCard;
    @BindView(R.id.ketiixna)
    TextView ketiixna;
    @BindView(R.id.money_benzhou)
    TextView moneyBenzhou;
    @BindView(R.id.money_benyue)
    TextView moneyBenyue;
    @BindView(R.id.money_zong)
    TextView moneyZong;
    @BindView(R.id.tab_shouru)
    Button tabShouru;
    @BindView(R.id.tab_tixina)
    Button tabTixina;
    @BindView(R.id.money_date)
    TextView moneyDate;
    @BindView(R.id.money_shaixuan)
    TextView moneyShaixuan;
    @BindView(R.id.money_RecyclerView)
    RecyclerView moneyRecyclerView;
    @BindView(R.id.click_btn)
    LinearLayout clickBtn;

    /**
     * The months offered by the date field's pop-up, taken from dates on each tap.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Stays null until a month is chosen in the pop-up. Both list loads send it as dataTime, and
     * it is passed to the pop-up as the current choice.
     */
    String selectedMonth;
    /**
     * Filled only by loaddate's success callback. If parsing fails before the array is read, it
     * keeps its previous value, which is null before any successful load.
     */
    private String[] dates;
    @BindView(R.id.money_tixianRecyclerView)
    RecyclerView moneyTixianRecyclerView;

    /**
     * Lets other screens open the wallet without building the Intent themselves.
     */
    public static void intentTo(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        //得到系统时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        // Today's date is shown as "yyyy-MM-dd" with zero-padded month and day.
        String str = simpleDateFormat.format(curDate);
        moneyDate.setText(str);
        // Must run after ButterKnife.bind, because money_draw is null until the binding has
        // assigned it.
        initClick();

        initdata();

    }

    /**
     * The four requests are sent in this order but do not wait for each other, so their callbacks
     * may arrive in any order.
     */
    private void initdata() {
        //本周本月总入账
        initLoadMoney();
        //收入数据
        loadshouru();
        //提现数据
        loadtixian();
        //时分日
        loaddate();

    }

    /**
     * Copies each element of the response's "list" array into a new dates array of the same
     * length; a three-element array gives dates.length == 3.
     */
    private void loaddate() {
        MoneyDateAPI api = new MoneyDateAPI(getContext());
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject j = new JSONObject(s);
                    JSONArray arrary = j.getJSONArray("list");
                    dates = new String[arrary.length()];
                    for (int i = 0; i < arrary.length(); i++) {
                        dates[i] = arrary.getString(i);
                    }
                } catch (JSONException e) {
                    // Only logged. If an element fails mid-loop, dates keeps the new array with
                    // the remaining slots left null.
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so dates keeps whatever an earlier load stored.
            @Override
            public void onFail(int resultCode, String resultMessage) {

            }
        });
    }

    /**
     * Loads the withdrawal records for selectedMonth. The raw response s is not read here; the
     * adapter is given the inner list of the first entry of api.list.
     */
    private void loadtixian() {
        MoneyListStateAPI api = new MoneyListStateAPI(getContext());
        api.dataTime = selectedMonth;
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String s) {
                // A new layout manager and adapter are set on every success, replacing the
                // previous ones rather than updating them.
                moneyTixianRecyclerView.setLayoutManager(new LinearLayoutManager(MyWalletActivity.this));
                MineyStateListAdapter adapter = new MineyStateListAdapter(api.list.get(0).list);
                moneyTixianRecyclerView.setAdapter(adapter);
            }

            @Override
            public void onFail(int resultCode, String resultMessage) {

            }
        });
    }

    /**
     * Same flow as loadtixian, but for income records, using the first entry of api.lists.
     */
    private void loadshouru() {
        MoneyListshouruAPI api = new MoneyListshouruAPI(getContext());
        api.dataTime = selectedMonth;
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String s) {
                moneyRecyclerView.setLayoutManager(new LinearLayoutManager(MyWalletActivity.this));
                MoneyInListAdapter adapter = new MoneyInListAdapter(api.lists.get(0).list);
                moneyRecyclerView.setAdapter(adapter);
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * Reads the "Weeks", "Month" and "RemainingCount" strings into the three total fields.
     * getString throws on a missing key, so a response without "Month" sets the weekly total and
     * leaves the other two unchanged.
     */
    private void initLoadMoney() {
        MyMoneyAPI api = new MyMoneyAPI(getContext());
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject job = new JSONObject(s);
                    moneyBenzhou.setText(job.getString("Weeks"));
                    moneyBenyue.setText(job.getString("Month"));
                    moneyZong.setText(job.getString("RemainingCount"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * Back from a withdrawal or the cards, the totals and lists are loaded again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initdata();
    }

    private void initClick() {

        //提现
        money_draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawMoneyActivity.intentTo(MyWalletActivity.this);
            }
        });
    }

    /**
     * Handles only down_card and opens the card screen. It is a separate no-argument overload from
     * the tab and date handler below.
     */
    @OnClick(R.id.down_card)
    public void onViewClicked() {
        Intent intent = new Intent(MyWalletActivity.this, MoneyCardActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.tab_shouru, R.id.tab_tixina, R.id.money_date})
    public void onViewClicked(View view) {
        // The two tabs mirror each other. The active tab gets white text, the other gets blue
        // #1986fd, the background image switches sides, and only the tab's own list shows.
        switch (view.getId()) {
            case R.id.tab_shouru:
                clickBtn.setBackgroundResource(R.mipmap.tab_switch_page_left);
                tabShouru.setTextColor(Color.parseColor("#FFFFFF"));
                tabTixina.setTextColor(Color.parseColor("#1986fd"));
                moneyRecyclerView.setVisibility(View.VISIBLE);
                moneyTixianRecyclerView.setVisibility(View.GONE);
                break;
            case R.id.tab_tixina:
                clickBtn.setBackgroundResource(R.mipmap.tab_switch_page_right);
                tabTixina.setTextColor(Color.parseColor("#FFFFFF"));
                tabShouru.setTextColor(Color.parseColor("#1986fd"));
                moneyTixianRecyclerView.setVisibility(View.VISIBLE);
                moneyRecyclerView.setVisibility(View.GONE);
                break;
            //筛选日期
            case R.id.money_date:
                // The pop-up entries are rebuilt from dates on every tap, so months loaded after
                // the previous tap appear. If dates is still null, the pop-up gets an empty list.
                list.clear();
                if (dates != null) Collections.addAll(list, dates);
                List<IndexSizerBean.ValueBean> months = new ArrayList<>();
                for (String month : list) {
                    // Each month string serves as both id and name, so companySelected receives
                    // the same string it shows.
                    IndexSizerBean.ValueBean bean = new IndexSizerBean.ValueBean();
                    bean.id = month;
                    bean.name = month;
                    months.add(bean);
                }
                // The pop-up is given this activity as both its dismiss listener and its selection
                // callback, along with selectedMonth as the current choice.
                CompanyPopWindow companyPopWindow = CompanyPopWindow.getInstance();
                companyPopWindow.setOnDismissListener(this);
                companyPopWindow.makePopupWindow(this, moneyDate, R.layout.dialog_view_company, Color.WHITE, months, this, selectedMonth);
                companyPopWindow.showLocationWithAnimation(this, moneyDate, 0, 0);
                // Marks the date field as selected to match the pop-up's state; companyDismiss
                // clears it again.
                moneyDate.setSelected(companyPopWindow.getPopWindowStatus());
                break;
        }
    }

    @Override
    public void companyDismiss() {
        // Undoes the selected state that the date tap set on the field.
        moneyDate.setSelected(false);
    }

    @Override
    public void companySelected(String time, String name) {
        // selectedMonth must be set before the reloads, because both read it into dataTime. The
        // three totals are not reloaded here.
        selectedMonth = time;
        moneyDate.setText(time);
        loadshouru();
        loadtixian();
    }

    /**
     * Left empty; month selection is handled entirely by companySelected.
     */
    @Override
    public void companySelectedPosition(int postion, String time, String name) {
    }
}
