/*
 * Adapter for the message list. Each row shows one MessageListBean's time and title, plus an
 * avatar, sender name and status label chosen by its msgType, and a tap opens MsgDetailsActivity
 * with the item's details and creation time. The list passed to the constructor is stored as
 * given, so the caller's later changes show once the adapter is notified.
 */
package com.hz.bluecollar.MessageFragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hz.bluecollar.MessageFragment.bean.MessageListBean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.views.CircularImage;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

     List<MessageListBean>  messageList;
     Context context;
     String type;
    public MessageAdapter(List<MessageListBean> messageList , Context context,String type){
        this.messageList = messageList;
        this.context = context;
        this.type = type;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_fragment,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click listener below captures this item, so a tap opens the item the row was bound
        // with.
        MessageListBean item = messageList.get(position);
         // A recycled row shows this item's texts, and its status label starts hidden and empty.
         holder.tvTime.setText(item.createTime);
         holder.tvContent.setText(item.title);
         holder.tvStatus.setText(null);
         holder.tvStatus.setVisibility(View.GONE);
         // Grey background for the label. Types 2 and 3 show the label with this grey, while type
         // 1 with a status switches to the green drawable.
         holder.tvStatus.setBackgroundColor(0xFF9E9E9E);
         // A null or unlisted msgType leaves the avatar and name as the recycled view last had
         // them.
         if (item.msgType!=null){
             switch (item.msgType){
                 case "1":
                     holder.clImage.setBackgroundResource(R.mipmap.msg_1);
                     holder.tvName.setText("招聘小助手");
                     if (item.status!=null){
                         // Status "1" shows success; any other non-null status shows failure. A
                         // null status leaves the label hidden.
                         if (item.status.equals("1")){
                             holder.tvStatus.setText("投递成功");
                         }else {
                             holder.tvStatus.setText("投递失败");
                         }
                         holder.tvStatus.setVisibility(View.VISIBLE);
                         // Success and failure share the green background and differ only in text.
                         holder.tvStatus.setBackgroundResource(R.drawable.color_green_nopadding);
                     }
                     break;
                 case "2":
                     holder.clImage.setBackgroundResource(R.mipmap.msg_3);
                     holder.tvName.setText("财务小助手");
                     // Types "2" and "3" make the status label visible without text.
                     holder.tvStatus.setVisibility(View.VISIBLE);
                     break;
                 case "3":
                     holder.clImage.setBackgroundResource(R.mipmap.msg_2);
                     holder.tvName.setText("平台小助手");
                     holder.tvStatus.setVisibility(View.VISIBLE);
                     break;
             }
         }

         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 // Started from the adapter's context with no new-task flag, so that context must
                 // be able to start activities. The details and createTime go as the "msg" and
                 // "date" extras.
                 context.startActivity(new Intent(context, MsgDetailsActivity.class)
                         .putExtra("msg",item.details)
                         .putExtra("date",item.createTime));
             }
         });
    }


    @Override
    public int getItemCount() {
        // messageList must not be null, as there is no empty fallback here.
        return messageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_image)
        CircularImage clImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching Butter Knife binding class for this
            // holder.
            ButterKnife.bind(this,view);
        }
    }
}
