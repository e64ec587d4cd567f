/*
 * Maps this module's layout resources to their generated binding classes for the AndroidX
 * data-binding runtime. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a dense local index from 1 to 13. That index selects a switch case, and the root view's tag
 * string is checked before the matching BindingImpl is constructed. getLayoutId goes the other
 * way, from a tag string to a resource id. convertBrIdToString names property ids from its own
 * small table, and collectDependencies supplies two further mappers.
 */
package com.torvolio.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.databinding.ActivityAccountCancelTipBindingImpl;
import com.torvolio.common.databinding.ActivityCancelAccountLayoutBindingImpl;
import com.torvolio.common.databinding.ActivityContactUsBindingImpl;
import com.torvolio.common.databinding.ActivityGlobalWebBindingImpl;
import com.torvolio.common.databinding.ActivityGuideBindingImpl;
import com.torvolio.common.databinding.ActivityPermissionsBindingImpl;
import com.torvolio.common.databinding.ActivityPreviewImgBindingImpl;
import com.torvolio.common.databinding.ActivityScanQrcodeBindingImpl;
import com.torvolio.common.databinding.ActivitySplashBindingImpl;
import com.torvolio.common.databinding.ActivityTest2BindingImpl;
import com.torvolio.common.databinding.FragmentWebBindingImpl;
import com.torvolio.common.databinding.IncludeTopNavigationBindingImpl;
import com.torvolio.common.databinding.LayoutPayDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. This lets 0
   * mean that the layout does not belong to this table.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCANCELTIP = 1;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNTLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 3;

  private static final int LAYOUT_ACTIVITYGLOBALWEB = 4;

  private static final int LAYOUT_ACTIVITYGUIDE = 5;

  private static final int LAYOUT_ACTIVITYPERMISSIONS = 6;

  private static final int LAYOUT_ACTIVITYPREVIEWIMG = 7;

  private static final int LAYOUT_ACTIVITYSCANQRCODE = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYTEST2 = 10;

  private static final int LAYOUT_FRAGMENTWEB = 11;

  private static final int LAYOUT_INCLUDETOPNAVIGATION = 12;

  private static final int LAYOUT_LAYOUTPAYDIALOG = 13;

  /**
   * Keyed by R.layout id and valued by local index. The capacity of 13 matches the 13 entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Filled once at class load. Adding a layout needs a constant above, an entry here, a switch
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel_tip, LAYOUT_ACTIVITYACCOUNTCANCELTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account_layout, LAYOUT_ACTIVITYCANCELACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_global_web, LAYOUT_ACTIVITYGLOBALWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permissions, LAYOUT_ACTIVITYPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_img, LAYOUT_ACTIVITYPREVIEWIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qrcode, LAYOUT_ACTIVITYSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test2, LAYOUT_ACTIVITYTEST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_top_navigation, LAYOUT_INCLUDETOPNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pay_dialog, LAYOUT_LAYOUTPAYDIALOG);
  }

  /**
   * Example: layoutId = R.layout.activity_guide gives local index 5, which selects the
   * LAYOUT_ACTIVITYGUIDE case. The view's tag must then equal "layout/activity_guide_0", or the
   * call throws. An unknown layoutId skips the block and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every index the lookup can return (1 to 13) has a case, and
      // each case either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTCANCELTIP: {
          // Only the exact _0 tag is accepted. Any other tag, such as
          // "layout/activity_account_cancel_tip_1", throws IllegalArgumentException rather than
          // falling through to the next case.
          if ("layout/activity_account_cancel_tip_0".equals(tag)) {
            return new ActivityAccountCancelTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancel_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELACCOUNTLAYOUT: {
          if ("layout/activity_cancel_account_layout_0".equals(tag)) {
            return new ActivityCancelAccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGLOBALWEB: {
          if ("layout/activity_global_web_0".equals(tag)) {
            return new ActivityGlobalWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_global_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONS: {
          if ("layout/activity_permissions_0".equals(tag)) {
            return new ActivityPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWIMG: {
          if ("layout/activity_preview_img_0".equals(tag)) {
            return new ActivityPreviewImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQRCODE: {
          if ("layout/activity_scan_qrcode_0".equals(tag)) {
            return new ActivityScanQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST2: {
          if ("layout/activity_test2_0".equals(tag)) {
            return new ActivityTest2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOPNAVIGATION: {
          if ("layout/include_top_navigation_0".equals(tag)) {
            return new IncludeTopNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_top_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYDIALOG: {
          if ("layout/layout_pay_dialog_0".equals(tag)) {
            return new LayoutPayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pay_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returns 0, meaning layoutId is not a key of
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Always returns null. A null or empty array returns at once. For a known layout, only
   * views[0]'s tag is checked, and a null tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_web_0" yields R.layout.fragment_web. The null check keeps an
    // unknown tag from causing a NullPointerException when the Integer is unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 4, such as 5, are absent from InnerBrLookup, so the method returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the baseAdapters mapper and the com.ixlevia.baseapp mapper. The initial capacity of 2
   * matches those two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is built on the first access to sKeys, not when
   * DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bindBlog");
      sKeys.put(2, "bindQQ");
      sKeys.put(3, "bindWechat");
      sKeys.put(4, "mobile");
    }
  }

  /**
   * Maps tag strings to R.layout ids. Each key is exactly the tag that getDataBinder accepts for
   * that layout, so the two tables must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_account_cancel_tip_0", R.layout.activity_account_cancel_tip);
      sKeys.put("layout/activity_cancel_account_layout_0", R.layout.activity_cancel_account_layout);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_global_web_0", R.layout.activity_global_web);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_permissions_0", R.layout.activity_permissions);
      sKeys.put("layout/activity_preview_img_0", R.layout.activity_preview_img);
      sKeys.put("layout/activity_scan_qrcode_0", R.layout.activity_scan_qrcode);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_test2_0", R.layout.activity_test2);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/include_top_navigation_0", R.layout.include_top_navigation);
      sKeys.put("layout/layout_pay_dialog_0", R.layout.layout_pay_dialog);
    }
  }
}
