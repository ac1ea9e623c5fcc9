/*
 * Butter Knife binding that finds the welcome image, the countdown text and the skip container in
 * the activity's view tree and assigns them to WelcomeActivity's fields. unbind nulls those fields
 * again and drops the activity reference.
 */
package com.hz.bluecollar.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The default root is the window decor view, so binding must follow setContentView, as
    // WelcomeActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.ivWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'ivWelcome'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.flSkip = Utils.findRequiredViewAsType(source, R.id.fl_skip, "field 'flSkip'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Guards against a second unbind, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWelcome = null;
    target.tvCount = null;
    target.flSkip = null;
  }
}
