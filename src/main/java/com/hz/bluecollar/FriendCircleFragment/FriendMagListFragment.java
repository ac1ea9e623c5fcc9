/*
 * Shows the signed-in user's friend-circle messages as a paged list, loading each page through the
 * message API and rendering it with the message adapter. The user id always comes from the current
 * user, so the fragment takes no arguments.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.support.v7.widget.RecyclerView;

import com.hz.bluecollar.FriendCircleFragment.API.FriendMsgAPI;
import com.hz.bluecollar.FriendCircleFragment.API.FriendMsgAdapter;
import com.hz.bluecollar.model.User;
import com.hz.bluecollar.utils.ToastUtil;
import com.hz.lib.paging.ListPagingFragment;

import java.util.List;

import top.onehundred.ppapi.APIListener;

public class FriendMagListFragment extends ListPagingFragment {

    @Override
    protected void loadData(int pageIndex, int pageSize) {
        final FriendMsgAPI api = new FriendMsgAPI(getContext());
        api.limit = pageSize;
        api.page = pageIndex;
        api.userId = User.getInstance().uid;
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String object) {
                // Passes the first parsed bean's appDynamicList to the paging base as this page's
                // rows.
                onLoaded(api.friend_beans.get(0).appDynamicList);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.Toastcenter(getContext(),"信息列表获取失败");
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List data) {
        return new FriendMsgAdapter(data,getContext());
    }
}
