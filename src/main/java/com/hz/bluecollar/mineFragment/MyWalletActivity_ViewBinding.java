/*
 * Connects MyWalletActivity's fields to the views in its layout and routes their clicks to its
 * handlers. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches the given view. Each field is looked up by id and cast to its declared
 * type. The four clickable views keep a reference here so unbind can later detach their listeners.
 * unbind clears both the fields and the listeners, and may be called only once.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a second unbind call is detected.
   */
  private MyWalletActivity target;

  /**
   * These keep the views that carry click listeners, so unbind can remove the listeners even after
   * the activity's fields have been nulled.
   */
  private View downCardViewRef;
  private View tabShouruViewRef;
  private View tabTixinaViewRef;
  private View moneyDateViewRef;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Binds against the whole window, so every id below must exist somewhere in
    // activity_my_wallet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // money_draw gets only the field here; its click listener is set by the activity in initClick.
    target.money_draw = Utils.findRequiredViewAsType(source, R.id.money_draw, "field 'money_draw'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.down_card, "field 'downCard' and method 'onViewClicked'");
    target.downCard = Utils.castView(view, R.id.down_card, "field 'downCard'", TextView.class);
    downCardViewRef = view;
    // DebouncingOnClickListener collapses rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, the handler that opens the card screen.
        target.onViewClicked();
      }
    });
    target.ketiixna = Utils.findRequiredViewAsType(source, R.id.ketiixna, "field 'ketiixna'", TextView.class);
    target.moneyBenzhou = Utils.findRequiredViewAsType(source, R.id.money_benzhou, "field 'moneyBenzhou'", TextView.class);
    target.moneyBenyue = Utils.findRequiredViewAsType(source, R.id.money_benyue, "field 'moneyBenyue'", TextView.class);
    target.moneyZong = Utils.findRequiredViewAsType(source, R.id.money_zong, "field 'moneyZong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_shouru, "field 'tabShouru' and method 'onViewClicked'");
    target.tabShouru = Utils.castView(view, R.id.tab_shouru, "field 'tabShouru'", Button.class);
    tabShouruViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the handler can switch on its id; the two tabs and the date
        // field share this handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_tixina, "field 'tabTixina' and method 'onViewClicked'");
    target.tabTixina = Utils.castView(view, R.id.tab_tixina, "field 'tabTixina'", Button.class);
    tabTixinaViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_date, "field 'moneyDate' and method 'onViewClicked'");
    target.moneyDate = Utils.castView(view, R.id.money_date, "field 'moneyDate'", TextView.class);
    moneyDateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyShaixuan = Utils.findRequiredViewAsType(source, R.id.money_shaixuan, "field 'moneyShaixuan'", TextView.class);
    target.moneyRecyclerView = Utils.findRequiredViewAsType(source, R.id.money_RecyclerView, "field 'moneyRecyclerView'", RecyclerView.class);
    target.clickBtn = Utils.findRequiredViewAsType(source, R.id.click_btn, "field 'clickBtn'", LinearLayout.class);
    target.moneyTixianRecyclerView = Utils.findRequiredViewAsType(source, R.id.money_tixianRecyclerView, "field 'moneyTixianRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money_draw = null;
    target.downCard = null;
    target.ketiixna = null;
    target.moneyBenzhou = null;
    target.moneyBenyue = null;
    target.moneyZong = null;
    target.tabShouru = null;
    target.tabTixina = null;
    target.moneyDate = null;
    target.moneyShaixuan = null;
    target.moneyRecyclerView = null;
    target.clickBtn = null;
    target.moneyTixianRecyclerView = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // their click callbacks.
    downCardViewRef.setOnClickListener(null);
    downCardViewRef = null;
    tabShouruViewRef.setOnClickListener(null);
    tabShouruViewRef = null;
    tabTixinaViewRef.setOnClickListener(null);
    tabTixinaViewRef = null;
    moneyDateViewRef.setOnClickListener(null);
    moneyDateViewRef = null;
  }
}
