/*
 * Declares the order detail layout's id-bearing views, the order variable with its getter and
 * abstract setter, and the static factories that inflate or bind that layout. The concrete
 * subclass supplies the views from its slot table and implements setOrder to mark the order dirty.
 * The factories without a component pass the default one to their deprecated overloads, which hand
 * the layout id to ViewDataBinding.
 */
package com.torvolio.service.databinding;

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

import com.torvolio.service.R;
import com.torvolio.service.bean.OrderBean;

@SuppressWarnings("unchecked")
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView idCancelOrderNotPay;

  @NonNull
  public final TextView idContactUs;

  @NonNull
  public final FrameLayout idLoadingLayout;

  @NonNull
  public final TextView idOrderStatus;

  @NonNull
  public final LinearLayout idOrderStatusBg;

  @NonNull
  public final TextView idPayNow;

  @NonNull
  public final TextView idTime;

  @Bindable
  protected OrderBean mOrder;

  /**
   * Views arrive in the alphabetical order of their field names, and the subclass maps each one to
   * its binding slot.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idCancelOrderNotPay,
      TextView idContactUs,
      FrameLayout idLoadingLayout,
      TextView idOrderStatus,
      LinearLayout idOrderStatusBg,
      TextView idPayNow,
      TextView idTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCancelOrderNotPay = idCancelOrderNotPay;
    this.idContactUs = idContactUs;
    this.idLoadingLayout = idLoadingLayout;
    this.idOrderStatus = idOrderStatus;
    this.idOrderStatusBg = idOrderStatusBg;
    this.idPayNow = idPayNow;
    this.idTime = idTime;
  }

  /**
   * Implementations store the order and schedule a rebind; getOrder returns the stored value even
   * before that rebind has run.
   */
  public abstract void setOrder(@Nullable OrderBean order);

  @Nullable
  public OrderBean getOrder() {
    return mOrder;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through unchanged to ViewDataBinding.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, and the layout id selects the binding class that ViewDataBinding
    // creates.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
