/*
 * Butter Knife binding for MessageFragment. The constructor looks up titleView, emple and
 * container, and attaches debouncing click listeners that send emple taps to onViewClicked and the
 * three category rows to onClick. It keeps each clicked view so that unbind can later remove the
 * listeners and null the fragment's fields.
 */
package com.hz.bluecollar.MessageFragment;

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

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * These four fields hold the clicked views so unbind can detach their listeners. The three rows
   * have no field on the fragment.
   */
  private View viewEmple;

  private View viewLlDelivery;

  private View viewLlFinance;

  private View viewLlPlatform;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    View view;
    // Uses findRequiredView and then castView because the view serves both as a click source and
    // as the typed emple field.
    view = Utils.findRequiredView(source, R.id.emple, "field 'emple' and method 'onViewClicked'");
    target.emple = Utils.castView(view, R.id.emple, "field 'emple'", TextView.class);
    viewEmple = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery, "method 'onClick'");
    viewLlDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes on the clicked view so onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finance, "method 'onClick'");
    viewLlFinance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_platform, "method 'onClick'");
    viewLlPlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.emple = null;
    target.container = null;

    // Clearing the listeners stops the views from holding the fragment through them.
    viewEmple.setOnClickListener(null);
    viewEmple = null;
    viewLlDelivery.setOnClickListener(null);
    viewLlDelivery = null;
    viewLlFinance.setOnClickListener(null);
    viewLlFinance = null;
    viewLlPlatform.setOnClickListener(null);
    viewLlPlatform = null;
  }
}
