package com.hz.lib.paging;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.hz.bluecollar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that loads itself page by page: page 1 when it is first shown (unless the subclass
 * refreshes first), the next page when it is scrolled to its end, page 1 again on a pull or on
 * refreshData(). A subclass asks for a page in loadData and answers with onLoaded or onError; a
 * page shorter than the limit is the last one.
 */
public abstract class ListPagingFragment extends Fragment {

    /** Pages count from 1. */
    public static final int PAGE_START = 1;
    public static final int PAGE_LIMIT = 10;

    private final List<Object> data = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /** The page asked for last, and the one the next scroll to the end asks for. */
    private int loadingPage = PAGE_START;
    private int nextPage = PAGE_START;
    private boolean loading;
    private boolean hasMore = true;
    private boolean refreshed;

    protected abstract void loadData(int page, int limit);

    /** Builds the adapter, once, over the list that onLoaded fills. */
    protected abstract RecyclerView.Adapter getAdapter(List list);

    /** A layout holding a SwipeRefreshLayout R.id.refreshLayout and a RecyclerView R.id.recyclerView. */
    protected int getLayoutId() {
        return R.layout.fragment_list_paging;
    }

    /** The divider between rows; null for none. */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    }

    public boolean getHasFixedSize() {
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(getHasFixedSize());
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        boolean first = adapter == null;
        if (first) {
            adapter = getAdapter(data);
        }
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
        if (first) {
            // Runs after this lifecycle pass, so a subclass that refreshes in onResume loads once.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!refreshed && isAdded()) {
                        refreshData();
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refreshLayout = null;
        recyclerView = null;
    }

    /** Loads the list again from its first page. */
    public void refreshData() {
        refreshed = true;
        hasMore = true;
        nextPage = PAGE_START;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        load();
    }

    /** Sets the next page back to the first and returns it. */
    public int getIndexStart() {
        nextPage = PAGE_START;
        return nextPage;
    }

    private void loadMore() {
        if (!loading && hasMore && !data.isEmpty()) {
            load();
        }
    }

    private void load() {
        loading = true;
        loadingPage = nextPage;
        loadData(loadingPage, PAGE_LIMIT);
    }

    /** One page of items, the answer to the last loadData; the first page replaces the list. */
    public void onLoaded(List items) {
        loading = false;
        stopRefreshing();
        if (loadingPage == PAGE_START) {
            data.clear();
        }
        if (items != null) {
            data.addAll(items);
        }
        hasMore = items != null && items.size() >= PAGE_LIMIT;
        nextPage = loadingPage + 1;
        adapter.notifyDataSetChanged();
    }

    public void onError(String message) {
        loading = false;
        stopRefreshing();
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
