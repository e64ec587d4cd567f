/*
 * Holds typed handles to the views of the activity_regist layout, including an EditTextPassword
 * field. It also declares two bindable variables: a LoginViewModel and a boxed Boolean
 * isForgotPwd. Each variable has a getter here and an abstract setter that a concrete subclass
 * implements. The inflate and bind overloads build or wrap the layout's view tree, and those
 * without a component argument use DataBindingUtil's default component.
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

public abstract class ActivityRegistBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ckPrivacy;

  @NonNull
  public final EditText idCode;

  @NonNull
  public final EditText idPhone;

  @NonNull
  public final EditTextPassword idPwd;

  @NonNull
  public final TextView idRegisterAgreement;

  /**
   * Observable property, written only by the subclass setter and null until set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Boxed, so it can be null as well as true or false. The getter returns null until
   * setIsForgotPwd is called.
   */
  @Bindable
  protected Boolean mIsForgotPwd;

  /**
   * View references arrive already resolved. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ckPrivacy, EditText idCode, EditText idPhone, EditTextPassword idPwd,
      TextView idRegisterAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckPrivacy = ckPrivacy;
    this.idCode = idCode;
    this.idPhone = idPhone;
    this.idPwd = idPwd;
    this.idRegisterAgreement = idRegisterAgreement;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsForgotPwd(@Nullable Boolean isForgotPwd);

  @Nullable
  public Boolean getIsForgotPwd() {
    return mIsForgotPwd;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root. Otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_regist and returns the binding created for that layout id.
    return ViewDataBinding.<ActivityRegistBinding>inflateInternal(inflater, R.layout.activity_regist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the tree detached with no parent layout parameters.
    return ViewDataBinding.<ActivityRegistBinding>inflateInternal(inflater, R.layout.activity_regist, null, false, component);
  }

  public static ActivityRegistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_regist.
    return (ActivityRegistBinding)bind(component, view, R.layout.activity_regist);
  }
}
