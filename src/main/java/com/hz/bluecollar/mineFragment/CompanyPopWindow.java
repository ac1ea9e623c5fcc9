/*
 * Shows a drop-down PopupWindow that holds a CompanyView under an anchor view and reports when it
 * closes. Callers get the shared object from getInstance, build the window with makePopupWindow,
 * may set a dismiss listener, and then call showLocationWithAnimation. That order matters: showing
 * uses the window made by the build step, and without it mPopupWindow is null. When an item in the
 * CompanyView is picked, the view calls companyDismiss here, which closes the window. Any close
 * clears the shared instance and notifies the caller's listener.
 */
package com.hz.bluecollar.mineFragment;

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

public class CompanyPopWindow implements View.OnClickListener, CompanyView.DismissDialog {

    private PopupWindow mPopupWindow;
    private static CompanyPopWindow instance;
    private OnCompanyDismissListener mListener;

    /**
     * 私有化构造函数
     */
    private CompanyPopWindow(){

    }

    /**
     * All callers share one instance until its popup closes, so the popup and listener from the
     * latest calls replace earlier ones.
     */
    public static CompanyPopWindow getInstance(){
        if (instance == null) {
            // The second check inside the lock stops a thread that was waiting on the lock from
            // creating a second object.
            synchronized (CompanyPopWindow.class) {
                if (instance == null) {
                    instance = new CompanyPopWindow();
                }
            }
        }
        return instance;
    }

    public boolean getPopWindowStatus(){
        // True only when a window has been built and is currently on screen.
        if (mPopupWindow != null && mPopupWindow.isShowing()) return true;
        return false;
    }

    public CompanyPopWindow makePopupWindow(Context context, View relativedView,
                                             int layoutId, int bgColor, List<IndexSizerBean.ValueBean> list, CompanyView.Company company, String selectedItem) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;

        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));
        // The layout given by layoutId must have a CompanyView as its root, or this cast throws
        // ClassCastException.
        CompanyView view = (CompanyView) LayoutInflater.from(context).inflate(layoutId, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setData(list);
        view.setAcreage(selectedItem);
        view.setDismissDialog(this);
        view.setCompany(company);
        // The popup is exactly as wide as its anchor; for example, a 540 px anchor gives a 540 px
        // popup whose height follows its content.
        mPopupWindow.setWidth(relativedView.getWidth());
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(view);

        // Because the window is focusable and has a background, a tap outside or the back key
        // closes it, and that close also runs the dismiss listener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // Returns the shared instance so that the show call can be chained.
        return instance;
    }

    public PopupWindow showLocationWithAnimation(Context context, View relativedView, int x, int y) {
        // x and y are offsets from the anchor's bottom-left corner.
        mPopupWindow.showAsDropDown(relativedView, x, y);
        // This close handler is set on each show, so it covers item picks, outside taps and the
        // back key alike.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // the next getInstance starts afresh, so nothing keeps this window's activity
                instance = null;
                if(mListener != null) mListener.companyDismiss();
            }
        });
        return mPopupWindow;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void companyDismiss() {
        // The listener is called once, by the dismiss listener set in showLocationWithAnimation.
        if(mPopupWindow!=null&& mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Stored on the shared instance, so the latest caller's listener replaces any earlier one
     * until the window closes.
     */
    public void setOnDismissListener(OnCompanyDismissListener onDismissListener){
        this.mListener = onDismissListener;
    }

    public interface OnCompanyDismissListener{

        void companyDismiss();
    }

}
