/*
 * Wires MoneyAddCardActivity's views and clicks. Five views are looked up into fields, and the two
 * buttons are also stored on the activity and given debouncing click listeners that forward to
 * onViewClicked. The button views are kept in this object's own fields so unbind can detach their
 * listeners. unbind clears the activity's fields and these references, and it throws if called
 * twice.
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

public class MoneyAddCardActivity_ViewBinding implements Unbinder {
  private MoneyAddCardActivity target;

  /**
   * The verify button, kept so unbind can remove its click listener.
   */
  private View view2131296263;

  /**
   * The submit button, kept for the same reason.
   */
  private View view2131296259;

  @UiThread
  public MoneyAddCardActivity_ViewBinding(MoneyAddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyAddCardActivity_ViewBinding(final MoneyAddCardActivity target, View source) {
    this.target = target;

    View view;
    target.AddCardName = Utils.findRequiredViewAsType(source, R.id.AddCard_Name, "field 'AddCardName'", TextView.class);
    target.AddCardKahao = Utils.findRequiredViewAsType(source, R.id.AddCard_kahao, "field 'AddCardKahao'", EditText.class);
    target.AddCardKaihu = Utils.findRequiredViewAsType(source, R.id.AddCard_kaihu, "field 'AddCardKaihu'", EditText.class);
    target.AddCardPhone = Utils.findRequiredViewAsType(source, R.id.AddCard_Phone, "field 'AddCardPhone'", TextView.class);
    target.AddCardYanzheng = Utils.findRequiredViewAsType(source, R.id.AddCard_yanzheng, "field 'AddCardYanzheng'", EditText.class);
    // Fetched as a plain View so the same object can be cast into the field and also receive the
    // listener; the description string names both uses for the exception thrown when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.AddCard_yanzheng_Btn, "field 'AddCardYanzhengBtn' and method 'onViewClicked'");
    target.AddCardYanzhengBtn = Utils.castView(view, R.id.AddCard_yanzheng_Btn, "field 'AddCardYanzhengBtn'", Button.class);
    view2131296263 = view;
    // The debouncing listener swallows a second click that arrives before the first is handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.AddCard_Submit, "field 'AddCardSubmit' and method 'onViewClicked'");
    target.AddCardSubmit = Utils.castView(view, R.id.AddCard_Submit, "field 'AddCardSubmit'", Button.class);
    view2131296259 = view;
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
    MoneyAddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AddCardName = null;
    target.AddCardKahao = null;
    target.AddCardKaihu = null;
    target.AddCardPhone = null;
    target.AddCardYanzheng = null;
    target.AddCardYanzhengBtn = null;
    target.AddCardSubmit = null;

    // Detaching the listeners stops later taps from calling into the activity, whose view fields
    // are null by now.
    view2131296263.setOnClickListener(null);
    view2131296263 = null;
    view2131296259.setOnClickListener(null);
    view2131296259 = null;
  }
}
