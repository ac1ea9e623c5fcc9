/*
 * Ties UploadImageActivity to its layout. The constructor finds the send button, the text box and
 * the photo grid, stores them in the activity's fields, and routes clicks on the button to
 * onViewClicked through a debouncing listener. unbind clears the three fields, removes the
 * button's listener, and throws if it is called again.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.hz.bluecollar.R;

public class UploadImageActivity_ViewBinding implements Unbinder {
  private UploadImageActivity target;

  private View imageSendView;

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target) {
    // With the activity alone, the views are looked up in its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImageActivity_ViewBinding(final UploadImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_send, "field 'videoSend' and method 'onViewClicked'");
    target.videoSend = Utils.castView(view, R.id.image_send, "field 'videoSend'", TextView.class);
    imageSendView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap starts one send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.videoEditText = Utils.findRequiredViewAsType(source, R.id.video_EditText, "field 'videoEditText'", EditText.class);
    target.snplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoSend = null;
    target.videoEditText = null;
    target.snplMomentAddPhotos = null;

    // Removing the listener stops the button from calling back into the activity after unbind.
    imageSendView.setOnClickListener(null);
    imageSendView = null;
  }
}
