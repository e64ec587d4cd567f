/*
 * Declares the binding for the main tab bar, holding a badge image, a container frame and four
 * MainTabView tabs, with no variables. The factories inflate or bind main_tab, and those without a
 * component argument pass DataBindingUtil's default component.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;
import com.ixlevia.baseapp.ui.view.MainTabView;

public abstract class MainTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idBadgeView;

  @NonNull
  public final FrameLayout idServerContainer;

  @NonNull
  public final MainTabView idTabHome;

  @NonNull
  public final MainTabView idTabMe;

  @NonNull
  public final MainTabView idTabReport;

  @NonNull
  public final MainTabView idTabService;

  /**
   * Parameter order must match the subclass call that supplies the views, since swapped tabs of
   * the same type would not fail at runtime.
   */
  protected MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idBadgeView, FrameLayout idServerContainer, MainTabView idTabHome,
      MainTabView idTabMe, MainTabView idTabReport, MainTabView idTabService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBadgeView = idBadgeView;
    this.idServerContainer = idServerContainer;
    this.idTabHome = idTabHome;
    this.idTabMe = idTabMe;
    this.idTabReport = idTabReport;
    this.idTabService = idTabService;
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_tab into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<MainTabBinding>inflateInternal(inflater, R.layout.main_tab, root, attachToRoot, component);
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach return a detached view.
    return ViewDataBinding.<MainTabBinding>inflateInternal(inflater, R.layout.main_tab, null, false, component);
  }

  public static MainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_tab.
    return (MainTabBinding)bind(component, view, R.layout.main_tab);
  }
}
