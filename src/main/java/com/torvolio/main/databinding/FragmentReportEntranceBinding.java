/*
 * Exposes three views of the report-entrance fragment layout as public final fields set by the
 * protected constructor: a plain View idStatusView, a TabLayout and a ViewPager. The inflate and
 * bind factories create the binding for R.layout.fragment_report_entrance. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. No
 * bindable variable is declared, so any pairing of the tab layout with the pager is done by the
 * calling code.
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
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentReportEntranceBinding extends ViewDataBinding {
  @NonNull
  public final View idStatusView;

  @NonNull
  public final TabLayout idTabLayout;

  @NonNull
  public final ViewPager idViewpager;

  /**
   * Views are received in alphabetical order of field name and stored exactly as given.
   */
  protected FragmentReportEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View idStatusView, TabLayout idTabLayout, ViewPager idViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idStatusView = idStatusView;
    this.idTabLayout = idTabLayout;
    this.idViewpager = idViewpager;
  }

  @NonNull
  public static FragmentReportEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the given parent. With false, the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportEntranceBinding>inflateInternal(inflater, R.layout.fragment_report_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so getRoot() is returned unattached.
    return ViewDataBinding.<FragmentReportEntranceBinding>inflateInternal(inflater, R.layout.fragment_report_entrance, null, false, component);
  }

  public static FragmentReportEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a view inflated from
    // R.layout.fragment_report_entrance.
    return (FragmentReportEntranceBinding)bind(component, view, R.layout.fragment_report_entrance);
  }
}
