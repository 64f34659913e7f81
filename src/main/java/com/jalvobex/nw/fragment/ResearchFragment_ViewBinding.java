/*
 * Binds the one HtmlView with id TextView1 into the fragment's textView field and releases it on
 * unbind, with the same rule: construct first, unbind exactly once.
 */
package com.jalvobex.nw.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;
import com.jalvobex.nw.view.HtmlView;

// Generated code from Butter Knife. Do not modify!
public class ResearchFragment_ViewBinding<T extends ResearchFragment> implements Unbinder {
  protected T target;

  public ResearchFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textView = finder.findRequiredViewAsType(source, R.id.TextView1, "field 'textView'", HtmlView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;

    // Once target is null, any further unbind call throws at the check above.
    this.target = null;
  }
}
