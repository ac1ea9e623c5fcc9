/*
 * Looks up TeamWorkActivity's five views under a source view and stores them in its fields. The
 * look-more and submit views get debouncing listeners, and both call onViewClicked with the
 * clicked view. Those two views are also kept here so unbind can remove their listeners after
 * clearing the activity's fields. Calling unbind twice throws IllegalStateException, because the
 * first call nulls the target.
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

public class TeamWorkActivity_ViewBinding implements Unbinder {
  private TeamWorkActivity target;

  private View lookMoreClick;
  private View submitClick;

  @UiThread
  public TeamWorkActivity_ViewBinding(TeamWorkActivity target) {
    // The decor view is the search root, so it covers everything added by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamWorkActivity_ViewBinding(final TeamWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if look_more is absent, and castView then throws if it is not a
    // TextView; both name the field in the message.
    view = Utils.findRequiredView(source, R.id.look_more, "field 'mLookMore' and method 'onViewClicked'");
    target.mLookMore = Utils.castView(view, R.id.look_more, "field 'mLookMore'", TextView.class);
    lookMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three input fields have no click method, so they are only looked up and cast.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mJob = Utils.findRequiredViewAsType(source, R.id.job, "field 'mJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitClick = view;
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
    TeamWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the other steps makes any later call fail at the null check
    // above.
    this.target = null;

    target.mLookMore = null;
    target.mName = null;
    target.mPhone = null;
    target.mJob = null;
    target.mSubmit = null;

    lookMoreClick.setOnClickListener(null);
    lookMoreClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
