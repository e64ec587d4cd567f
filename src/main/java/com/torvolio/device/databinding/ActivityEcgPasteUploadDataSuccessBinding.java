/*
 * Typed handle on the ECG paste upload-success layout, holding its finish button. The public
 * inflate and bind methods fill in DataBindingUtil.getDefaultComponent(). They then delegate to
 * the deprecated overloads, which call ViewDataBinding with
 * R.layout.activity_ecg_paste_upload_data_success.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class ActivityEcgPasteUploadDataSuccessBinding extends ViewDataBinding {
  @NonNull
  public final StateButton idFinish;

  /**
   * idFinish arrives already resolved, so this class never looks up views itself.
   */
  protected ActivityEcgPasteUploadDataSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateButton idFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idFinish = idFinish;
  }

  @NonNull
  public static ActivityEcgPasteUploadDataSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEcgPasteUploadDataSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<ActivityEcgPasteUploadDataSuccessBinding>inflateInternal(inflater, R.layout.activity_ecg_paste_upload_data_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEcgPasteUploadDataSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEcgPasteUploadDataSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, leaving the caller to place the returned root view.
    return ViewDataBinding.<ActivityEcgPasteUploadDataSuccessBinding>inflateInternal(inflater, R.layout.activity_ecg_paste_upload_data_success, null, false, component);
  }

  public static ActivityEcgPasteUploadDataSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEcgPasteUploadDataSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the cast fixes the result type returned by
    // ViewDataBinding.bind.
    return (ActivityEcgPasteUploadDataSuccessBinding)bind(component, view, R.layout.activity_ecg_paste_upload_data_success);
  }
}
