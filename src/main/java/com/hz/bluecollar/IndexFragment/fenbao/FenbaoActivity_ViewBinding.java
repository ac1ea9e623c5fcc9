/*
 * ButterKnife binding for `FenbaoActivity`. The constructor looks up each required view in the
 * decor view, assigns it to the activity field, and attaches debounced click listeners that call
 * `onViewClicked(View)`. `unbind` nulls the activity's fields and detaches those listeners, and
 * may run only once.
 */
package com.hz.bluecollar.IndexFragment.fenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class FenbaoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a second `unbind` is detected.
   */
  private FenbaoActivity target;

  /**
   * Holds the back button so `unbind` can remove its listener after the activity field is cleared.
   */
  private View view2131296516;

  /**
   * Holds the search button for the same listener cleanup.
   */
  private View view2131296806;

  @UiThread
  public FenbaoActivity_ViewBinding(FenbaoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenbaoActivity_ViewBinding(final FenbaoActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws when the id is absent. The message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'mIbtnLeft' and method 'onViewClicked'");
    target.mIbtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'mIbtnLeft'", ImageButton.class);
    view2131296516 = view;
    // `DebouncingOnClickListener` ignores repeat clicks until the main thread's next pass, so a
    // quick double tap triggers one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_button, "field 'mSearchButton' and method 'onViewClicked'");
    target.mSearchButton = Utils.castView(view, R.id.search_button, "field 'mSearchButton'", ImageButton.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container that `FenbaoActivity` replaces with list fragments.
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'mFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenbaoActivity target = this.target;
    // Calling `unbind` twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbtnLeft = null;
    target.mTvTitle = null;
    target.mSearchEdit = null;
    target.mSearchButton = null;
    target.mFragment = null;

    // Listeners are removed so the retained views stop calling into the activity.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
