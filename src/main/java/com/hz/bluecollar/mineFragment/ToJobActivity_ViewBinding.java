/*
 * Looks up the two Switch views of ToJobActivity from a source view, which is the window's decor
 * view by default, and stores them in its switcher1 and switcher2 fields. unbind clears both
 * fields again. It may run only once, because the first call drops the activity reference and a
 * second call throws.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class ToJobActivity_ViewBinding implements Unbinder {
  private ToJobActivity target;

  @UiThread
  public ToJobActivity_ViewBinding(ToJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToJobActivity_ViewBinding(ToJobActivity target, View source) {
    this.target = target;

    target.switcher1 = Utils.findRequiredViewAsType(source, R.id.switcher1, "field 'switcher1'", Switch.class);
    target.switcher2 = Utils.findRequiredViewAsType(source, R.id.switcher2, "field 'switcher2'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switcher1 = null;
    target.switcher2 = null;
  }
}
