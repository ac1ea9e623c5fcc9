/*
 * Lists the cities of one province as plain text rows and reports a tapped row's position to a
 * registered listener. It keeps no selection state, so the caller must look the city up in its own
 * list by that position.
 */
package com.hz.bluecollar.IndexFragment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.bluecollar.IndexFragment.bean.CitySelectBean;
import com.hz.bluecollar.R;

import java.util.List;

public class CitySelectAdapter2 extends RecyclerView.Adapter<CitySelectAdapter2.MyViewHolder> {
    /**
     * The constructor keeps the caller's list reference itself, so entries the caller changes
     * appear here once the adapter is notified.
     */
    List<CitySelectBean.cityList> mlist;
    Context context;

    private OnItemSelectedListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemSelectedListener listener) {
        this.mOnItemClickListener = listener;
    }

    public CitySelectAdapter2(List<CitySelectBean.cityList> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        CitySelectBean.cityList item = mlist.get(position);
        holder.tv.setText(item.city);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time; the size check skips the callback
                // if the list has since shrunk below it, e.g. a row bound at 5 after the list
                // drops to 3 items.
                if (mOnItemClickListener != null && position < mlist.size()) {
                    mOnItemClickListener.onItemSelected(view, position);
                }
            }
        });

    }


    public interface  OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.default_item_city_name);

        }
    }
}
