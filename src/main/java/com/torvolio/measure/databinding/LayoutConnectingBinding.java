/*
 * Typed binding for the connecting layout. It holds the close button and an isCard variable, which
 * the generated subclass uses to choose the animation the layout shows. It can be used on its own
 * through inflate or bind, and it is also the binding of the layout included by the measurement
 * tips screen.
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.R;

public abstract class LayoutConnectingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton idClose;

  @Bindable
  protected Boolean mIsCard;

  protected LayoutConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton idClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idClose = idClose;
  }

  /**
   * The subclass stores the value and schedules a rebind. The animation changes only when
   * executeBindings runs.
   */
  public abstract void setIsCard(@Nullable Boolean isCard);

  @Nullable
  public Boolean getIsCard() {
    return mIsCard;
  }

  @NonNull
  public static LayoutConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_connecting and returns the binding created for it, using the component
    // passed in.
    return ViewDataBinding.<LayoutConnectingBinding>inflateInternal(inflater, R.layout.layout_connecting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and without parent layout parameters.
    return ViewDataBinding.<LayoutConnectingBinding>inflateInternal(inflater, R.layout.layout_connecting, null, false, component);
  }

  public static LayoutConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class finds or creates for a view inflated from
    // layout_connecting.
    return (LayoutConnectingBinding)bind(component, view, R.layout.layout_connecting);
  }
}
