/*
 * Gives typed access to the views of layout_pay_dialog. These are a close ImageView, an amount
 * view of a custom two-sided text type, two parallel option rows and a custom pay button. Each
 * option row is a RelativeLayout holding a logo ImageView, a name TextView and an
 * AppCompatRadioButton. Instances come from the inflate overloads or from bind on an existing
 * view. The component-free overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout_pay_dialog layout id to ViewDataBinding.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class LayoutPayDialogBinding extends ViewDataBinding {
  public final ImageView alipayLogo;

  public final TextView alipayName;

  public final RelativeLayout idAlipayLayout;

  /**
   * Each radio button is a separate field in its own row. Nothing in this binding keeps only one
   * of them checked.
   */
  public final AppCompatRadioButton idAlipaySelected;

  public final ImageView idClose;

  public final LeftAndRightTextView idMoney;

  public final StateButton idPay;

  public final RelativeLayout idWechatLayout;

  public final AppCompatRadioButton idWechatSelected;

  public final ImageView wechatLogo;

  public final TextView wechatName;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the views in
   * the layout. The concrete subclass must therefore pass array slots out of sequence, for example
   * slot 8 first for alipayLogo.
   */
  protected LayoutPayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alipayLogo, TextView alipayName, RelativeLayout idAlipayLayout,
      AppCompatRadioButton idAlipaySelected, ImageView idClose, LeftAndRightTextView idMoney,
      StateButton idPay, RelativeLayout idWechatLayout, AppCompatRadioButton idWechatSelected,
      ImageView wechatLogo, TextView wechatName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayLogo = alipayLogo;
    this.alipayName = alipayName;
    this.idAlipayLayout = idAlipayLayout;
    this.idAlipaySelected = idAlipaySelected;
    this.idClose = idClose;
    this.idMoney = idMoney;
    this.idPay = idPay;
    this.idWechatLayout = idWechatLayout;
    this.idWechatSelected = idWechatSelected;
    this.wechatLogo = wechatLogo;
    this.wechatName = wechatName;
  }

  public static LayoutPayDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPayDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root and attachToRoot are passed through unchanged along with this layout's id.
    return ViewDataBinding.<LayoutPayDialogBinding>inflateInternal(inflater, R.layout.layout_pay_dialog, root, attachToRoot, component);
  }

  public static LayoutPayDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPayDialogBinding inflate(LayoutInflater inflater, Object component) {
    // The dialog content is inflated with no parent, so the caller must place the root view, for
    // example into a dialog.
    return ViewDataBinding.<LayoutPayDialogBinding>inflateInternal(inflater, R.layout.layout_pay_dialog, null, false, component);
  }

  public static LayoutPayDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPayDialogBinding bind(View view, Object component) {
    // The view must come from layout_pay_dialog for the cast to succeed.
    return (LayoutPayDialogBinding)bind(component, view, R.layout.layout_pay_dialog);
  }
}
