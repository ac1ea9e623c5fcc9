/*
 * Connects the four text views of a withdrawal row to MineyStateListAdapter.ViewHolder, and nulls
 * them again on unbind. The constructor runs from ButterKnife.bind in the ViewHolder constructor,
 * and each lookup fails with the field name if its id or type does not match. unbind can run only
 * once per binding object.
 */
package com.hz.bluecollar.mineFragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class MineyStateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineyStateListAdapter.ViewHolder target;

  @UiThread
  public MineyStateListAdapter$ViewHolder_ViewBinding(MineyStateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup expects a TextView, because the adapter only calls setText on these fields.
    target.itemMoneyListDate = Utils.findRequiredViewAsType(source, R.id.item_money_list_date, "field 'itemMoneyListDate'", TextView.class);
    target.itemMoneyListMoney = Utils.findRequiredViewAsType(source, R.id.item_money_list_money, "field 'itemMoneyListMoney'", TextView.class);
    target.itemMoneyListType = Utils.findRequiredViewAsType(source, R.id.item_money_list_type, "field 'itemMoneyListType'", TextView.class);
    target.itemMoneyListState = Utils.findRequiredViewAsType(source, R.id.item_money_list_state, "field 'itemMoneyListState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineyStateListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the null check above.
    this.target = null;

    target.itemMoneyListDate = null;
    target.itemMoneyListMoney = null;
    target.itemMoneyListType = null;
    target.itemMoneyListState = null;
  }
}
