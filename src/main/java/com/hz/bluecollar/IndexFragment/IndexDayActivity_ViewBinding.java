/*
 * Binds IndexDayActivity's title, fragment and shuoming views by id and routes shuoming clicks to
 * onViewClicked through ButterKnife's DebouncingOnClickListener, which ignores rapid repeated
 * taps. unbind clears those fields and the click listener, and it may run only once.
 */
package com.hz.bluecollar.IndexFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;
import com.hz.bluecollar.views.TitleView;

public class IndexDayActivity_ViewBinding implements Unbinder {
  private IndexDayActivity target;

  private View shuomingView;

  @UiThread
  public IndexDayActivity_ViewBinding(IndexDayActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexDayActivity_ViewBinding(final IndexDayActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    // Kept in shuomingView so unbind can remove the click listener after the activity's field is
    // cleared.
    view = Utils.findRequiredView(source, R.id.shuoming, "field 'shuoming' and method 'onViewClicked'");
    target.shuoming = Utils.castView(view, R.id.shuoming, "field 'shuoming'", TextView.class);
    shuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    IndexDayActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.fragment = null;
    target.shuoming = null;

    shuomingView.setOnClickListener(null);
    shuomingView = null;
  }
}
