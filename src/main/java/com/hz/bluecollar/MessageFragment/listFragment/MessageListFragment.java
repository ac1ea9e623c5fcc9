package com.hz.bluecollar.MessageFragment.listFragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;

import com.hz.bluecollar.MessageFragment.MessageAdapter;
import com.hz.lib.paging.ListPagingFragment;

import java.util.List;

/** Placeholder until the message list is written. */
@SuppressLint("ValidFragment")
public class MessageListFragment extends ListPagingFragment {

    private final String type;

    public MessageListFragment(String type) {
        this.type = type;
    }

    @Override
    protected void loadData(int page, int limit) {
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List list) {
        return new MessageAdapter(list, getContext(), type);
    }
}
