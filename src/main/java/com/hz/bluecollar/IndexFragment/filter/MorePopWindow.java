/*
 * Shows a drop-down PopupWindow holding a MoreView with education and salary choices, and reports
 * back when it closes. Callers call getInstance, then makePopupWindow, then
 * showLocationWithAnimation. MoreView calls moreDismiss to close the window. The dismiss callback
 * then clears the static instance and notifies the registered OnMoreDismissListener. The cleared
 * object takes its listener with it, so each new cycle must call setOnDismissListener again.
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

public class MorePopWindow implements View.OnClickListener, MoreView.DismissDialog {

    /**
     * Shared object, reset to null when a shown popup is dismissed, so the next getInstance builds
     * a new one.
     */
    private static MorePopWindow instance = null;
    private PopupWindow mPopupWindow;
    private OnMoreDismissListener mListener;

    private MorePopWindow() {
    }

    public static MorePopWindow getInstance() {
        if (instance == null) {
            synchronized (MorePopWindow.class) {
                if (instance == null) {
                    instance = new MorePopWindow();
                }
            }
        }
        return instance;
    }

    /**
     * True only while a popup built here is on screen; false before makePopupWindow and after
     * dismissal.
     */
    public boolean getPopWindowStatus() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh popup as wide as the anchor. It fills the MoreView with the education and
     * salary lists and the current selections education and salary. Must run before
     * showLocationWithAnimation, which uses mPopupWindow without a null check.
     */
    public MorePopWindow makePopupWindow(Context ctx, View anchor, int res,
                                         int bgColor, List<IndexSizerBean.ValueBean> educationList,
                                         List<IndexSizerBean.ValueBean> salaryList,
                                         MoreView.MoreEducation moreEducation, MoreView.MoreSalary moreSalary,
                                         String education, String salary) {

        int height;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;

        mPopupWindow = new PopupWindow(ctx);
        // 设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));

        // The res layout's root must be a MoreView, or this cast throws ClassCastException. It is
        // inflated with no parent, so layout params are set on the next lines.
        MoreView menuView = (MoreView) LayoutInflater.from(ctx).inflate(res, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        menuView.setLayoutParams(params);
        menuView.setSalaryData(salaryList);
        menuView.setEducationData(educationList);
        menuView.setEducation(education);
        menuView.setSalary(salary);

        // Registers this object as the receiver of MoreView's moreDismiss calls.
        menuView.setDismissDialog(this);
        menuView.setMoreEducation(moreEducation);
        menuView.setMoreSalary(moreSalary);
        // The window takes the anchor's width now, so an anchor not yet laid out gives width 0.
        mPopupWindow.setWidth(anchor.getWidth());
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(menuView);
        // Being focusable with a background lets an outside touch or Back close the window, which
        // also runs the OnDismissListener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        return instance;
    }

    public PopupWindow showLocationWithAnimation(Context mContext,
                                                 View v, int FixW, int FixH) {
        // Shows the popup below v, shifted by FixW and FixH pixels.
        mPopupWindow.showAsDropDown(v, FixW, FixH);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // the next getInstance starts afresh, so nothing keeps this window's activity
                instance = null;
                if (mListener != null) {
                    mListener.moreDismiss();
                }
            }
        });
        return mPopupWindow;
    }


    /**
     * Invoked by MoreView. The listener is notified once, by the OnDismissListener when dismiss()
     * runs.
     */
    public void moreDismiss() {
        // The isShowing guard makes a second call after closing do nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Stored on the current object only; it is lost once onDismiss clears instance.
     */
    public void setOnDismissListener(OnMoreDismissListener mListener) {
        this.mListener = mListener;
    }

    public interface OnMoreDismissListener {
        void moreDismiss();
    }

    @Override
    public void onClick(View v) {
    }

}
