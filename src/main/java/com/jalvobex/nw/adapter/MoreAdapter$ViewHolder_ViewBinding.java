/*
 * Fills seven view fields of a MoreAdapter.ViewHolder from a source layout and later clears them.
 * The constructor looks up each view by resource id through the Finder, typed to the expected
 * widget, and unbind nulls every field and the stored target.
 */
package com.jalvobex.nw.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

public class MoreAdapter$ViewHolder_ViewBinding<T extends MoreAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public MoreAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // A view missing from the source, or of another type, makes the lookup fail, and the string
    // names the field in that error.
    target.touxian = finder.findRequiredViewAsType(source, R.id.touxian, "field 'touxian'", ImageView.class);
    target.tvGetKDescribe = finder.findRequiredViewAsType(source, R.id.tv_get_k_describe, "field 'tvGetKDescribe'", TextView.class);
    target.tvNew = finder.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvCw = finder.findRequiredViewAsType(source, R.id.tvCw, "field 'tvCw'", TextView.class);
    target.rbDiffStar = finder.findRequiredViewAsType(source, R.id.rb_diff_star, "field 'rbDiffStar'", RatingBar.class);
    target.tvTypeName = finder.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.getDegreeOfCompletion = finder.findRequiredViewAsType(source, R.id.get_degree_of_completion, "field 'getDegreeOfCompletion'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.touxian = null;
    target.tvGetKDescribe = null;
    target.tvNew = null;
    target.tvCw = null;
    target.rbDiffStar = null;
    target.tvTypeName = null;
    target.getDegreeOfCompletion = null;
    // Clearing the reference marks this binding as done for the check above.
    this.target = null;
  }
}
