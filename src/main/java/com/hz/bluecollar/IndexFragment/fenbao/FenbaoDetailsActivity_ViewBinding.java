/*
 * ButterKnife binding for `FenbaoDetailsActivity`. It finds the required views under the decor
 * view and assigns them to the activity's fields. The commit button is wired to the no-argument
 * `onViewClicked()`, while the agreement icon and text go to `onViewClicked(View)`, all through
 * debounced listeners. `unbind` clears the fields and listeners and throws on a second call.
 */
package com.hz.bluecollar.IndexFragment.fenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class FenbaoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by `unbind`, and checked there to reject a repeat call.
   */
  private FenbaoDetailsActivity target;

  /**
   * Commit button kept for listener removal in `unbind`.
   */
  private View view2131296393;

  /**
   * Agreement icon kept for listener removal.
   */
  private View view2131296420;

  /**
   * Agreement text kept for listener removal.
   */
  private View view2131296421;

  @UiThread
  public FenbaoDetailsActivity_ViewBinding(FenbaoDetailsActivity target) {
    // Binding searches the decor view, so `setContentView` must come first, as in the activity's
    // `onCreate`.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenbaoDetailsActivity_ViewBinding(final FenbaoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing commit view makes `findRequiredView` throw, with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", Button.class);
    view2131296393 = view;
    // Debouncing drops extra taps within one main-thread pass. This is separate from the
    // activity's own `mAllclick` guard against repeated submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the parameterless overload, which runs the login, profile and application flow
        // rather than the icon/text switch.
        target.onViewClicked();
      }
    });
    target.mJob = Utils.findRequiredViewAsType(source, R.id.job, "field 'mJob'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mWork = Utils.findRequiredViewAsType(source, R.id.work, "field 'mWork'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mMiaoshu = Utils.findRequiredViewAsType(source, R.id.miaoshu, "field 'mMiaoshu'", TextView.class);
    target.mRenyuan = Utils.findRequiredViewAsType(source, R.id.renyuan, "field 'mRenyuan'", TextView.class);
    target.mShuoming = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'mShuoming'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mGongsiName = Utils.findRequiredViewAsType(source, R.id.gongsi_name, "field 'mGongsiName'", TextView.class);
    target.mGongsiMessage = Utils.findRequiredViewAsType(source, R.id.gongsi_message, "field 'mGongsiMessage'", TextView.class);
    // The icon is bound as both a field and a click source, so its image can be swapped and its
    // taps handled.
    view = Utils.findRequiredView(source, R.id.deal_btn, "field 'mDealBtn' and method 'onViewClicked'");
    target.mDealBtn = Utils.castView(view, R.id.deal_btn, "field 'mDealBtn'", ImageView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the View overload, whose switch identifies the tapped view by id.
        target.onViewClicked(p0);
      }
    });
    target.mDeal = Utils.findRequiredViewAsType(source, R.id.deal_, "field 'mDeal'", TextView.class);
    // The agreement text is clickable too. It reaches the same View overload and takes the
    // PDF-viewer branch.
    view = Utils.findRequiredView(source, R.id.deal_text, "field 'mDealText' and method 'onViewClicked'");
    target.mDealText = Utils.castView(view, R.id.deal_text, "field 'mDealText'", TextView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // List that the activity gives a layout manager and adapter once details load.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenbaoDetailsActivity target = this.target;
    // A second `unbind` throws `IllegalStateException` instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommit = null;
    target.mJob = null;
    target.mMoney = null;
    target.mWork = null;
    target.mAddress = null;
    target.mDate = null;
    target.mMiaoshu = null;
    target.mRenyuan = null;
    target.mShuoming = null;
    target.mImg = null;
    target.mGongsiName = null;
    target.mGongsiMessage = null;
    target.mDealBtn = null;
    target.mDeal = null;
    target.mDealText = null;
    target.mRecyclerView = null;

    // Detaching listeners stops the retained views from calling back into an activity whose fields
    // are now null.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
