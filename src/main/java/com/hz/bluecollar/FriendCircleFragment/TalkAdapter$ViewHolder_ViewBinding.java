/*
 * Ties the row holder of TalkAdapter to its layout. The constructor looks up
 * R.id.QMUISpanTouchFixTextView in the row view and stores it in talktext, and it fails at once if
 * the view is absent or of another type. unbind clears the field and throws if it is called a
 * second time.
 */
package com.hz.bluecollar.FriendCircleFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public class TalkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalkAdapter.ViewHolder target;

  @UiThread
  public TalkAdapter$ViewHolder_ViewBinding(TalkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.talktext = Utils.findRequiredViewAsType(source, R.id.QMUISpanTouchFixTextView, "field 'talktext'", QMUISpanTouchFixTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.talktext = null;
  }
}
