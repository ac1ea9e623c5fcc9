/*
 * A single-choice list in a LinearLayout. setData supplies ValueBean items, setAcreage supplies
 * the selected ids as a string that Common.string2List turns into a list, and the inner
 * SortAdapter draws each item's name with its selected state. If no id is selected, binding makes
 * the first item's id the selection. Tapping an item replaces the selection with that item's id,
 * reports the joined selection and the item's name to the Company callback, and asks the
 * DismissDialog to close. setAcreage must run before rows are bound, because binding reads
 * selectedItems.
 */
package com.hz.bluecollar.mineFragment;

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

public class CompanyView extends LinearLayout{
    private RecyclerView rv;
    private SortAdapter adapter;
    private List<IndexSizerBean.ValueBean> list = new ArrayList<>();
    private List<String> selectedItems;
    private int selectedPosition = -1;
    private Context context;
    private Company company;
    private DismissDialog dismissDialog;

    public CompanyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is inflated without attaching and then added by hand, so its own layout
        // params are used inside this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_inquiry, this, false);
        rv = view.findViewById(R.id.recyclerView);
        addView(view);
        init();
    }

    private void init() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        adapter = new SortAdapter();
        rv.setAdapter(adapter);
    }

    public void setData(List<IndexSizerBean.ValueBean> list) {
        this.list.clear();
        // clear empties the list already held; after an earlier setData, that is the caller's own
        // list. A non-empty argument then becomes the held list itself, and an empty or null one
        // leaves the held list empty.
        if (list != null && list.size() > 0) this.list = list;
        if(adapter!=null) adapter.notifyDataSetChanged();
    }

    public void setSelectedPosition(int position, String title) {
        selectedPosition = position;
    }

    public void setAcreage(String acreage){
        // A null result is replaced by an empty list, so the adapter can call size and contains
        // without a null check.
        selectedItems = Common.string2List(acreage);
        if(selectedItems == null){
            selectedItems = new ArrayList<>();
        }
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setDismissDialog(DismissDialog dismissDialog) {
        this.dismissDialog = dismissDialog;
    }

    public String getSelectedString() {
        // Joins the selected ids back into one string with Common.list2String; this is the value
        // given to companySelected.
        return Common.list2String(selectedItems);
    }

    class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

        @NonNull
        @Override
        public SortAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_inquiry, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SortAdapter.ViewHolder holder, int position) {

            //不复用item,每次绑定都按当前选中状态重新设置
            holder.setIsRecyclable(false);
            holder.tv.setText(list.get(position).name);
            // With nothing selected, the first item's id becomes the default and this row is shown
            // selected. Rows bound later then find that id in selectedItems.
            if(selectedItems.size() < 1){
                selectedItems.add(list.get(0).id);
                holder.tv.setSelected(true);
            } else {
                holder.tv.setSelected(selectedItems.contains(list.get(position).id));
            }
            holder.tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is cleared first, so choice never finds the id and just adds
                    // it. For example, ["3"] becomes ["5"] when the item with id "5" is tapped.
                    selectedItems.clear();
                    choice(list.get(position).id);
                    if(company != null){
                        if(selectedItems == null) selectedItems = new ArrayList<>();
                        // Reports the one-element selection as a joined string, together with the
                        // tapped item's name.
                        company.companySelected(getSelectedString(),list.get(position).name);
                    }
                    // In the popup this is CompanyPopWindow, which closes the window and so
                    // notifies its own listener.
                    if(dismissDialog!=null) dismissDialog.companyDismiss();
                }
            });
        }

        private void choice(String title) {
            if(selectedItems.contains(title)){
                if((title).equals(list.get(0))){
                    selectedItems.clear();
                } else {
                    selectedItems.remove(title);
                    selectedItems.remove(title);
                }
            } else {
                if((title).equals(list.get(0))){
                    selectedItems.clear();
                } else if(selectedItems.contains(list.get(0))){
                    selectedItems.remove(list.get(0));
                }
                selectedItems.add(title);
            }
            // Redraws every row, so the old row loses its selected state and the new one gains it.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv;
            public ViewHolder(View v) {
                super(v);
                tv = v.findViewById(R.id.tv);
            }
        }
    }

    /**
     * The caller's callback for picks; companySelected receives the joined id string and the shown
     * name.
     */
    public interface Company {
        void companySelected(String value, String name);

        void companySelectedPosition(int position, String value, String name);
    }

    /**
     * Implemented by the host popup so the view can close it after a pick.
     */
    public interface DismissDialog {
        void companyDismiss();
    }
}
