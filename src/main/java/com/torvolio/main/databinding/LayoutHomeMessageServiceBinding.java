/*
 * Declares the binding for layout_home_message_service. It exposes six public views (an avatar
 * ImageView, a StateButton, and profile-info, subtitle, time and title texts) and two bindable
 * variables: a NewestMsgBean and an avatar String. The getters return the protected fields
 * directly, and the abstract setters leave it to the concrete subclass to record which variable
 * changed and schedule a rebind. The static inflate and bind overloads create the layout or wrap
 * an existing view. They fall back to DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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
import com.torvolio.main.bean.NewestMsgBean;
import com.ixlevia.baseapp.ui.view.StateButton;

public abstract class LayoutHomeMessageServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idAvatar;

  @NonNull
  public final StateButton idBtn;

  @NonNull
  public final TextView idProfileInfo;

  @NonNull
  public final TextView idSubtitle;

  @NonNull
  public final TextView idTime;

  @NonNull
  public final TextView idTitle;

  /**
   * Null until setData is called. The getter returns whatever was last set, including null.
   */
  @Bindable
  protected NewestMsgBean mData;

  /**
   * Held apart from mData, so the avatar has its own setter and can be replaced without touching
   * the message data.
   */
  @Bindable
  protected String mAvatar;

  /**
   * The views arrive in alphabetical order of their ids, already cast by the caller from its
   * bindings array.
   */
  protected LayoutHomeMessageServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idAvatar, StateButton idBtn, TextView idProfileInfo,
      TextView idSubtitle, TextView idTime, TextView idTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAvatar = idAvatar;
    this.idBtn = idBtn;
    this.idProfileInfo = idProfileInfo;
    this.idSubtitle = idSubtitle;
    this.idTime = idTime;
    this.idTitle = idTitle;
  }

  public abstract void setData(@Nullable NewestMsgBean data);

  @Nullable
  public NewestMsgBean getData() {
    return mData;
  }

  /**
   * As with setData, implementations must flag the change and request a rebind. The getter only
   * reflects the stored field.
   */
  public abstract void setAvatar(@Nullable String avatar);

  @Nullable
  public String getAvatar() {
    return mAvatar;
  }

  @NonNull
  public static LayoutHomeMessageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMessageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeMessageServiceBinding>inflateInternal(inflater, R.layout.layout_home_message_service, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeMessageServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMessageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params apply, and the caller must attach the
    // returned root.
    return ViewDataBinding.<LayoutHomeMessageServiceBinding>inflateInternal(inflater, R.layout.layout_home_message_service, null, false, component);
  }

  public static LayoutHomeMessageServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeMessageServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding. The cast assumes the view was inflated from
    // layout_home_message_service.
    return (LayoutHomeMessageServiceBinding)bind(component, view, R.layout.layout_home_message_service);
  }
}
