/*
 * Exposes the share screen's scrolling container, QR-code image and share button as typed fields.
 * They are created either by inflating R.layout.activity_share or by binding to an existing view
 * from that layout. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil's default component and delegates to the deprecated overload that takes one,
 * which does the actual inflate or bind.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;
import com.ixlevia.baseapp.ui.view.ParallaxScrollView;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final ParallaxScrollView idLoadLayout;

  @NonNull
  public final ImageView idQrCode;

  @NonNull
  public final StateButton idShare;

  /**
   * Field values come from the subclass, which casts its mapped views into this parameter order.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ParallaxScrollView idLoadLayout, ImageView idQrCode, StateButton idShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLoadLayout = idLoadLayout;
    this.idQrCode = idQrCode;
    this.idShare = idShare;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, but the binding is returned in either
    // case.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view comes back detached and without container layout
    // params.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_share.
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }
}
