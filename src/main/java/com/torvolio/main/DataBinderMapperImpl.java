/*
 * Resolves data-binding objects for this module's layouts and gives reverse lookups from tag
 * strings and property ids. A static table turns an Android layout resource id into a local id
 * from 1 to 21. getDataBinder switches on that local id and builds the matching binding class, but
 * only after the root view's tag equals the expected "layout/<name>_0" string. getLayoutId walks
 * the same relation the other way, from tag to resource id, through a second table.
 * collectDependencies names the mappers of three other modules, so layouts defined outside this
 * module are resolved there.
 */
package com.torvolio.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.databinding.ActivityAboutProtonBindingImpl;
import com.torvolio.main.databinding.ActivityEcgWaveBindingImpl;
import com.torvolio.main.databinding.ActivityFamilyListBindingImpl;
import com.torvolio.main.databinding.ActivityFilterSettingBindingImpl;
import com.torvolio.main.databinding.ActivityHomeBindingImpl;
import com.torvolio.main.databinding.ActivityMessageCenterBindingImpl;
import com.torvolio.main.databinding.ActivitySettingsBindingImpl;
import com.torvolio.main.databinding.ActivityShareBindingImpl;
import com.torvolio.main.databinding.FragmentHomeBindingImpl;
import com.torvolio.main.databinding.FragmentHomeMessageBindingImpl;
import com.torvolio.main.databinding.FragmentMeasureEntranceBindingImpl;
import com.torvolio.main.databinding.FragmentMyBindingImpl;
import com.torvolio.main.databinding.FragmentReportEntranceBindingImpl;
import com.torvolio.main.databinding.FragmentServiceBindingImpl;
import com.torvolio.main.databinding.IncludeTopNavigationSegmentBindingImpl;
import com.torvolio.main.databinding.LayoutHomeBindingImpl;
import com.torvolio.main.databinding.LayoutHomeMessageDeviceBindingImpl;
import com.torvolio.main.databinding.LayoutHomeMessageServiceBindingImpl;
import com.torvolio.main.databinding.LayoutHomeQuickGuideBindingImpl;
import com.torvolio.main.databinding.LayoutNotOpenBindingImpl;
import com.torvolio.main.databinding.MainTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 has to mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUTPROTON = 1;

  private static final int LAYOUT_ACTIVITYECGWAVE = 2;

  private static final int LAYOUT_ACTIVITYFAMILYLIST = 3;

  private static final int LAYOUT_ACTIVITYFILTERSETTING = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 6;

  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYSHARE = 8;

  private static final int LAYOUT_FRAGMENTHOME = 9;

  private static final int LAYOUT_FRAGMENTHOMEMESSAGE = 10;

  private static final int LAYOUT_FRAGMENTMEASUREENTRANCE = 11;

  private static final int LAYOUT_FRAGMENTMY = 12;

  private static final int LAYOUT_FRAGMENTREPORTENTRANCE = 13;

  private static final int LAYOUT_FRAGMENTSERVICE = 14;

  private static final int LAYOUT_INCLUDETOPNAVIGATIONSEGMENT = 15;

  private static final int LAYOUT_LAYOUTHOME = 16;

  private static final int LAYOUT_LAYOUTHOMEMESSAGEDEVICE = 17;

  private static final int LAYOUT_LAYOUTHOMEMESSAGESERVICE = 18;

  private static final int LAYOUT_LAYOUTHOMEQUICKGUIDE = 19;

  private static final int LAYOUT_LAYOUTNOTOPEN = 20;

  private static final int LAYOUT_MAINTAB = 21;

  /**
   * Keyed by R.layout resource id with the local id as value; the capacity of 21 equals the number
   * of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout appears exactly once; a new layout needs an entry here, a case in the
    // single-view getDataBinder and a tag entry in InnerLayoutIdLookup, or it resolves to null or
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_proton, LAYOUT_ACTIVITYABOUTPROTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg_wave, LAYOUT_ACTIVITYECGWAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_list, LAYOUT_ACTIVITYFAMILYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_setting, LAYOUT_ACTIVITYFILTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_message, LAYOUT_FRAGMENTHOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_entrance, LAYOUT_FRAGMENTMEASUREENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_entrance, LAYOUT_FRAGMENTREPORTENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_top_navigation_segment, LAYOUT_INCLUDETOPNAVIGATIONSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home, LAYOUT_LAYOUTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_message_device, LAYOUT_LAYOUTHOMEMESSAGEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_message_service, LAYOUT_LAYOUTHOMEMESSAGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_quick_guide, LAYOUT_LAYOUTHOMEQUICKGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_not_open, LAYOUT_LAYOUTNOTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_tab, LAYOUT_MAINTAB);
  }

  /**
   * Builds the binding for one inflated root view: resource id to local id, then a check that the
   * view carries the expected tag, then the constructor call. For example, R.layout.fragment_my
   * maps to 12, the tag must be "layout/fragment_my_0", and a FragmentMyBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from outside this module gives 0, skips the whole block and ends in the null return
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout id is known to be one of this module's, so views
      // from other layouts are not required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here, before any binding class is touched.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTPROTON: {
          // equals is called on the literal, so a null-safe comparison is kept and a tag that is
          // not a String, or is one with another suffix, falls through to the exception.
          if ("layout/activity_about_proton_0".equals(tag)) {
            return new ActivityAboutProtonBindingImpl(component, view);
          }
          // The message includes the received tag so a layout inflated with the wrong id can be
          // traced from the exception alone.
          throw new IllegalArgumentException("The tag for activity_about_proton is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECGWAVE: {
          if ("layout/activity_ecg_wave_0".equals(tag)) {
            return new ActivityEcgWaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecg_wave is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYLIST: {
          if ("layout/activity_family_list_0".equals(tag)) {
            return new ActivityFamilyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERSETTING: {
          if ("layout/activity_filter_setting_0".equals(tag)) {
            return new ActivityFilterSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMESSAGE: {
          if ("layout/fragment_home_message_0".equals(tag)) {
            return new FragmentHomeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREENTRANCE: {
          if ("layout/fragment_measure_entrance_0".equals(tag)) {
            return new FragmentMeasureEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measure_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTENTRANCE: {
          if ("layout/fragment_report_entrance_0".equals(tag)) {
            return new FragmentReportEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOPNAVIGATIONSEGMENT: {
          if ("layout/include_top_navigation_segment_0".equals(tag)) {
            return new IncludeTopNavigationSegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_top_navigation_segment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOME: {
          if ("layout/layout_home_0".equals(tag)) {
            return new LayoutHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEMESSAGEDEVICE: {
          if ("layout/layout_home_message_device_0".equals(tag)) {
            return new LayoutHomeMessageDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_message_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEMESSAGESERVICE: {
          if ("layout/layout_home_message_service_0".equals(tag)) {
            return new LayoutHomeMessageServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_message_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEQUICKGUIDE: {
          if ("layout/layout_home_quick_guide_0".equals(tag)) {
            return new LayoutHomeQuickGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_quick_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTOPEN: {
          if ("layout/layout_not_open_0".equals(tag)) {
            return new LayoutNotOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_not_open is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTAB: {
          if ("layout/main_tab_0".equals(tag)) {
            return new MainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_tab is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper holds no binding for the given resource id.
    return null;
  }

  /**
   * Variant for layouts whose content spans several root views. A null or empty array returns null
   * at once, and the tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the presence of a tag is checked. No case here builds a binding, so
    // when no exception is thrown the result is null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: maps a tag string such as "layout/main_tab_0" to R.layout.main_tab.
   * Null or unknown tags give 0, matching the "not found" value of the forward table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, so the value is tested before unboxing to avoid
    // a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id from InnerBrLookup into its name. SparseArray.get returns null for an id
   * with no entry, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding the base-adapters mapper and the mappers of two other
   * modules, so a layout unknown here can be resolved by one of them; the initial capacity of 3
   * matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.common.DataBinderMapperImpl());
    result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its static table is built by the JVM only on the first access to
   * sKeys, not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Ten entries with keys 0 to 9 give each id one property name. Ids outside this range have
      // no entry and resolve to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "avatar");
      sKeys.put(2, "bindBlog");
      sKeys.put(3, "bindQQ");
      sKeys.put(4, "bindWechat");
      sKeys.put(5, "data");
      sKeys.put(6, "isCard");
      sKeys.put(7, "isFromSetting");
      sKeys.put(8, "mobile");
      sKeys.put(9, "profile");
    }
  }

  /**
   * Holds the tag-to-resource table for getLayoutId. Like InnerBrLookup it is filled on first use,
   * with a capacity of 21 for the 21 layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key must match, character for character, the literal that getDataBinder compares
      // against the view tag for the same layout; a mismatch makes getLayoutId return 0 for a tag
      // the forward path accepts.
      sKeys.put("layout/activity_about_proton_0", R.layout.activity_about_proton);
      sKeys.put("layout/activity_ecg_wave_0", R.layout.activity_ecg_wave);
      sKeys.put("layout/activity_family_list_0", R.layout.activity_family_list);
      sKeys.put("layout/activity_filter_setting_0", R.layout.activity_filter_setting);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_message_0", R.layout.fragment_home_message);
      sKeys.put("layout/fragment_measure_entrance_0", R.layout.fragment_measure_entrance);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_report_entrance_0", R.layout.fragment_report_entrance);
      sKeys.put("layout/fragment_service_0", R.layout.fragment_service);
      sKeys.put("layout/include_top_navigation_segment_0", R.layout.include_top_navigation_segment);
      sKeys.put("layout/layout_home_0", R.layout.layout_home);
      sKeys.put("layout/layout_home_message_device_0", R.layout.layout_home_message_device);
      sKeys.put("layout/layout_home_message_service_0", R.layout.layout_home_message_service);
      sKeys.put("layout/layout_home_quick_guide_0", R.layout.layout_home_quick_guide);
      sKeys.put("layout/layout_not_open_0", R.layout.layout_not_open);
      sKeys.put("layout/main_tab_0", R.layout.main_tab);
    }
  }
}
