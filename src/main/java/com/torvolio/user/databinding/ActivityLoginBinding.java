/*
 * Declares the typed binding for the activity_login layout. It gives direct access to the phone
 * and code EditTexts, the password widget, two TextViews and a RelativeLayout. It also holds the
 * LoginViewModel that layout expressions read. A subclass passes the views into the constructor
 * and implements setViewModel. The static factories inflate or bind by this layout's id, using
 * DataBindingUtil's default component when none is given.
 */
package com.torvolio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.marlonmafra.android.widget.EditTextPassword;
import com.torvolio.user.R;
import com.torvolio.user.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ckPrivacy;

  @NonNull
  public final EditText idCode;

  @NonNull
  public final TextView idForgetPwd;

  @NonNull
  public final TextView idLoginAgreement;

  @NonNull
  public final EditText idPhone;

  @NonNull
  public final EditTextPassword idPwd;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The views are taken in alphabetical order of their ids, ckPrivacy first and idPwd last, and
   * subclasses must match it.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ckPrivacy, EditText idCode, TextView idForgetPwd, TextView idLoginAgreement,
      EditText idPhone, EditTextPassword idPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckPrivacy = ckPrivacy;
    this.idCode = idCode;
    this.idForgetPwd = idForgetPwd;
    this.idLoginAgreement = idLoginAgreement;
    this.idPhone = idPhone;
    this.idPwd = idPwd;
  }

  /**
   * The concrete subclass stores the model and triggers a rebind of expressions that use it.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Honors the caller's parent and attachToRoot choice.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attach.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_login in its binding.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
