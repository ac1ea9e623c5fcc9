/*
 * Binds MineFriendActivity's five view fields and routes clicks on the back button and the header
 * message to its onViewClicked. For each of the two clickable views, the constructor keeps the
 * view in this object and attaches a listener. unbind reverses all of this and may run only once.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;
import com.hz.bluecollar.views.CircularImage;

public class MineFriendActivity_ViewBinding implements Unbinder {
    private MineFriendActivity target;

    /**
     * Kept so unbind can detach the listeners after the activity's fields have already been
     * nulled.
     */
    private View imgBackView;
    private View friendHeadMsgView;

    @UiThread
    public MineFriendActivity_ViewBinding(MineFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineFriendActivity_ViewBinding(final MineFriendActivity target, View source) {
        this.target = target;

        target.friendMine = Utils.findRequiredViewAsType(source, R.id.friend_mine, "field 'friendMine'", FrameLayout.class);
        View view;
        // One lookup serves both the field and the click binding, so its description names both.
        // The separate cast reports a wrong view type against the field.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores further clicks on any debounced view until the re-enable
        // step it posts to the main thread has run. A rapid double tap therefore calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.friendHeadImg = Utils.findRequiredViewAsType(source, R.id.friend_head_img, "field 'friendHeadImg'", CircularImage.class);
        target.friendHeadName = Utils.findRequiredViewAsType(source, R.id.friend_head_name, "field 'friendHeadName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.friend_head_msg, "field 'friendHeadMsg' and method 'onViewClicked'");
        target.friendHeadMsg = Utils.castView(view, R.id.friend_head_msg, "field 'friendHeadMsg'", TextView.class);
        friendHeadMsgView = view;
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
        MineFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.friendMine = null;
        target.img_back = null;
        target.friendHeadImg = null;
        target.friendHeadName = null;
        target.friendHeadMsg = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // referencing it.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        friendHeadMsgView.setOnClickListener(null);
        friendHeadMsgView = null;
    }
}
