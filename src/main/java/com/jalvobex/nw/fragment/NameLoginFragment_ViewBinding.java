/*
 * Binds nine views of a login screen into fields of the target fragment and later releases them.
 * The constructor looks each view up by resource id in source through the Finder and casts it to
 * the field's type. unbind nulls the same fields and then the stored target, so it must follow
 * construction and may run only once.
 */
package com.jalvobex.nw.fragment;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

// Generated code from Butter Knife. Do not modify!
public class NameLoginFragment_ViewBinding<T extends NameLoginFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  public NameLoginFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so an id that is missing from source or of another type makes
    // Butter Knife throw, naming the field in the quoted description.
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.showpwd = finder.findRequiredViewAsType(source, R.id.showpwd, "field 'showpwd'", ImageView.class);
    target.butLogin = finder.findRequiredViewAsType(source, R.id.but_login, "field 'butLogin'", Button.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.wx = finder.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ImageView.class);
    target.sv = finder.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.check = finder.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etPwd = null;
    target.showpwd = null;
    target.butLogin = null;
    target.tvCode = null;
    target.wx = null;
    target.sv = null;
    target.check = null;
    target.textView = null;

    // Cleared last, after the fields, so the null check above catches any later call.
    this.target = null;
  }
}
