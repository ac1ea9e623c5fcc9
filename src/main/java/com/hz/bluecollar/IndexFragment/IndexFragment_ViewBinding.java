/*
 * Connects an IndexFragment to the views under a given root. The constructor looks up each
 * required view, stores it in the fragment's fields, and installs click listeners that forward to
 * the fragment's onViewClicked or onClick handlers. The eleven View fields hold every view that
 * got a listener, including two that have no fragment field, so that unbind can later detach each
 * listener. unbind may be called at most once after construction, and it clears the fragment's
 * fields and these listeners together.
 */
package com.hz.bluecollar.IndexFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hz.bluecollar.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null here means the bindings are already
   * gone.
   */
  private IndexFragment target;

  private View view2131296542;

  private View view2131296544;

  private View view2131296904;

  private View view2131296954;

  private View view2131296946;

  private View view2131296925;

  private View view2131296271;

  private View view2131296641;

  private View view2131297006;

  private View view2131296747;

  private View view2131296463;

  /**
   * Each lookup throws if the view is missing from source. castView and findRequiredViewAsType
   * also throw if the view is not of the expected class, and the quoted description names the
   * field or method in that error. Lookups run in a fixed order, so the first missing view stops
   * the rest from being bound.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", ConvenientBanner.class);
    target.index_address = Utils.findRequiredViewAsType(source, R.id.index_address, "field 'index_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.index_SignIn, "field 'index_SignIn' and method 'onViewClicked'");
    target.index_SignIn = Utils.castView(view, R.id.index_SignIn, "field 'index_SignIn'", LinearLayout.class);
    view2131296542 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_offline, "field 'index_offline' and method 'onViewClicked'");
    target.index_offline = Utils.castView(view, R.id.index_offline, "field 'index_offline'", LinearLayout.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four filter-bar labels go to onClick, while the sign-in and offline rows above go to
    // onViewClicked, each with the clicked View.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llFilter, like bannerTop and index_address, is only stored and gets no listener.
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Index_search, "field 'IndexSearch' and method 'onViewClicked'");
    target.IndexSearch = Utils.castView(view, R.id.Index_search, "field 'IndexSearch'", RelativeLayout.class);
    view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view calls the no-argument onViewClicked overload, so the clicked view is not
        // passed on.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend', method 'onViewClicked', and method 'onClick'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run for this view, onViewClicked first and then onClick, each with the
        // same view.
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youjiang, "field 'youjiang' and method 'onViewClicked'");
    target.youjiang = Utils.castView(view, R.id.youjiang, "field 'youjiang'", LinearLayout.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // popup and fenbao have no fragment field, so the stored View is the only reference unbind has
    // for removing their listeners.
    view = Utils.findRequiredView(source, R.id.popup, "method 'onViewClicked'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenbao, "method 'onClick'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. The target is cleared before its fields, so a
   * repeat call fails at the check and does not touch the fragment again.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerTop = null;
    target.index_address = null;
    target.index_SignIn = null;
    target.index_offline = null;
    target.tvArea = null;
    target.tvType = null;
    target.tvSort = null;
    target.tvMore = null;
    target.llFilter = null;
    target.IndexSearch = null;
    target.llRecommend = null;
    target.youjiang = null;

    // Listeners are removed from each stored view because each anonymous listener holds the
    // fragment through its captured target.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
