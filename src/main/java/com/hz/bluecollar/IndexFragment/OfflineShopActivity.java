/*
 * Lists offline stores for one city. The screen opens with a list for a fixed default city.
 * Tapping the address label opens CitySelectActivity, and the chosen city name that comes back
 * replaces the list fragment with a new one for that city and becomes the label text.
 */
package com.hz.bluecollar.IndexFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hz.bluecollar.R;

public class OfflineShopActivity extends AppCompatActivity {
    @BindView(R.id.offline_address)
    TextView offline_address;
    public static void intentTo(Context context) {
        context.startActivity(new Intent(context, OfflineShopActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_shop);
        ButterKnife.bind(this);
        InitView();
        initclick();

    }
    private void InitView() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // replace drops any fragment already in the container, so only one city's list is shown at
        // a time.
        supportFragmentManager.beginTransaction().replace(R.id.offFragment,new OffLinelistFragment("青岛")).commit();
    }

    private void initclick() {
        offline_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplication(), CitySelectActivity.class);
                // The chosen city comes back through onActivityResult below.
                startActivityForResult(intent,1);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 is handled, and the city name is read from the "result" extra.
        if (resultCode == 1) {
            if (resultCode == 1) {
                String  city = data.getStringExtra("result");
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                // A new fragment is needed because OffLinelistFragment keeps its city for its
                // whole life.
                supportFragmentManager.beginTransaction().replace(R.id.offFragment,new OffLinelistFragment(city)).commit();
                offline_address.setText(city);
                Log.e("yan",city);
             }
        }
    }
}
