/*
 * Binding for the activity_test2 layout. It exposes no view fields and only provides the inflate
 * and bind entry points. The component-free overloads use DataBindingUtil's default component and
 * forward to the deprecated overloads. Those pass the activity_test2 layout id to ViewDataBinding.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

public abstract class ActivityTest2Binding extends ViewDataBinding {
  /**
   * There are no view fields to set, so the constructor only passes its arguments to
   * ViewDataBinding.
   */
  protected ActivityTest2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityTest2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTest2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityTest2Binding>inflateInternal(inflater, R.layout.activity_test2, root, attachToRoot, component);
  }

  public static ActivityTest2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTest2Binding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must attach the root view.
    return ViewDataBinding.<ActivityTest2Binding>inflateInternal(inflater, R.layout.activity_test2, null, false, component);
  }

  public static ActivityTest2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTest2Binding bind(View view, Object component) {
    // The view must have been inflated from activity_test2 for the cast to succeed.
    return (ActivityTest2Binding)bind(component, view, R.layout.activity_test2);
  }
}
