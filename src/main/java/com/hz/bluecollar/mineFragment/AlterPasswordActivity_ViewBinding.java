/*
 * Binds the views of AlterPasswordActivity's layout into the activity's fields and sends clicks on
 * its two buttons to the activity's onViewClicked. unbind later undoes all of this. The
 * constructor looks up each view by resource id under a root view. A missing id, or a view of the
 * wrong class, throws at once with a message that names the field. The two button views are also
 * kept here, so unbind can still reach them to remove their listeners after it has nulled the
 * activity's fields.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class AlterPasswordActivity_ViewBinding implements Unbinder {
  private AlterPasswordActivity target;

  /**
   * Kept so that unbind can remove this button's click listener after the activity's
   * registerVerifyBtn field has been nulled.
   */
  private View registerVerifyBtnView;

  private View submitBtnView;

  @UiThread
  public AlterPasswordActivity_ViewBinding(AlterPasswordActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPasswordActivity_ViewBinding(final AlterPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.registerVerify = Utils.findRequiredViewAsType(source, R.id.register_verify, "field 'registerVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_verify_btn, "field 'registerVerifyBtn' and method 'onViewClicked'");
    target.registerVerifyBtn = Utils.castView(view, R.id.register_verify_btn, "field 'registerVerifyBtn'", Button.class);
    registerVerifyBtnView = view;
    // The debouncing listener collapses taps that come in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passOld = Utils.findRequiredViewAsType(source, R.id.pass_old, "field 'passOld'", EditText.class);
    target.passNew = Utils.findRequiredViewAsType(source, R.id.pass_new, "field 'passNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Submit_btn, "field 'SubmitBtn' and method 'onViewClicked'");
    target.SubmitBtn = Utils.castView(view, R.id.Submit_btn, "field 'SubmitBtn'", Button.class);
    submitBtnView = view;
    // Both buttons call the same onViewClicked, which must tell them apart by the id of the view
    // it is given.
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
    AlterPasswordActivity target = this.target;
    // target is moved into a local and cleared first, so a second call to unbind finds it null and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.registerVerify = null;
    target.registerVerifyBtn = null;
    target.passOld = null;
    target.passNew = null;
    target.SubmitBtn = null;

    // The listeners are detached through the saved references, because the activity's own fields
    // are already null at this point.
    registerVerifyBtnView.setOnClickListener(null);
    registerVerifyBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
