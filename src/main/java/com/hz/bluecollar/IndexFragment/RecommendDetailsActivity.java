/*
 * Holds no logic of its own. intentTo starts it with no extras, and onCreate places a new
 * MineRecommendListFragment in R.id.recommend_list, which supplies the list.
 */
package com.hz.bluecollar.IndexFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.mineFragment.Fragment.MineRecommendListFragment;

/**
 * 我的推荐: the paged list of the people I recommended.
 */
public class RecommendDetailsActivity extends BaseActivity {

    public static void intentTo(Context context) {
        Intent intent = new Intent(context, RecommendDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_details);
        // replace swaps out any fragment already in R.id.recommend_list, such as one restored
        // after recreation, so only one list shows.
        getSupportFragmentManager().beginTransaction().replace(R.id.recommend_list, new MineRecommendListFragment()).commit();
    }
}
