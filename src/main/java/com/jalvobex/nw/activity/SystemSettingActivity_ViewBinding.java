/*
 * Looks up the settings screen's views through the finder and assigns them to the activity's
 * fields. These are the finish image, four switches, four radio buttons and the radio group. A tap
 * on ivFinish goes to the activity's onClick. The activity's initView runs right after binding and
 * reads these fields, so each must be found here. unbind nulls every field, detaches the finish
 * listener and clears the target, and calling it again throws.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class SystemSettingActivity_ViewBinding<T extends SystemSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can remove the listener after target.ivFinish has been nulled.
   */
  private View ivFinishView;

  public SystemSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing ivFinish makes findRequiredView fail, and the message names the field and the
    // onClick method that depend on it.
    view = finder.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = finder.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // Debounced, so a fast double tap calls onClick, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // findRequiredViewAsType also fails if the found view is not of the given class, for example a
    // switch1 id laid out as a plain CompoundButton.
    target.switch1 = finder.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.switch2 = finder.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
    target.switch3 = finder.findRequiredViewAsType(source, R.id.switch3, "field 'switch3'", Switch.class);
    target.switch4 = finder.findRequiredViewAsType(source, R.id.switch4, "field 'switch4'", Switch.class);
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = finder.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb4 = finder.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check marks unbind as already done; without it the ivFinishView call below would
    // throw a less clear exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFinish = null;
    target.switch1 = null;
    target.switch2 = null;
    target.switch3 = null;
    target.switch4 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rg = null;

    // The anonymous listener captures target, so it is detached before the binding is released.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;

    this.target = null;
  }
}
