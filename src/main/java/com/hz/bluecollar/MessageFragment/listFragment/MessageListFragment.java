/*
 * Lists one type of message for the logged-in user a page at a time. The type travels in the
 * fragment arguments and is copied to a field in onCreate. Each loadData call from
 * ListPagingFragment sends it through MessageAPI with the user id, page and limit. The result goes
 * to onLoaded, or the failure message to onError.
 */
package com.hz.bluecollar.MessageFragment.listFragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.hz.bluecollar.MessageFragment.MessageAPI;
import com.hz.bluecollar.MessageFragment.MessageAdapter;
import com.hz.bluecollar.model.User;
import com.hz.lib.paging.ListPagingFragment;

import java.util.List;

import top.onehundred.ppapi.APIListener;

/**
 * The logged-in user's messages of one type ("" all, "1" delivery, "2" finance, "3" platform),
 * page by page.
 */
public class MessageListFragment extends ListPagingFragment {

    private String type;

    /** For the system, which restores the type from the arguments. */
    public MessageListFragment() {
    }

    /**
     * Keeps the type in the arguments so that a fragment the system recreates through the empty
     * constructor gets it back in onCreate.
     */
    public MessageListFragment(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
    }

    @Override
    protected void loadData(int page, int limit) {
        final MessageAPI api = new MessageAPI(getContext());
        api.type = type;
        api.userId = User.getInstance().uid;
        api.page = page + "";
        api.limit = limit + "";
        api.doGet(new APIListener() {
            @Override
            public void onSuccess(String data) {
                // Only the first MessageBean in messageList is read; its list holds this page's
                // rows.
                onLoaded(api.messageList.get(0).list);
            }

            @Override
            public void onFail(int code, String message) {
                onError(message);
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List list) {
        return new MessageAdapter(list, getContext(), type);
    }
}
