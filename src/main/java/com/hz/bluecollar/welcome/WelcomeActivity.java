/*
 * Runs the launch screen: it binds views, sets the push alias for a logged-in user, configures a
 * location client and asks for coarse location permission. On a grant it starts locating and
 * fetches an advert whose image and link fill the welcome image. Every path, including refusal and
 * request failure, ends in load. load acts once: a first launch goes to SplashActivity, and later
 * launches show a skip button over a three-second countdown to MainActivity. Location fixes are
 * written to a local SQLite address table, and the Done flag lets onResume forward to MainActivity
 * after an advert page closes.
 */
package com.hz.bluecollar.welcome;

import android.Manifest;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.hz.bluecollar.IndexFragment.WebViewActivity;
import com.hz.bluecollar.MainActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.sqlite.SQLiteDBUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import top.onehundred.ppapi.APIListener;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.fl_skip)
    FrameLayout flSkip;

    public LocationClient locationClient;
    LocationClientOption locationOption;

    String ad;
    int toMainCount = 0;

    private int recLen = 3;

    boolean adDone = false;
    /**
     * Set by the first call to load, so it acts only once, whichever callback reaches it first.
     */
    boolean allDone = false;
    /**
     * Set when the advert image is tapped and its page opened; onResume then forwards to
     * MainActivity when the user comes back.
     */
    boolean Done = false;
    /**
     * Registered in onCreate and unregistered in onDestroy, then dropped.
     */
    BDLocationListener myListener = new MyLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        if (User.getInstance().isLogin()) {
            // The push alias is set to the user id only when a session exists; 1 is the sequence
            // number passed with the request.
            JPushInterface.setAlias(getContext(), 1, User.getInstance().uid);
        }
        locationClient = new LocationClient(getContext());
        // initLocation builds its own LocationClient and assigns it to locationClient, so the
        // listener and options set on the next two lines go to that client, not the one created
        // just above.
        initLocation();
        locationClient.registerLocationListener(myListener);
        locationClient.setLocOption(locationOption);
        initpermission();
        flSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip goes straight to the main screen with argument 0 and closes this screen.
                MainActivity.intentTo(WelcomeActivity.this, 0);
                finish();
            }
        });
        ivWelcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // link stays empty until an advert with an image URL has been parsed, so earlier
                // taps do nothing.
                if (!link.isEmpty()) {
                    Done = true;
                    WebViewActivity.intentTo(WelcomeActivity.this,"广告详情",link);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped, so the listener registered inside initLocation hears no more
        // fixes either.
        locationClient.stop();
        locationClient.unRegisterLocationListener(myListener);
        myListener = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Done is false on the first resume after onCreate, so that resume passes through.
        if(Done){
            MainActivity.intentTo(this,0);
            finish();
        }
    }

    /**
     * Builds a new client and option set; onCreate applies locationOption to the client after this
     * returns.
     */
    private void initLocation() {
        locationClient = new LocationClient(getContext());
        locationOption = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationOption.setCoorType("d09ll");

//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        locationOption.setScanSpan(0);

        // Address and location description are asked for, so the listener's getAddrStr and getCity
        // can return text; device direction is not needed.
        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setNeedDeviceDirect(false);

//可选，设置是否当卫星定位有效时按照1S1次频率输出卫星定位结果，默认false
        locationOption.setLocationNotify(true);

        locationOption.setIgnoreKillProcess(true);

        locationOption.setIsNeedLocationDescribe(true);

//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList()中获得
        locationOption.setIsNeedLocationPoiList(true);

//可选，默认false，设置是否收集CRASH信息，默认收集
        locationOption.SetIgnoreCacheException(false);

        locationOption.setOpenGps(true);       //需要打开GPS并获取定位结果
        locationOption.setIsNeedAltitude(false); //不需要返回海拔高度信息
        locationOption.setOpenAutoNotifyMode();
        locationOption.setOpenAutoNotifyMode(3000, 1, 1);


        // A second MyLocationListener instance, so a single fix reaches two listeners and is
        // written by each of them.
        locationClient.registerLocationListener(myLocationListener);//注册监听器
    }

    /**
     * 实现实位回调监听
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            float radius = location.getRadius();
            String coorType = location.getCoorType();
            int errorCode = location.getLocType();
            String add = location.getAddrStr();
            Log.d("address", String.valueOf(add));
            String city = location.getCity();
            // A new helper is opened for every fix and closed after the write.
            SQLiteDBUtil sqLiteDBUtil = new SQLiteDBUtil(getApplicationContext());
            SQLiteDatabase db = sqLiteDBUtil.getWritableDatabase();
            // Deleting the row tagged 1 before inserting a new row tagged 1 keeps one current
            // address for that tag; the values go in as null, tag, city, longitude, latitude.
            db.execSQL("delete from address where deleteid=1");

            db.execSQL("insert into address values(null,?,?,?,?)", new Object[]{1, city, longitude, latitude});
            sqLiteDBUtil.close();

        }
    }

    /**
     * The permission result arrives in the Consumer. A grant starts location and the advert
     * request, a refusal shows a toast, and both branches reach load.
     */
    private void initpermission() {
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            locationClient.start();
                            new WelcomeAPI(WelcomeActivity.this).doGet(new APIListener() {
                                @Override
                                public void onSuccess(String data) {
                                    // An empty JSON object means there is no advert, so the
                                    // countdown starts at once.
                                    if ("{}".equals(data)) {
                                        load();
                                    } else {
                                        try {
                                            JSONObject jsonObject = new JSONObject(data);
                                            // Expected shape is an appAdvert object holding url
                                            // and link; a missing key throws JSONException, which
                                            // is printed before the code moves on.
                                            jsonObject = jsonObject.getJSONObject("appAdvert");
                                            String url = jsonObject.getString("url");
                                            if (!url.isEmpty()) {
                                                Glide.with(WelcomeActivity.this).load(url).into(ivWelcome);
                                                // The link is only taken when an image URL exists,
                                                // so a tap can open a page only for an advert that
                                                // is shown.
                                                link = jsonObject.getString("link");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // An ad without a picture or a link still leads on.
                                        load();
                                    }
                                }

                                @Override
                                public void onFail(int i, String error) {
                                    // A failed request only skips the advert.
                                    load();
                                }
                            });
                        } else {
                            Toast.makeText(getContext(), "定位失败了呢", Toast.LENGTH_SHORT).show();
                            load();
                        }
                    }
                });
    }

    private void load() {
        if (allDone) {
            return;
        }
        allDone = true;
        SharedPreferences sharedPreferences = getSharedPreferences("is", MODE_PRIVATE);
        // The isfer flag in the is preferences defaults to true, so a fresh install takes the
        // splash branch once; it is then stored as false, and commit writes it synchronously.
        boolean isfer = sharedPreferences.getBoolean("isfer", true);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (isfer) {
            SplashActivity.intentTo(this);
            finish();
            edit.putBoolean("isfer", false);
            edit.commit();
        } else {
            // Later launches show the skip button and count down 3000 ms in 1000 ms ticks.
            flSkip.setVisibility(View.VISIBLE);
            CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division shows whole seconds left: with 2400 ms remaining the text
                    // reads 2.
                    tvCount.setText(millisUntilFinished / 1000 + "");
                }

                @Override
                public void onFinish() {
                    // An ad tap has already handed navigation to onResume, and a skip has left.
                    if(Done || isFinishing()) {
                        return;
                    }
                    MainActivity.intentTo(WelcomeActivity.this, 0);
                    finish();
                }
            };
            countDownTimer.start();
        }
    }
    /**
     * Target page of the advert; an empty string means the image does not react to taps.
     */
    private String link = "";

}
