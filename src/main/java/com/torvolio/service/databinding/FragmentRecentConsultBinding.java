/*
 * Holds four views of fragment_recent_consult by id: a history TextView, two RecyclerViews and a
 * FrameLayout. This abstract class only stores the views handed to its constructor; the concrete
 * subclass finds them in the view tree. Static inflate overloads create the layout with or without
 * a parent. Bind overloads wrap an existing root. Overloads without a component use
 * DataBindingUtil's default.
 */
package com.torvolio.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.service.R;

@SuppressWarnings("unchecked")
public abstract class FragmentRecentConsultBinding extends ViewDataBinding {
  @NonNull
  public final TextView idHistory;

  /**
   * Nothing here sets an adapter or layout manager, so the caller must supply both before this
   * list shows items.
   */
  @NonNull
  public final RecyclerView idHospitalList;

  @NonNull
  public final FrameLayout idLoadLayout;

  /**
   * A second RecyclerView, independent of idHospitalList, which needs its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView idRecyclerview;

  /**
   * The views arrive as history, hospital list, load layout and recycler view, matching slots 1 to
   * 4 in the subclass.
   */
  protected FragmentRecentConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idHistory,
      RecyclerView idHospitalList,
      FrameLayout idLoadLayout,
      RecyclerView idRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idHistory = idHistory;
    this.idHospitalList = idHospitalList;
    this.idLoadLayout = idLoadLayout;
    this.idRecyclerview = idRecyclerview;
  }

  @NonNull
  public static FragmentRecentConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentConsultBinding>inflateInternal(inflater, R.layout.fragment_recent_consult, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is neither parented nor attached; the caller places it, for example as a fragment's
    // view.
    return ViewDataBinding.<FragmentRecentConsultBinding>inflateInternal(inflater, R.layout.fragment_recent_consult, null, false, component);
  }

  public static FragmentRecentConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentConsultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from fragment_recent_consult.
    return (FragmentRecentConsultBinding)bind(component, view, R.layout.fragment_recent_consult);
  }
}
