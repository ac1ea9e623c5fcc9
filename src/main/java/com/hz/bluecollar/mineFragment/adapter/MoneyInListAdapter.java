package com.hz.bluecollar.mineFragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.hz.bluecollar.mineFragment.Bean.MoneyInListBean;
import java.util.List;

/** Placeholder until its rows are written. */
public class MoneyInListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MoneyInListAdapter(List<MoneyInListBean.list> list) {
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
