/*
 * Hosts a two-tab switch over one container. Each tab swaps in a new MineFriendListFragment, built
 * with "1" for the left tab and "2" for the right, and restyles the switch. onCreate shows the "1"
 * list first, matching the left tab.
 */
package com.hz.bluecollar.mineFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.Fragment.MineFriendListFragment;

public class MineFriendActivity extends AppCompatActivity {


    @BindView(R.id.tab_shouru)
    Button tabShouru;
    @BindView(R.id.tab_tixina)
    Button tabTixina;
    @BindView(R.id.click_btn)
    LinearLayout clickBtn;
    @BindView(R.id.mine_friend)
    FrameLayout mineFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_friend2);
        ButterKnife.bind(this);

        // Initial list, shown in the mine_friend container before either tab is tapped.
        getSupportFragmentManager().beginTransaction().replace(R.id.mine_friend,new MineFriendListFragment("1")).commit();

    }

    /**
     * Each tap builds a new fragment, even when the same tab is tapped again, and the previous
     * instance is replaced.
     */
    @OnClick({R.id.tab_shouru, R.id.tab_tixina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_shouru:
                // The selected tab gets white text and the background image for its side; the
                // other tab gets #1986fd text.
                clickBtn.setBackgroundResource(R.mipmap.tab_switch_page_left);
                tabShouru.setTextColor(Color.parseColor("#FFFFFF"));
                tabTixina.setTextColor(Color.parseColor("#1986fd"));
                getSupportFragmentManager().beginTransaction().replace(R.id.mine_friend,new MineFriendListFragment("1")).commit();
                break;
            case R.id.tab_tixina:
                clickBtn.setBackgroundResource(R.mipmap.tab_switch_page_right);
                tabTixina.setTextColor(Color.parseColor("#FFFFFF"));
                tabShouru.setTextColor(Color.parseColor("#1986fd"));
                getSupportFragmentManager().beginTransaction().replace(R.id.mine_friend,new MineFriendListFragment("2")).commit();
                break;
        }
    }
}
