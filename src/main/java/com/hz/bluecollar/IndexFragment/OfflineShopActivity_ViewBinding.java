/*
 * Binds the activity's single address label. The one-argument constructor searches the window's
 * decor view, and unbind clears the field once, throwing if called again.
 */
package com.hz.bluecollar.IndexFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class OfflineShopActivity_ViewBinding implements Unbinder {
  private OfflineShopActivity target;

  @UiThread
  public OfflineShopActivity_ViewBinding(OfflineShopActivity target) {
    // Delegates with the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineShopActivity_ViewBinding(OfflineShopActivity target, View source) {
    this.target = target;

    target.offline_address = Utils.findRequiredViewAsType(source, R.id.offline_address, "field 'offline_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offline_address = null;
  }
}
