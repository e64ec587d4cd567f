/*
 * Declares typed handles for the consult-finish panel: its root RelativeLayout, an end-time label
 * and a reconsult StateButton. The inflate and bind overloads mirror each other. Those without a
 * component use DataBindingUtil's default component and forward to the ones that take one, which
 * pass R.layout.layout_consult_finish to ViewDataBinding. The chat screen binding keeps an
 * instance of this class in one of its fields.
 */
package com.torvolio.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.imui.R;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class LayoutConsultFinishBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout idConsultFinishLayout;

  /**
   * A different view from ActivityChatBinding's idEndTime, because each belongs to its own layout
   * even though both share the id name.
   */
  @NonNull
  public final TextView idEndTime;

  @NonNull
  public final StateButton idReconsult;

  /**
   * Stores the three views as given, and passes _localFieldCount to ViewDataBinding unchanged.
   */
  protected LayoutConsultFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout idConsultFinishLayout, TextView idEndTime, StateButton idReconsult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idConsultFinishLayout = idConsultFinishLayout;
    this.idEndTime = idEndTime;
    this.idReconsult = idReconsult;
  }

  @NonNull
  public static LayoutConsultFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated panel is added to root; either way the binding is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutConsultFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConsultFinishBinding>inflateInternal(inflater, R.layout.layout_consult_finish, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConsultFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutConsultFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent, so no layout parameters from a parent are applied.
    return ViewDataBinding.<LayoutConsultFinishBinding>inflateInternal(inflater, R.layout.layout_consult_finish, null, false, component);
  }

  public static LayoutConsultFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutConsultFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast relies on the
    // layout id passed here.
    return (LayoutConsultFinishBinding)bind(component, view, R.layout.layout_consult_finish);
  }
}
