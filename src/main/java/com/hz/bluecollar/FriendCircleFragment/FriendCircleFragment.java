/*
 * Hosts the friend-circle screen: it inflates the layout, binds its views, hides the title's left
 * button and places a FriendListFragment in the friend_fragment container. The list gets the
 * logged-in user's uid, or an empty string when nobody is logged in. Two icons are wired in
 * initclick, and each checks login at tap time: without login both open LoginActivity, otherwise
 * the message icon opens FriendMsgActivity and the upload icon shows a bottom sheet that starts
 * the video, image or text upload screen. The ButterKnife unbinder taken in onCreateView is
 * released in onDestroyView.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseFragment;
import com.hz.bluecollar.login.LoginActivity;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.views.TitleView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class FriendCircleFragment  extends BaseFragment {


    /**
     * Holds the binding made in onCreateView until onDestroyView, where it clears the three bound
     * view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.friend_upload)
    ImageView friendUpload;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.friend_msg)
    ImageView friendMsg;
    /**
     * Read once per onCreateView; it stays empty when no user is logged in, and a later login does
     * not reach the list until the view is created again.
     */
    private String id="";


    private static final int PRC_PHOTO_PREVIEW = 1;
    private static final int RC_ADD_MOMENT = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_friend_circle,container,false);
        // Binding has to come first, because title, friendMsg and friendUpload are null until
        // ButterKnife fills them.
        unbinder= ButterKnife.bind(this,view);
        title.getLeftImageButton().setVisibility(View.GONE);
        // Only a logged-in user's uid is passed on; otherwise the list is created with the empty
        // id.
        if (User.getInstance().isLogin()) {
            id=User.getInstance().uid;
        }

        // This fragment's child fragment manager places the list into R.id.friend_fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.friend_fragment,new FriendListFragment(id
            ,"0","0")).commit();
        // Runs after bind, since both listeners are set on bound views.
        initclick();
        return view;
    }

    /**
     * 添加朋友发布消息角标实现
     */
    private void initclick(){
        /**
         * 朋友圈角标
         */
        friendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked on every tap, not taken from onCreateView, so logging in or out
                // later is respected.
                if (!User.getInstance().isLogin()) {
                    LoginActivity.intentTo(getContext());
                } else {
                    Intent intent = new Intent(getContext(), FriendMsgActivity.class);
                    startActivity(intent);
                }
            }
        });
        /**
         * 发送朋友圈角标
         */
        friendUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!User.getInstance().isLogin()) {
                    LoginActivity.intentTo(getContext());
                } else {
                    // The order of the addItem calls fixes the positions 0, 1 and 2 that the
                    // switch below maps to activities; reordering the items means changing the
                    // cases to match.
                    new QMUIBottomSheet.BottomListSheetBuilder(getContext())
                            .setTitle("请选择上传类型")
                            .addItem("上传视频")
                            .addItem("上传图片")
                            .addItem("纯文字上传")
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                private Intent intent;

                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    // The sheet is closed before the chosen activity starts, so it
                                    // is not left open on return.
                                    dialog.dismiss();
                                    // Only positions 0 to 2 exist in this sheet; there is no
                                    // default case, so any other position starts nothing.
                                    switch (position) {
                                        case 0:
                                            intent = new Intent(getContext(), VideoActivity.class);
                                            startActivity(intent);
                                            break;
                                        case 1:
                                            intent = new Intent(getContext(), UploadImageActivity.class);
                                            startActivity(intent);
                                            break;
                                        case 2:
                                            intent = new Intent(getContext(), UploadTextActivity.class);
                                            startActivity(intent);
                                            break;
                                    }
                                }
                            }).build().show();
                }

            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and clears the bound fields so the destroyed view
        // hierarchy is not kept through them.
        unbinder.unbind();
    }


}
