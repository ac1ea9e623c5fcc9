/*
 * Loads the current user's recommendation records page by page from MineRecommendAPI and shows
 * them with RecommendDetailsAdapter. The paging base class asks for a page through loadData and
 * gets the rows back through onLoaded or a message through onError.
 */
package com.hz.bluecollar.mineFragment.Fragment;

import android.support.v7.widget.RecyclerView;

import com.hz.bluecollar.IndexFragment.RecommendDetailsAdapter;
import com.hz.bluecollar.mineFragment.API.MineRecommendAPI;
import com.hz.bluecollar.model.User;
import com.hz.lib.paging.ListPagingFragment;

import java.util.List;

import top.onehundred.ppapi.APIListener;

public class MineRecommendListFragment extends ListPagingFragment {
    @Override
    protected void loadData(int page, int limit) {
        MineRecommendAPI api = new MineRecommendAPI(getActivity());
        api.userId= User.getInstance().uid;
        // page and limit go as strings, so page 2 with limit 10 is sent as "2" and "10".
        api.limit=limit+"";
        api.page=page+"";
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String result) {
                // The page is the appRecommend list of the first parsed bean only.
                onLoaded(api.beans.get(0).appRecommend);
            }

            @Override
            public void onFail(int code, String message) {
                onError(message);
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List list) {
        return new RecommendDetailsAdapter(list,getContext());
    }
}
