/*
 * Wires seven views inside a list item's view to the adapter's single onViewClicked handler, and
 * undoes that wiring on unbind. The constructor finds each view by id, keeps it in a field and
 * attaches a debouncing listener that passes the clicked view to target.onViewClicked, so the
 * handler has to tell the views apart by that argument. unbind may run only once: it clears target
 * first and throws IllegalStateException on a second call, then removes every listener and drops
 * every view reference.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class FriendAdapter_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null here is what marks the bindings as already
   * cleared.
   */
  private FriendAdapter target;

  /**
   * Each of the seven view fields keeps one bound view so that unbind can reach it again to remove
   * its click listener.
   */
  private View view2131296559;

  private View view2131296983;

  private View view2131296566;

  private View view2131296570;

  private View view2131296558;

  private View view2131296571;

  private View view2131296568;

  @UiThread
  public FriendAdapter_ViewBinding(FriendAdapter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string is only
    // used to name the binding in that error.
    view = Utils.findRequiredView(source, R.id.item_friend_img, "method 'onViewClicked'");
    view2131296559 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This target is the constructor parameter captured by the listener, not the field, so
        // nulling the field in unbind does not stop it; only removing the listener does.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_btn, "method 'onViewClicked'");
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_friend_name, "method 'onViewClicked'");
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_friend_vidoes_R, "method 'onViewClicked'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_friend_delete, "method 'onViewClicked'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_friend_zan, "method 'onViewClicked'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_friend_talk, "method 'onViewClicked'");
    view2131296568 = view;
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
    // A second unbind fails fast here instead of dereferencing the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the reference from the view back to the adapter.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
