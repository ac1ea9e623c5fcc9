/*
 * Binds income records to rows, one record per row in list order. Each row shows the amount after
 * a plus sign and the balance after a label. The list is held by reference and only read.
 */
package com.hz.bluecollar.mineFragment.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.Bean.MoneyInListBean;

import java.util.List;

/**
 * Income records, in the rows of the withdrawal list: what was paid, when, the amount and the
 * balance after it.
 */
public class MoneyInListAdapter extends RecyclerView.Adapter<MoneyInListAdapter.ViewHolder> {
    /**
     * Package-private and held by reference; getItemCount follows its current size.
     */
    List<MoneyInListBean.list> list;

    public MoneyInListAdapter(List<MoneyInListBean.list> list) {
        this.list=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater comes from the parent's context, so the adapter needs no Context of its
        // own.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_money_tixian_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MoneyInListBean.list item = list.get(i);
        viewHolder.itemMoneyListDate.setText(item.createTime);
        viewHolder.itemMoneyListType.setText(item.operationDetails);
        // The plus sign is added on every row, so an amount of "50" reads "+50".
        viewHolder.itemMoneyListMoney.setText("+" + item.amount);
        // remainingMoney is shown after the 余额 label, for example "余额 120".
        viewHolder.itemMoneyListState.setText("余额 " + item.remainingMoney);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView itemMoneyListDate;
        TextView itemMoneyListMoney;
        TextView itemMoneyListType;
        TextView itemMoneyListState;
        /**
         * Each view is looked up once per holder, not on every bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemMoneyListDate = itemView.findViewById(R.id.item_money_list_date);
            itemMoneyListMoney = itemView.findViewById(R.id.item_money_list_money);
            itemMoneyListType = itemView.findViewById(R.id.item_money_list_type);
            itemMoneyListState = itemView.findViewById(R.id.item_money_list_state);
        }
    }
}
