/*
 * Declares the quick-guide layout's binding: it exposes the play image and text views and a
 * bindable isCard flag. Subclasses must implement setIsCard, while getIsCard just returns the
 * stored field. The inflate and bind factories without a component argument call the overloads
 * that pass DataBindingUtil's default component.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.R;

public abstract class LayoutHomeQuickGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idPlay;

  @NonNull
  public final TextView idText;

  @Bindable
  protected boolean mIsCard;

  protected LayoutHomeQuickGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idPlay, TextView idText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idPlay = idPlay;
    this.idText = idText;
  }

  public abstract void setIsCard(boolean isCard);

  /**
   * Returns the last value stored, which is false until a setter runs.
   */
  public boolean getIsCard() {
    return mIsCard;
  }

  @NonNull
  public static LayoutHomeQuickGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeQuickGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_home_quick_guide into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutHomeQuickGuideBinding>inflateInternal(inflater, R.layout.layout_home_quick_guide, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeQuickGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeQuickGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach return a detached view whose layout params the caller must
    // supply.
    return ViewDataBinding.<LayoutHomeQuickGuideBinding>inflateInternal(inflater, R.layout.layout_home_quick_guide, null, false, component);
  }

  public static LayoutHomeQuickGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeQuickGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout_home_quick_guide; the cast assumes the binding
    // found matches this layout.
    return (LayoutHomeQuickGuideBinding)bind(component, view, R.layout.layout_home_quick_guide);
  }
}
