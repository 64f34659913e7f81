/*
 * Binds the fragment's RecyclerView field to the R.id.rv view under the given source when
 * constructed; unbind() nulls that field and drops the target, so a second unbind() throws.
 */
package com.jalvobex.nw.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

// Generated code from Butter Knife. Do not modify!
public class TeacherFragment_ViewBinding<T extends TeacherFragment> implements Unbinder {
  protected T target;

  public TeacherFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;

    // Clearing the target here is what sends any repeat call into the exception above.
    this.target = null;
  }
}
