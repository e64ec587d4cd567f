/*
 * Gives typed access to the two views of the activity_preview_img layout, an ImageView and a
 * ViewPager, through ViewDataBinding. An instance comes either from inflating the layout with one
 * of the inflate overloads or from wrapping an already inflated view with bind. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones.
 * Those pass the activity_preview_img layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.torvolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvolio.common.R;

public abstract class ActivityPreviewImgBinding extends ViewDataBinding {
  public final ImageView idSave;

  public final ViewPager idViewpager;

  /**
   * Subclasses pass in views already found in the inflated layout. The local field count tells the
   * base class how many observable fields it watches.
   */
  protected ActivityPreviewImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idSave, ViewPager idViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idSave = idSave;
    this.idViewpager = idViewpager;
  }

  public static ActivityPreviewImgBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewImgBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPreviewImgBinding>inflateInternal(inflater, R.layout.activity_preview_img, root, attachToRoot, component);
  }

  public static ActivityPreviewImgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewImgBinding inflate(LayoutInflater inflater, Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the
    // returned root view to a hierarchy.
    return ViewDataBinding.<ActivityPreviewImgBinding>inflateInternal(inflater, R.layout.activity_preview_img, null, false, component);
  }

  public static ActivityPreviewImgBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewImgBinding bind(View view, Object component) {
    // The cast holds only if the view was inflated from activity_preview_img, because bind looks
    // up the binding class by that layout id.
    return (ActivityPreviewImgBinding)bind(component, view, R.layout.activity_preview_img);
  }
}
