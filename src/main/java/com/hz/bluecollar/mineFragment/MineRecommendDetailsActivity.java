/*
 * Shows one recommendation record that arrives through the launching Intent as a Serializable
 * "list" extra, filling a circular avatar and eight text views from its fields. The record is read
 * once in onCreate, and nothing is fetched or refreshed later.
 */
package com.hz.bluecollar.mineFragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.Bean.MineRecommendBean;
import com.hz.bluecollar.views.CircularImage;

public class MineRecommendDetailsActivity extends AppCompatActivity{
    @BindView(R.id.img)
    CircularImage img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.people)
    TextView people;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.create_data)
    TextView createData;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.money_direct)
    TextView moneyDirect;
    @BindView(R.id.state)
    TextView state;
    public MineRecommendBean.appRecommend item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_recommend_details);
     // The extra is cast straight to the record type, so the caller must put a
     // MineRecommendBean.appRecommend under the key "list"; any other type fails the cast at
     // launch.
     item=  (MineRecommendBean.appRecommend) getIntent().getSerializableExtra("list");
        // Runs after setContentView so the ids resolve in the inflated layout, and before the
        // setText calls, which need the bound fields.
        ButterKnife.bind(this);
      Glide.with(this).load(item.isRecommendedAvatar).into(img);
      createData.setText(item.createTime);
      endDate.setText(item.entryTime);
      name.setText(item.isRecommendedName);
      // Concatenation turns the count into a String with a suffix, e.g. 3 becomes "3人".
      people.setText(item.customerCount+"人");
      state.setText(item.statusValue);
      money.setText(item.customerCommission);
      moneyDirect.setText(item.recommendCommission);
      phone.setText(item.isRecommendedMobile);

}
}
