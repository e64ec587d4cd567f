/*
 * Creates bindings for the web fragment layout and exposes its root FrameLayout as a field. The
 * binding comes from inflating the layout or from wrapping an existing view. Overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated ones.
 * Those pass the fragment layout id to the ViewDataBinding helpers.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.R;

public abstract class FragmentWebBinding extends ViewDataBinding {
  /**
   * Refers to the layout's root view, since the subclass fills it from slot 0 of the bindings
   * array.
   */
  public final FrameLayout idRootview;

  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idRootview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRootview = idRootview;
  }

  public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  public static FragmentWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached from any parent, so the caller decides where the returned tree is added.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bind(View view, Object component) {
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
