package com.hz.bluecollar.mineFragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.hz.bluecollar.mineFragment.Bean.MoneyCardBean;
import java.util.List;

/** Placeholder until its rows are written. */
public class MoneyCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MoneyCardAdapter(List<MoneyCardBean> list, Context context) {
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }

    public void setOnClickListener(OnClickListener listener) {
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
