/*
 * Typed binding for the touch error layout. Its only exposed view is the close button id_close,
 * and it has no bindable variables. Instances come from the inflate overloads, which inflate
 * layout_touch_error, or from bind on a view already inflated from it. The overloads without a
 * component argument pass the default component.
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.R;

public abstract class LayoutTouchErrorBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the views the implementation maps.
   */
  @NonNull
  public final ImageButton idClose;

  protected LayoutTouchErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton idClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idClose = idClose;
  }

  @NonNull
  public static LayoutTouchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller must add the returned root to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTouchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTouchErrorBinding>inflateInternal(inflater, R.layout.layout_touch_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTouchErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTouchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and without parent layout parameters.
    return ViewDataBinding.<LayoutTouchErrorBinding>inflateInternal(inflater, R.layout.layout_touch_error, null, false, component);
  }

  public static LayoutTouchErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTouchErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class finds or creates for a view inflated from
    // layout_touch_error.
    return (LayoutTouchErrorBinding)bind(component, view, R.layout.layout_touch_error);
  }
}
