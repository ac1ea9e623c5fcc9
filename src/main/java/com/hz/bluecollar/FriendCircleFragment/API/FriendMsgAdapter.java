/*
 * Shows a RecyclerView list of Friend_item_bean entries as notice rows. Each row takes its avatar,
 * name, text and time from the entry's myJoin, then shows a thumbnail from the entry's video cover
 * or, failing that, its first image. Tapping a row opens FriendDetailsActivity with the whole
 * entry. The adapter keeps the caller's list and reads it on every bind and count.
 */
package com.hz.bluecollar.FriendCircleFragment.API;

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

import java.util.List;

public class FriendMsgAdapter extends RecyclerView.Adapter<FriendMsgAdapter.Viewholder> {

    /**
     * Used for the avatar Glide load and for starting FriendDetailsActivity.
     */
    Context context;
    List<Friend_item_bean> friendBeans;
    /**
     * These scratch fields are overwritten on each bind with parts of the current entry, so they
     * carry no per-row state between binds.
     */
    private Friend_item_bean.myJoin item;
    private Friend_item_bean.appDynamicVideo videobean;
    private Friend_item_bean.appDynamicOss imgbean;


    /**
     * The list is stored by reference, not copied, so it must not be null. getItemCount reports
     * its current size.
     */
    public FriendMsgAdapter(List<Friend_item_bean> friendBeans, Context context) {
        this.friendBeans = friendBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates item_friend_msg with attachToRoot set to false, so the RecyclerView adds the
        // row itself.
        return new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_friend_msg, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        // myJoin must be non-null for every entry, because its fields are read without a check.
        item = friendBeans.get(i).myJoin;
        Glide.with(context).load(item.userAvatar).into(viewholder.itemFriendMsgHeadimg);
        viewholder.itemFriendMsgName.setText(item.username);
        viewholder.itemFriendMsgTalk.setText(item.content);
        viewholder.itemFriendMsgDate.setText(item.createTime);
        // Both the message text and the thumbnail start hidden, so a recycled holder never keeps
        // the previous row's visibility. itemFriendMsgMsg stays hidden on every path below.
        viewholder.itemFriendMsgMsg.setVisibility(View.GONE);
        viewholder.itemFriendMsgImg.setVisibility(View.GONE);

        // The video cover takes priority over images. An entry with both appDynamicVideo and
        // appDynamicOss shows only the video's photoUrl.
        if (friendBeans.get(i).appDynamicVideo != null) {
            videobean = friendBeans.get(i).appDynamicVideo;
            viewholder.itemFriendMsgImg.setVisibility(View.VISIBLE);
            viewholder.itemFriendMsgMsg.setVisibility(View.GONE);
            // This load is scoped with the ImageView instead of the adapter's context, unlike the
            // avatar load above.
            Glide.with(viewholder.itemFriendMsgImg).load(videobean.photoUrl).into(viewholder.itemFriendMsgImg);

        } else {
            // A null or empty image list falls through to the else branch, which leaves the row
            // with text only.
            if (friendBeans.get(i).appDynamicOss != null && !friendBeans.get(i).appDynamicOss.isEmpty()) {
                viewholder.itemFriendMsgImg.setVisibility(View.VISIBLE);
                viewholder.itemFriendMsgMsg.setVisibility(View.GONE);
                // Only the first image is shown.
                String url = friendBeans.get(i).appDynamicOss.get(0).url;
                Glide.with(viewholder.itemFriendMsgImg).load(url).into(viewholder.itemFriendMsgImg);
            } else {
                viewholder.itemFriendMsgImg.setVisibility(View.GONE);
                viewholder.itemFriendMsgMsg.setVisibility(View.GONE);

            }
        }
        // Each bind sets a new listener that replaces the old one. The captured position i picks
        // which entry is passed to the details screen.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FriendDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The whole entry, which is Serializable, is stored in the bundle under the key
                // "list".
                bundle.putSerializable("list", friendBeans.get(i));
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
     * ButterKnife.bind fills the annotated fields in the constructor, so every view exists before
     * onBindViewHolder touches it.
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

        Viewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
