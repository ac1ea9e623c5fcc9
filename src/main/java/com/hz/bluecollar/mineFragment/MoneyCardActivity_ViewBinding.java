/*
 * Binds MoneyCardActivity's recycler view and add-card image into fields and forwards clicks on
 * add_card and card_set to onViewClicked through debouncing listeners. card_set gets a listener
 * but no field, so the reference kept here is the only way unbind can detach it.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class MoneyCardActivity_ViewBinding implements Unbinder {
  private MoneyCardActivity target;

  /**
   * The add_card view, kept so unbind can remove its listener.
   */
  private View view2131296308;

  /**
   * The card_set view, held only here because the activity keeps no field for it.
   */
  private View view2131296368;

  @UiThread
  public MoneyCardActivity_ViewBinding(MoneyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyCardActivity_ViewBinding(final MoneyCardActivity target, View source) {
    this.target = target;

    View view;
    target.CardRecyclerView = Utils.findRequiredViewAsType(source, R.id.Card_RecyclerView, "field 'CardRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_card, "field 'addCard' and method 'onViewClicked'");
    target.addCard = Utils.castView(view, R.id.add_card, "field 'addCard'", ImageView.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is assigned for card_set; the view is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.card_set, "method 'onViewClicked'");
    view2131296368 = view;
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
    MoneyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CardRecyclerView = null;
    target.addCard = null;

    // Both listeners are detached before the references are dropped, so taps after unbind no
    // longer reach the activity.
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
