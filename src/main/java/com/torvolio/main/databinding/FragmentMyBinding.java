/*
 * Exposes the views of the My fragment layout: ten LeftTextRightArrowView rows, a RelativeLayout
 * idProfileLayout and a LinearLayout idshare, plus one bindable ProfileBean variable. The
 * constructor fixes the views. The profile sits in mProfile and is set through the abstract
 * setProfile. In FragmentMyBindingImpl, setProfile stores the bean and marks flag 0x1. The static
 * inflate and bind factories resolve R.layout.fragment_my and substitute
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.torvolio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.bean.ProfileBean;
import com.torvolio.main.R;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final LeftTextRightArrowView idContactUs;

  @NonNull
  public final LeftTextRightArrowView idFamilyShare;

  @NonNull
  public final LeftTextRightArrowView idFeedback;

  @NonNull
  public final LeftTextRightArrowView idHelp;

  @NonNull
  public final LeftTextRightArrowView idMsg;

  @NonNull
  public final LeftTextRightArrowView idMyDevice;

  @NonNull
  public final RelativeLayout idProfileLayout;

  @NonNull
  public final LeftTextRightArrowView idProfileManager;

  @NonNull
  public final LeftTextRightArrowView idQuickGuide;

  @NonNull
  public final LeftTextRightArrowView idServiceOrder;

  @NonNull
  public final LeftTextRightArrowView idSetting;

  @NonNull
  public final LinearLayout idshare;

  @Bindable
  protected ProfileBean mProfile;

  /**
   * Parameters run in alphabetical order of field name. idshare comes last because upper-case S
   * sorts before lower-case s, placing idSetting ahead of it. Ten parameters share one type, so
   * swapping two of them would still compile.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftTextRightArrowView idContactUs, LeftTextRightArrowView idFamilyShare,
      LeftTextRightArrowView idFeedback, LeftTextRightArrowView idHelp,
      LeftTextRightArrowView idMsg, LeftTextRightArrowView idMyDevice,
      RelativeLayout idProfileLayout, LeftTextRightArrowView idProfileManager,
      LeftTextRightArrowView idQuickGuide, LeftTextRightArrowView idServiceOrder,
      LeftTextRightArrowView idSetting, LinearLayout idshare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContactUs = idContactUs;
    this.idFamilyShare = idFamilyShare;
    this.idFeedback = idFeedback;
    this.idHelp = idHelp;
    this.idMsg = idMsg;
    this.idMyDevice = idMyDevice;
    this.idProfileLayout = idProfileLayout;
    this.idProfileManager = idProfileManager;
    this.idQuickGuide = idQuickGuide;
    this.idServiceOrder = idServiceOrder;
    this.idSetting = idSetting;
    this.idshare = idshare;
  }

  /**
   * Implemented by the concrete binding, which must also request a rebind for the view text to
   * follow. A null profile is accepted.
   */
  public abstract void setProfile(@Nullable ProfileBean profile);

  @Nullable
  public ProfileBean getProfile() {
    return mProfile;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching to one.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a view inflated from R.layout.fragment_my.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
