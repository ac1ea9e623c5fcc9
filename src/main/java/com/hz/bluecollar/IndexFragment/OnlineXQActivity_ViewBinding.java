/*
 * Binds OnlineXQActivity's five views and routes clicks on the map label to its no-argument
 * onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument one does the lookups, each of which throws if the view is missing or of another
 * class. unbind clears the fields and the listener, and it fails on a second call.
 */
package com.hz.bluecollar.IndexFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class OnlineXQActivity_ViewBinding implements Unbinder {
  private OnlineXQActivity target;

  /**
   * Held only so that unbind can remove the listener from the map label.
   */
  private View view2131296668;

  @UiThread
  public OnlineXQActivity_ViewBinding(OnlineXQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineXQActivity_ViewBinding(final OnlineXQActivity target, View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map, "field 'mMap' and method 'onViewClicked'");
    target.mMap = Utils.castView(view, R.id.map, "field 'mMap'", TextView.class);
    view2131296668 = view;
    // Repeated taps that arrive before the previous click is released are dropped, so one burst of
    // taps starts MapActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLuxian = Utils.findRequiredViewAsType(source, R.id.luxian, "field 'mLuxian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineXQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of repeating the cleanup.
    this.target = null;

    target.mImg = null;
    target.mTime = null;
    target.mAddress = null;
    target.mMap = null;
    target.mLuxian = null;

    view2131296668.setOnClickListener(null);
    view2131296668 = null;
  }
}
