/*
 * Shows one location on a Baidu map. It parses the "latitude" and "Longitude" string extras as
 * decimal degrees, centers the map there at zoom level 18, and places the app's icon as a marker
 * on that point. The two extra keys differ in case, and the caller must write them exactly so.
 */
package com.hz.bluecollar.IndexFragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.hz.bluecollar.R;

public class MapActivity extends AppCompatActivity {

    @BindView(R.id.map)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        mBaiduMap = mMapView.getMap();

        String latitude = getIntent().getStringExtra("latitude");
        Log.e("yan",latitude);
        // Both extras must be numeric text such as "36.06"; otherwise parseDouble throws before
        // the map is set.
        Double lat =Double.parseDouble(latitude);

        String longitude = getIntent().getStringExtra("Longitude");
        Double lng = Double.parseDouble(longitude);

        LatLng point = new LatLng(lat, lng);
        // The status is built around the same point the marker uses, so the marker appears at the
        // center of the view.
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(18.0f).build());
        //设定地图状，即设定缩放层级，并将新设定添加到队列中，等待处理
        mBaiduMap.setMapStatus(status);
        //创建图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        //在地图上添加此图标，完成标注
        mBaiduMap.addOverlay(option);
        //设置为普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }
}
