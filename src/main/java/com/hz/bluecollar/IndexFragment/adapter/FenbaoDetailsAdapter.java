/*
 * Lists the other tasks shown on a task's details screen with name and price; tapping one replaces
 * the current details screen with one for that task. The adapter holds an Activity rather than any
 * Context because the click handler finishes it.
 */
package com.hz.bluecollar.IndexFragment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hz.bluecollar.IndexFragment.bean.FenbaoDetailsBean;
import com.hz.bluecollar.IndexFragment.fenbao.FenbaoDetailsActivity;
import com.hz.bluecollar.R;

import java.util.ArrayList;
import java.util.List;

public class FenbaoDetailsAdapter extends RecyclerView.Adapter<FenbaoDetailsAdapter.MyViewHolder> {
    Activity mContext;
    List<FenbaoDetailsBean.OtherTaskListBean> mList = new ArrayList<>();

    public FenbaoDetailsAdapter(Activity mContext, List<FenbaoDetailsBean.OtherTaskListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fenbaodetails, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        FenbaoDetailsBean.OtherTaskListBean mOtherTaskListBean = mList.get(i);
        myViewHolder.mJob.setText(mOtherTaskListBean.taskName);
        // Uses the same price format as the task list cards, e.g. a price of 20 shows "¥20/单".
        myViewHolder.mMmoney.setText("¥" + mOtherTaskListBean.taskPrice + "/单");
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FenbaoDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The "id" extra carries the tapped task's id, read through the position captured
                // at bind time.
                intent.putExtra("id", mList.get(i).id);
                // The current screen finishes before the new one starts, so stepping from task to
                // task does not stack up details screens on the back stack.
                mContext.finish();
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.job)
        TextView mJob;
        @BindView(R.id.mmoney)
        TextView mMmoney;
        @BindView(R.id.button)
        TextView mButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
