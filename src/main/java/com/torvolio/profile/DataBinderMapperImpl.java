/*
 * Maps layout resource ids and root-view tags to the generated binding classes for three profile
 * layouts. getDataBinder first turns the resource id into a local constant from 1 to 3 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the exact "layout/..._0"
 * string expected for that layout before building the binding. getLayoutId maps in the other
 * direction, from tag to resource id, and convertBrIdToString turns a variable id into its name.
 * collectDependencies returns the mappers of three other modules for the data binding library to
 * consult as well.
 */
package com.torvolio.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.profile.databinding.ActivityFirstTimeAddProfileBindingImpl;
import com.torvolio.profile.databinding.ActivityProfileAddBindingImpl;
import com.torvolio.profile.databinding.ActivityProfileListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYFIRSTTIMEADDPROFILE = 1;

  private static final int LAYOUT_ACTIVITYPROFILEADD = 2;

  private static final int LAYOUT_ACTIVITYPROFILELIST = 3;

  /**
   * The local constants start at 1, so 0, which SparseIntArray returns for a missing key, means
   * the layout is not one of these three.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_time_add_profile, LAYOUT_ACTIVITYFIRSTTIMEADDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_add, LAYOUT_ACTIVITYPROFILEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_list, LAYOUT_ACTIVITYPROFILELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, which the check below turns into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFIRSTTIMEADDPROFILE: {
          // Only this exact tag is accepted; any other tag throws with the received value in the
          // message.
          if("layout/activity_first_time_add_profile_0".equals(tag)) {
            return new ActivityFirstTimeAddProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_time_add_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEADD: {
          if("layout/activity_profile_add_0".equals(tag)) {
            return new ActivityProfileAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILELIST: {
          if("layout/activity_profile_list_0".equals(tag)) {
            return new ActivityProfileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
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
    // An unknown tag gets null from the HashMap, which is returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry here, such as 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.common.DataBinderMapperImpl());
    result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds six id-to-name pairs, 0 through 5, listed alphabetically by name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bindBlog");
      sKeys.put(2, "bindQQ");
      sKeys.put(3, "bindWechat");
      sKeys.put(4, "mobile");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Maps each root-view tag string to its layout resource; getLayoutId reads from this table.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_first_time_add_profile_0", com.torvolio.profile.R.layout.activity_first_time_add_profile);
      sKeys.put("layout/activity_profile_add_0", com.torvolio.profile.R.layout.activity_profile_add);
      sKeys.put("layout/activity_profile_list_0", com.torvolio.profile.R.layout.activity_profile_list);
    }
  }
}
