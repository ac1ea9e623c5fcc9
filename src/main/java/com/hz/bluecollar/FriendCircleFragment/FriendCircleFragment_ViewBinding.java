/*
 * Fills FriendCircleFragment's three view fields by id and expected type from a source view, and
 * nulls them again on unbind. findRequiredViewAsType throws if a view is missing or of another
 * type; unbind throws if called a second time.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;
import com.hz.bluecollar.views.TitleView;

public class FriendCircleFragment_ViewBinding implements Unbinder {
  private FriendCircleFragment target;

  @UiThread
  public FriendCircleFragment_ViewBinding(FriendCircleFragment target, View source) {
    this.target = target;

    target.friendUpload = Utils.findRequiredViewAsType(source, R.id.friend_upload, "field 'friendUpload'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.friendMsg = Utils.findRequiredViewAsType(source, R.id.friend_msg, "field 'friendMsg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the fragment's view fields are still
    // reachable for nulling.
    FriendCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendUpload = null;
    target.title = null;
    target.friendMsg = null;
  }
}
