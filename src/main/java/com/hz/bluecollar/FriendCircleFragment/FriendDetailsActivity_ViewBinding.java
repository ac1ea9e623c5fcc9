/*
 * Connects FriendDetailsActivity's view fields to the views of its layout and later disconnects
 * them, under ButterKnife's Unbinder contract. The constructor looks up all fifteen views by
 * resource id under a root view and stores each in the matching activity field, and unbind nulls
 * the same fields. Binding comes first, and unbind works only once per binding, because the first
 * call clears the stored target.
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

public class FriendDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it and unbind clears it, which is
     * how a second unbind is detected.
     */
    private FriendDetailsActivity target;

    /**
     * Searches the window's decor view, the top of the activity's whole view tree, so the layout
     * must already be inflated by setContentView.
     */
    @UiThread
    public FriendDetailsActivity_ViewBinding(FriendDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendDetailsActivity_ViewBinding(FriendDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent under source or the view
        // is not of the given class. The quoted field name goes into that message so the failing
        // field can be found.
        target.itemFriendImg = Utils.findRequiredViewAsType(source, R.id.item_friend_img, "field 'itemFriendImg'", CircularImage.class);
        target.itemFriendName = Utils.findRequiredViewAsType(source, R.id.item_friend_name, "field 'itemFriendName'", TextView.class);
        target.itemFriendDate = Utils.findRequiredViewAsType(source, R.id.item_friend_date, "field 'itemFriendDate'", TextView.class);
        target.itemFriendContent = Utils.findRequiredViewAsType(source, R.id.item_friend_content, "field 'itemFriendContent'", TextView.class);
        target.itemFriendPhotos = Utils.findRequiredViewAsType(source, R.id.item_friend_photos, "field 'itemFriendPhotos'", BGANinePhotoLayout.class);
        target.itemFriendVideoImg = Utils.findRequiredViewAsType(source, R.id.item_friend_Video_img, "field 'itemFriendVideoImg'", ImageView.class);
        target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", ImageView.class);
        target.itemFriendVidoesR = Utils.findRequiredViewAsType(source, R.id.item_friend_vidoes_R, "field 'itemFriendVidoesR'", RelativeLayout.class);
        target.itemFriendZanImg = Utils.findRequiredViewAsType(source, R.id.item_friend_zan_img, "field 'itemFriendZanImg'", ImageView.class);
        target.itemFriendZan = Utils.findRequiredViewAsType(source, R.id.item_friend_zan, "field 'itemFriendZan'", TextView.class);
        target.itemFriendTalk = Utils.findRequiredViewAsType(source, R.id.item_friend_talk, "field 'itemFriendTalk'", TextView.class);
        target.talkL = Utils.findRequiredViewAsType(source, R.id.talk_l, "field 'talkL'", LinearLayout.class);
        target.itemFriendRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_friend_RecyclerView, "field 'itemFriendRecyclerView'", RecyclerView.class);
        target.itemFriendTalkR = Utils.findRequiredViewAsType(source, R.id.item_friend_talk_R, "field 'itemFriendTalkR'", RelativeLayout.class);
        target.itemFriendDelete = Utils.findRequiredViewAsType(source, R.id.item_friend_delete, "field 'itemFriendDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below still
        // reaches the activity while any later unbind sees null and throws.
        FriendDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's fields read as null and no longer hold the views.
        target.itemFriendImg = null;
        target.itemFriendName = null;
        target.itemFriendDate = null;
        target.itemFriendContent = null;
        target.itemFriendPhotos = null;
        target.itemFriendVideoImg = null;
        target.videoBtn = null;
        target.itemFriendVidoesR = null;
        target.itemFriendZanImg = null;
        target.itemFriendZan = null;
        target.itemFriendTalk = null;
        target.talkL = null;
        target.itemFriendRecyclerView = null;
        target.itemFriendTalkR = null;
        target.itemFriendDelete = null;
    }
}
