/*
 * Connects PayManageActivity's four fields to views in its layout and sends clicks on the three
 * rows to onViewClicked. The one-argument constructor searches the activity's window decor view;
 * the other searches the given view. The status text view is bound without a listener. Each
 * clickable row is kept in a reference, so unbind can detach its listener after the fields are
 * nulled. unbind clears everything and throws if it finds target already cleared.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class PayManageActivity_ViewBinding implements Unbinder {
  private PayManageActivity target;

  private View renzhengLinViewRef;
  private View XGpassLinViewRef;
  private View LoadPassLinViewRef;

  @UiThread
  public PayManageActivity_ViewBinding(PayManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayManageActivity_ViewBinding(final PayManageActivity target, View source) {
    this.target = target;

    View view;
    // The status text is looked up first and never receives a click listener.
    target.renzhengType = Utils.findRequiredViewAsType(source, R.id.renzheng_type, "field 'renzhengType'", TextView.class);
    // A required lookup throws if the id is missing, naming both the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.renzheng_Lin, "field 'renzhengLin' and method 'onViewClicked'");
    target.renzhengLin = Utils.castView(view, R.id.renzheng_Lin, "field 'renzhengLin'", LinearLayout.class);
    renzhengLinViewRef = view;
    // The three rows share one debounced handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.XGpass_Lin, "field 'XGpassLin' and method 'onViewClicked'");
    target.XGpassLin = Utils.castView(view, R.id.XGpass_Lin, "field 'XGpassLin'", LinearLayout.class);
    XGpassLinViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LoadPass_Lin, "field 'LoadPassLin' and method 'onViewClicked'");
    target.LoadPassLin = Utils.castView(view, R.id.LoadPass_Lin, "field 'LoadPassLin'", LinearLayout.class);
    LoadPassLinViewRef = view;
    // The LoadPass row is wired like the others, even though its case in the handler takes no
    // action.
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
    PayManageActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.renzhengType = null;
    target.renzhengLin = null;
    target.XGpassLin = null;
    target.LoadPassLin = null;

    // Removing the listeners drops the callbacks that point back to the activity.
    renzhengLinViewRef.setOnClickListener(null);
    renzhengLinViewRef = null;
    XGpassLinViewRef.setOnClickListener(null);
    XGpassLinViewRef = null;
    LoadPassLinViewRef.setOnClickListener(null);
    LoadPassLinViewRef = null;
  }
}
