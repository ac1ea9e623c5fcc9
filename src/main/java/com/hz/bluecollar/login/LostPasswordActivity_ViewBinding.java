/*
 * Binds LostPasswordActivity's six annotated views by id, failing if one is missing or of the
 * wrong type; unbind clears them. No click handlers are bound here, because the activity sets its
 * own listeners in initclick.
 */
package com.hz.bluecollar.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class LostPasswordActivity_ViewBinding implements Unbinder {
  private LostPasswordActivity target;

  @UiThread
  public LostPasswordActivity_ViewBinding(LostPasswordActivity target) {
    // With no explicit root, views are searched in the window's decor view, so binding must follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LostPasswordActivity_ViewBinding(LostPasswordActivity target, View source) {
    this.target = target;

    target.submit = Utils.findRequiredViewAsType(source, R.id.lost_btn, "field 'submit'", Button.class);
    target.verify_btn = Utils.findRequiredViewAsType(source, R.id.lost_verify_btn, "field 'verify_btn'", Button.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.lost_phone, "field 'mobile'", EditText.class);
    target.verify = Utils.findRequiredViewAsType(source, R.id.lost_verify, "field 'verify'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.lost_pass, "field 'pass'", EditText.class);
    target.pass2 = Utils.findRequiredViewAsType(source, R.id.lost_pass2, "field 'pass2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LostPasswordActivity target = this.target;
    // A second unbind throws because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.verify_btn = null;
    target.mobile = null;
    target.verify = null;
    target.pass = null;
    target.pass2 = null;
  }
}
