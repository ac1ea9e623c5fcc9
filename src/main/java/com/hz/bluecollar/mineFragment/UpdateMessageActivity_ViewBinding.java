/*
 * Looks up the ten views that UpdateMessageActivity uses from a source view, which is the window's
 * decor view by default, and stores them in its fields. The avatar, birthday and save views also
 * get ButterKnife debouncing click listeners. Avatar and save taps call onViewClicked(View), while
 * birthday taps call the no-argument onViewClicked. unbind nulls the activity's fields, then
 * detaches those three listeners. It may run only once, since the first call drops the target.
 */
package com.hz.bluecollar.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.bluecollar.R;

public class UpdateMessageActivity_ViewBinding implements Unbinder {
  private UpdateMessageActivity target;

  /**
   * Keeps the avatar view found below so unbind can remove its click listener; the next two fields
   * do the same for the birthday and save views.
   */
  private View view2131296706;

  private View view2131296703;

  private View view2131296704;

  @UiThread
  public UpdateMessageActivity_ViewBinding(UpdateMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMessageActivity_ViewBinding(final UpdateMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from the layout or the view has another
    // type, so binding fails at once instead of leaving a null field.
    target.update_sex = Utils.findRequiredViewAsType(source, R.id.update_sex, "field 'update_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_img, "field 'msgImg' and method 'onViewClicked'");
    target.msgImg = Utils.castView(view, R.id.msg_img, "field 'msgImg'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgName = Utils.findRequiredViewAsType(source, R.id.msg_name, "field 'msgName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.msg_birthday, "field 'msgBirthday' and method 'onViewClicked'");
    target.msgBirthday = Utils.castView(view, R.id.msg_birthday, "field 'msgBirthday'", TextView.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Birthday taps go to the overload without a view argument, which opens the date picker.
        target.onViewClicked();
      }
    });
    target.msgName2 = Utils.findRequiredViewAsType(source, R.id.msg_name2, "field 'msgName2'", EditText.class);
    target.msgXueli = Utils.findRequiredViewAsType(source, R.id.msg_xueli, "field 'msgXueli'", TextView.class);
    target.msgJuzhu = Utils.findRequiredViewAsType(source, R.id.msg_juzhu, "field 'msgJuzhu'", EditText.class);
    target.msgJobCity = Utils.findRequiredViewAsType(source, R.id.msg_job_city, "field 'msgJobCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.msg_btn, "field 'msgBtn' and method 'onViewClicked'");
    target.msgBtn = Utils.castView(view, R.id.msg_btn, "field 'msgBtn'", Button.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.identityCard = Utils.findRequiredViewAsType(source, R.id.identity_card, "field 'identityCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update_sex = null;
    target.msgImg = null;
    target.msgName = null;
    target.msgBirthday = null;
    target.msgName2 = null;
    target.msgXueli = null;
    target.msgJuzhu = null;
    target.msgJobCity = null;
    target.msgBtn = null;
    target.identityCard = null;

    // Each anonymous listener captures the final target parameter, so detaching it drops the last
    // reference this binding keeps to the activity.
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
