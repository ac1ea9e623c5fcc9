/*
 * Shows withdrawal records (MoneyTixianListBean.list) as rows of item_money_tixian_list. Each bind
 * copies four String fields into four text views: createTime to the date, status to the state,
 * bank to the type, and withdrawalNumber to the money view. The constructor keeps the given list
 * itself, and getItemCount reads its current size.
 */
package com.hz.bluecollar.mineFragment.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.Bean.MoneyTixianListBean;

import java.util.List;

public class MineyStateListAdapter extends RecyclerView.Adapter<MineyStateListAdapter.ViewHolder> {
    /**
     * The rows shown, as passed in by the caller. An empty list shows no rows.
     */
    List<MoneyTixianListBean.list> list;

    public MineyStateListAdapter(List<MoneyTixianListBean.list> list) {
        this.list=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_money_tixian_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MoneyTixianListBean.list item = list.get(i);
        // Every field is set, a null one to empty, so a recycled view keeps no text of an earlier
        // row.
        viewHolder.itemMoneyListDate.setText(item.createTime);
        viewHolder.itemMoneyListState.setText(item.status);
        viewHolder.itemMoneyListType.setText(item.bank);
        // The value is shown as sent, with no formatting, so "100.00" appears exactly as "100.00".
        viewHolder.itemMoneyListMoney.setText(item.withdrawalNumber);

        
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills the four text views through
     * MineyStateListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.item_money_list_date)
        TextView itemMoneyListDate;
        @BindView(R.id.item_money_list_money)
        TextView itemMoneyListMoney;
        @BindView(R.id.item_money_list_type)
        TextView itemMoneyListType;
        @BindView(R.id.item_money_list_state)
        TextView itemMoneyListState;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
