package com.hz.bluecollar.FriendCircleFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hz.bluecollar.FriendCircleFragment.bean.Friend_item_bean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.views.CircularImage;
import com.hz.lib.utils.AppUtils;

public class MineFriendActivity extends BaseActivity {


    @BindView(R.id.friend_mine)
    FrameLayout friendMine;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.friend_head_img)
    CircularImage friendHeadImg;
    @BindView(R.id.friend_head_name)
    TextView friendHeadName;
    @BindView(R.id.friend_head_msg)
    TextView friendHeadMsg;

    /**
     * Header data passes from intentTo to onCreate through these static fields. onCreate reads the
     * static index, not the "index" extra, so the activity must be started through intentTo.
     */
    public static String index = "";
    private static String username ;
    private static String content;
    private static String img;
    public static void intentTo(Context context, Friend_item_bean item){
        index = item.userId;
        username = item.username;
        content = item.content;
        img = item.userAvatar;
        context.startActivity(new Intent(context,MineFriendActivity.class).putExtra("index",index));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_friend);
        ButterKnife.bind(this);
        initView();
        // The list is scoped to index. An empty index makes FriendListFragment fall back to the
        // current user.
        getSupportFragmentManager().beginTransaction().replace(R.id.friend_mine,new FriendListFragment(index,"1","1")).commit();
    }

    private void initView(){
        friendHeadName.setText(username);
        // content is passed through unicode2String before it is shown.
        friendHeadMsg.setText(AppUtils.unicode2String(content));
        Glide.with(this).load(img).into(friendHeadImg);
    }

    @OnClick({R.id.img_back, R.id.friend_head_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.friend_head_msg:
                break;
        }
    }
}
