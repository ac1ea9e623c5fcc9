/*
 * Keeps one shared popup that shows a SortView under an anchor view and closes it when a row is
 * tapped. makePopupWindow must run before showLocationWithAnimation: it builds a new PopupWindow,
 * fills the SortView with data, current selection and callback, and registers this object as that
 * view's DismissDialog. A row tap makes SortView call sortDismiss here, which dismisses the
 * window. The dismiss listener then clears the shared instance and forwards to
 * OnSortDismissListener.
 */
package com.hz.bluecollar.IndexFragment.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.hz.bluecollar.IndexFragment.bean.IndexSizerBean;

import java.util.List;

public class SortPopWindow implements View.OnClickListener, SortView.DismissDialog {
    private PopupWindow mPopupWindow;

    private SortPopWindow() {
    }

    private OnSortDismissListener mListener;

    private static SortPopWindow instance;

    /**
     * Double-checked creation: the lock is taken only while no instance exists.
     */
    public static SortPopWindow getInstance() {
        if (instance == null) {
            synchronized (SortPopWindow.class) {
                if (instance == null) {
                    instance = new SortPopWindow();
                }
            }
        }
        return instance;
    }

    public boolean getPopWindowStatus() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * popViewId must name a layout whose root is a SortView, or the cast fails. Each call replaces
     * mPopupWindow, and the width is copied from showAsView, so it is zero if that view has not
     * been laid out yet.
     */
    public SortPopWindow makePopupWindow(Context context, View showAsView, int popViewId, int bg, List<IndexSizerBean.ValueBean> list, SortView.Sort sort, String acreage) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        mPopupWindow = new PopupWindow(context);
        ColorDrawable dw = new ColorDrawable(bg);
        mPopupWindow.setBackgroundDrawable(dw);

        SortView popMenu = (SortView) LayoutInflater.from(context).inflate(popViewId, null);
        popMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popMenu.setData(list);
        // Rows bind only when the shown window lays out, so the selection set here is in place
        // before any bind reads it.
        popMenu.setAcreage(acreage);
        popMenu.setDismissDialog(this);
        popMenu.setSort(sort);
        mPopupWindow.setWidth(showAsView.getWidth());
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(popMenu);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);

        return instance;
    }

    public PopupWindow showLocationWithAnimation(Context context, View anchorView, int xOffset, int yOffset) {
        mPopupWindow.showAsDropDown(anchorView, xOffset, yOffset);
        // Set at show time, so it runs for every dismissal of this window, whether from a row tap
        // or any other cause.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // the next getInstance starts afresh, so nothing keeps this window's activity
                instance = null;
                if (mListener != null) {
                    mListener.sortDismiss();
                }
            }
        });
        return mPopupWindow;
    }

    public void setOnDismissListener(OnSortDismissListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void sortDismiss() {
        // The isShowing check makes a repeated call do nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public interface OnSortDismissListener {
        void sortDismiss();
    }
}
