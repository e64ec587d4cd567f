/*
 * Abstract binding for the hospital details layout, exposing the banner ImageView and the name
 * TextView. The static inflate overloads build the activity_hospital_details layout with its
 * binding, and bind wraps an existing view; overloads without a component pass DataBindingUtil's
 * default. The views are plain final references, so whatever they show is set on them directly by
 * the caller.
 */
package com.torvolio.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.service.R;

@SuppressWarnings("unchecked")
public abstract class ActivityHospitalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idBanner;

  @NonNull
  public final TextView idName;

  /**
   * Both views come from the subclass, which finds them by id in the inflated layout.
   */
  protected ActivityHospitalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idBanner,
      TextView idName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBanner = idBanner;
    this.idName = idName;
  }

  @NonNull
  public static ActivityHospitalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHospitalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHospitalDetailsBinding>inflateInternal(inflater, R.layout.activity_hospital_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHospitalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is created unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHospitalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHospitalDetailsBinding>inflateInternal(inflater, R.layout.activity_hospital_details, null, false, component);
  }

  /**
   * Uses the default component with the activity_hospital_details layout id.
   */
  public static ActivityHospitalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHospitalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHospitalDetailsBinding)bind(component, view, R.layout.activity_hospital_details);
  }
}
