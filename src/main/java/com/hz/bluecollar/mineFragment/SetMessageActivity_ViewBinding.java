/*
 * Finds the four switches under the source view and stores them in SetMessageActivity's fields. No
 * click listeners are attached here; the activity sets its checked-change listeners itself in
 * onCreate. unbind nulls the target first, so a second call throws IllegalStateException, and then
 * it clears the four fields.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class SetMessageActivity_ViewBinding implements Unbinder {
  private SetMessageActivity target;

  @UiThread
  public SetMessageActivity_ViewBinding(SetMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMessageActivity_ViewBinding(SetMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a Switch, and the string names the
    // field in that error.
    target.sendMsg = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'sendMsg'", Switch.class);
    target.moneyMsg = Utils.findRequiredViewAsType(source, R.id.money_msg, "field 'moneyMsg'", Switch.class);
    target.terraceMsg = Utils.findRequiredViewAsType(source, R.id.terrace_msg, "field 'terraceMsg'", Switch.class);
    target.allMsg = Utils.findRequiredViewAsType(source, R.id.all_msg, "field 'allMsg'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendMsg = null;
    target.moneyMsg = null;
    target.terraceMsg = null;
    target.allMsg = null;
  }
}
