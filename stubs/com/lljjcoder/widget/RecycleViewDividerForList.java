// Stand-in for the city picker's list divider (liji.library.dev:citypickerview), which no registry
// serves: a 1px grey line after each item of a RecyclerView.
package com.lljjcoder.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleViewDividerForList extends RecyclerView.ItemDecoration {

    /** The line's own orientation: 0, a horizontal line under each item; otherwise, a vertical one at its right. */
    private final int mOrientation;
    /** Whether the last item gets a line too. */
    private final boolean mShowLast;
    private final Paint mPaint = new Paint();

    public RecycleViewDividerForList(Context context, int orientation, boolean showLast) {
        mOrientation = orientation;
        mShowLast = showLast;
        mPaint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
    }

    private boolean hasLine(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        return mShowLast || position != parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLine(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == 0) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            if (mOrientation == 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), mPaint);
            }
        }
    }
}
