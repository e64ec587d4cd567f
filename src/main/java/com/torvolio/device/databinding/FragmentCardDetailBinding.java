/*
 * Abstract binding for the fragment_card_detail layout. It exposes two LeftTextRightArrowView
 * rows, idUnbind and idUpdateHardversion, plus a bindable DeviceViewModel. setViewModel is left to
 * the subclass, which stores the model and schedules binding, while getViewModel simply reads the
 * stored field. The static inflate and bind methods create or wrap the layout, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.torvolio.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.R;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;

public abstract class FragmentCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final LeftTextRightArrowView idUnbind;

  @NonNull
  public final LeftTextRightArrowView idUpdateHardversion;

  /**
   * Holds the view model written by setViewModel; it stays null until a model is set.
   */
  @Bindable
  protected DeviceViewModel mViewModel;

  protected FragmentCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftTextRightArrowView idUnbind, LeftTextRightArrowView idUpdateHardversion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idUnbind = idUnbind;
    // Both rows are located by the concrete subclass before it calls this constructor.
    this.idUpdateHardversion = idUpdateHardversion;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind, so the rows pick up
   * its device info.
   */
  public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

  @Nullable
  public DeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // params.
    return ViewDataBinding.<FragmentCardDetailBinding>inflateInternal(inflater, R.layout.fragment_card_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so the XML root's layout params are not applied.
    return ViewDataBinding.<FragmentCardDetailBinding>inflateInternal(inflater, R.layout.fragment_card_detail, null, false, component);
  }

  public static FragmentCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_card_detail.
    return (FragmentCardDetailBinding)bind(component, view, R.layout.fragment_card_detail);
  }
}
