/*
 * Shows two tap grids, one of education entries and one of salary entries, and reports the chosen
 * names and ids through the MoreEducation and MoreSalary callbacks. The host sets each data list
 * first and then seeds the preselected names with setEducation or setSalary, and this must happen
 * before rows bind, because binding reads the selection lists. A tap in either grid leaves just
 * the tapped entry selected and redraws that grid, but nothing is reported until the confirm
 * button sends both selections and asks DismissDialog to close. The cancel button empties both
 * selections and, for each callback that is set, puts "全部" back as the only name and reports it.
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

public class MoreView extends LinearLayout {
    private Context context;
    private MoreSalary moreSalary;
    private MoreEducation moreEducation;
    private RecyclerView rvSalary;
    private RecyclerView rvEducation;
    private SalaryAdapter salaryAdapter;
    private EducationAdapter adapter;

    private TextView tvCancel, tvConfirm;

    private List<IndexSizerBean.ValueBean> educationList = new ArrayList<>();
    private List<IndexSizerBean.ValueBean> salaryList = new ArrayList<>();

    /**
     * Selected names of the education grid; null until setEducation, setMoreEducation or a button
     * tap creates it, and rows cannot bind while it is null because binding reads its size.
     */
    private List<String> selectedEducationItems;
    private List<String> selectedSalaryItems;

    /**
     * Ids beside the names: a grid tap writes both lists together, while setEducation rebuilds
     * this one from educationList in data order.
     */
    private List<String> selectedEducationIds = new ArrayList<>();
    private List<String> selectedSalaryIds = new ArrayList<>();

    private DismissDialog dismissDialog;

    private int selectedPosition = -1;

    public MoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Inflated without attaching and then added as a child, so the buttons and grids are
        // looked up in it before init gives the grids their adapters.
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_filter_more, this,
                false);
        rvEducation = view.findViewById(R.id.recyclerView_education);
        rvSalary = view.findViewById(R.id.recyclerView_salary);

        tvCancel = view.findViewById(R.id.tv_cancel);
        // Both buttons share one listener, which tells them apart by view id.
        tvCancel.setOnClickListener(getOnConfirmClickListener());
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(getOnConfirmClickListener());

        addView(view);
        init();

    }

    /**
     * Builds the listener for both buttons: confirm reports the current selections and closes,
     * cancel resets both grids to their default.
     */
    private View.OnClickListener getOnConfirmClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        if (moreEducation != null) {
                            // An empty list is created here so the name string is always built
                            // from a list, even if no selection was ever seeded.
                            if (selectedEducationItems == null) {
                                selectedEducationItems = new ArrayList<>();
                            }
                            moreEducation.moreEducationSelected(getEducationSelectedString(), getEducationIDSelectedString());
                        }

                        if (moreSalary != null) {
                            if (selectedSalaryItems == null) {
                                selectedSalaryItems = new ArrayList<>();
                            }
                            moreSalary.moreSalarySelected(getSalarySelectedString(), getSalaryidSelectedString());
                        }

                        // Closing comes after both reports, so the host has the new values before
                        // the dismissal callback runs.
                        if (dismissDialog != null) {
                            dismissDialog.moreDismiss();
                        }
                        break;

                    // Cancel empties names and ids and redraws, so bound rows lose their selected
                    // state; when the list is null, a new one is made instead so the add below has
                    // a target.
                    case R.id.tv_cancel:
                        if (selectedEducationItems != null) {
                            selectedEducationItems.clear();
                            selectedEducationIds.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            selectedEducationItems = new ArrayList<>();
                        }
                        // "全部" is added only when a callback is set; with no listener the names
                        // stay empty and the next bind adds "全部" itself. The id list stays empty
                        // either way.
                        if (moreEducation != null) {
                            selectedEducationItems.add("全部");
                            moreEducation.moreEducationSelected(getEducationSelectedString(), getEducationIDSelectedString());
                        }

                        if (selectedSalaryItems != null) {
                            selectedSalaryItems.clear();
                            selectedSalaryIds.clear();
                            if (salaryAdapter != null) {
                                salaryAdapter.notifyDataSetChanged();
                            }
                        } else {
                            selectedSalaryItems = new ArrayList<>();
                        }
                        if (moreSalary != null) {
                            selectedSalaryItems.add("全部");
                            moreSalary.moreSalarySelected(getSalarySelectedString(), getSalaryidSelectedString());
                        }
                        break;
                }
            }
        };
    }

    private void init() {
        // Each grid gets its own layout manager and adapter; fixed size tells RecyclerView that
        // the grid's own size does not depend on the adapter's contents.
        rvEducation.setLayoutManager(new FullyGridLayoutManager(context, 4));
        rvEducation.setHasFixedSize(true);
        adapter = new EducationAdapter();
        rvEducation.setAdapter(adapter);

        rvSalary.setLayoutManager(new FullyGridLayoutManager(context, 4));
        rvSalary.setHasFixedSize(true);
        salaryAdapter = new SalaryAdapter();
        rvSalary.setAdapter(salaryAdapter);

    }

    /**
     * The view keeps the caller's list object, not a copy, and the next call swaps it out without
     * changing it. Null or empty input leaves an empty list, which shows zero rows.
     */
    public void setEducationData(List<IndexSizerBean.ValueBean> innerData) {
        educationList = new ArrayList<>();
        if (innerData != null && innerData.size() > 0) {
            educationList = innerData;
        }

        // The adapter reads educationList at bind time, so a full redraw shows the new rows; the
        // selection lists are left as they are.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as setEducationData, for salaryList and salaryAdapter.
     */
    public void setSalaryData(List<IndexSizerBean.ValueBean> innerData) {
        salaryList = new ArrayList<>();
        if (innerData != null && innerData.size() > 0) {
            salaryList = innerData;
        }

        if (salaryAdapter != null) {
            salaryAdapter.notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int position, String value) {
        this.selectedPosition = position;
    }

    /**
     * Binds educationList into the education grid and keeps selectedEducationItems and
     * selectedEducationIds in step with taps.
     */
    class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EducationAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_filter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull EducationAdapter.ViewHolder holder, int position) {
            // Holders are kept out of the recycle pool, so each row's click listener keeps the
            // position captured here, which stays right because every change redraws the whole
            // grid.
            holder.setIsRecyclable(false);
            holder.tv.setText(educationList.get(position).name);

            // With nothing selected, the "全部" row selects itself and writes its name into the list
            // but no id. Example: with names [] and ids [], binding "全部" gives names ["全部"] and
            // ids [].
            if (selectedEducationItems.size() < 1 && educationList.get(position).name.equals("全部")) {
                selectedEducationItems.add("全部");
                holder.tv.setSelected(true);
            } else {
                holder.tv.setSelected(selectedEducationItems.contains(educationList.get(position).name));
            }

            holder.tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emptying both lists first makes the tap a single choice: choice then only
                    // adds. Example: names [A, B] become [C] after tapping C, and tapping C again
                    // keeps [C].
                    selectedEducationItems.clear();
                    selectedEducationIds.clear();
                    choice(educationList.get(position));
                }
            });
        }

        /**
         * Removes a selected entry (a selected "全部" clears everything) or adds an unselected one,
         * with "全部" and other names excluding each other. Example: names ["全部"], ids [] and a tap
         * on X with id 7 give [X] and [7]; a tap on "全部" over [X, Y] gives ["全部"] and that entry's
         * id. The full redraw at the end makes every row read its state again.
         */
        private void choice(IndexSizerBean.ValueBean bean) {
            if (selectedEducationItems.contains(bean.name)) {
                if (bean.name.equals("全部")) {
                    selectedEducationItems.clear();
                    selectedEducationIds.clear();
                } else {
                    selectedEducationItems.remove(bean.name);
                    selectedEducationIds.remove(bean.id);
                }
            } else {
                if (bean.name.equals("全部")) {
                    selectedEducationItems.clear();
                    selectedEducationIds.clear();
                } else {
                    if (selectedEducationItems.contains("全部")) {
                        selectedEducationItems.remove("全部");
                    }
                }
                selectedEducationItems.add(bean.name);
                selectedEducationIds.add(bean.id);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return educationList == null ? 0 : educationList.size();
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
     * Mirrors EducationAdapter over salaryList, selectedSalaryItems and selectedSalaryIds, with
     * "全部" as the default entry.
     */
    class SalaryAdapter extends RecyclerView.Adapter<SalaryAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_filter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            holder.tv.setText(salaryList.get(position).name);

            if (selectedSalaryItems.size() < 1 && salaryList.get(position).name.equals("全部")) {
                selectedSalaryItems.add("全部");
                holder.tv.setSelected(true);
            } else {
                holder.tv.setSelected(selectedSalaryItems.contains(salaryList.get(position).name));
            }

            holder.tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the education grid, clearing first leaves only the tapped salary entry
                    // selected.
                    selectedSalaryItems.clear();
                    selectedSalaryIds.clear();
                    choice(salaryList.get(position));
                }
            });
        }

        private void choice(IndexSizerBean.ValueBean bean) {
            if (selectedSalaryItems.contains(bean.name)) {
                if (bean.name.equals("全部")) {
                    selectedSalaryItems.clear();
                    selectedSalaryIds.clear();
                } else {
                    selectedSalaryItems.remove(bean.name);
                    selectedSalaryIds.remove(bean.id);
                }
            } else {
                if (bean.name.equals("全部")) {
                    selectedSalaryItems.clear();
                    selectedSalaryIds.clear();
                } else {
                    if (selectedSalaryItems.contains("全部")) {
                        selectedSalaryItems.remove("全部");
                    }
                }
                selectedSalaryItems.add(bean.name);
                selectedSalaryIds.add(bean.id);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return salaryList == null ? 0 : salaryList.size();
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
     * Seeds the preselected names from the string that Common.string2List parses. A null result
     * becomes an empty list so binding can read it. The ids become those of the named entries of
     * the data set before.
     */
    public void setEducation(String str) {
        selectedEducationItems = Common.string2List(str);

        if (selectedEducationItems == null) {
            selectedEducationItems = new ArrayList<>();
        }
        // A name with no entry in educationList stays among the names but adds no id. Example:
        // names [X, Z] with only X in the data give ids [X's id].
        selectedEducationIds = idsOf(educationList, selectedEducationItems);
    }

    /**
     * Salary counterpart of setEducation; it reads salaryList, so setSalaryData has to come first
     * for any ids to be found.
     */
    public void setSalary(String str) {
        selectedSalaryItems = Common.string2List(str);

        if (selectedSalaryItems == null) {
            selectedSalaryItems = new ArrayList<>();
        }
        selectedSalaryIds = idsOf(salaryList, selectedSalaryItems);
    }

    /** The ids of the entries of data whose names are among names, in the order of data. */
    static List<String> idsOf(List<IndexSizerBean.ValueBean> data, List<String> names) {
        List<String> ids = new ArrayList<>();
        // Example: data [(A,1), (B,2), (C,3)] and names [C, A] give [1, 3]; two entries sharing a
        // listed name both add their ids.
        for (IndexSizerBean.ValueBean bean : data) {
            if (names.contains(bean.name)) {
                ids.add(bean.id);
            }
        }
        return ids;
    }

    public void setMoreSalary(MoreSalary moreSalary) {
        this.moreSalary = moreSalary;
    }

    /**
     * Receives the salary selection as two strings from Common.list2String, one of names and one
     * of ids; the confirm and cancel buttons call moreSalarySelected.
     */
    public interface MoreSalary {
        void moreSalarySelected(String selectedStrings, String idsSelectedStrings);

        void moreSalarySelectedPosition(int position, String selectedStrings, String idsSelectedStrings);
    }

    /**
     * Names and ids are joined separately. After setSalary the ids follow salaryList order while
     * the names follow the parsed string, so positions in the two strings need not line up.
     */
    public String getSalarySelectedString() {
        return Common.list2String(selectedSalaryItems);
    }

    public String getSalaryidSelectedString() {
        return Common.list2String(selectedSalaryIds);
    }

    /**
     * Does the same as setSalary.
     */
    public void setMoreSalary(String str) {
        selectedSalaryItems = Common.string2List(str);

        if (selectedSalaryItems == null) {
            selectedSalaryItems = new ArrayList<>();
        }
        selectedSalaryIds = idsOf(salaryList, selectedSalaryItems);
    }

    public void setMoreEducation(MoreEducation moreEducation) {
        this.moreEducation = moreEducation;
    }

    public void setDismissDialog(DismissDialog dismissDialog) {
        this.dismissDialog = dismissDialog;
    }

    /**
     * Education counterpart of MoreSalary, called by the same two buttons.
     */
    public interface MoreEducation {
        void moreEducationSelected(String selectedStrings, String idsSelectedStrings);

        void moreEducationSelectedPosition(int position, String selectedStrings, String idsSelectedStrings);
    }

    public String getEducationSelectedString() {
        return Common.list2String(selectedEducationItems);
    }

    public String getEducationIDSelectedString() {
        return Common.list2String(selectedEducationIds);
    }

    /**
     * Does the same as setEducation.
     */
    public void setMoreEducation(String str) {
        selectedEducationItems = Common.string2List(str);

        if (selectedEducationItems == null) {
            selectedEducationItems = new ArrayList<>();
        }
        selectedEducationIds = idsOf(educationList, selectedEducationItems);
    }


    /**
     * Called only from confirm, after both reports, so the host can close whatever shows this
     * view.
     */
    public interface DismissDialog {
        void moreDismiss();
    }
}
