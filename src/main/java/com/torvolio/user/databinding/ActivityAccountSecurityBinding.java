/*
 * Typed data-binding class for the account security layout. It exposes the views that have ids as
 * final fields and holds an AccountSecurityViewModel as the layout variable.
 * ActivityAccountSecurityBindingImpl supplies setViewModel and the update logic. The static
 * inflate and bind methods all end in ViewDataBinding, which picks the concrete class for the
 * layout.
 */
package com.torvolio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.user.R;
import com.torvolio.user.viewmodel.AccountSecurityViewModel;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;
import com.ixlevia.togglebutton.ToggleButton;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final LeftTextRightArrowView idCancelAccount;

  @NonNull
  public final LinearLayout idLoadLayout;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final ToggleButton idWechatToggle;

  /**
   * Marked bindable so that notifyPropertyChanged on the viewModel id refreshes expressions that
   * read it; it is set by the subclass's setViewModel, which also marks the bindings dirty.
   */
  @Bindable
  protected AccountSecurityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views are passed
   * in already cast from the mapped bindings array.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftTextRightArrowView idCancelAccount, LinearLayout idLoadLayout, TextView idTitle,
      ToggleButton idWechatToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCancelAccount = idCancelAccount;
    this.idLoadLayout = idLoadLayout;
    this.idTitle = idTitle;
    this.idWechatToggle = idWechatToggle;
  }

  public abstract void setViewModel(@Nullable AccountSecurityViewModel viewModel);

  @Nullable
  public AccountSecurityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so binding adapters from a registered component apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the layout root comes back unattached, while root still supplies
    // its layout params.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only when the view was inflated from this
    // layout.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
