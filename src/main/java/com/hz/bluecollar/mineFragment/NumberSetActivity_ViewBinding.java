/*
 * Connects NumberSetActivity's three fields to views in its layout and sends clicks on the two
 * change rows to onViewClicked. The one-argument constructor searches the activity's decor view.
 * The clickable rows are kept in references so unbind can remove their listeners. unbind nulls the
 * fields and listeners and throws if called twice.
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

public class NumberSetActivity_ViewBinding implements Unbinder {
  private NumberSetActivity target;

  private View alterPhoneViewRef;
  private View alterPasswordViewRef;

  @UiThread
  public NumberSetActivity_ViewBinding(NumberSetActivity target) {
    // Every id looked up below must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberSetActivity_ViewBinding(final NumberSetActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.alter_phone, "field 'alterPhone' and method 'onViewClicked'");
    target.alterPhone = Utils.castView(view, R.id.alter_phone, "field 'alterPhone'", LinearLayout.class);
    alterPhoneViewRef = view;
    // Both rows share one debounced handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alter_password, "field 'alterPassword' and method 'onViewClicked'");
    target.alterPassword = Utils.castView(view, R.id.alter_password, "field 'alterPassword'", LinearLayout.class);
    alterPasswordViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone text view is bound without a listener; the activity only writes to it.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberSetActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alterPhone = null;
    target.alterPassword = null;
    target.phone = null;

    // Detaching the listeners keeps the views from holding the activity after unbinding.
    alterPhoneViewRef.setOnClickListener(null);
    alterPhoneViewRef = null;
    alterPasswordViewRef.setOnClickListener(null);
    alterPasswordViewRef = null;
  }
}
