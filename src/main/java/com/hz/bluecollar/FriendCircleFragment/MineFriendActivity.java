/*
 * Shows one user's profile header, made of name, message and avatar, above that user's list of
 * posts. intentTo packs the details from a list item into the intent. onCreate unpacks them, fills
 * the header in initView, and places a FriendListFragment for that user into the container.
 */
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
     * Header data passes from intentTo to onCreate in the intent's extras, which a restored
     * activity gets back, so the activity must be started through intentTo.
     */
    public String index = "";
    /**
     * Header values read from the intent. Each is null when its extra is absent.
     */
    private String username ;
    private String content;
    private String img;
    /**
     * Maps the item's userId to the "index" extra and its userAvatar to the "img" extra. onCreate
     * reads them back under the same keys.
     */
    public static void intentTo(Context context, Friend_item_bean item){
        context.startActivity(new Intent(context,MineFriendActivity.class).putExtra("index",item.userId)
                .putExtra("username",item.username).putExtra("content",item.content).putExtra("img",item.userAvatar));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_friend);
        ButterKnife.bind(this);
        index = getIntent().getStringExtra("index");
        username = getIntent().getStringExtra("username");
        content = getIntent().getStringExtra("content");
        img = getIntent().getStringExtra("img");
        initView();
        // Builds the list for the user in index, with "1" for both the type and the click setting.
        // A null index ends up as "" in the fragment, which then lists the signed-in user's posts.
        getSupportFragmentManager().beginTransaction().replace(R.id.friend_mine,new FriendListFragment(index,"1","1")).commit();
    }

    private void initView(){
        friendHeadName.setText(username);
        friendHeadMsg.setText(AppUtils.unicode2String(content));
        // Glide loads the avatar asynchronously, with the request tied to this activity's
        // lifecycle.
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
