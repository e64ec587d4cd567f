/*
 * Declares the binding type for the profile list screen layout. It exposes the add-profile row,
 * the included top navigation binding and the swipeable list as fields, and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * factory without a component argument passes the default binding component to its deprecated
 * twin, which hands the layout id to the data-binding runtime that builds the concrete binding.
 */
package com.torvolio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.profile.R;
import com.ixlevia.baseapp.ui.view.SwipeRecyclerView;

public abstract class ActivityProfileListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idAddProfile;

  @NonNull
  public final IncludeTopNavigationBinding idIncludeTop;

  @NonNull
  public final SwipeRecyclerView idRecyclerview;

  /**
   * Subclasses call this with views the runtime has already found; the local field count tells the
   * base class how many observed objects it tracks.
   */
  protected ActivityProfileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idAddProfile, IncludeTopNavigationBinding idIncludeTop,
      SwipeRecyclerView idRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAddProfile = idAddProfile;
    this.idIncludeTop = idIncludeTop;
    this.idRecyclerview = idRecyclerview;
  }

  @NonNull
  public static ActivityProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityProfileListBinding>inflateInternal(inflater, R.layout.activity_profile_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached hierarchy that has no parent layout parameters.
    return ViewDataBinding.<ActivityProfileListBinding>inflateInternal(inflater, R.layout.activity_profile_list, null, false, component);
  }

  public static ActivityProfileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding from this layout id, so the view must come from the same
    // layout for the cast to hold.
    return (ActivityProfileListBinding)bind(component, view, R.layout.activity_profile_list);
  }
}
