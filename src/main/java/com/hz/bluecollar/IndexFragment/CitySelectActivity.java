/*
 * Shows a two-part city picker: a CitySelectAPI request built with "1" fills a province list, and
 * a grid holds cities. Both adapters and the city tap handler work from the single mlist built in
 * onSuccess. A province tap swaps that list's contents. A city tap returns the chosen city as an
 * activity result under "result" and also posts it as an IndexFragment.testBean on the default
 * EventBus, then closes the screen.
 */
package com.hz.bluecollar.IndexFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hz.bluecollar.IndexFragment.API.CitySelectAPI;
import com.hz.bluecollar.IndexFragment.adapter.CitySelectAdapter;
import com.hz.bluecollar.IndexFragment.adapter.CitySelectAdapter2;
import com.hz.bluecollar.IndexFragment.bean.CitySelectBean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.lljjcoder.widget.RecycleViewDividerForList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.onehundred.ppapi.APIListener;

public class CitySelectActivity extends BaseActivity {

    private RecyclerView mProvinceRecyclerView;
    private List<CitySelectBean> cityList = new ArrayList<>();
    private RecyclerView mCityRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        mProvinceRecyclerView = findViewById(R.id.listview);
        mCityRecyclerView = findViewById(R.id.city_recyclerview);

        // The province list starts as a three-column grid with a divider, and onSuccess later
        // switches it to a single-column LinearLayoutManager. The city list stays a three-column
        // grid throughout.
        mProvinceRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mProvinceRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, 0, true));
        mCityRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        setData();

    }

    private void setData() {
        if (cityList == null) {
            return;
        }
        final CitySelectAPI api = new CitySelectAPI(this, "1");
        api.doGet(new APIListener() {
            @Override
            public void onFail(int errorCode, String message) {

            }

            @Override
            public void onSuccess(String result) {
                mProvinceRecyclerView.setLayoutManager(new LinearLayoutManager(CitySelectActivity.this));
                final CitySelectAdapter adapter = new CitySelectAdapter(CitySelectActivity.this, api.cityList);
                mProvinceRecyclerView.setAdapter(adapter);
                // All provinces' cities flattened into one list, so the grid first shows every
                // city; a tap on a province refills it with that province's cities.
                final List<CitySelectBean.cityList> mlist = new ArrayList<>();
                // Each province's cityList must be non-null, or addAll throws a
                // NullPointerException. For example, provinces with 3 and 4 cities give mlist 7
                // entries.
                for (int i = 0; i < api.cityList.size(); i++) {
                    List<CitySelectBean.cityList> cityList = new ArrayList<>();
                    cityList = api.cityList.get(i).cityList;
                    mlist.addAll(cityList);

                }
                // The city tap handler below reads mlist by position at tap time, so a tapped
                // index refers to whatever mlist holds then.
                final CitySelectAdapter2 cityAdapter = new CitySelectAdapter2(mlist, CitySelectActivity.this);
                mCityRecyclerView.setAdapter(cityAdapter);
                cityAdapter.setOnItemClickListener(new CitySelectAdapter2.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(View v, int position) {

                        Intent intent = new Intent();
                        // After a province tap, mlist holds only that province's cities, so
                        // position 2 here is that province's third city.
                        intent.putExtra("result", mlist.get(position).city);
                        // Result code 1 with the city name reaches a caller that started this
                        // screen for a result. The EventBus post below reaches testBean
                        // subscribers however the screen was opened.
                        setResult(1, intent);
                        IndexFragment.testBean testBean = new IndexFragment.testBean();
                        testBean.address = mlist.get(position).city;
                        testBean.id = mlist.get(position).cityid;
                        EventBus.getDefault().post(testBean);
                        finish();

                    }
                });
                adapter.setOnItemClickListener(new CitySelectAdapter.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(View v, int position, List<CitySelectBean.cityList> mList) {
                        // mlist is cleared and refilled in place, not replaced, because the city
                        // tap handler captured this exact list object.
                        mlist.clear();
                        mlist.addAll(mList);
                        cityAdapter.notifyDataSetChanged();
                    }


                });
            }
        });
    }

}
