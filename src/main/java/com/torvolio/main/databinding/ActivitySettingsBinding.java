/*
 * Holds the views of the settings screen: seven LeftTextRightArrowView rows and one Button,
 * idLogout. Each is exposed as a public final field that the constructor sets once. The static
 * inflate and bind methods build a binding for R.layout.activity_settings. The plain overloads
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which take an explicit
 * component. No bindable variable is declared, so callers work with the view fields directly.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LeftTextRightArrowView idAboutUs;

  @NonNull
  public final LeftTextRightArrowView idAccountSecurity;

  @NonNull
  public final LeftTextRightArrowView idChangePwd;

  @NonNull
  public final LeftTextRightArrowView idClearCache;

  @NonNull
  public final LeftTextRightArrowView idFilterSetting;

  @NonNull
  public final Button idLogout;

  @NonNull
  public final LeftTextRightArrowView idSpeed;

  @NonNull
  public final LeftTextRightArrowView idYScale;

  /**
   * Parameters run in alphabetical order of field name. Every view except idLogout has the same
   * type, so a subclass that swapped two of them would still compile but would wire the wrong
   * rows.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftTextRightArrowView idAboutUs, LeftTextRightArrowView idAccountSecurity,
      LeftTextRightArrowView idChangePwd, LeftTextRightArrowView idClearCache,
      LeftTextRightArrowView idFilterSetting, Button idLogout, LeftTextRightArrowView idSpeed,
      LeftTextRightArrowView idYScale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAboutUs = idAboutUs;
    this.idAccountSecurity = idAccountSecurity;
    this.idChangePwd = idChangePwd;
    this.idClearCache = idClearCache;
    this.idFilterSetting = idFilterSetting;
    this.idLogout = idLogout;
    this.idSpeed = idSpeed;
    this.idYScale = idYScale;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so adapters installed through
    // DataBindingUtil.setDefaultComponent apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot() in a
    // container.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from R.layout.activity_settings and casts
    // it to this type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
