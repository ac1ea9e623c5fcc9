/*
 * Binds FriendMsgActivity's single container field to its view and clears it on unbind. The lookup
 * throws IllegalStateException if the id is absent under the root or names a view of another type.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class FriendMsgActivity_ViewBinding implements Unbinder {
    private FriendMsgActivity target;

    @UiThread
    public FriendMsgActivity_ViewBinding(FriendMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendMsgActivity_ViewBinding(FriendMsgActivity target, View source) {
        this.target = target;

        target.friendMsg = Utils.findRequiredViewAsType(source, R.id.friend_msg, "field 'friendMsg'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendMsgActivity target = this.target;
        // A second unbind finds the target already cleared and fails here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.friendMsg = null;
    }
}
