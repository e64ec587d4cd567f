/*
 * Binding base for the activity_about_proton layout, giving typed access to its four TextViews.
 * The static inflate overloads create the view tree together with its binding, while bind attaches
 * to a tree that already exists. A concrete subclass finds the views and passes them to the
 * protected constructor, so this class never looks anything up itself.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;

public abstract class ActivityAboutProtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView idVersion;

  @NonNull
  public final TextView tvCallNum;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * The four views arrive already located. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected ActivityAboutProtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idVersion, TextView tvCallNum, TextView tvPrivacyPolicy, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idVersion = idVersion;
    this.tvCallNum = tvCallNum;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivityAboutProtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutProtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding attached to the new
    // tree.
    return ViewDataBinding.<ActivityAboutProtonBinding>inflateInternal(inflater, R.layout.activity_about_proton, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutProtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and is not attached, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutProtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with an explicit component. root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityAboutProtonBinding>inflateInternal(inflater, R.layout.activity_about_proton, null, false, component);
  }

  public static ActivityAboutProtonBinding bind(@NonNull View view) {
    // Expects the root of an already inflated activity_about_proton tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutProtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutProtonBinding)bind(component, view, R.layout.activity_about_proton);
  }
}
