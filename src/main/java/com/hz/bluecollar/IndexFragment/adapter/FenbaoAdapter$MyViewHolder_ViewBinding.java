/*
 * Fills the eight view fields of a FenbaoAdapter row holder from the row view by id, and sets them
 * back to null on unbind.
 */
package com.hz.bluecollar.IndexFragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class FenbaoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FenbaoAdapter.MyViewHolder target;

  @UiThread
  public FenbaoAdapter$MyViewHolder_ViewBinding(FenbaoAdapter.MyViewHolder target, View source) {
    // The holder is kept only until unbind clears it, which lets a repeated unbind be detected.
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, naming the
    // field in the message, so a layout mismatch fails when the holder is created.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTypeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'mTypeImg'", ImageView.class);
    target.mJob = Utils.findRequiredViewAsType(source, R.id.job, "field 'mJob'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mWork = Utils.findRequiredViewAsType(source, R.id.work, "field 'mWork'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenbaoAdapter.MyViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mName = null;
    target.mTypeImg = null;
    target.mJob = null;
    target.mMoney = null;
    target.mWork = null;
    target.mAddress = null;
    target.mDate = null;
  }
}
