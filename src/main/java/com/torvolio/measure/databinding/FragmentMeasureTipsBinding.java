/*
 * Declares the typed binding for the measurement tips layout, with one final field per view the
 * layout gives an id and a bindable device type. The generated subclass turns that device type
 * into button flags on the status error dialog. Callers get an instance through an inflate
 * overload, which inflates the layout resource, or through bind on a view that is already
 * inflated. Both paths go into ViewDataBinding. Two of the fields hold bindings of included
 * layouts rather than views, so their views are reached through those bindings.
 */
package com.torvolio.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.bean.BindType;
import com.torvolio.measure.R;
import com.torvolio.measure.view.MeasureDialogView;

public abstract class FragmentMeasureTipsBinding extends ViewDataBinding {
  @NonNull
  public final MeasureDialogView idBatteryLayout;

  @NonNull
  public final MeasureDialogView idConnectFailLayout;

  @NonNull
  public final LayoutConnectingBinding idConnectingLayout;

  @NonNull
  public final FrameLayout idContent;

  @NonNull
  public final LayoutCountDownBinding idCountDownLayout;

  @NonNull
  public final MeasureDialogView idDisconnectLayout;

  @NonNull
  public final MeasureDialogView idLostPackage;

  @NonNull
  public final MeasureDialogView idSaveReport;

  @NonNull
  public final MeasureDialogView idSignalErrorLayout;

  @NonNull
  public final MeasureDialogView idSimpleTip;

  @NonNull
  public final MeasureDialogView idStatusErrorLayout;

  /**
   * Backs the deviceType layout variable. Only setDeviceType in the subclass writes it, and it
   * stays null until that is called.
   */
  @Bindable
  protected BindType mDeviceType;

  /**
   * _localFieldCount is the number of observed slots the implementation passes up, one for each
   * included binding it watches. The other arguments are the views found by mapping the inflated
   * layout.
   */
  protected FragmentMeasureTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MeasureDialogView idBatteryLayout, MeasureDialogView idConnectFailLayout,
      LayoutConnectingBinding idConnectingLayout, FrameLayout idContent,
      LayoutCountDownBinding idCountDownLayout, MeasureDialogView idDisconnectLayout,
      MeasureDialogView idLostPackage, MeasureDialogView idSaveReport,
      MeasureDialogView idSignalErrorLayout, MeasureDialogView idSimpleTip,
      MeasureDialogView idStatusErrorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBatteryLayout = idBatteryLayout;
    this.idConnectFailLayout = idConnectFailLayout;
    this.idConnectingLayout = idConnectingLayout;
    this.idContent = idContent;
    this.idCountDownLayout = idCountDownLayout;
    this.idDisconnectLayout = idDisconnectLayout;
    this.idLostPackage = idLostPackage;
    this.idSaveReport = idSaveReport;
    this.idSignalErrorLayout = idSignalErrorLayout;
    this.idSimpleTip = idSimpleTip;
    this.idStatusErrorLayout = idStatusErrorLayout;
  }

  /**
   * The generated subclass implements this by storing the value, marking it dirty and scheduling a
   * rebind, rather than updating the views at once.
   */
  public abstract void setDeviceType(@Nullable BindType deviceType);

  @Nullable
  public BindType getDeviceType() {
    return mDeviceType;
  }

  @NonNull
  public static FragmentMeasureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters, and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasureTipsBinding>inflateInternal(inflater, R.layout.fragment_measure_tips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasureTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentMeasureTipsBinding>inflateInternal(inflater, R.layout.fragment_measure_tips, null, false, component);
  }

  public static FragmentMeasureTipsBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from fragment_measure_tips, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasureTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeasureTipsBinding)bind(component, view, R.layout.fragment_measure_tips);
  }
}
