/*
 * Connects FenbaoFragmentA to its inflated layout. It looks up each required view by id, stores it
 * in the fragment's field, and sends clicks on both images and the commit button to onViewClicked.
 * It keeps those three views so unbind can detach the listeners and null the fragment fields. Each
 * instance supports a single bind and a single unbind.
 */
package com.hz.bluecollar.IndexFragment.fenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class FenbaoFragmentA_ViewBinding implements Unbinder {
  private FenbaoFragmentA target;

  /**
   * These are kept only so unbind can remove the click listeners it added.
   */
  private View viewShenfenz;
  private View viewShenfenf;
  private View viewCommit;

  @UiThread
  public FenbaoFragmentA_ViewBinding(final FenbaoFragmentA target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.shenfenz, "field 'mShenfenz' and method 'onViewClicked'");
    target.mShenfenz = Utils.castView(view, R.id.shenfenz, "field 'mShenfenz'", ImageView.class);
    viewShenfenz = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfenf, "field 'mShenfenf' and method 'onViewClicked'");
    target.mShenfenf = Utils.castView(view, R.id.shenfenf, "field 'mShenfenf'", ImageView.class);
    viewShenfenf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text fields get no listener, so unbind only nulls them.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", Button.class);
    viewCommit = view;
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
    FenbaoFragmentA target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShenfenz = null;
    target.mShenfenf = null;
    target.mName = null;
    target.mCode = null;
    target.mCommit = null;

    viewShenfenz.setOnClickListener(null);
    viewShenfenz = null;
    viewShenfenf.setOnClickListener(null);
    viewShenfenf = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
