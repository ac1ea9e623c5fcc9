/*
 * Connects SetActivity's annotated fields to views found under a source view, and attaches click
 * listeners that forward to the activity's onViewClicked methods. The constructor looks up each
 * required id, casts it and stores it in the target. It also keeps the clickable views in its own
 * fields so unbind can detach their listeners later. unbind works once: it nulls the target
 * reference first, so a second call throws IllegalStateException.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. Its nullness is the only record of whether the bindings are still
   * live.
   */
  private SetActivity target;

  /**
   * These four views are held only so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View quitUserClick;
  private View numberSetClick;
  private View aboutUsClick;
  private View zhaoshangClick;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // string names the field in that error. These two rows get no listener here;
    // SetActivity.initclick sets them.
    target.set_message = Utils.findRequiredViewAsType(source, R.id.set_message, "field 'set_message'", LinearLayout.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.quit_user, "field 'quitUser' and method 'onViewClicked'");
    target.quitUser = Utils.castView(view, R.id.quit_user, "field 'quitUser'", TextView.class);
    quitUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // quit_user calls the no-argument overload. The other three views pass the clicked view,
        // so a single switch statement can tell them apart.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.number_set, "field 'numberSet' and method 'onViewClicked'");
    target.numberSet = Utils.castView(view, R.id.number_set, "field 'numberSet'", LinearLayout.class);
    numberSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onViewClicked'");
    target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", LinearLayout.class);
    aboutUsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhaoshang, "field 'mZhaoshang' and method 'onViewClicked'");
    target.mZhaoshang = Utils.castView(view, R.id.zhaoshang, "field 'mZhaoshang'", LinearLayout.class);
    zhaoshangClick = view;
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
    SetActivity target = this.target;
    // Guards against a second unbind, because the clearing below would otherwise run on fields
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.set_message = null;
    target.feedback = null;
    target.quitUser = null;
    target.numberSet = null;
    target.aboutUs = null;
    target.mZhaoshang = null;

    quitUserClick.setOnClickListener(null);
    quitUserClick = null;
    numberSetClick.setOnClickListener(null);
    numberSetClick = null;
    aboutUsClick.setOnClickListener(null);
    aboutUsClick = null;
    zhaoshangClick.setOnClickListener(null);
    zhaoshangClick = null;
  }
}
