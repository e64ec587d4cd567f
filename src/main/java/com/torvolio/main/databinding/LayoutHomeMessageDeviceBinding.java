/*
 * Declares the binding for layout_home_message_device. It exposes eight views as public final
 * fields: a bottom RelativeLayout with left and right texts, a StateButton, an ImageView, and
 * profile-info, subtitle and time texts. It also holds one bindable NewestMsgBean. The getter
 * reads mData directly, while setData is abstract so the subclass can flag the change and rebind.
 * The inflate overloads create the layout, with or without a parent, and the bind overloads wrap
 * an existing view. Overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;
import com.torvolio.main.bean.NewestMsgBean;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class LayoutHomeMessageDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout idBottomLayout;

  @NonNull
  public final TextView idBottomLeft;

  @NonNull
  public final TextView idBottomRight;

  @NonNull
  public final StateButton idBtn;

  @NonNull
  public final ImageView idImageview;

  @NonNull
  public final TextView idProfileInfo;

  @NonNull
  public final TextView idSubtitle;

  @NonNull
  public final TextView idTime;

  /**
   * Null until setData runs. With null, the subclass formats the profile line from null name and
   * sex with age 0, and it hides the subtitle.
   */
  @Bindable
  protected NewestMsgBean mData;

  /**
   * The view parameters are in alphabetical order of their ids. The subclass must cast its
   * bindings slots to match this order.
   */
  protected LayoutHomeMessageDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout idBottomLayout, TextView idBottomLeft,
      TextView idBottomRight, StateButton idBtn, ImageView idImageview, TextView idProfileInfo,
      TextView idSubtitle, TextView idTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBottomLayout = idBottomLayout;
    this.idBottomLeft = idBottomLeft;
    this.idBottomRight = idBottomRight;
    this.idBtn = idBtn;
    this.idImageview = idImageview;
    this.idProfileInfo = idProfileInfo;
    this.idSubtitle = idSubtitle;
    this.idTime = idTime;
  }

  /**
   * Implementations store the value and schedule a rebind. Assigning mData alone would leave the
   * views stale.
   */
  public abstract void setData(@Nullable NewestMsgBean data);

  @Nullable
  public NewestMsgBean getData() {
    return mData;
  }

  @NonNull
  public static LayoutHomeMessageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMessageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through to inflation, so a non-null root supplies layout
    // params even when the view is not attached.
    return ViewDataBinding.<LayoutHomeMessageDeviceBinding>inflateInternal(inflater, R.layout.layout_home_message_device, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeMessageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMessageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeMessageDeviceBinding>inflateInternal(inflater, R.layout.layout_home_message_device, null, false, component);
  }

  public static LayoutHomeMessageDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeMessageDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding. The cast assumes the view was inflated from
    // layout_home_message_device.
    return (LayoutHomeMessageDeviceBinding)bind(component, view, R.layout.layout_home_message_device);
  }
}
