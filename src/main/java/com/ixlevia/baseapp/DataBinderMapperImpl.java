/*
 * Maps layout ids and binding-property ids to binding objects and names for this module. Its
 * layout tables hold no entries, so binder creation returns null and tag lookups return 0. BR ids
 * 0 to 30 resolve to property names through InnerBrLookup. collectDependencies returns the
 * base-adapters mapper, so a merging mapper also consults that one.
 */
package com.ixlevia.baseapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the table has no entries, so every
    // layoutId gives 0 and the tag check below is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is empty, so every non-null tag also maps to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id outside 0..30 gives null, because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The initial capacity of 31 matches the 31 entries put below, ids 0 through 30.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "algorithmResult");
      sKeys.put(2, "avatar");
      sKeys.put(3, "bindBlog");
      sKeys.put(4, "bindQQ");
      sKeys.put(5, "bindType");
      sKeys.put(6, "bindWechat");
      sKeys.put(7, "canSubmit");
      sKeys.put(8, "chart");
      sKeys.put(9, "classifyResult");
      sKeys.put(10, "currentVersion");
      sKeys.put(11, "data");
      sKeys.put(12, "deviceType");
      sKeys.put(13, "isCard");
      sKeys.put(14, "isDebug");
      sKeys.put(15, "isDocker");
      sKeys.put(16, "isEdit");
      sKeys.put(17, "isForgotPwd");
      sKeys.put(18, "isFromSetting");
      sKeys.put(19, "isSwitch");
      sKeys.put(20, "leftTime");
      sKeys.put(21, "mobile");
      sKeys.put(22, "needUpdate");
      sKeys.put(23, "normal");
      sKeys.put(24, "order");
      sKeys.put(25, "profile");
      sKeys.put(26, "showSwitch");
      sKeys.put(27, "text");
      sKeys.put(28, "title");
      sKeys.put(29, "viewModel");
      sKeys.put(30, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
