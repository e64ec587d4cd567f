/*
 * Declares typed handles to the views of the feedback layout, plus static ways to create them:
 * inflating R.layout.activity_feed_back or binding an existing view. Every path goes through
 * ViewDataBinding with a binding component, which defaults to DataBindingUtil's default. The
 * object returned is a concrete subclass that fills these final fields through the protected
 * constructor.
 */
package com.torvolio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.user.R;
import com.ixlevia.baseapp.ui.view.CountEditText;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {

  /**
   * The layout's root container.
   */
  public final LinearLayout activityFeedBack;

  public final CountEditText idContent;

  public final TextView idLabel;

  public final RecyclerView idPhotoRecyclerview;

  public final Button idSend;

  /**
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityFeedBack, CountEditText idContent, TextView idLabel,
      RecyclerView idPhotoRecyclerview, Button idSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFeedBack = activityFeedBack;
    this.idContent = idContent;
    this.idLabel = idLabel;
    this.idPhotoRecyclerview = idPhotoRecyclerview;
    this.idSend = idSend;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, layout params from a parent are not applied, and the caller
    // must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    // The view must be the root of an activity_feed_back layout, because the cast below assumes
    // the binding created for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
