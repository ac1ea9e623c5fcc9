/*
 * Shows a paged list of tasks for the current user, filtered by the search key. For each page the
 * paging base class asks for, loadData builds a FenbaoAPI request and passes either the parsed
 * task list to onLoaded or the failure message to onError. FenbaoAdapter renders the items, and
 * the list reloads every time the fragment resumes.
 */
package com.hz.bluecollar.IndexFragment.fenbao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.hz.bluecollar.IndexFragment.API.FenbaoAPI;
import com.hz.bluecollar.IndexFragment.adapter.FenbaoAdapter;
import com.hz.bluecollar.model.User;
import com.hz.lib.paging.ListPagingFragment;

import java.util.List;

import top.onehundred.ppapi.APIListener;

/**
 * The search key is passed through the constructor, which keeps it as the argument that a
 * fragment the system makes again after a restart takes it from.
 */
@SuppressLint("ValidFragment")
public class FenbaoListFragment extends ListPagingFragment {

    String key;

    public FenbaoListFragment() {
    }

    public FenbaoListFragment(String key) {
        this.key = key;
        Bundle args = new Bundle();
        args.putString("key", key);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires arguments holding "key". If the no-argument constructor is used without
        // setArguments, getArguments() returns null and this line throws.
        key = getArguments().getString("key");
    }


    @Override
    protected void loadData(int page, int pageSize) {
        final FenbaoAPI api = new FenbaoAPI(getActivity());
        // The page number is sent as a string, so page 2 becomes "2".
        api.page = page + "";
        api.searchValue = key;
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String data) {
                // The list comes from the api object's parsed result rather than from the raw data
                // string.
                onLoaded(api.mList.taskList);
            }

            @Override
            public void onFail(int errorCode, String message) {
                onError(message);
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List list) {
        return new FenbaoAdapter(getActivity(), list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshData runs on every resume, so the list reloads whenever this fragment comes back
        // into view.
        refreshData();
    }
}
