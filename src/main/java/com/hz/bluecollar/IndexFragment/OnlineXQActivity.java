/*
 * Shows details of one store, passed in as a serialized OfflineBean under the "list" extra: its
 * photo, working hours, address and route text. Tapping the map label splits the store's
 * coordinate text and opens MapActivity on that point.
 */
package com.hz.bluecollar.IndexFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hz.bluecollar.IndexFragment.bean.OfflineBean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;

public class OnlineXQActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.map)
    TextView mMap;
    @BindView(R.id.luxian)
    TextView mLuxian;
    public OfflineBean mList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_xq);
        ButterKnife.bind(this);

        mList = (OfflineBean) getIntent().getSerializableExtra("list");

        Glide.with(this).load(mList.storePhoto).into(mImg);
        mTime.setText(mList.workingHours);
        mAddress.setText(mList.address);
        mLuxian.setText(mList.trafficRoutes);


    }

    @OnClick(R.id.map)
    public void onViewClicked() {

        // Expects "latitude,longitude" text. For example, "36.06,120.38" gives latitude "36.06"
        // and longitude "120.38", sent under the keys MapActivity reads.
        String[] storeAddres = mList.latitudeLongitude.split(",");
        String latitude = storeAddres[0];
        String longitude = storeAddres[1];

        Intent intent = new Intent(getContext(),MapActivity.class);
        intent.putExtra("latitude",latitude);
        intent.putExtra("Longitude",longitude);
        startActivity(intent);

        // Logs each coordinate part after the map screen has been started.
        for (int i = 0; i < storeAddres.length ; i++) {
            Log.e("yan", storeAddres[i]);
        }

    }

}
