/*
 * Declares the typed view handles of the white top navigation layout: a back image, a navigator
 * container, right-hand text and image, and a title text. It also declares the static entry points
 * that produce a binding. Inflate overloads without a component pass DataBindingUtil's default
 * component to their deprecated counterparts, which call inflateInternal with
 * include_top_navigation_white. bind works the same way for a view that is already inflated. The
 * constructor only stores the views it receives, so the concrete subclass decides which inflated
 * view fills each field.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

public abstract class IncludeTopNavigationWhiteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idBackBtn;

  @NonNull
  public final RelativeLayout idNavigator;

  @NonNull
  public final TextView idRightBtn;

  @NonNull
  public final ImageView idRightImg;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The concrete subclass passes 0, since
   * nothing in this layout is observed.
   */
  protected IncludeTopNavigationWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idBackBtn, RelativeLayout idNavigator, TextView idRightBtn, ImageView idRightImg, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBackBtn = idBackBtn;
    this.idNavigator = idNavigator;
    this.idRightBtn = idRightBtn;
    this.idRightImg = idRightImg;
    this.title = title;
  }

  @NonNull
  public static IncludeTopNavigationWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTopNavigationWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTopNavigationWhiteBinding>inflateInternal(inflater, R.layout.include_top_navigation_white, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTopNavigationWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTopNavigationWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere and the caller must add it.
    return ViewDataBinding.<IncludeTopNavigationWhiteBinding>inflateInternal(inflater, R.layout.include_top_navigation_white, null, false, component);
  }

  @NonNull
  public static IncludeTopNavigationWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTopNavigationWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having been inflated from include_top_navigation_white.
    return (IncludeTopNavigationWhiteBinding)bind(component, view, R.layout.include_top_navigation_white);
  }
}
