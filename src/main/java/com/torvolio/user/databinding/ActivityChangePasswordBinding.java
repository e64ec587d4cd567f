/*
 * Declares the typed binding for the activity_change_password layout. It exposes three
 * EditTextPassword fields, three ImageView fields and a LoginViewModel that the layout binds
 * against. The constructor stores views passed in by a subclass, which also supplies setViewModel.
 * The static inflate and bind overloads resolve the layout by id, falling back to
 * DataBindingUtil's default component when none is given.
 */
package com.torvolio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.marlonmafra.android.widget.EditTextPassword;
import com.torvolio.user.R;
import com.torvolio.user.viewmodel.LoginViewModel;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it stays the same view for
   * this binding's lifetime.
   */
  @NonNull
  public final EditTextPassword idNewPwd;

  @NonNull
  public final EditTextPassword idNewPwdConfirm;

  @NonNull
  public final EditTextPassword idOriginPwd;

  @NonNull
  public final ImageView idPwdIcon;

  @NonNull
  public final ImageView idPwdIcon1;

  @NonNull
  public final ImageView idPwdIcon2;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The views arrive in alphabetical order of their ids, and the subclass must pass them in
   * exactly this order.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextPassword idNewPwd, EditTextPassword idNewPwdConfirm,
      EditTextPassword idOriginPwd, ImageView idPwdIcon, ImageView idPwdIcon1,
      ImageView idPwdIcon2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idNewPwd = idNewPwd;
    this.idNewPwdConfirm = idNewPwdConfirm;
    this.idOriginPwd = idOriginPwd;
    this.idPwdIcon = idPwdIcon;
    this.idPwdIcon1 = idPwdIcon1;
    this.idPwdIcon2 = idPwdIcon2;
  }

  /**
   * Implemented by a subclass, which stores the model in mViewModel and schedules the layout
   * expressions to re-run.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the caller's parent and attach choice, then casts the result to this type.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated activity_change_password view tree instead of inflating another.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
