/*
 * Gives typed access to the measure-entrance layout's two text views, three row containers and a
 * FrameLayout. It also carries a bindable isCard flag that the layout's expressions can read. The
 * flag lives in mIsCard: getIsCard reads it, while setIsCard is abstract and left to the concrete
 * subclass. Inflate and bind overloads without a component use DataBindingUtil's default one and
 * delegate to the deprecated variants that take it.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;

public abstract class FragmentMeasureEntranceBinding extends ViewDataBinding {
  @NonNull
  public final TextView idAskDoctorTips;

  @NonNull
  public final LinearLayout idConsult;

  @NonNull
  public final FrameLayout idContainer;

  @NonNull
  public final TextView idNotice;

  @NonNull
  public final LinearLayout idStartMeasure;

  @NonNull
  public final LinearLayout idUploadData;

  @Bindable
  protected boolean mIsCard;

  /**
   * Parameters are in the same alphabetical order as the fields, and the subclass must pass its
   * mapped views in exactly this order.
   */
  protected FragmentMeasureEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idAskDoctorTips, LinearLayout idConsult,
      FrameLayout idContainer, TextView idNotice, LinearLayout idStartMeasure,
      LinearLayout idUploadData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAskDoctorTips = idAskDoctorTips;
    this.idConsult = idConsult;
    this.idContainer = idContainer;
    this.idNotice = idNotice;
    this.idStartMeasure = idStartMeasure;
    this.idUploadData = idUploadData;
  }

  /**
   * Being abstract, the concrete binding decides how a new value is stored and reaches the views.
   */
  public abstract void setIsCard(boolean isCard);

  public boolean getIsCard() {
    return mIsCard;
  }

  @NonNull
  public static FragmentMeasureEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasureEntranceBinding>inflateInternal(inflater, R.layout.fragment_measure_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasureEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent is passed and attachToRoot is false.
    return ViewDataBinding.<FragmentMeasureEntranceBinding>inflateInternal(inflater, R.layout.fragment_measure_entrance, null, false, component);
  }

  public static FragmentMeasureEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasureEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_measure_entrance.
    return (FragmentMeasureEntranceBinding)bind(component, view, R.layout.fragment_measure_entrance);
  }
}
