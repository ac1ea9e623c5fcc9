/*
 * Binds six of MyAgentActivity's views into its fields and attaches debouncing click listeners to
 * tv_phone and btn_change_agent. A tap on tv_phone calls both onViewClicked overloads, the
 * no-argument one first, and a tap on btn_change_agent calls onClick. Both clickable views are
 * kept so unbind can detach their listeners after clearing the fields.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;
import com.hz.bluecollar.views.CircularImage;
import com.hz.bluecollar.views.TitleView;

public class MyAgentActivity_ViewBinding implements Unbinder {
  private MyAgentActivity target;

  /**
   * The btn_change_agent view, held only here so unbind can remove its listener.
   */
  private View view2131296354;

  /**
   * The tv_phone view, kept for the same reason.
   */
  private View view2131296932;

  @UiThread
  public MyAgentActivity_ViewBinding(MyAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgentActivity_ViewBinding(final MyAgentActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.mine_headimg, "field 'headImage'", CircularImage.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWeChat'", TextView.class);
    // One lookup serves the field and both handler methods; the description string names all three
    // and is used in the exception when tv_phone is absent.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone', method 'onViewClicked', and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called in this order, so the overload taking the view, which shows the dialog, runs
        // second.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // No field is assigned for btn_change_agent; the view is looked up only to attach onClick.
    view = Utils.findRequiredView(source, R.id.btn_change_agent, "method 'onClick'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvNickName = null;
    target.headImage = null;
    target.tvWeChat = null;
    target.tvPhone = null;
    target.recyclerView = null;

    // Listeners are detached before the references are dropped, so taps after unbind no longer
    // reach the activity.
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
