/*
 * Declares typed handles for the views of the chat screen layout (activity_chat), plus static
 * entry points that inflate that layout or attach to a view already inflated from it. Each inflate
 * or bind overload without a component argument fills in DataBindingUtil's default component and
 * forwards to the overload that takes one. That overload hands R.layout.activity_chat to
 * ViewDataBinding, which returns a concrete subclass. The constructor is protected and every field
 * is final, so all handles are fixed once the binding is built.
 */
package com.torvolio.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.hadcn.keyboard.ChatKeyboardLayout;
import cn.hadcn.keyboard.RecordingLayout;

import com.torvolio.common.databinding.IncludeTopNavigationBinding;
import com.torvolio.imui.R;
import com.torvolio.imui.view.ChatRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ChatKeyboardLayout idChatKeyboardLayout;

  /**
   * Holds the binding of the included consult-finish layout rather than a single view, so the
   * views inside that panel are reached through its own fields.
   */
  @NonNull
  public final LayoutConsultFinishBinding idConsultFinish;

  @NonNull
  public final TextView idEndTime;

  @NonNull
  public final RelativeLayout idEndTimeLayout;

  @NonNull
  public final FrameLayout idLoadLayout;

  @NonNull
  public final RecordingLayout idRecordLayout;

  @NonNull
  public final ChatRecyclerView idRecyclerview;

  @NonNull
  public final SmartRefreshLayout idRefreshLayout;

  /**
   * Holds the binding of the included top navigation layout, reached the same way as
   * idConsultFinish.
   */
  @NonNull
  public final IncludeTopNavigationBinding idTopNavigation;

  @NonNull
  public final TextView idTopTip;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks and goes unchanged to
   * ViewDataBinding; each view argument is stored exactly as passed, with no checks.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatKeyboardLayout idChatKeyboardLayout, LayoutConsultFinishBinding idConsultFinish,
      TextView idEndTime, RelativeLayout idEndTimeLayout, FrameLayout idLoadLayout,
      RecordingLayout idRecordLayout, ChatRecyclerView idRecyclerview,
      SmartRefreshLayout idRefreshLayout, IncludeTopNavigationBinding idTopNavigation,
      TextView idTopTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idChatKeyboardLayout = idChatKeyboardLayout;
    this.idConsultFinish = idConsultFinish;
    this.idEndTime = idEndTime;
    this.idEndTimeLayout = idEndTimeLayout;
    this.idLoadLayout = idLoadLayout;
    this.idRecordLayout = idRecordLayout;
    this.idRecyclerview = idRecyclerview;
    this.idRefreshLayout = idRefreshLayout;
    this.idTopNavigation = idTopNavigation;
    this.idTopTip = idTopTip;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component; when attachToRoot is true,
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and no layout
    // parameters from a parent are applied.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_chat; the cast relies on the
    // layout id passed here.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
