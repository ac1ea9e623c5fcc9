/*
 * Renders subcontract task entries as cards showing company, tag, address, period, task name,
 * price and an optional status badge. Binding reads straight from the list given to the
 * constructor, and a tapped card opens FenbaoDetailsActivity with the task's id in the "id" extra.
 */
package com.hz.bluecollar.IndexFragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hz.bluecollar.IndexFragment.bean.FenbaoBean;
import com.hz.bluecollar.IndexFragment.fenbao.FenbaoDetailsActivity;
import com.hz.bluecollar.R;

import java.util.ArrayList;
import java.util.List;

public class FenbaoAdapter extends RecyclerView.Adapter<FenbaoAdapter.MyViewHolder> {
    Context mContext;
    List<FenbaoBean.TaskListBean> mList = new ArrayList<>();

    public FenbaoAdapter(Context mContext, List<FenbaoBean.TaskListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fenbao, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        FenbaoBean.TaskListBean mListBean = mList.get(i);
        myViewHolder.mName.setText(mListBean.companyName);
        myViewHolder.mWork.setText(mListBean.taskTag);
        // Province, city and detailed address are joined after two leading spaces with no
        // separator; a null part becomes the text "null" through string concatenation.
        myViewHolder.mAddress.setText("  " + mListBean.province + mListBean.city + mListBean.detailedAddress);
        // Start and end times are joined around a fixed separator, with the same null rule as the
        // address.
        myViewHolder.mDate.setText("  " + mListBean.startTime + " 至 " + mListBean.endTime);
        myViewHolder.mJob.setText(mListBean.taskName);
        // The price sits between a currency sign and a per-unit suffix, e.g. a price of 50 shows
        // "¥50/单".
        myViewHolder.mMoney.setText("¥" + mListBean.taskPrice + "/单");
        //点击跳转到分包详情页面
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FenbaoDetailsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                // Activity, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The id is read through the index captured at bind time, so it is whatever item
                // sits at that index when the card is clicked.
                intent.putExtra("id", mList.get(i).id);
                mContext.startActivity(intent);

            }
        });
        // The badge is hidden first so a recycled card that showed one for an earlier item does
        // not keep it when this item's status is null.
        myViewHolder.mTypeImg.setVisibility(View.GONE);
        if(mList.get(i).contractStatus==null){
            return;
        }
        myViewHolder.mTypeImg.setVisibility(View.VISIBLE);
        // Statuses "1" to "4" each pick a different badge image; any other non-null value leaves
        // the badge visible with the background it already had.
        if(mList.get(i).contractStatus.equals("1")){
            myViewHolder.mTypeImg.setBackgroundResource(R.mipmap.shenhezhong);
        }else if(mList.get(i).contractStatus.equals("2")){
            myViewHolder.mTypeImg.setBackgroundResource(R.mipmap.yitongguo);
        }else if(mList.get(i).contractStatus.equals("3")){
            myViewHolder.mTypeImg.setBackgroundResource(R.mipmap.yibohui);
        }else if(mList.get(i).contractStatus.equals("4")){
            myViewHolder.mTypeImg.setBackgroundResource(R.mipmap.yiwancheng);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.job)
        TextView mJob;
        @BindView(R.id.money)
        TextView mMoney;
        @BindView(R.id.work)
        TextView mWork;
        @BindView(R.id.address)
        TextView mAddress;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.type_img)
        ImageView mTypeImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields here through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
