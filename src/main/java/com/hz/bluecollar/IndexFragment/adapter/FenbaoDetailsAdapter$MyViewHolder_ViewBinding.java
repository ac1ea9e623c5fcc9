/*
 * Fills the three text view fields of a FenbaoDetailsAdapter row holder by id and nulls them on
 * unbind; a missing or wrongly typed view makes construction throw, naming the field.
 */
package com.hz.bluecollar.IndexFragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class FenbaoDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FenbaoDetailsAdapter.MyViewHolder target;

  @UiThread
  public FenbaoDetailsAdapter$MyViewHolder_ViewBinding(FenbaoDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mJob = Utils.findRequiredViewAsType(source, R.id.job, "field 'mJob'", TextView.class);
    target.mMmoney = Utils.findRequiredViewAsType(source, R.id.mmoney, "field 'mMmoney'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenbaoDetailsAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJob = null;
    target.mMmoney = null;
    target.mButton = null;
  }
}
