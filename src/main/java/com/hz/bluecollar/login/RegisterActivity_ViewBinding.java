/*
 * Sets RegisterActivity's view fields from views found by id under a root view and throws an error
 * naming the field when a required view is missing or has another type. It also wires the terms
 * text so a click calls onViewClicked. unbind undoes this by clearing every field and that
 * listener, and may run only once per binding.
 */
package com.hz.bluecollar.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

/**
 * Binds RegisterActivity's views, and the terms text to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's deal_text field is
   * nulled.
   */
  private View dealTextView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With only the activity given, views are searched under its window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.register_phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'register_phone'", EditText.class);
    target.register_verify = Utils.findRequiredViewAsType(source, R.id.register_verify, "field 'register_verify'", EditText.class);
    target.register_pass = Utils.findRequiredViewAsType(source, R.id.register_pass, "field 'register_pass'", EditText.class);
    target.deal_btn = Utils.findRequiredViewAsType(source, R.id.deal_btn, "field 'deal_btn'", ImageView.class);
    target.register_pass2 = Utils.findRequiredViewAsType(source, R.id.register_pass2, "field 'register_pass2'", EditText.class);
    target.register_verify_btn = Utils.findRequiredViewAsType(source, R.id.register_verify_btn, "field 'register_verify_btn'", Button.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", TextView.class);
    // Looked up once as a plain View so the same object fills deal_text and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.deal_text, "field 'deal_text' and method 'onViewClicked'");
    target.deal_text = Utils.castView(view, R.id.deal_text, "field 'deal_text'", TextView.class);
    dealTextView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", Switch.class);
    target.phoneLin = Utils.findRequiredViewAsType(source, R.id.phone_lin, "field 'phoneLin'", LinearLayout.class);
    // The view with id phone fills the field phone2.
    target.phone2 = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_phone = null;
    target.register_verify = null;
    target.register_pass = null;
    target.deal_btn = null;
    target.register_pass2 = null;
    target.register_verify_btn = null;
    target.register = null;
    target.login_btn = null;
    target.deal_text = null;
    target.switcher = null;
    target.phoneLin = null;
    target.phone2 = null;

    // Without this, a late click would still call onViewClicked on an activity whose view fields
    // are now null.
    dealTextView.setOnClickListener(null);
    dealTextView = null;
  }
}
