/*
 * Finds ChangeRecordActivity's recyclerView by id under a given root, or under the window's decor
 * view by default, and throws an error naming the field if the view is missing or is not a
 * RecyclerView. unbind clears the field once and throws if called again.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

/**
 * Binds the change-record list, as ButterKnife's processor would for the @BindView field.
 */
public class ChangeRecordActivity_ViewBinding implements Unbinder {
  private ChangeRecordActivity target;

  @UiThread
  public ChangeRecordActivity_ViewBinding(ChangeRecordActivity target) {
    // setContentView must have run before this, because the view is searched for under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRecordActivity_ViewBinding(ChangeRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
