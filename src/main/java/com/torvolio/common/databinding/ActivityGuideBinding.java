/*
 * Gives typed access to the guide layout's start text and view pager, and creates bindings for
 * that layout. A binding comes either from inflating the layout or from wrapping a view that is
 * already inflated. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one. That overload passes the guide
 * layout id to the ViewDataBinding helpers, and the concrete subclass fills the two view fields.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvolio.common.R;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass looked up; being final, it can never
   * point at another view later.
   */
  public final TextView idStart;

  public final ViewPager idViewpager;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idStart, ViewPager idViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idStart = idStart;
    this.idViewpager = idViewpager;
  }

  public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false to the
   * three-argument form.
   */
  public static ActivityGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(View view, Object component) {
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
