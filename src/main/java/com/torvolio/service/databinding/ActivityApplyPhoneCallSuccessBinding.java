/*
 * Abstract binding for the activity_apply_phone_call_success layout. It has no layout variables
 * and exposes only the id_tips text view. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the casts rely on the binding
 * created for that id being of this type.
 */
package com.torvolio.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.service.R;

@SuppressWarnings("unchecked")
public abstract class ActivityApplyPhoneCallSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView idTips;

  /**
   * _localFieldCount is passed through to ViewDataBinding. The subclass passes 0, since it
   * observes nothing.
   */
  protected ActivityApplyPhoneCallSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTips = idTips;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot chooses whether the view is added to
   * root.
   */
  @NonNull
  public static ActivityApplyPhoneCallSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyPhoneCallSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityApplyPhoneCallSuccessBinding)ViewDataBinding.<ActivityApplyPhoneCallSuccessBinding>inflateInternal(inflater, R.layout.activity_apply_phone_call_success, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityApplyPhoneCallSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyPhoneCallSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return (ActivityApplyPhoneCallSuccessBinding)ViewDataBinding.<ActivityApplyPhoneCallSuccessBinding>inflateInternal(inflater, R.layout.activity_apply_phone_call_success, null, false, bindingComponent);
  }

  /**
   * view must be the root of an activity_apply_phone_call_success inflation.
   */
  public static ActivityApplyPhoneCallSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyPhoneCallSuccessBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityApplyPhoneCallSuccessBinding)bind(bindingComponent, view, R.layout.activity_apply_phone_call_success);
  }
}
