/*
 * Holds typed handles to the views of the activity_login_first layout and the LoginViewModel bound
 * to it. A concrete subclass finds the views and implements setViewModel. The static inflate
 * overloads build the view tree from that layout and return its binding. The bind overloads wrap a
 * view that was already inflated from it. Each overload that takes no component passes
 * DataBindingUtil's default component on to the overload that does.
 */
package com.torvolio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.user.R;
import com.torvolio.user.viewmodel.LoginViewModel;

public abstract class ActivityLoginFirstBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView idTipEn1;

  @NonNull
  public final TextView idTipEn2;

  @NonNull
  public final TextView idTipZh;

  @NonNull
  public final LinearLayout idWechatLogin;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The subclass resolves every view before this runs and hands them in. _localFieldCount is the
   * number of observable fields the base class must track.
   */
  protected ActivityLoginFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, Button btnRegister, TextView idTipEn1, TextView idTipEn2, TextView idTipZh,
      LinearLayout idWechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.idTipEn1 = idTipEn1;
    this.idTipEn2 = idTipEn2;
    this.idTipZh = idTipZh;
    this.idWechatLogin = idWechatLogin;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login_first and returns the binding created for
    // that layout id, hence the type argument.
    return ViewDataBinding.<ActivityLoginFirstBinding>inflateInternal(inflater, R.layout.activity_login_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the tree is built detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityLoginFirstBinding>inflateInternal(inflater, R.layout.activity_login_first, null, false, component);
  }

  public static ActivityLoginFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the given layout id. The cast holds only if the view
    // really came from activity_login_first.
    return (ActivityLoginFirstBinding)bind(component, view, R.layout.activity_login_first);
  }
}
