/*
 * Builds and shows a drop-down PopupWindow that hosts a TypeView inflated from a caller-supplied
 * layout, through one lazily created shared object. Callers get it with getInstance, call
 * makePopupWindow to create the window and give the view its items, selected names and Type
 * callback, then call showLocationWithAnimation to anchor it under a view. Closing comes either
 * from the view's confirm button, which reaches typeDismiss here, or from the window itself.
 * Either way the dismiss listener clears the shared instance and notifies the
 * OnTypeDismissListener.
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

/**
 * 选择类型PopupWindow
 */
public class TypePopWindow implements
        View.OnClickListener, TypeView.DismissDialog {

    /**
     * Told after the window closes. Dismissing clears the shared instance, so the object
     * getInstance returns next does not carry a listener set before that showing.
     */
    private OnTypeDismissListener mListener;
    /**
     * Single shared instance, dropped when its popup closes, so every caller reuses the same slot.
     */
    private static TypePopWindow instance;
    private PopupWindow mPopupWindow;

    private TypePopWindow() {
    }

    /**
     * Double-checked lazy creation: the outer null check skips the lock once an instance exists,
     * and the inner one stops two threads that both saw null from creating two objects.
     */
    public static TypePopWindow getInstance() {
        if (instance == null) {
            synchronized (TypePopWindow.class) {
                if (instance == null) {
                    instance = new TypePopWindow();
                }
            }
        }
        return instance;
    }

    /**
     * True only between showing and dismissal, and false before makePopupWindow has ever been
     * called.
     */
    public boolean getPopWindowStatus() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * show pop
     *
     * @param mContext
     * @param parent
     * @param resource 布局
     * @param color    背景色
     * @param list     数据源
     */
    public TypePopWindow makePopupWindow(Context mContext, View parent, int resource, int color, List<IndexSizerBean.ValueBean> list, TypeView.Type type, String types) {
        // 获取屏幕的宽高
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        int heigth = metrics.heightPixels;
        // Each call builds a new PopupWindow and replaces any earlier one held by this object.
        mPopupWindow = new PopupWindow(mContext);

        // 设置背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(color));
        // 加载布局文件
        TypeView vSelectType = (TypeView) LayoutInflater.from(mContext).inflate(resource, null);
        vSelectType.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // setData runs before setTypes because setTypes passes the list set here to MoreView.idsOf
        // to find the ids of the selected names.
        vSelectType.setData(list);
        vSelectType.setTypes(types);
        // The view's confirm button calls typeDismiss on this object, which closes the window.
        vSelectType.setDismissDialog(this);
        vSelectType.setType(type);
        // Matches the anchor's width, so the drop-down spans exactly under it.
        mPopupWindow.setWidth(parent.getWidth());
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(vSelectType);
        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setFocusable(true);
        // 设置PopupWindow是否能响应点击事件
        mPopupWindow.setTouchable(true);

        // Returns the shared instance so the call can chain into showLocationWithAnimation.
        return instance;
    }

    /*
     * 在parent下方弹出
     */
    public PopupWindow showLocationWithAnimation(Context mContext,
                                                 View parent, int x, int y) {
        // Needs makePopupWindow to have run first. x and y offset the window from the parent's
        // bottom-left corner.
        mPopupWindow.showAsDropDown(parent, x, y);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // the next getInstance starts afresh, so nothing keeps this window's activity
                instance = null;
                if (mListener != null) {
                    mListener.typeDismiss();
                }
            }
        });
        return mPopupWindow;
    }

    public interface OnTypeDismissListener {
        public void typeDismiss();
    }

    /**
     * Reached from TypeView's confirm button. The isShowing check makes a call with nothing
     * showing do nothing.
     */
    @Override
    public void typeDismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setOnDismissListener(OnTypeDismissListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {

    }
}
