/*
 * Butter Knife binding for MsgActivity. It looks up the title and the fragment container, and
 * unbind nulls both fields, which it can do only once.
 */
package com.hz.bluecollar.MessageFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;
import com.hz.bluecollar.views.TitleView;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    // The one-argument form searches the window's decor view, so it finds views set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.msgFragment = Utils.findRequiredViewAsType(source, R.id.msg_fragment, "field 'msgFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    // unbind can run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.msgFragment = null;
  }
}
