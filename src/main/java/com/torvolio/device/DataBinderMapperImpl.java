/*
 * Maps this module's layout resources to their concrete AndroidX data binding classes, and back
 * again. A static table turns each layout's resource id into a small local index from 1 to 21.
 * getDataBinder switches on that index and checks the root view's tag string before it builds the
 * matching binding, so the resource id and the tag must agree. getLayoutId goes the other way,
 * from a tag string to a resource id, and convertBrIdToString turns a numeric binding variable id
 * into its name; collectDependencies names the further mappers whose layouts this class does not
 * cover.
 */
package com.torvolio.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.databinding.ActivityDeviceUpdateBindingImpl;
import com.torvolio.device.databinding.ActivityDeviceUpdateFailBindingImpl;
import com.torvolio.device.databinding.ActivityDeviceUpdateSuccessBindingImpl;
import com.torvolio.device.databinding.ActivityDeviceUpdatingBindingImpl;
import com.torvolio.device.databinding.ActivityDockerSetNetInputWifiPwdBindingImpl;
import com.torvolio.device.databinding.ActivityDockerSetNetworkConnectingBindingImpl;
import com.torvolio.device.databinding.ActivityDockerSetNetworkFailBindingImpl;
import com.torvolio.device.databinding.ActivityDockerSetNetworkFirstStepBindingImpl;
import com.torvolio.device.databinding.ActivityDockerSetNetworkResetBindingImpl;
import com.torvolio.device.databinding.ActivityDockerUpdateTipBindingImpl;
import com.torvolio.device.databinding.ActivityEcgPasteUploadDataSuccessBindingImpl;
import com.torvolio.device.databinding.ActivityEcgPasteUploadDataTipBindingImpl;
import com.torvolio.device.databinding.ActivityMyDeviceBindingImpl;
import com.torvolio.device.databinding.ActivityNotConnectWifiTipBindingImpl;
import com.torvolio.device.databinding.FragmentBindBindingImpl;
import com.torvolio.device.databinding.FragmentBindDeviceBindingImpl;
import com.torvolio.device.databinding.FragmentCardDetailBindingImpl;
import com.torvolio.device.databinding.FragmentChooseDeviceBindingImpl;
import com.torvolio.device.databinding.FragmentDeviceListBindingImpl;
import com.torvolio.device.databinding.FragmentPatchDetailBindingImpl;
import com.torvolio.device.databinding.FragmentSetNetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder relies on 0 meaning "not a layout of this module", so no constant may ever be 0.
   */
  private static final int LAYOUT_ACTIVITYDEVICEUPDATE = 1;

  private static final int LAYOUT_ACTIVITYDEVICEUPDATEFAIL = 2;

  private static final int LAYOUT_ACTIVITYDEVICEUPDATESUCCESS = 3;

  private static final int LAYOUT_ACTIVITYDEVICEUPDATING = 4;

  private static final int LAYOUT_ACTIVITYDOCKERSETNETINPUTWIFIPWD = 5;

  private static final int LAYOUT_ACTIVITYDOCKERSETNETWORKCONNECTING = 6;

  private static final int LAYOUT_ACTIVITYDOCKERSETNETWORKFAIL = 7;

  private static final int LAYOUT_ACTIVITYDOCKERSETNETWORKFIRSTSTEP = 8;

  private static final int LAYOUT_ACTIVITYDOCKERSETNETWORKRESET = 9;

  private static final int LAYOUT_ACTIVITYDOCKERUPDATETIP = 10;

  private static final int LAYOUT_ACTIVITYECGPASTEUPLOADDATASUCCESS = 11;

  private static final int LAYOUT_ACTIVITYECGPASTEUPLOADDATATIP = 12;

  private static final int LAYOUT_ACTIVITYMYDEVICE = 13;

  private static final int LAYOUT_ACTIVITYNOTCONNECTWIFITIP = 14;

  private static final int LAYOUT_FRAGMENTBIND = 15;

  private static final int LAYOUT_FRAGMENTBINDDEVICE = 16;

  private static final int LAYOUT_FRAGMENTCARDDETAIL = 17;

  private static final int LAYOUT_FRAGMENTCHOOSEDEVICE = 18;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 19;

  private static final int LAYOUT_FRAGMENTPATCHDETAIL = 20;

  private static final int LAYOUT_FRAGMENTSETNET = 21;

  /**
   * Keys are R.layout resource ids and values are the local indices above; the initial capacity of
   * 21 equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout needs both an entry here and a case in the getDataBinder switch; an id
    // registered here with no matching case passes the lookup, falls out of the switch and returns
    // null without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_update, LAYOUT_ACTIVITYDEVICEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_update_fail, LAYOUT_ACTIVITYDEVICEUPDATEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_update_success, LAYOUT_ACTIVITYDEVICEUPDATESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_updating, LAYOUT_ACTIVITYDEVICEUPDATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docker_set_net_input_wifi_pwd, LAYOUT_ACTIVITYDOCKERSETNETINPUTWIFIPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docker_set_network_connecting, LAYOUT_ACTIVITYDOCKERSETNETWORKCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docker_set_network_fail, LAYOUT_ACTIVITYDOCKERSETNETWORKFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docker_set_network_first_step, LAYOUT_ACTIVITYDOCKERSETNETWORKFIRSTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docker_set_network_reset, LAYOUT_ACTIVITYDOCKERSETNETWORKRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docker_update_tip, LAYOUT_ACTIVITYDOCKERUPDATETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg_paste_upload_data_success, LAYOUT_ACTIVITYECGPASTEUPLOADDATASUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg_paste_upload_data_tip, LAYOUT_ACTIVITYECGPASTEUPLOADDATATIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device, LAYOUT_ACTIVITYMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_not_connect_wifi_tip, LAYOUT_ACTIVITYNOTCONNECTWIFITIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind, LAYOUT_FRAGMENTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device, LAYOUT_FRAGMENTBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_detail, LAYOUT_FRAGMENTCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_device, LAYOUT_FRAGMENTCHOOSEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patch_detail, LAYOUT_FRAGMENTPATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_net, LAYOUT_FRAGMENTSETNET);
  }

  /**
   * Returns null when layoutId is not one of this module's layouts. For a known layout it throws
   * RuntimeException if the root view has no tag, and IllegalArgumentException if the tag is not
   * exactly "layout/<name>_0" for that layout. Example: R.layout.fragment_set_net looks up to 21,
   * selects case LAYOUT_FRAGMENTSETNET, and a view tagged "layout/fragment_set_net_0" yields a new
   * FragmentSetNetBindingImpl built from the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 here, so an unknown layout skips the whole block and reaches the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case below, so one getTag call serves the null
      // check, the comparison and the error message.
      final Object tag = view.getTag();
      if(tag == null) {
        // This null check runs before the switch, so any known layout without a tag fails here
        // with the same message, whatever its index.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICEUPDATE: {
          // Calling equals on the literal, not on the tag, means a tag that is not a String simply
          // fails the comparison instead of throwing ClassCastException or NullPointerException.
          if ("layout/activity_device_update_0".equals(tag)) {
            return new ActivityDeviceUpdateBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which shows which layout the view was really inflated from when the two
          // disagree.
          throw new IllegalArgumentException("The tag for activity_device_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEUPDATEFAIL: {
          if ("layout/activity_device_update_fail_0".equals(tag)) {
            return new ActivityDeviceUpdateFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_update_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEUPDATESUCCESS: {
          if ("layout/activity_device_update_success_0".equals(tag)) {
            return new ActivityDeviceUpdateSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_update_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEUPDATING: {
          if ("layout/activity_device_updating_0".equals(tag)) {
            return new ActivityDeviceUpdatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_updating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCKERSETNETINPUTWIFIPWD: {
          if ("layout/activity_docker_set_net_input_wifi_pwd_0".equals(tag)) {
            return new ActivityDockerSetNetInputWifiPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docker_set_net_input_wifi_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCKERSETNETWORKCONNECTING: {
          if ("layout/activity_docker_set_network_connecting_0".equals(tag)) {
            return new ActivityDockerSetNetworkConnectingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docker_set_network_connecting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCKERSETNETWORKFAIL: {
          if ("layout/activity_docker_set_network_fail_0".equals(tag)) {
            return new ActivityDockerSetNetworkFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docker_set_network_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCKERSETNETWORKFIRSTSTEP: {
          if ("layout/activity_docker_set_network_first_step_0".equals(tag)) {
            return new ActivityDockerSetNetworkFirstStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docker_set_network_first_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCKERSETNETWORKRESET: {
          if ("layout/activity_docker_set_network_reset_0".equals(tag)) {
            return new ActivityDockerSetNetworkResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docker_set_network_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCKERUPDATETIP: {
          if ("layout/activity_docker_update_tip_0".equals(tag)) {
            return new ActivityDockerUpdateTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docker_update_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECGPASTEUPLOADDATASUCCESS: {
          if ("layout/activity_ecg_paste_upload_data_success_0".equals(tag)) {
            return new ActivityEcgPasteUploadDataSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecg_paste_upload_data_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECGPASTEUPLOADDATATIP: {
          if ("layout/activity_ecg_paste_upload_data_tip_0".equals(tag)) {
            return new ActivityEcgPasteUploadDataTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecg_paste_upload_data_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDEVICE: {
          if ("layout/activity_my_device_0".equals(tag)) {
            return new ActivityMyDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTCONNECTWIFITIP: {
          if ("layout/activity_not_connect_wifi_tip_0".equals(tag)) {
            return new ActivityNotConnectWifiTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_not_connect_wifi_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIND: {
          if ("layout/fragment_bind_0".equals(tag)) {
            return new FragmentBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDDEVICE: {
          if ("layout/fragment_bind_device_0".equals(tag)) {
            return new FragmentBindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDDETAIL: {
          if ("layout/fragment_card_detail_0".equals(tag)) {
            return new FragmentCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEDEVICE: {
          if ("layout/fragment_choose_device_0".equals(tag)) {
            return new FragmentChooseDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELIST: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new FragmentDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATCHDETAIL: {
          if ("layout/fragment_patch_detail_0".equals(tag)) {
            return new FragmentPatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patch_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETNET: {
          if ("layout/fragment_set_net_0".equals(tag)) {
            return new FragmentSetNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_net is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch either returns a binding or throws.
    return null;
  }

  /**
   * The variant for several root views returns null for a null or empty array. For a known layout
   * it only checks that the first view has a tag, throwing RuntimeException if not, and then
   * returns null in every case, because no layout here has a multi-view case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root-view tag string into a layout resource id. A null tag returns 0 before the map
   * is touched, and a tag missing from the map also returns 0. Example: "layout/fragment_bind_0"
   * returns R.layout.fragment_bind.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is the first access that triggers its static initializer,
    // so that map is only built once a tag is resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must precede unboxing, since auto-unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for a numeric id, or null when SparseArray has no entry; ids
   * 0 through 13 are defined, so 13 gives "viewModel" while 14 or any negative id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of fresh mapper instances on every call, so callers never share one list;
   * the capacity of 3 equals the entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper from the data binding library comes first, followed by the mappers
    // of two other modules in the order added below.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.common.DataBinderMapperImpl());
    result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class whose static table is filled on first access under Java's lazy class
   * initialization, so the variable names are not loaded until convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the ids 0 to 13 put below, which run contiguously with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is the data binding library's "_all" entry, which stands for every variable at once
      // rather than any single bound property.
      sKeys.put(0, "_all");
      sKeys.put(1, "bindBlog");
      sKeys.put(2, "bindQQ");
      sKeys.put(3, "bindType");
      sKeys.put(4, "bindWechat");
      sKeys.put(5, "currentVersion");
      sKeys.put(6, "isCard");
      sKeys.put(7, "isDebug");
      sKeys.put(8, "isDocker");
      sKeys.put(9, "isSwitch");
      sKeys.put(10, "mobile");
      sKeys.put(11, "needUpdate");
      sKeys.put(12, "showSwitch");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * A nested holder whose map is built on the first getLayoutId call. Its keys must match, string
   * for string, the tags that getDataBinder compares against, so adding or renaming a layout means
   * editing this map, INTERNAL_LAYOUT_ID_LOOKUP, the constants and the switch together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 21 matches the 21 tag entries below, one per layout in this module.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Every tag has the form "layout/<layout name>_0", and its value is the same resource id
      // used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId and getDataBinder resolve one
      // layout to the same id.
      sKeys.put("layout/activity_device_update_0", com.torvolio.device.R.layout.activity_device_update);
      sKeys.put("layout/activity_device_update_fail_0", com.torvolio.device.R.layout.activity_device_update_fail);
      sKeys.put("layout/activity_device_update_success_0", com.torvolio.device.R.layout.activity_device_update_success);
      sKeys.put("layout/activity_device_updating_0", com.torvolio.device.R.layout.activity_device_updating);
      sKeys.put("layout/activity_docker_set_net_input_wifi_pwd_0", com.torvolio.device.R.layout.activity_docker_set_net_input_wifi_pwd);
      sKeys.put("layout/activity_docker_set_network_connecting_0", com.torvolio.device.R.layout.activity_docker_set_network_connecting);
      sKeys.put("layout/activity_docker_set_network_fail_0", com.torvolio.device.R.layout.activity_docker_set_network_fail);
      sKeys.put("layout/activity_docker_set_network_first_step_0", com.torvolio.device.R.layout.activity_docker_set_network_first_step);
      sKeys.put("layout/activity_docker_set_network_reset_0", com.torvolio.device.R.layout.activity_docker_set_network_reset);
      sKeys.put("layout/activity_docker_update_tip_0", com.torvolio.device.R.layout.activity_docker_update_tip);
      sKeys.put("layout/activity_ecg_paste_upload_data_success_0", com.torvolio.device.R.layout.activity_ecg_paste_upload_data_success);
      sKeys.put("layout/activity_ecg_paste_upload_data_tip_0", com.torvolio.device.R.layout.activity_ecg_paste_upload_data_tip);
      sKeys.put("layout/activity_my_device_0", com.torvolio.device.R.layout.activity_my_device);
      sKeys.put("layout/activity_not_connect_wifi_tip_0", com.torvolio.device.R.layout.activity_not_connect_wifi_tip);
      sKeys.put("layout/fragment_bind_0", com.torvolio.device.R.layout.fragment_bind);
      sKeys.put("layout/fragment_bind_device_0", com.torvolio.device.R.layout.fragment_bind_device);
      sKeys.put("layout/fragment_card_detail_0", com.torvolio.device.R.layout.fragment_card_detail);
      sKeys.put("layout/fragment_choose_device_0", com.torvolio.device.R.layout.fragment_choose_device);
      sKeys.put("layout/fragment_device_list_0", com.torvolio.device.R.layout.fragment_device_list);
      sKeys.put("layout/fragment_patch_detail_0", com.torvolio.device.R.layout.fragment_patch_detail);
      sKeys.put("layout/fragment_set_net_0", com.torvolio.device.R.layout.fragment_set_net);
    }
  }
}
