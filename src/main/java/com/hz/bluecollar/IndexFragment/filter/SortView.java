/*
 * Shows a one-column list of sort entries in which a tap selects one entry, reports it through
 * Sort and asks DismissDialog to close. The host calls setData and setAcreage before the list
 * binds, since binding reads the selection list that setAcreage creates. With nothing selected,
 * the row named "推荐" marks itself selected and puts its name into the selection. Selected names
 * and ids are kept as two lists and handed out joined by Common.list2String.
 */
package com.hz.bluecollar.IndexFragment.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.bluecollar.IndexFragment.bean.IndexSizerBean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.utils.Common;

import java.util.ArrayList;
import java.util.List;

public class SortView extends LinearLayout {
    private Context context;
    private Sort sort;
    private RecyclerView rv;
    private SortAdapter adapter;

    private List<IndexSizerBean.ValueBean> list = new ArrayList<>();
    /**
     * Null until setAcreage runs. The ids are not seeded with the names and stay empty until a
     * tap.
     */
    private List<String> selectedItems;
    private List<String> selectedIdItems = new ArrayList<>();

    private DismissDialog dismissDialog;

    private int selectedPosition = -1;

    public SortView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview, this,
                false);
        rv = view.findViewById(R.id.recyclerView);

        addView(view);
        init();
    }

    private void init() {

        rv.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size tells RecyclerView that the list's own size does not depend on its row count.
        rv.setHasFixedSize(true);
        adapter = new SortAdapter();
        rv.setAdapter(adapter);
    }

    /**
     * Keeps the caller's list object, which a later call leaves as it is. Null or empty input
     * leaves zero rows.
     */
    public void setData(List<IndexSizerBean.ValueBean> innerData) {
        list = new ArrayList<>();
        if (innerData != null && innerData.size() > 0) {
            list = innerData;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int position, String value) {
        this.selectedPosition = position;
    }

    class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Holders are never recycled, so each keeps the position its click listener captures
            // here.
            holder.setIsRecyclable(false);
            holder.tv.setText(list.get(position).name);

            // With names [], the "推荐" row adds its name but no id, so the id string stays empty
            // until a tap.
            if (selectedItems.size() < 1 && list.get(position).name.equals("推荐")) {
                selectedItems.add("推荐");
                holder.tv.setSelected(true);
            } else {
                holder.tv.setSelected(selectedItems.contains(list.get(position).name));
            }

            holder.tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first makes the tap a single choice: choice then adds only this
                    // entry. Example: [A] becomes [B] after tapping B, and tapping A again keeps
                    // [A]. The report goes out before the dismiss call, so the host has the choice
                    // before the popup closes.
                    selectedItems.clear();
                    selectedIdItems.clear();
                    choice(list.get(position));
                    if (sort != null) {
                        if (selectedItems == null) {
                            selectedItems = new ArrayList<>();
                        }
                        sort.sortSelected(getSelectedString(), getSelectedIdString());
                    }
                    if (dismissDialog != null) {
                        dismissDialog.sortDismiss();
                    }
                }
            });
        }

        /**
         * Removes a selected entry or adds an unselected one; "推荐" clears the others, and any
         * other entry removes "推荐" by name. Example: names ["推荐"], ids [] and a tap on B with id 2
         * give names [B] and ids [2].
         */
        private void choice(IndexSizerBean.ValueBean bean) {
            if (selectedItems.contains(bean.name)) {
                if (bean.name.equals("推荐")) {
                    selectedItems.clear();
                    selectedIdItems.clear();
                } else {
                    selectedItems.remove(bean.name);
                    selectedIdItems.remove(bean.id);
                }
            } else {
                if (bean.name.equals("推荐")) {
                    selectedItems.clear();
                    selectedIdItems.clear();
                } else {
                    if (selectedItems.contains("推荐")) {
                        selectedItems.remove("推荐");
                    }
                }
                selectedItems.add(bean.name);
                selectedIdItems.add(bean.id);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv;

            public ViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
            }
        }
    }

    /**
     * Replaces the selected names with the entries parsed by Common.string2List, using an empty
     * list for a null result; the id list is left as it was.
     */
    public void setAcreage(String str) {
        selectedItems = Common.string2List(str);

        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public void setDismissDialog(DismissDialog dismissDialog) {
        this.dismissDialog = dismissDialog;
    }

    public interface DismissDialog {
        void sortDismiss();
    }

    /**
     * Receives the joined names and ids of the tapped entry; only the row click calls
     * sortSelected.
     */
    public interface Sort {
        void sortSelected(String selectedStrings, String idsSelectedStrings);

        void sortSelectedPosition(int position, String selectedStrings, String idsSelectedStrings);
    }

    /**
     * Reads the live list, so after a tap it holds just the tapped name, or "推荐" once the default
     * row has bound.
     */
    public String getSelectedString() {
        return Common.list2String(selectedItems);
    }

    public String getSelectedIdString() {
        return Common.list2String(selectedIdItems);
    }
}
