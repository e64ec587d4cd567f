/*
 * Declares the view handles of the order list layout (a frame layout and a recycler view) and the
 * static factories that inflate or bind that layout. Each factory without a component argument
 * passes the default component to its deprecated overload, which hands the layout id to
 * ViewDataBinding to build the concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.service.R;

@SuppressWarnings("unchecked")
public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idFramelayout;

  @NonNull
  public final RecyclerView idRecyclerview;

  /**
   * The subclass resolves both views from the layout and passes them in here; _localFieldCount
   * sets how many observable slots ViewDataBinding allocates.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idFramelayout,
      RecyclerView idRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idFramelayout = idFramelayout;
    this.idRecyclerview = idRecyclerview;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed straight through, so attaching to the parent
    // happens only when the caller asks for it.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  public static ActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells ViewDataBinding which binding class to
    // build for it.
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
