/*
 * Shows a paged list of one user's posts fetched from the server. The paging base class calls
 * loadData with a page index and size, the rows come back through onLoaded, and the adapter from
 * getAdapter renders them. The three settings reach the fragment through its constructor, are
 * copied into its arguments and are read back in onCreate before any load runs.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.hz.bluecollar.FriendCircleFragment.API.FriendAPI;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;
import com.hz.lib.paging.ListPagingFragment;

import java.util.List;

import top.onehundred.ppapi.APIListener;

/**
 * Suppresses the lint check that objects to a fragment constructor with arguments. The arguments
 * also go to the fragment's arguments, so the instance the system re-creates through the empty
 * constructor (after a rotation or a process restore) gets them back in onCreate.
 */
@SuppressLint("ValidFragment")
public class FriendListFragment extends ListPagingFragment {
    /**
     * Empty by default. The empty string is what makes loadData fall back to the signed-in user's
     * uid.
     */
    public String userId = "";
    public String type;
    public String click_type; //是否可点击
    public FriendListFragment() {
    }
    public FriendListFragment(String userId,String type,String click_type) {
        this.userId = userId;
        this.type = type;
        this.click_type = click_type;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("type", type);
        args.putString("click_type", click_type);
        setArguments(args);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The two-argument getString returns the default for a missing or null value. So a
            // null user id passed to the constructor becomes "" here, and the list shows the
            // signed-in user.
            userId = getArguments().getString("userId", "");
            type = getArguments().getString("type");
            click_type = getArguments().getString("click_type");
        }
    }
    @Override
    protected void loadData(int page, int limit) {
        final FriendAPI friendAPI = new FriendAPI(getActivity());
        if (userId.isEmpty()){
            friendAPI.userId = User.getInstance().uid;
        }else{
            friendAPI.userId = userId;
        }
        friendAPI.page = page;
        friendAPI.limit = limit;
        // The type setting goes into the request unchanged as its isPersional value.
        friendAPI.isPersional = type;
        friendAPI.doGet(new APIListener() {
            @Override
            public void onSuccess(String object) {
                // The API object parses the response into friend_beans, and only its first entry's
                // appDynamicList is handed to the paging base as this page's rows.
                onLoaded(friendAPI.friend_beans.get(0).appDynamicList);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.Toastcenter(getContext(),"信息列表获取失败");
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List data) {
        return new FriendAdapter(data,getContext(),click_type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment resumes, including when it is first shown.
        refreshData();
    }
    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
