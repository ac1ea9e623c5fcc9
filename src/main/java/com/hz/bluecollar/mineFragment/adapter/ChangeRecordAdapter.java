/*
 * Shows change-of-agent requests (AlterAgentBean) as rows of item_change_record. Each bind picks
 * an icon, a label and a colour from status, then fills three text lines from agName, category and
 * changeDescribe. The constructor keeps the given list itself, so later changes to it show only
 * after a notify call.
 */
package com.hz.bluecollar.mineFragment.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.Bean.AlterAgentBean;

import java.util.List;

public class ChangeRecordAdapter extends RecyclerView.Adapter<ChangeRecordAdapter.ViewHolder> {
    public List<AlterAgentBean> mlist;
    /**
     * This field is overwritten on every bind and used only within that bind.
     */
    private AlterAgentBean item;

    public ChangeRecordAdapter(List<AlterAgentBean> mlist) {
        this.mlist = mlist;
    }

    @NonNull
    @Override
    public ChangeRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_change_record, viewGroup, false);
        return  new ChangeRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeRecordAdapter.ViewHolder viewHolder, int i) {
        item = mlist.get(i);
        // "1" gives deal_f with a red label, and "2" gives deal_t with a green one. Any other
        // value, such as "3", takes the red revoked case. Every branch sets the icon, the text and
        // the colour, so a recycled row keeps nothing from its last item.
        if (item.status.equals("1")){//已申请
            viewHolder.ivImage.setBackgroundResource(R.mipmap.deal_f);
            viewHolder.tvResult.setText("已申请");
            viewHolder.tvResult.setTextColor(Color.parseColor("#ff0000"));
        }else if (item.status.equals("2")){//已变更

            viewHolder.ivImage.setBackgroundResource(R.mipmap.deal_t);
            viewHolder.tvResult.setText("已变更");
            viewHolder.tvResult.setTextColor(Color.parseColor("#00ff00"));
        }else {//其他状态视为已撤销

            viewHolder.ivImage.setBackgroundResource(R.mipmap.deal_f);
            viewHolder.tvResult.setText("已撤销");
            viewHolder.tvResult.setTextColor(Color.parseColor("#ff0000"));
        }
        // A null agName is printed as the text "null" by string concatenation, giving "经纪人:null".
        viewHolder.tvAgent.setText("经纪人:"+item.agName);
        viewHolder.tvTime.setText("申请原因："+item.category);
        viewHolder.tvReason.setText("变更原因："+item.changeDescribe);

    }

    @Override
    public int getItemCount() {
        // Counts the live list, so an empty list shows no rows.
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_agent)
        TextView tvAgent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_result)
        TextView tvResult;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up ChangeRecordAdapter$ViewHolder_ViewBinding for this holder and fills the
            // five annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
