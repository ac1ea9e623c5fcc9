/*
 * Connects a FriendMsgAdapter.Viewholder to its row layout. The constructor looks up each of the
 * six views by id in the source view and assigns it to the matching holder field, and unbind later
 * sets all those fields back to null. A binding is created once per holder and can be released
 * only once.
 */
package com.hz.bluecollar.FriendCircleFragment.API;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;
import com.hz.bluecollar.views.CircularImage;

public class FriendMsgAdapter$Viewholder_ViewBinding implements Unbinder {
  private FriendMsgAdapter.Viewholder target;

  @UiThread
  public FriendMsgAdapter$Viewholder_ViewBinding(FriendMsgAdapter.Viewholder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // expected class. The quoted field name is used in that error message.
    target.itemFriendMsgHeadimg = Utils.findRequiredViewAsType(source, R.id.item_friend_msg_headimg, "field 'itemFriendMsgHeadimg'", CircularImage.class);
    target.itemFriendMsgName = Utils.findRequiredViewAsType(source, R.id.item_friend_msg_name, "field 'itemFriendMsgName'", TextView.class);
    target.itemFriendMsgTalk = Utils.findRequiredViewAsType(source, R.id.item_friend_msg_talk, "field 'itemFriendMsgTalk'", TextView.class);
    target.itemFriendMsgDate = Utils.findRequiredViewAsType(source, R.id.item_friend_msg_date, "field 'itemFriendMsgDate'", TextView.class);
    target.itemFriendMsgMsg = Utils.findRequiredViewAsType(source, R.id.item_friend_msg_msg, "field 'itemFriendMsgMsg'", TextView.class);
    target.itemFriendMsgImg = Utils.findRequiredViewAsType(source, R.id.item_friend_msg_img, "field 'itemFriendMsgImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendMsgAdapter.Viewholder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFriendMsgHeadimg = null;
    target.itemFriendMsgName = null;
    target.itemFriendMsgTalk = null;
    target.itemFriendMsgDate = null;
    target.itemFriendMsgMsg = null;
    target.itemFriendMsgImg = null;
  }
}
