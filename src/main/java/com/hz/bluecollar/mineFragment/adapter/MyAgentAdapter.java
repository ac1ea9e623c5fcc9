/*
 * Binds agent records to rows of three text fields, one record per row in list order. The list is
 * held by reference, so changes the caller makes show once the adapter is notified.
 */
package com.hz.bluecollar.mineFragment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.Bean.AgentBean;

import java.util.List;

/**
 * Agent rows: name, phone and what the agent looks after.
 */
public class MyAgentAdapter extends RecyclerView.Adapter<MyAgentAdapter.ViewHolder> {
    private List<AgentBean.list> list;
    private Context context;

    public MyAgentAdapter(List<AgentBean.list> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated through the stored context, with the parent supplying layout params
        // but not attached, since RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_agent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AgentBean.list item = list.get(position);
        holder.name.setText(item.name);
        holder.mobile.setText(item.mobile);
        // induction is set as given, with no label or formatting.
        holder.induction.setText(item.induction);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView mobile;
        TextView induction;

        /**
         * The three text views are found once per holder and reused each time the row is bound.
         */
        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_agent_name);
            mobile = itemView.findViewById(R.id.item_agent_mobile);
            induction = itemView.findViewById(R.id.item_agent_induction);
        }
    }
}
