/*
 * Shows the current user's posts, page by page, in a MineFriendAdapter. The type given at
 * construction picks one of two API requests for every page. A success hands appDynamicList of the
 * first returned bean to onLoaded, and a failure goes to onError. ListPagingFragment drives the
 * paging through loadData and takes its adapter from getAdapter.
 */
package com.hz.bluecollar.mineFragment.Fragment;

import android.support.v7.widget.RecyclerView;

import com.hz.bluecollar.FriendCircleFragment.API.FriendAPI;
import com.hz.bluecollar.mineFragment.API.MIneFriendJoinAPI;
import com.hz.bluecollar.mineFragment.adapter.MineFriendAdapter;
import com.hz.bluecollar.model.User;
import com.hz.lib.paging.ListPagingFragment;

import java.util.List;

import top.onehundred.ppapi.APIListener;

public class MineFriendListFragment extends ListPagingFragment {


    /**
     * "1" loads through FriendAPI with isPersional set. Any other value loads through
     * MIneFriendJoinAPI.
     */
    public String type;
    public MineFriendListFragment(String type) {
        this.type=type;
    }

    /**
     * For the system, which recreates the fragment with this; MineFriendActivity then shows its
     * first tab again, the user's own posts.
     */
    public MineFriendListFragment() {
        this("1");
    }

    @Override
    protected void loadData(int page, int limit) {
        if (type.equals("1")){
            FriendAPI friendAPI = new FriendAPI(getActivity());
            friendAPI.userId= User.getInstance().uid;
            // FriendAPI takes page and limit as ints. The other branch turns them into strings, so
            // limit 10 becomes "10".
            friendAPI.page=page;
            friendAPI.limit=limit;
            friendAPI.isPersional="1";
            friendAPI.doGet(new APIListener() {
                @Override
                public void onSuccess(String result) {
                    // Only the first element of friend_beans is read. Its appDynamicList becomes
                    // this page.
                    onLoaded(friendAPI.friend_beans.get(0).appDynamicList);
                }

                @Override
                public void onFail(int code, String message) {
                    // This branch reports a fixed message, while the other branch passes the
                    // server's message through.
                    onError("信息列表获取失败");
                }
            });
        }else {
            MIneFriendJoinAPI api = new MIneFriendJoinAPI(getActivity());
            api.limit = limit + "";
            api.page = page + "";
            api.userId = User.getInstance().uid;
            api.doGet(new APIListener() {
                @Override
                public void onSuccess(String result) {
                    onLoaded(api.friend_beans.get(0).appDynamicList);

                }

                @Override
                public void onFail(int code, String message) {
                    onError(message);
                }
            });
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List list) {
        // The adapter gets the Context it needs to load images and to start FriendDetailsActivity.
        return new MineFriendAdapter(list,getContext());
    }
}
