/*
 * Binds bank card records to rows and passes row gestures out through two optional callbacks. The
 * list is held by reference, so the caller changes it and then notifies the adapter. The click
 * handlers read the listener fields when a tap happens, so listeners set after binding still fire.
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
import com.hz.bluecollar.mineFragment.Bean.MoneyCardBean;

import java.util.List;

/**
 * Bank card rows (bank, account). A tap and a long press are handed to the listeners with the
 * row's position.
 */
public class MoneyCardAdapter extends RecyclerView.Adapter<MoneyCardAdapter.ViewHolder> {
    private List<MoneyCardBean> list;
    private Context context;
    /**
     * Both listeners stay null until they are set. A tap or long press with no listener set does
     * nothing beyond the return value below.
     */
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;

    public MoneyCardAdapter(List<MoneyCardBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent but not attached (false), so it gets the
        // RecyclerView's layout params and RecyclerView adds it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_money_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        MoneyCardBean item = list.get(position);
        holder.bank.setText(item.bank);
        holder.account.setText(item.account);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than using the bind-time position,
                // so the row's current index is passed even after items move. It is -1
                // (NO_POSITION) while the row is being removed.
                if (onClickListener != null) onClickListener.onClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickListener != null) onLongClickListener.onLongClick(v, holder.getAdapterPosition());
                // Returning true consumes the long press even when no listener is set, so no tap
                // click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView bank;
        TextView account;

        ViewHolder(View itemView) {
            super(itemView);
            bank = itemView.findViewById(R.id.item_card_bank);
            account = itemView.findViewById(R.id.item_card_account);
        }
    }
}
