/*
 * Abstract binding for the history consult layout, exposing one FrameLayout container. Inflate
 * overloads create the activity_history_consult layout and its binding in one step, with or
 * without a parent, and bind wraps a view already inflated. Overloads that omit the component fall
 * back to DataBindingUtil's default.
 */
package com.torvolio.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.service.R;

@SuppressWarnings("unchecked")
public abstract class ActivityHistoryConsultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout idContainer;

  /**
   * The container is handed in by the subclass after it maps the layout's views.
   */
  protected ActivityHistoryConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContainer = idContainer;
  }

  @NonNull
  public static ActivityHistoryConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryConsultBinding>inflateInternal(inflater, R.layout.activity_history_consult, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryConsultBinding>inflateInternal(inflater, R.layout.activity_history_consult, null, false, component);
  }

  /**
   * Uses the default component; the deprecated overload below lets a caller pass its own.
   */
  public static ActivityHistoryConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryConsultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHistoryConsultBinding)bind(component, view, R.layout.activity_history_consult);
  }
}
