/*
 * A LinearLayout that shows ValueBean items in a four-column grid with a confirm button below,
 * letting the user toggle several names. The selection lives in two parallel lists, names and ids,
 * seeded from a delimited string by setTypes or setAcreage and changed by taps through the
 * adapter's choice method. After every tap the current names and ids, each joined into one string
 * by Common.list2String, go to the Type callback. The confirm button only calls DismissDialog,
 * which closes the host window. The name "全部职位" acts as a catch-all: choosing it clears the other
 * selections, and choosing anything else drops it.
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

import com.hz.bluecollar.IndexFragment.bean.IndexSizerBean;
import com.hz.bluecollar.R;
import com.hz.bluecollar.utils.Common;
import com.hz.lib.views.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型选择页面
 */
public class TypeView extends LinearLayout {

    private RecyclerView rv;
    /**
     * Items shown by the grid. It is never null after setData, which substitutes an empty list for
     * null or empty input.
     */
    private List<IndexSizerBean.ValueBean> list = new ArrayList<>();
    /**
     * Selected names. It is null until setTypes or setAcreage runs, so one of them must be called
     * before the grid binds, because binding calls contains on it.
     */
    private List<String> selectedItems;
    /**
     * Kept in tap order; setTypes and setAcreage set it to the ids of the names they seed.
     */
    private List<String> selectedIds = new ArrayList<>();
    private int selectedPosition = -1;
    private TypeAdapter adapter;
    private Context context;
    private Type type;
    private DismissDialog dismissDialog;
    private TextView tvConfirm;

    public void setData(List<IndexSizerBean.ValueBean> data) {
        // Keeps the caller's list itself when it has items. Otherwise it uses a new empty list.
        list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            list = data;
        }
        // The constructor creates the adapter, so data set after inflation refreshes the grid
        // here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int selectedPosition, String ids) {
        this.selectedPosition = selectedPosition;
    }

    public void setAcreage(String acreage) {
        // Splits the delimited string into names. A null result becomes an empty list so that
        // later contains and add calls work.
        selectedItems = Common.string2List(acreage);
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        // Ids are looked up against the current list, so setData must run first for them to match.
        selectedIds = MoreView.idsOf(list, selectedItems);
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setDismissDialog(DismissDialog dismissDialog) {
        this.dismissDialog = dismissDialog;
    }

    public String getSelectedString() {
        return Common.list2String(selectedItems);
    }

    public String getSelectedIds() {
        return Common.list2String(selectedIds);
    }

    /**
     * Seeds the selection the same way as setAcreage: it parses the names, falls back to an empty
     * list, and looks up their ids in the current list.
     */
    public void setTypes(String municipalType) {
        selectedItems = Common.string2List(municipalType);
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        selectedIds = MoreView.idsOf(list, selectedItems);
    }

    class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_filter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The holder is never handed back to the recycler's pool, so every bind works on a
            // view no other row has used.
            holder.setIsRecyclable(false);
            holder.tv.setText(list.get(position).name);
            // Highlight is decided by name, so items that share a name highlight together.
            holder.tv.setSelected(selectedItems.contains(list.get(position).name));

            holder.tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time. The notifyDataSetChanged call in
                    // choice rebinds every row, so the captured positions stay current.
                    choice(list.get(position));
                    if (type != null) {
                        if (selectedItems == null) {
                            selectedItems = new ArrayList<>();
                        }

                        // Reports after every tap, not only on confirm, so the caller sees each
                        // intermediate selection.
                        type.typeSelected(getSelectedString(), getSelectedIds());
                    }
                }
            });
        }

        /**
         * Toggles one item. Example with [A, B] selected: tapping B leaves [A], and tapping C
         * gives [A, B, C]. Tapping 全部职位 gives [全部职位] alone, and tapping A after that removes it
         * and gives [A]. Tapping 全部职位 while it is selected clears everything.
         */
        private void choice(IndexSizerBean.ValueBean bean) {
            if (selectedItems.contains(bean.name)) {
                if (bean.name.equals("全部职位")) {
                    selectedItems.clear();
                    selectedIds.clear();
                }else {
                    selectedItems.remove(bean.name);
                    selectedItems.remove(bean.name);
                    selectedIds.remove(bean.id);
                }
            } else {
                if (bean.name.equals("全部职位")) {
                    selectedItems.clear();
                    selectedIds.clear();
                } else if (selectedItems.contains("全部职位")) {
                    selectedItems.remove("全部职位");
                    // the id of "全部职位" (see IndexSizerAPI)
                    selectedIds.remove("");
                }

                selectedItems.add(bean.name);
                selectedIds.add(bean.id);
            }

            // Rebinds every row so the highlights match the new selection.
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
     * Callback for selection changes. This view calls only typeSelected, passing the names and the
     * ids each joined into one string.
     */
    public interface Type {
        public void typeSelected(String name, String ids);
        public void typeSelectedPosition(int position, String name, String ids);
    }

    /**
     * TypePopWindow implements this so the confirm button can close the window.
     */
    public interface DismissDialog {
        public void typeDismiss();
    }

    public TypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Inflated with attachToRoot false and then added by addView, so the confirm layout
        // becomes a child of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_confirm, this, false);
        rv = view.findViewById(R.id.recyclerView);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        // setDismissDialog must be called before the user can tap confirm, because the click calls
        // it without a null check.
        tvConfirm.setOnClickListener(getOnConfirmClickListener());
        addView(view);

        init();
    }

    private View.OnClickListener getOnConfirmClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog.typeDismiss();
            }
        };
    }

    private void init() {
        // Four columns per row.
        rv.setLayoutManager(new FullyGridLayoutManager(context, 4));
        rv.setHasFixedSize(true);
        adapter = new TypeAdapter();
        rv.setAdapter(adapter);
    }
}
