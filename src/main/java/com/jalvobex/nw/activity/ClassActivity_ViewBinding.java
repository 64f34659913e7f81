/*
 * Looks up the ClassActivity layout's views by id, stores them in the activity's fields, and sends
 * clicks on the back and add-course icons to the activity's onClick. The constructor does all the
 * wiring at once. unbind reverses it by nulling the fields, detaching both listeners and dropping
 * the target, and a second call fails. The two private View fields exist so unbind can reach the
 * clickable views again.
 */
package com.jalvobex.nw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassActivity_ViewBinding<T extends ClassActivity> implements Unbinder {
  protected T target;

  private View view2131296624;

  private View view2131296597;

  public ClassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // This is a required lookup, and the description string is what the error names if the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296624 = view;
    // Clicks go through a debouncing listener, so a quick burst of taps does not reach onClick
    // each time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.ivAddCourse, "field 'ivAddCourse' and method 'onClick'");
    target.ivAddCourse = finder.castView(view, R.id.ivAddCourse, "field 'ivAddCourse'", ImageView.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ListView.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivAddCourse = null;
    target.rv = null;
    target.refresh = null;
    target.llContent = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // callbacks that point at the activity.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;

    this.target = null;
  }
}
