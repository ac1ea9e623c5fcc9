/*
 * Binds AlterPhoneActivity's phone and SMS-code inputs and its two buttons from the layout into
 * the activity's fields. Clicks on both buttons go through a debounced listener to onViewClicked.
 * The one-argument constructor searches the activity's decor view, and each lookup throws if the
 * id is missing or the view is the wrong type. unbind nulls the fields, detaches both listeners
 * through the saved button views, and throws if called a second time.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class AlterPhoneActivity_ViewBinding implements Unbinder {
  private AlterPhoneActivity target;

  /**
   * Kept so that unbind can detach the listener after the activity's msgBtn field has been
   * cleared.
   */
  private View msgBtnView;

  private View submitBtnView;

  @UiThread
  public AlterPhoneActivity_ViewBinding(AlterPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPhoneActivity_ViewBinding(final AlterPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.msg_btn, "field 'msgBtn' and method 'onViewClicked'");
    target.msgBtn = Utils.castView(view, R.id.msg_btn, "field 'msgBtn'", Button.class);
    msgBtnView = view;
    // Rapid repeated taps on the SMS button are collapsed by the debouncer, so one burst starts
    // one captcha request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Submit_btn, "field 'SubmitBtn' and method 'onViewClicked'");
    target.SubmitBtn = Utils.castView(view, R.id.Submit_btn, "field 'SubmitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterPhoneActivity target = this.target;
    // A repeated unbind is caught here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.msg = null;
    target.msgBtn = null;
    target.SubmitBtn = null;

    msgBtnView.setOnClickListener(null);
    msgBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
