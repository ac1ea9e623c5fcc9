/*
 * Connects FenbaoFragmentB to its layout. It looks up the image, the two text fields and the
 * commit button by id, stores them in the fragment's fields, and sends clicks on the image and the
 * button to onViewClicked through debouncing listeners. unbind removes those listeners and nulls
 * the fields, and calling it a second time throws.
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

public class FenbaoFragmentB_ViewBinding implements Unbinder {
  private FenbaoFragmentB target;

  /**
   * These are kept only so unbind can detach the two click listeners.
   */
  private View viewImg;
  private View viewCommit;

  @UiThread
  public FenbaoFragmentB_ViewBinding(final FenbaoFragmentB target, View source) {
    this.target = target;

    View view;
    // This throws if R.id.img is missing from the inflated layout, and the message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'onViewClicked'");
    target.mImg = Utils.castView(view, R.id.img, "field 'mImg'", ImageView.class);
    viewImg = view;
    // Debouncing filters rapid repeated taps before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields are bound without listeners.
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
    FenbaoFragmentB target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mName = null;
    target.mCode = null;
    target.mCommit = null;

    viewImg.setOnClickListener(null);
    viewImg = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
