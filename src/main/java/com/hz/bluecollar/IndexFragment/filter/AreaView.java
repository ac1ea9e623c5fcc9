/*
 * Lays out a 4-column grid of area names, with a leading "全市" entry followed by one cell per
 * CityInfoBean in list. The names currently selected live in selectedItems, which setAcreage seeds
 * from a string. Binding highlights those names, and when nothing is selected it marks "全市". A tap
 * replaces the selection with the tapped name and sends it as a string through Area.areaSelected.
 * It then asks DismissDialog to close the surrounding popup.
 */
package com.hz.bluecollar.IndexFragment.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.bluecollar.R;
import com.hz.bluecollar.utils.Common;
import com.hz.lib.views.FullyGridLayoutManager;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

public class AreaView extends LinearLayout {
    private Context context;
    private AreaAdapter adapter;
    private RecyclerView rv;
    /**
     * Never null: setData swaps in an empty list when given null or an empty list.
     */
    private List<CityInfoBean> list = new ArrayList<>();
    private int selectedPosition = -1;
    private List<String> selectedItems;
    private Area area;
    private DismissDialog dismissDialog;

    public AreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated with attachToRoot false and then added by hand, so it becomes the only child of
        // this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview, this, false);
        rv = view.findViewById(R.id.recyclerView);
        addView(view);
        init();
    }

    private void init() {
        rv.setLayoutManager(new FullyGridLayoutManager(context, 4));
        rv.setHasFixedSize(true);
        adapter = new AreaAdapter();
        rv.setAdapter(adapter);
    }


    /**
     * Keeps the caller's list by reference. Null or empty input leaves only the "全市" cell, so
     * getItemCount returns 1.
     */
    public void setData(List<CityInfoBean> list) {
        this.list = new ArrayList<>();
        if (list != null && list.size() > 0) {
            this.list = list;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilt on every bind. Index 0 is "全市" and index i+1 is list.get(i), so the grid positions
     * match getItemCount.
     */
    List<String> areaName = new ArrayList<>();
    List<String> areaId = new ArrayList<>();

    public void setSelectedPosition(int position, String address) {
        this.selectedPosition = position;
    }

    /**
     * A null result from Common.string2List becomes an empty list, which binding treats as
     * "nothing chosen".
     */
    public void setAcreage(String acreage) {

        selectedItems = Common.string2List(acreage);

        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setDismissDialog(DismissDialog dismissDialog) {
        this.dismissDialog = dismissDialog;
    }


    class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_view_filter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            holder.setIsRecyclable(false);

            // Example: list [A, B] gives areaName [全市, A, B], so position 2 shows B.
            areaName.clear();
            areaName.add("全市");

            for (int i = 0; i < list.size(); i++) {
                areaName.add(list.get(i).getName());
            }

            holder.tv.setText(areaName.get(position));

            // With an empty selection, the "全市" row adds itself. Rows bound after it then compare
            // against ["全市"] and show as unselected.
            if (selectedItems.size() < 1 && areaName.get(position).equals("全市")) {
                selectedItems.add("全市");
                holder.tv.setSelected(true);
            } else {
                holder.tv.setSelected(selectedItems.contains(areaName.get(position)));
            }

            holder.tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first means choice always sees an empty list and adds just the
                    // tapped name. For example, [A] then a tap on B gives [B], and a tap on "全市"
                    // gives ["全市"].
                    selectedItems.clear();

                    // position was captured at bind time; it stays right because choice calls
                    // notifyDataSetChanged, which rebinds every row.
                    choice(areaName.get(position));


                    if (area != null) {
                        if (selectedItems == null)
                            selectedItems = new ArrayList<>();
                        // The callback gets the selection joined by Common.list2String.
                        area.areaSelected(getSelectedString());
                    }
                    // Dismissal comes after the report, so the receiver already has the new
                    // selection when the popup closes.
                    if (dismissDialog != null) {
                        dismissDialog.areaDismiss();
                    }
                }
            });

        }


        /**
         * Toggles item. Picking "全市" clears everything else, picking any other name drops "全市",
         * and picking a name already chosen removes it ("全市" clears all). It then redraws every
         * cell.
         */
        private void choice(String item) {

//      选择多个
            if (selectedItems.contains(item)) {
                if (item.equals("全市")) {
                    selectedItems.clear();
                } else {
                    selectedItems.remove(item);
                    selectedItems.remove(item);
                }
            } else {

                if (item.equals("全市")) {
                    selectedItems.clear();
                } else if (selectedItems.contains("全市")) {
                    selectedItems.remove("全市");
                }

                selectedItems.add(item);
            }

            notifyDataSetChanged();
        }


        // One extra item for the leading "全市" entry
        @Override
        public int getItemCount() {
            // The extra 1 is the "全市" cell at position 0.
            return list == null ? 0 : list.size() + 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv;

            public ViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
            }
        }
    }

    public interface Area {

        void areaSelected(String selectedItems);

        void areaSelectedPosition(int selectedPosition, String name, String areaId);
    }

    public interface DismissDialog {
        void areaDismiss();
    }

    /**
     * Call only after setAcreage, since selectedItems stays null until then.
     */
    public String getSelectedString() {

        return Common.list2String(selectedItems);
    }

}
