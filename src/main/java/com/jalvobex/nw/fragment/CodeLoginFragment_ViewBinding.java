/*
 * Binds the login form's views to CodeLoginFragment's fields: the constructor looks up each of
 * seven views by resource id and assigns it. unbind later nulls those same fields so the fragment
 * no longer references the view tree. No click listeners are attached here, and unbind is meant to
 * be called once, after construction.
 */
package com.jalvobex.nw.fragment;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvobex.nw.R;

// Generated code from Butter Knife. Do not modify!
public class CodeLoginFragment_ViewBinding<T extends CodeLoginFragment> implements Unbinder {
  protected T target;

  public CodeLoginFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = finder.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.butLogin = finder.findRequiredViewAsType(source, R.id.but_login, "field 'butLogin'", Button.class);
    target.tvPwdLogin = finder.findRequiredViewAsType(source, R.id.tv_pwd_login, "field 'tvPwdLogin'", TextView.class);
    target.check = finder.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Since target is cleared at the end, a second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.butLogin = null;
    target.tvPwdLogin = null;
    target.check = null;
    target.textView = null;

    this.target = null;
  }
}
