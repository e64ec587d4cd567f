/*
 * Declares the binding for the not-open layout, which has no variables and only exposes its
 * emptyText view and its root LinearLayout. Every inflate and bind factory ends at
 * layout_not_open, and the overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;

public abstract class LayoutNotOpenBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout idRootView;

  /**
   * The order of the two view arguments must match the order used by the subclass that calls this
   * constructor.
   */
  protected LayoutNotOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, LinearLayout idRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.idRootView = idRootView;
  }

  @NonNull
  public static LayoutNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_not_open into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<LayoutNotOpenBinding>inflateInternal(inflater, R.layout.layout_not_open, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the caller receives a detached view to place itself.
    return ViewDataBinding.<LayoutNotOpenBinding>inflateInternal(inflater, R.layout.layout_not_open, null, false, component);
  }

  public static LayoutNotOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes that view came from layout_not_open.
    return (LayoutNotOpenBinding)bind(component, view, R.layout.layout_not_open);
  }
}
