/*
 * Shows a list of province entries as one text row each and keeps a single selected row, whose
 * text view alone is drawn selected. A tap stores the new selection, asks the adapter to rebind
 * the old and new rows, then hands the tapped province's nested city list to the registered
 * listener.
 */
package com.hz.bluecollar.IndexFragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.bluecollar.IndexFragment.bean.CitySelectBean;
import com.hz.bluecollar.R;

import java.util.List;

public class CitySelectAdapter extends RecyclerView.Adapter<CitySelectAdapter.MyViewHolder> {
    Context context;

    List<CitySelectBean> cityList;

    public CitySelectAdapter(Context context, List<CitySelectBean> cityList) {
        this.cityList = cityList;
        this.context = context;
    }

    /**
     * Adapter position of the highlighted row, -1 before any tap; oldposition keeps the previous
     * value so that row can be rebound unhighlighted.
     */
    int selectPosition=-1;
    int oldposition=-1;
    private OnItemSelectedListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemSelectedListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_citylist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CitySelectBean item = cityList.get(position);
        holder.tv.setText(item.province);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection only changes when a listener is set; without one, taps do nothing, not
                // even highlight.
                if (mOnItemClickListener != null) {
                    oldposition=selectPosition;
                    selectPosition=holder.getLayoutPosition();
                    // Rebinding both rows re-runs the check below, e.g. tapping row 3 after row 1
                    // clears row 1 and highlights row 3; on the first tap oldposition is -1.
                    notifyItemChanged(oldposition);
                    notifyItemChanged(selectPosition);

                    mOnItemClickListener.onItemSelected(view, position,item.cityList);
                }
            }
        });
        // Recycled holders keep their last selected flag, so both branches set it explicitly.
        if(holder.getLayoutPosition()==selectPosition) {
            holder.tv.setSelected(true);
        }else{
            holder.tv.setSelected(false);

        }

    }

    public interface  OnItemSelectedListener {
        void onItemSelected(View view, int position, List<CitySelectBean.cityList> list);
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv=itemView.findViewById(R.id.default_item_city_name_tv);

        }
    }
}
