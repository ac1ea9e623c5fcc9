/*
 * Ties PerfectMsgActivity's annotated fields to views in its layout and sends their clicks to its
 * handler. The constructor looks up each view by id under the given root, casts it into the
 * activity's field and, for four of the views, installs a DebouncingOnClickListener that calls
 * onViewClicked. msgName is bound without a listener. unbind undoes this once: it clears the
 * fields, removes the listeners and drops its own references.
 */
package com.hz.bluecollar.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;
import com.hz.bluecollar.views.CircularImage;

public class PerfectMsgActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private PerfectMsgActivity target;

    /**
     * References to the four clickable views, kept so that unbind can remove their listeners.
     */
    private View view2131296831;
    private View view2131296706;
    private View view2131296978;
    private View view2131296704;

    @UiThread
    public PerfectMsgActivity_ViewBinding(PerfectMsgActivity target) {
        // Searches from the window's decor view, so any id in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerfectMsgActivity_ViewBinding(final PerfectMsgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
        target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
        view2131296831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_img, "field 'msgImg' and method 'onViewClicked'");
        target.msgImg = Utils.castView(view, R.id.msg_img, "field 'msgImg'", CircularImage.class);
        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.msgName = Utils.findRequiredViewAsType(source, R.id.msg_name, "field 'msgName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.update_sex, "field 'updateSex' and method 'onViewClicked'");
        target.updateSex = Utils.castView(view, R.id.update_sex, "field 'updateSex'", TextView.class);
        view2131296978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_btn, "field 'msgBtn' and method 'onViewClicked'");
        target.msgBtn = Utils.castView(view, R.id.msg_btn, "field 'msgBtn'", Button.class);
        view2131296704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfectMsgActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skip = null;
        target.msgImg = null;
        target.msgName = null;
        target.updateSex = null;
        target.msgBtn = null;

        // Removing each listener drops the anonymous class that holds target, so the views no
        // longer keep the activity reachable.
        view2131296831.setOnClickListener(null);
        view2131296831 = null;
        view2131296706.setOnClickListener(null);
        view2131296706 = null;
        view2131296978.setOnClickListener(null);
        view2131296978 = null;
        view2131296704.setOnClickListener(null);
        view2131296704 = null;
    }
}
