/*
 * Declares the binding for layout_agreement, holding a LoginViewModel and a text string as
 * bindable variables, with their setters left to a concrete subclass. Static inflate and bind
 * methods create an instance or attach one to an existing view; the overloads without a component
 * use DataBindingUtil's default component.
 */
package com.torvolio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAgreementBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Bindable
  protected com.torvolio.user.viewmodel.LoginViewModel mViewModel;

  @Bindable
  protected String mText;

  // getters
  @Nullable
  public com.torvolio.user.viewmodel.LoginViewModel getViewModel() {
    return mViewModel;
  }
  @Nullable
  public java.lang.String getText() {
    return mText;
  }
  // setters
  public abstract void setViewModel(@Nullable com.torvolio.user.viewmodel.LoginViewModel ViewModel);
  public abstract void setText(@Nullable java.lang.String Text);
  /**
   * _localFieldCount passes straight to ViewDataBinding and sizes the observable-listener slots a
   * subclass may register.
   */
  protected LayoutAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAgreementBinding>inflateInternal(inflater, com.torvolio.user.R.layout.layout_agreement, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutAgreementBinding>inflateInternal(inflater, com.torvolio.user.R.layout.layout_agreement, null, false, component);
  }
  public static LayoutAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view as layout_agreement and casts the result to this type.
    return (LayoutAgreementBinding)bind(component, view, com.torvolio.user.R.layout.layout_agreement);
  }
}
