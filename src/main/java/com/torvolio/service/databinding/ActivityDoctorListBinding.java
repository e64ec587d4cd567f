/*
 * Abstract binding for the doctor list layout that exposes its banner image, loading container and
 * recycler view as final fields. Static inflate methods create the layout and its binding
 * together, and bind attaches a binding to an already inflated view. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.torvolio.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.service.R;

@SuppressWarnings("unchecked")
public abstract class ActivityDoctorListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idBanner;

  @NonNull
  public final FrameLayout idLoadingLayout;

  @NonNull
  public final RecyclerView idRecyclerview;

  /**
   * The subclass supplies the three views it found in the layout plus how many observable fields
   * it tracks.
   */
  protected ActivityDoctorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idBanner,
      FrameLayout idLoadingLayout,
      RecyclerView idRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBanner = idBanner;
    this.idLoadingLayout = idLoadingLayout;
    this.idRecyclerview = idRecyclerview;
  }

  /**
   * With attachToRoot false the root is used only for layout parameters and the view is returned
   * unattached.
   */
  @NonNull
  public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoctorListBinding>inflateInternal(inflater, R.layout.activity_doctor_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root parameters are not resolved against a container and
    // the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoctorListBinding>inflateInternal(inflater, R.layout.activity_doctor_list, null, false, component);
  }

  public static ActivityDoctorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoctorListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDoctorListBinding)bind(component, view, R.layout.activity_doctor_list);
  }
}
