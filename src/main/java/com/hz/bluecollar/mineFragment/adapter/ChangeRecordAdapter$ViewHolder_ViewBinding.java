/*
 * Connects the five views of a ChangeRecordAdapter row to its ViewHolder fields, and clears them
 * again. The constructor runs when the ViewHolder calls ButterKnife.bind, and looks up each view
 * by id inside the row. unbind drops the holder reference and nulls every field; it may run only
 * once per binding object.
 */
package com.hz.bluecollar.mineFragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class ChangeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeRecordAdapter.ViewHolder target;

  @UiThread
  public ChangeRecordAdapter$ViewHolder_ViewBinding(ChangeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type. That happens, for example, when iv_image is not an ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRecordAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws. @CallSuper makes any overriding subclass
    // call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvAgent = null;
    target.tvTime = null;
    target.tvReason = null;
    target.tvResult = null;
  }
}
