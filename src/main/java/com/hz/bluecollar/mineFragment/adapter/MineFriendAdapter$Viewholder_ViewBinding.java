/*
 * Connects the six views of a MineFriendAdapter row to its Viewholder fields and clears them
 * again. The constructor runs from ButterKnife.bind in the Viewholder constructor, and looks up
 * each view by id inside the row. unbind nulls the target and every field; calling it twice throws
 * IllegalStateException.
 */
package com.hz.bluecollar.mineFragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;
import com.hz.bluecollar.views.CircularImage;

public class MineFriendAdapter$Viewholder_ViewBinding implements Unbinder {
  private MineFriendAdapter.Viewholder target;

  @UiThread
  public MineFriendAdapter$Viewholder_ViewBinding(MineFriendAdapter.Viewholder target, View source) {
    this.target = target;

    // The avatar must be a CircularImage. If the id holds another view type, the lookup fails here
    // with the field name in the error, instead of failing later on use.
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
    MineFriendAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind throws at the check
    // above.
    this.target = null;

    target.itemFriendMsgHeadimg = null;
    target.itemFriendMsgName = null;
    target.itemFriendMsgTalk = null;
    target.itemFriendMsgDate = null;
    target.itemFriendMsgMsg = null;
    target.itemFriendMsgImg = null;
  }
}
