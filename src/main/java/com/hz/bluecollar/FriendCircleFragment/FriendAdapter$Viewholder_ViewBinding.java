/*
 * Connects every view field of FriendAdapter.Viewholder to its widget inside an inflated item
 * view, and clears them again later. The constructor looks up each id under the given source view
 * with Utils.findRequiredViewAsType, which checks the widget's class as it assigns the field.
 * unbind nulls the same fourteen fields and forgets the holder, so a second call to unbind fails.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.hz.bluecollar.R;
import com.hz.bluecollar.views.CircularImage;

public class FriendAdapter$Viewholder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, and that is how a repeated unbind is
   * detected.
   */
  private FriendAdapter.Viewholder target;

  @UiThread
  public FriendAdapter$Viewholder_ViewBinding(FriendAdapter.Viewholder target, View source) {
    this.target = target;

    // Each lookup must succeed. A missing id or a widget of another class raises an error naming
    // the field given in the quoted text, so the layout ids and these fields have to change
    // together.
    target.itemFriendImg = Utils.findRequiredViewAsType(source, R.id.item_friend_img, "field 'itemFriendImg'", CircularImage.class);
    target.itemFriendName = Utils.findRequiredViewAsType(source, R.id.item_friend_name, "field 'itemFriendName'", TextView.class);
    target.itemFriendDate = Utils.findRequiredViewAsType(source, R.id.item_friend_date, "field 'itemFriendDate'", TextView.class);
    target.itemFriendContent = Utils.findRequiredViewAsType(source, R.id.item_friend_content, "field 'itemFriendContent'", TextView.class);
    target.itemFriendPhotos = Utils.findRequiredViewAsType(source, R.id.item_friend_photos, "field 'itemFriendPhotos'", BGANinePhotoLayout.class);
    target.itemFriendVidoesR = Utils.findRequiredViewAsType(source, R.id.item_friend_vidoes_R, "field 'itemFriendVidoesR'", RelativeLayout.class);
    target.itemFriendDelete = Utils.findRequiredViewAsType(source, R.id.item_friend_delete, "field 'itemFriendDelete'", TextView.class);
    target.itemFriendZanImg = Utils.findRequiredViewAsType(source, R.id.item_friend_zan_img, "field 'itemFriendZanImg'", ImageView.class);
    target.itemFriendZan = Utils.findRequiredViewAsType(source, R.id.item_friend_zan, "field 'itemFriendZan'", TextView.class);
    target.itemFriendTalk = Utils.findRequiredViewAsType(source, R.id.item_friend_talk, "field 'itemFriendTalk'", TextView.class);
    target.itemFriendRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_friend_RecyclerView, "field 'itemFriendRecyclerView'", RecyclerView.class);
    target.itemFriendTalkR = Utils.findRequiredViewAsType(source, R.id.item_friend_talk_R, "field 'itemFriendTalkR'", RelativeLayout.class);
    target.item_friend_Video_img = Utils.findRequiredViewAsType(source, R.id.item_friend_Video_img, "field 'item_friend_Video_img'", ImageView.class);
    target.talkL = Utils.findRequiredViewAsType(source, R.id.talk_l, "field 'talkL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendAdapter.Viewholder target = this.target;
    // Guards against unbinding twice. The local copy lets the field be cleared first while the
    // holder's views are still reachable for nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to its row widgets.
    target.itemFriendImg = null;
    target.itemFriendName = null;
    target.itemFriendDate = null;
    target.itemFriendContent = null;
    target.itemFriendPhotos = null;
    target.itemFriendVidoesR = null;
    target.itemFriendDelete = null;
    target.itemFriendZanImg = null;
    target.itemFriendZan = null;
    target.itemFriendTalk = null;
    target.itemFriendRecyclerView = null;
    target.itemFriendTalkR = null;
    target.item_friend_Video_img = null;
    target.talkL = null;
  }
}
