/*
 * Binds MineFriendActivity's two tab buttons, its switch background and its list container to
 * views, and sends both tab clicks to onViewClicked through DebouncingOnClickListener. unbind
 * clears all of this. A lookup fails immediately if a required id is missing or its view has the
 * wrong class.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class MineFriendActivity_ViewBinding implements Unbinder {
  private MineFriendActivity target;

  private View view2131296866;

  private View view2131296867;

  @UiThread
  public MineFriendActivity_ViewBinding(MineFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFriendActivity_ViewBinding(final MineFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each tab is both a field and a click source, so it is found once, cast for the field, and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.tab_shouru, "field 'tabShouru' and method 'onViewClicked'");
    target.tabShouru = Utils.castView(view, R.id.tab_shouru, "field 'tabShouru'", Button.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_tixina, "field 'tabTixina' and method 'onViewClicked'");
    target.tabTixina = Utils.castView(view, R.id.tab_tixina, "field 'tabTixina'", Button.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listeners, so no reference is kept for unbind.
    target.clickBtn = Utils.findRequiredViewAsType(source, R.id.click_btn, "field 'clickBtn'", LinearLayout.class);
    target.mineFriend = Utils.findRequiredViewAsType(source, R.id.mine_friend, "field 'mineFriend'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MineFriendActivity target = this.target;
    // Only one unbind is allowed; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabShouru = null;
    target.tabTixina = null;
    target.clickBtn = null;
    target.mineFriend = null;

    // Detaches both listeners so the buttons no longer reference the activity.
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
  }
}
