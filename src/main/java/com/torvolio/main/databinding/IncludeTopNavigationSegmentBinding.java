/*
 * Gives typed access to the views of the include_top_navigation_segment layout: a SegmentedGroup
 * and two RadioButtons. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view of that layout that already exists.
 * Either way the result is a concrete subclass, whose constructor passes the three views to the
 * protected constructor here. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, so every entry point uses
 * the same component source.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class IncludeTopNavigationSegmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton idConsultList;

  @NonNull
  public final SegmentedGroup idSegment;

  @NonNull
  public final RadioButton idServiceShop;

  protected IncludeTopNavigationSegmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton idConsultList, SegmentedGroup idSegment,
      RadioButton idServiceShop) {
    // The base class receives the root and the count of observed local fields. The three view
    // fields are final, so they must be assigned in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.idConsultList = idConsultList;
    this.idSegment = idSegment;
    this.idServiceShop = idServiceShop;
  }

  @NonNull
  public static IncludeTopNavigationSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTopNavigationSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTopNavigationSegmentBinding>inflateInternal(inflater, R.layout.include_top_navigation_segment, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTopNavigationSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTopNavigationSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back unattached and without parent
    // layout params, so the caller must add it to a container itself.
    return ViewDataBinding.<IncludeTopNavigationSegmentBinding>inflateInternal(inflater, R.layout.include_top_navigation_segment, null, false, component);
  }

  public static IncludeTopNavigationSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTopNavigationSegmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is created for the view. The cast assumes the view was
    // inflated from include_top_navigation_segment.
    return (IncludeTopNavigationSegmentBinding)bind(component, view, R.layout.include_top_navigation_segment);
  }
}
