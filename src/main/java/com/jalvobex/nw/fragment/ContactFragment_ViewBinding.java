/*
 * Fills a ContactFragment's view fields from its layout when constructed and clears them on
 * unbind, so the fragment keeps no views after teardown; each binding can be unbound once.
 */
package com.jalvobex.nw.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class ContactFragment_ViewBinding<T extends ContactFragment> implements Unbinder {
  protected T target;

  public ContactFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id has no view or the view has another type, and the quoted name
    // goes into that error.
    target.TextView1 = finder.findRequiredViewAsType(source, R.id.TextView1, "field 'TextView1'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.TextView2 = finder.findRequiredViewAsType(source, R.id.TextView2, "field 'TextView2'", TextView.class);
    target.TextView3 = finder.findRequiredViewAsType(source, R.id.TextView3, "field 'TextView3'", TextView.class);
    target.TextView4 = finder.findRequiredViewAsType(source, R.id.TextView4, "field 'TextView4'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already nulled and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.TextView1 = null;
    target.rv = null;
    target.TextView2 = null;
    target.TextView3 = null;
    target.TextView4 = null;

    this.target = null;
  }
}
