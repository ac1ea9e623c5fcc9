package com.hz.bluecollar.IndexFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.hz.bluecollar.IndexFragment.API.OfflineAPI;
import com.hz.bluecollar.IndexFragment.adapter.OffLineAdapter;
import com.hz.lib.paging.ListPagingFragment;

import java.util.List;

import top.onehundred.ppapi.APIListener;

@SuppressLint("ValidFragment")
public class OffLinelistFragment extends ListPagingFragment {

    public String city;

    /** The one the system makes again after a restart; onCreate takes the city from its arguments. */
    public OffLinelistFragment() {
    }

    /**
     * The city is fixed for the life of this instance, and kept as its argument. A new city means
     * a new fragment.
     */
    public OffLinelistFragment(String city) {
       this.city = city;
       Bundle args = new Bundle();
       args.putString("city", city);
       setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        city = getArguments().getString("city");
    }

    @Override
    protected void loadData(int pageNum, int pageSize) {
        // pageNum and pageSize are not sent, so every page request asks for the same city list.
        final OfflineAPI api = new OfflineAPI(getActivity());
        api.city = city;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String response) {
                // The response is expected to hold at least one entry. The stores come from the
                // first entry's appStoreList.
                onLoaded(api.list.get(0).appStoreList);
            }

            @Override
            public void onFail(int errorCode, String message) {
                onError(message);
            }
        });

    }

    @Override
    protected RecyclerView.Adapter getAdapter(List list) {
        return new OffLineAdapter(list , getContext());
    }

}
