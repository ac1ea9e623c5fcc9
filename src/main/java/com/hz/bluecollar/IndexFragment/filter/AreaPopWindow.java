/*
 * Shows a drop-down PopupWindow holding an AreaView of city areas, and reports back when it
 * closes. Callers call getInstance, then makePopupWindow, then showLocationWithAnimation; the show
 * step uses mPopupWindow without a null check, so the build step must come first. A tap in the
 * AreaView calls areaDismiss, which closes the window. The dismiss callback then clears the static
 * instance and notifies the registered OnAreaDismissListener. The listener belongs to the cleared
 * object, so it must be set again after each getInstance.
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

import com.lljjcoder.style.citylist.bean.CityInfoBean;

import java.util.List;

public class AreaPopWindow implements View.OnClickListener, AreaView.DismissDialog {

    /**
     * Shared object, reset to null when a shown popup is dismissed, so the next cycle starts with
     * a new object and no listener.
     */
    private static AreaPopWindow instance = null;
    private PopupWindow mPopupWindow;
    private OnAreaDismissListener mListener;

    private AreaPopWindow() {
    }

    public static AreaPopWindow getInstance() {
        if (instance == null) {
            synchronized (AreaPopWindow.class) {
                if (instance == null) {
                    instance = new AreaPopWindow();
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
     * Replaces any earlier popup with a new one each call. The res layout's root must be an
     * AreaView, or the cast throws ClassCastException. The window is as wide as the anchor is now,
     * so an anchor not yet laid out gives width 0.
     */
    public AreaPopWindow makePopupWindow(Context ctx, View anchor, int res,
                                         int bgColor, List<CityInfoBean> list, AreaView.Area area, String
                                                     acreage) {

        int height;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;

        mPopupWindow = new PopupWindow(ctx);
        // 设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));

        // Inflated with no parent, so layout params are set by hand on the next lines.
        AreaView menuView = (AreaView) LayoutInflater.from(ctx).inflate(res, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        menuView.setLayoutParams(params);
        menuView.setData(list);
        // Must run before the grid binds, because onBindViewHolder reads selectedItems and this
        // call is what makes it non-null.
        menuView.setAcreage(acreage);
        menuView.setDismissDialog(this);
        menuView.setArea(area);
        mPopupWindow.setWidth(anchor.getWidth());
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(menuView);
        // Being focusable with a background lets an outside touch or Back close the window, and
        // that also fires the OnDismissListener.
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
                    mListener.areaDismiss();
                }
            }
        });
        return mPopupWindow;
    }



    /**
     * Invoked by AreaView after a tap. The listener is notified once, by the OnDismissListener
     * when dismiss() runs.
     */
    public void areaDismiss() {
        // The isShowing guard makes repeated calls harmless once the window has closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Stored on the current object only; it is lost when onDismiss clears instance.
     */
    public void setOnDismissListener(OnAreaDismissListener mListener) {
        this.mListener = mListener;
    }

    public interface OnAreaDismissListener {
        void areaDismiss();
    }

    @Override
    public void onClick(View v) {
    }


}
