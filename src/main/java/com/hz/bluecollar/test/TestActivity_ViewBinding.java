/*
 * Binds TestActivity's view with id btn to its mBtn field and sends its clicks to onViewClicked,
 * following Butter Knife's Unbinder contract; unbind reverses both steps.
 */
package com.hz.bluecollar.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

@SuppressWarnings("ALL")
public class TestActivity_ViewBinding implements Unbinder {
    private com.hz.bluecollar.test.TestActivity target;

    /**
     * Kept so unbind can detach the click listener after the target is released.
     */
    private View btnView;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        // Searches from the window's decor view, so the layout must already be set, as after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with id btn exists, naming the field and method in
        // the message.
        view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onViewClicked'");
        target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
        btnView = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted back to the
        // main thread, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        com.hz.bluecollar.test.TestActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtn = null;

        btnView.setOnClickListener(null);
        btnView = null;
    }
}
