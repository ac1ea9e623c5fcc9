/*
 * Binds each OfflineBean from the given list to an item_offline row and, on a tap, starts
 * OnlineXQActivity with that store. The list is held as passed, not copied, so its owner's changes
 * appear after a notify call. The context given to the constructor is the one used to start the
 * details screen.
 */
package com.hz.bluecollar.IndexFragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.bluecollar.IndexFragment.OnlineXQActivity;
import com.hz.bluecollar.IndexFragment.bean.OfflineBean;
import com.hz.bluecollar.R;

import java.util.List;

/**
 * Store rows: name, address and hours. A tap opens the store's details with the store as the
 * "list" extra.
 */
public class OffLineAdapter extends RecyclerView.Adapter<OffLineAdapter.ViewHolder> {

    private List<OfflineBean> list;
    private Context context;

    public OffLineAdapter(List<OfflineBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from the parent's context, while taps use the stored context.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OfflineBean item = list.get(position);
        holder.name.setText(item.storeName);
        holder.address.setText(item.address);
        holder.time.setText(item.workingHours);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OnlineXQActivity.class);
                // The listener captures this row's item, so a recycled view opens the store it was
                // last bound to. The store's type must be Serializable or Parcelable for this
                // putExtra call to compile.
                intent.putExtra("list", item);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per row view and reused on every bind.
         */
        TextView name, address, time;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            address = view.findViewById(R.id.address);
            time = view.findViewById(R.id.time);
        }
    }
}
