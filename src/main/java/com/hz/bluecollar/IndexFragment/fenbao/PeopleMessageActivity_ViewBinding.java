/*
 * Binds PeopleMessageActivity's tab layout and fragment container from the view tree. It attaches
 * no listeners, so unbind only nulls the two fields and throws if called twice.
 */
package com.hz.bluecollar.IndexFragment.fenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class PeopleMessageActivity_ViewBinding implements Unbinder {
  private PeopleMessageActivity target;

  @UiThread
  public PeopleMessageActivity_ViewBinding(PeopleMessageActivity target) {
    // This uses the window's decor view as the root, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleMessageActivity_ViewBinding(PeopleMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'mFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mFragment = null;
  }
}
