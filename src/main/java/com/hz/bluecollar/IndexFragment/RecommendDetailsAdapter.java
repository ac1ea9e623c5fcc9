/*
 * Binds each MineRecommendBean.appRecommend in the given list to an item_recommend row and starts
 * the details screen on a tap. The list is held as passed, not copied, so the caller's later
 * changes appear after a notify call. Each row's click listener captures that row's item, so a
 * recycled view opens the item it was last bound to.
 */
package com.hz.bluecollar.IndexFragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.Bean.MineRecommendBean;
import com.hz.bluecollar.mineFragment.MineRecommendDetailsActivity;

import java.util.List;

/**
 * Rows of my recommendations (MineRecommendBean.appRecommend): name, date and state. A tap opens
 * MineRecommendDetailsActivity with the row under "list".
 */
public class RecommendDetailsAdapter extends RecyclerView.Adapter<RecommendDetailsAdapter.ViewHolder> {

    private List<MineRecommendBean.appRecommend> list;
    private Context context;

    /**
     * Takes a raw List and assigns it without a check. Every element must be an appRecommend, or
     * onBindViewHolder fails with a ClassCastException when it reads that row.
     */
    @SuppressWarnings("unchecked")
    public RecommendDetailsAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the row's layout params while
        // leaving the attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MineRecommendBean.appRecommend item = list.get(position);
        holder.name.setText(item.isRecommendedName);
        holder.date.setText(item.createTime);
        holder.state.setText(item.statusValue);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineRecommendDetailsActivity.class);
                // The item is sent whole as an extra under "list", so its type must be
                // Serializable or Parcelable for this putExtra call to compile.
                intent.putExtra("list", item);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the row count follows its current size.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView date;
        TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_recommend_name);
            date = itemView.findViewById(R.id.item_recommend_date);
            state = itemView.findViewById(R.id.item_recommend_state);
        }
    }
}
