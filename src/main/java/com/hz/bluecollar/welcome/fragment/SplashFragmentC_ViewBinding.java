/*
 * Butter Knife binding that finds the start button in the fragment's view, stores it in
 * btnStartplay and routes its clicks to onViewClicked through a debouncing listener. unbind
 * removes that listener and drops every reference it holds.
 */
package com.hz.bluecollar.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class SplashFragmentC_ViewBinding implements Unbinder {
  private SplashFragmentC target;

  /**
   * Kept so that unbind can still detach the click listener after the target's field has been
   * cleared.
   */
  private View btnStartplayView;

  @UiThread
  public SplashFragmentC_ViewBinding(SplashFragmentC target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_startplay, "field 'btnStartplay' and method 'onViewClicked'");
    target.btnStartplay = Utils.castView(view, R.id.btn_startplay, "field 'btnStartplay'", Button.class);
    btnStartplayView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // previous one, so a burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFragmentC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStartplay = null;

    // Removing the listener stops later clicks from calling into the fragment.
    btnStartplayView.setOnClickListener(null);
    btnStartplayView = null;
  }
}
