/*
 * Shows the user's posts (Friend_item_bean) as rows of item_friend_msg, filling the avatar, name,
 * text and date. A video post shows its cover in the image view. Otherwise the first picture is
 * shown, or no image when there is none. Tapping a row opens FriendDetailsActivity with that row's
 * bean. The list and Context are kept as passed, and MineFriendListFragment supplies both.
 */
package com.hz.bluecollar.mineFragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hz.bluecollar.FriendCircleFragment.FriendDetailsActivity;
import com.hz.bluecollar.FriendCircleFragment.bean.Friend_item_bean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.views.CircularImage;
import com.hz.lib.utils.AppUtils;

import java.util.List;

public class MineFriendAdapter extends RecyclerView.Adapter<MineFriendAdapter.Viewholder> {

    List<Friend_item_bean> friendBeans;
    Context context;
    /**
     * item and videobean are scratch fields overwritten on each bind. They hold the last bound
     * row, not the row of any given holder.
     */
    private Friend_item_bean item;
    private Friend_item_bean.appDynamicVideo videobean;
    private Friend_item_bean.appDynamicOss imgbean;

    public MineFriendAdapter(List<Friend_item_bean> friendBeans, Context context) {
        this.friendBeans=friendBeans;
        this.context=context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_friend_msg, viewGroup, false);

        Viewholder holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        item = friendBeans.get(i);
        Glide.with(context).load(item.userAvatar).into(viewholder.itemFriendMsgHeadimg);
        viewholder.itemFriendMsgName.setText(item.username);
        viewholder.itemFriendMsgTalk.setText(AppUtils.unicode2String(item.content));
        viewholder.itemFriendMsgDate.setText(item.createTime);

        // Both optional views are hidden first, so a recycled holder does not keep showing content
        // from an earlier row. The branches below then show only what this item has.
        viewholder.itemFriendMsgMsg.setVisibility(View.GONE);
        viewholder.itemFriendMsgImg.setVisibility(View.GONE);
        // A non-null appDynamicVideo marks a video post. Its photoUrl fills the image view instead
        // of any picture from appDynamicOss.
        if (item.appDynamicVideo==null){//不是视频
            // With no pictures, the row shows only the avatar, name, text and date.
            if (item.appDynamicOss.size()==0){//没有图
                viewholder.itemFriendMsgImg.setVisibility(View.GONE);
                viewholder.itemFriendMsgMsg.setVisibility(View.GONE);
            }else {
                viewholder.itemFriendMsgImg.setVisibility(View.VISIBLE);
                viewholder.itemFriendMsgMsg.setVisibility(View.GONE);
                // Only the first picture is shown. A post with three pictures displays just
                // appDynamicOss.get(0).url.
                String url = item.appDynamicOss.get(0).url;
                Glide.with(viewholder.itemFriendMsgImg).load(url).into(viewholder.itemFriendMsgImg);

            }
        }else {
            videobean = item.appDynamicVideo;
            viewholder.itemFriendMsgImg.setVisibility(View.VISIBLE);
            viewholder.itemFriendMsgMsg.setVisibility(View.GONE);

            Glide.with(viewholder.itemFriendMsgImg).load(videobean.photoUrl).into(viewholder.itemFriendMsgImg);
        }
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, FriendDetailsActivity.class);
                Bundle bundle = new Bundle();
                // i is the position at bind time. The bean goes under the key "list" as a
                // Serializable, so Friend_item_bean must stay Serializable for putSerializable to
                // accept it.
                bundle.putSerializable("list",friendBeans.get(i));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return friendBeans.size();
    }
    /**
     * ButterKnife.bind fills the six annotated fields through
     * MineFriendAdapter$Viewholder_ViewBinding.
     */
    static class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_friend_msg_headimg)
        CircularImage itemFriendMsgHeadimg;
        @BindView(R.id.item_friend_msg_name)
        TextView itemFriendMsgName;
        @BindView(R.id.item_friend_msg_talk)
        TextView itemFriendMsgTalk;
        @BindView(R.id.item_friend_msg_date)
        TextView itemFriendMsgDate;
        @BindView(R.id.item_friend_msg_msg)
        TextView itemFriendMsgMsg;
        @BindView(R.id.item_friend_msg_img)
        ImageView itemFriendMsgImg;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
