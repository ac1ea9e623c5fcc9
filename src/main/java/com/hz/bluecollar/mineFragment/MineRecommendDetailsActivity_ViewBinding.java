/*
 * Looks up each bound view of MineRecommendDetailsActivity by id and stores it in the activity's
 * field, then clears those fields on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root. Each lookup throws if the id is
 * absent or the view is of another class, so the layout and the field types must agree.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;
import com.hz.bluecollar.views.CircularImage;

public class MineRecommendDetailsActivity_ViewBinding implements Unbinder {
  private MineRecommendDetailsActivity target;

  @UiThread
  public MineRecommendDetailsActivity_ViewBinding(MineRecommendDetailsActivity target) {
    // Passes the decor view as the root, so the activity's content view must already be set or
    // none of the ids are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRecommendDetailsActivity_ViewBinding(MineRecommendDetailsActivity target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircularImage.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.createData = Utils.findRequiredViewAsType(source, R.id.create_data, "field 'createData'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.moneyDirect = Utils.findRequiredViewAsType(source, R.id.money_direct, "field 'moneyDirect'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRecommendDetailsActivity target = this.target;
    // A second unbind throws rather than doing nothing; target is cleared first so this object no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views of its layout.
    target.name = null;
    target.img = null;
    target.people = null;
    target.money = null;
    target.phone = null;
    target.createData = null;
    target.endDate = null;
    target.moneyDirect = null;
    target.state = null;
  }
}
