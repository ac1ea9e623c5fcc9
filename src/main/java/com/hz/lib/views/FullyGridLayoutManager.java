package com.hz.lib.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid whose RecyclerView wraps its rows (inside the filter pop-ups). GridLayoutManager measures
 * with its children (auto-measure), so a wrap_content RecyclerView takes all of them when its
 * height is open, and as many as fit when it is bounded.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
