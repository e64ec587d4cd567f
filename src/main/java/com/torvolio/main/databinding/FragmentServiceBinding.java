/*
 * Abstract binding for the fragment_service layout. It holds final references to a status view, a
 * ViewPager and two nested bindings for included layouts. Its static factories either inflate the
 * layout or bind an existing view. The plain inflate and bind overloads pass the default binding
 * component to their deprecated counterparts, which do the work through ViewDataBinding.
 * Subclasses supply the concrete views through the protected constructor.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvolio.main.R;

public abstract class FragmentServiceBinding extends ViewDataBinding {
  @NonNull
  public final View idStatusView;

  @NonNull
  public final IncludeTopNavigationSegmentBinding idTopNavigation;

  @NonNull
  public final ViewPager idViewpager;

  @NonNull
  public final LayoutNotOpenBinding includeNotOpen;

  /**
   * _localFieldCount tells the superclass how many observed fields the subclass tracks;
   * FragmentServiceBindingImpl passes 2, one for each nested binding.
   */
  protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View idStatusView, IncludeTopNavigationSegmentBinding idTopNavigation, ViewPager idViewpager,
      LayoutNotOpenBinding includeNotOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idStatusView = idStatusView;
    this.idTopNavigation = idTopNavigation;
    this.idViewpager = idViewpager;
    this.includeNotOpen = includeNotOpen;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view has no parent, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, component);
  }

  public static FragmentServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the superclass returns for view; if that binding is not a
    // FragmentServiceBinding, the cast throws ClassCastException.
    return (FragmentServiceBinding)bind(component, view, R.layout.fragment_service);
  }
}
