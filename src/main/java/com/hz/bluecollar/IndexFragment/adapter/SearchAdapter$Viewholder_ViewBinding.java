/*
 * Binds the eight view fields of a SearchAdapter row holder, seven image and text views plus one
 * LinearLayout, to their ids in the row view, and nulls them all on unbind.
 */
package com.hz.bluecollar.IndexFragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class SearchAdapter$Viewholder_ViewBinding implements Unbinder {
  private SearchAdapter.Viewholder target;

  @UiThread
  public SearchAdapter$Viewholder_ViewBinding(SearchAdapter.Viewholder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class,
    // naming the field in the message, so a layout change shows up when the row is created rather
    // than as a later null view.
    target.itemIndexImg = Utils.findRequiredViewAsType(source, R.id.item_index_img, "field 'itemIndexImg'", ImageView.class);
    target.itemIndexName = Utils.findRequiredViewAsType(source, R.id.item_index_name, "field 'itemIndexName'", TextView.class);
    target.itemIndexJishu = Utils.findRequiredViewAsType(source, R.id.item_index_jishu, "field 'itemIndexJishu'", TextView.class);
    target.itemIndexAddress = Utils.findRequiredViewAsType(source, R.id.item_index_address, "field 'itemIndexAddress'", TextView.class);
    target.itemIndexMoney = Utils.findRequiredViewAsType(source, R.id.item_index_money, "field 'itemIndexMoney'", TextView.class);
    target.itemIndexType = Utils.findRequiredViewAsType(source, R.id.item_index_type, "field 'itemIndexType'", TextView.class);
    target.itemIndexJianjie = Utils.findRequiredViewAsType(source, R.id.item_index_jianjie, "field 'itemIndexJianjie'", TextView.class);
    target.itemItem = Utils.findRequiredViewAsType(source, R.id.item_item, "field 'itemItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind hits the check above
    // and throws instead of running twice.
    this.target = null;

    target.itemIndexImg = null;
    target.itemIndexName = null;
    target.itemIndexJishu = null;
    target.itemIndexAddress = null;
    target.itemIndexMoney = null;
    target.itemIndexType = null;
    target.itemIndexJianjie = null;
    target.itemItem = null;
  }
}
