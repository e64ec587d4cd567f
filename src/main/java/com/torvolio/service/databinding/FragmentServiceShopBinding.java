/*
 * Holds fragment_service_shop, whose one exposed view is a FrameLayout. The class stores that view
 * and offers inflate and bind factories. Overloads without a component pass DataBindingUtil's
 * default, and all of them resolve to the same layout id.
 */
package com.torvolio.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.service.R;

@SuppressWarnings("unchecked")
public abstract class FragmentServiceShopBinding extends ViewDataBinding {
  /**
   * A FrameLayout the binding exposes but never fills; any content must be added by the caller.
   */
  @NonNull
  public final FrameLayout idWebLayout;

  protected FragmentServiceShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idWebLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The reference comes from the subclass's slot 1.
    this.idWebLayout = idWebLayout;
  }

  @NonNull
  public static FragmentServiceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to inflateInternal unchanged, with the same meaning as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentServiceShopBinding>inflateInternal(inflater, R.layout.fragment_service_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<FragmentServiceShopBinding>inflateInternal(inflater, R.layout.fragment_service_shop, null, false, component);
  }

  public static FragmentServiceShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root from fragment_service_shop gives a binding of this type.
    return (FragmentServiceShopBinding)bind(component, view, R.layout.fragment_service_shop);
  }
}
