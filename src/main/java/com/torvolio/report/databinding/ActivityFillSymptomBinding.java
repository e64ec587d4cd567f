/*
 * Holds the views and the canSubmit flag for the symptom-filling layout. A subclass constructor
 * hands in the four views and implements the setter for the flag. The static inflate and bind
 * methods load or attach the activity_fill_symptom layout through the ViewDataBinding base and
 * return that subclass instance.
 */
package com.torvolio.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.R;

public abstract class ActivityFillSymptomBinding extends ViewDataBinding {

  public final com.ixlevia.baseapp.ui.view.CountEditText idEditText;

  public final android.widget.Button idFinish;

  public final com.ixlevia.baseapp.ui.view.LeftImageRightTextView idPen;

  public final com.zhy.view.flowlayout.TagFlowLayout idTag;

  /**
   * Observable flag for whether the form may be submitted; it is null until set through the
   * subclass setter, and getCanSubmit returns it as stored.
   */
  @Bindable
  protected ObservableBoolean mCanSubmit;

  /**
   * _localFieldCount tells the base how many observables it can listen to; the view fields are
   * final and assigned once here.
   */
  protected ActivityFillSymptomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixlevia.baseapp.ui.view.CountEditText idEditText, android.widget.Button idFinish,
      com.ixlevia.baseapp.ui.view.LeftImageRightTextView idPen,
      com.zhy.view.flowlayout.TagFlowLayout idTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEditText = idEditText;
    this.idFinish = idFinish;
    this.idPen = idPen;
    this.idTag = idTag;
  }

  public abstract void setCanSubmit(@Nullable ObservableBoolean canSubmit);

  @Nullable
  public ObservableBoolean getCanSubmit() {
    return mCanSubmit;
  }

  /**
   * The overloads without a component argument use the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityFillSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFillSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFillSymptomBinding>inflateInternal(inflater, R.layout.activity_fill_symptom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static ActivityFillSymptomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFillSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFillSymptomBinding>inflateInternal(inflater, R.layout.activity_fill_symptom, null, false, component);
  }

  public static ActivityFillSymptomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFillSymptomBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout and casts it to this type.
    return (ActivityFillSymptomBinding)bind(component, view, R.layout.activity_fill_symptom);
  }
}
