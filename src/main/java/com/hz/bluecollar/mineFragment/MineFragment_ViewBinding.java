/*
 * Connects MineFragment's annotated fields and click handlers to views in the inflated layout, and
 * later disconnects them. The constructor looks up each id in source, and a missing required view
 * or a view of the wrong class makes the lookup fail at once. Each view with a handler gets a
 * DebouncingOnClickListener, which drops rapid repeat clicks, and is kept in a private field so
 * unbind can remove its listener. unbind may run only once: it nulls the target's fields, clears
 * each stored listener and drops its own references.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;
import com.hz.bluecollar.views.CircularImage;
import com.hz.bluecollar.views.TitleView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the marker that bindings are already cleared.
   */
  private MineFragment target;

  /**
   * Each view that has a listener is stored in its own field, named as it stands, so unbind can
   * detach that listener.
   */
  private View view2131296926;

  private View view2131296366;

  private View view2131296918;

  private View view2131296927;

  private View view2131296679;

  private View view2131296676;

  private View view2131296684;

  private View view2131296675;

  private View view2131296828;

  private View view2131296821;

  private View view2131296610;

  private View view2131296754;

  private View view2131296687;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mine_people = Utils.findRequiredViewAsType(source, R.id.mine_people, "field 'mine_people'", LinearLayout.class);
    target.mine_headimg = Utils.findRequiredViewAsType(source, R.id.mine_headimg, "field 'mine_headimg'", CircularImage.class);
    target.mine_money = Utils.findRequiredViewAsType(source, R.id.mine_money, "field 'mine_money'", LinearLayout.class);
    target.mine_set = Utils.findRequiredViewAsType(source, R.id.mine_set, "field 'mine_set'", LinearLayout.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineGrade = Utils.findRequiredViewAsType(source, R.id.mine_grade, "field 'mineGrade'", ImageView.class);
    target.minePhone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'minePhone'", TextView.class);
    // tv_my_agent is both a field and a click source, so it is found once, cast for the field,
    // stored, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_my_agent, "field 'tvMyAgent' and method 'onClick'");
    target.tvMyAgent = Utils.castView(view, R.id.tv_my_agent, "field 'tvMyAgent'", TextView.class);
    view2131296926 = view;
    // Sends the click to onClick(View), which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // call is both a field and a click source; its clicks go to the no-argument onViewClicked,
    // which opens the confirm dialog.
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.daiye = Utils.findRequiredViewAsType(source, R.id.daiye, "field 'daiye'", TextView.class);
    // Views that only take clicks have no field on the target, only a stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_inquiry_wages, "method 'onClick'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_recommend, "method 'onClick'");
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mine_hezuo is the last view routed to onClick(View).
    view = Utils.findRequiredView(source, R.id.mine_hezuo, "method 'onClick'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, every view routes to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.mine_friend, "method 'onViewClicked'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_recommend, "method 'onViewClicked'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mine_broker is bound to onViewClicked(View) like the others.
    view = Utils.findRequiredView(source, R.id.mine_broker, "method 'onViewClicked'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'onViewClicked'");
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping, "method 'onViewClicked'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job, "method 'onViewClicked'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiuzhi_Lin, "method 'onViewClicked'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_talk, "method 'onViewClicked'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call through to this method.
   */
  @CallSuper
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set on the target.
    target.titleView = null;
    target.mine_people = null;
    target.mine_headimg = null;
    target.mine_money = null;
    target.mine_set = null;
    target.mineName = null;
    target.mineGrade = null;
    target.minePhone = null;
    target.tvMyAgent = null;
    target.call = null;
    target.daiye = null;

    // Removing the listeners drops the anonymous classes' reference to target.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
