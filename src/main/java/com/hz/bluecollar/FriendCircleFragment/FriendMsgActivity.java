/*
 * Inflates a layout with a single container and places a new FriendMagListFragment in it.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;

public class FriendMsgActivity extends BaseActivity {

    @BindView(R.id.friend_msg)
    FrameLayout friendMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_msg);
        ButterKnife.bind(this);
        // Runs on every creation, restores included, so the container always gets a fresh list
        // fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.friend_msg,new FriendMagListFragment()).commit();
    }

}
