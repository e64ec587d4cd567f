/*
 * Lets the data binding library turn an inflated view of one of this module's twenty layouts into
 * its binding class. A layout resource id is first mapped to a small local constant, then the
 * view's tag is checked against the tag string that layout expects before the matching binding is
 * built; getLayoutId runs the reverse lookup from tag to resource id. Layouts it does not own
 * yield null or 0, and collectDependencies names three further mappers. Adding a layout means
 * keeping the constant, both lookup tables and the switch case in step.
 */
package com.torvolio.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.service.databinding.ActivityApplyPhoneCallBindingImpl;
import com.torvolio.service.databinding.ActivityApplyPhoneCallSuccessBindingImpl;
import com.torvolio.service.databinding.ActivityConsultResultBindingImpl;
import com.torvolio.service.databinding.ActivityDoctorListBindingImpl;
import com.torvolio.service.databinding.ActivityHistoryConsultBindingImpl;
import com.torvolio.service.databinding.ActivityHospitalDetailsBindingImpl;
import com.torvolio.service.databinding.ActivityLongRangeReportResultBindingImpl;
import com.torvolio.service.databinding.ActivityOrderBindingImpl;
import com.torvolio.service.databinding.ActivityOrderDetailBindingImpl;
import com.torvolio.service.databinding.ActivityPaySuccessBindingImpl;
import com.torvolio.service.databinding.ActivityServiceShopBindingImpl;
import com.torvolio.service.databinding.DebugServiceMainBindingImpl;
import com.torvolio.service.databinding.FragmentRecentConsultBindingImpl;
import com.torvolio.service.databinding.FragmentServiceShopBindingImpl;
import com.torvolio.service.databinding.LayoutCommonConsultBindingImpl;
import com.torvolio.service.databinding.LayoutHealthyPackageBindingImpl;
import com.torvolio.service.databinding.LayoutHotServiceBindingImpl;
import com.torvolio.service.databinding.LayoutPrivateDoctorApplySuccessBindingImpl;
import com.torvolio.service.databinding.LayoutPrivateDoctorConsultBindingImpl;
import com.torvolio.service.databinding.ServiceChooseDoctorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 20 and must stay positive, because SparseIntArray.get returns 0 for an
   * unknown resource id and getDataBinder treats anything not above 0 as a foreign layout.
   */
  private static final int LAYOUT_ACTIVITYAPPLYPHONECALL = 1;

  private static final int LAYOUT_ACTIVITYAPPLYPHONECALLSUCCESS = 2;

  private static final int LAYOUT_ACTIVITYCONSULTRESULT = 3;

  private static final int LAYOUT_ACTIVITYDOCTORLIST = 4;

  private static final int LAYOUT_ACTIVITYHISTORYCONSULT = 5;

  private static final int LAYOUT_ACTIVITYHOSPITALDETAILS = 6;

  private static final int LAYOUT_ACTIVITYLONGRANGEREPORTRESULT = 7;

  private static final int LAYOUT_ACTIVITYORDER = 8;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 10;

  private static final int LAYOUT_ACTIVITYSERVICESHOP = 11;

  private static final int LAYOUT_DEBUGSERVICEMAIN = 12;

  private static final int LAYOUT_FRAGMENTRECENTCONSULT = 13;

  private static final int LAYOUT_FRAGMENTSERVICESHOP = 14;

  private static final int LAYOUT_LAYOUTCOMMONCONSULT = 15;

  private static final int LAYOUT_LAYOUTHEALTHYPACKAGE = 16;

  private static final int LAYOUT_LAYOUTHOTSERVICE = 17;

  private static final int LAYOUT_LAYOUTPRIVATEDOCTORAPPLYSUCCESS = 18;

  private static final int LAYOUT_LAYOUTPRIVATEDOCTORCONSULT = 19;

  private static final int LAYOUT_SERVICECHOOSEDOCTOR = 20;

  /**
   * Capacity 20 matches the number of entries put below; the static block fills it once when the
   * class is initialised, before any lookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Key is the resource id from R.layout, value the local constant that getDataBinder switches
    // on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_phone_call, LAYOUT_ACTIVITYAPPLYPHONECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_phone_call_success, LAYOUT_ACTIVITYAPPLYPHONECALLSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_result, LAYOUT_ACTIVITYCONSULTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_list, LAYOUT_ACTIVITYDOCTORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_consult, LAYOUT_ACTIVITYHISTORYCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hospital_details, LAYOUT_ACTIVITYHOSPITALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_long_range_report_result, LAYOUT_ACTIVITYLONGRANGEREPORTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_shop, LAYOUT_ACTIVITYSERVICESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_service_main, LAYOUT_DEBUGSERVICEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_consult, LAYOUT_FRAGMENTRECENTCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_shop, LAYOUT_FRAGMENTSERVICESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_consult, LAYOUT_LAYOUTCOMMONCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_healthy_package, LAYOUT_LAYOUTHEALTHYPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hot_service, LAYOUT_LAYOUTHOTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_private_doctor_apply_success, LAYOUT_LAYOUTPRIVATEDOCTORAPPLYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_private_doctor_consult, LAYOUT_LAYOUTPRIVATEDOCTORCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_choose_doctor, LAYOUT_SERVICECHOOSEDOCTOR);
  }

  /**
   * Single-root version: returns a binding for a known layout, throws when the view's tag is
   * missing or wrong, and returns null for layouts outside this table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 rather than an exception, which the next test relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so foreign views
      // without a tag never reach the exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.activity_order maps to 8, case LAYOUT_ACTIVITYORDER compares
      // the tag with "layout/activity_order_0" and, on a match, returns a new
      // ActivityOrderBindingImpl for the view; any other tag throws IllegalArgumentException
      // naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLYPHONECALL: {
          // Each tag string here ends in _0 and must equal the key stored for the same layout in
          // InnerLayoutIdLookup.
          if ("layout/activity_apply_phone_call_0".equals(tag)) {
            return new ActivityApplyPhoneCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_phone_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYPHONECALLSUCCESS: {
          if ("layout/activity_apply_phone_call_success_0".equals(tag)) {
            return new ActivityApplyPhoneCallSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_phone_call_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSULTRESULT: {
          if ("layout/activity_consult_result_0".equals(tag)) {
            return new ActivityConsultResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consult_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORLIST: {
          if ("layout/activity_doctor_list_0".equals(tag)) {
            return new ActivityDoctorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYCONSULT: {
          if ("layout/activity_history_consult_0".equals(tag)) {
            return new ActivityHistoryConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_consult is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSPITALDETAILS: {
          if ("layout/activity_hospital_details_0".equals(tag)) {
            return new ActivityHospitalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hospital_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLONGRANGEREPORTRESULT: {
          if ("layout/activity_long_range_report_result_0".equals(tag)) {
            return new ActivityLongRangeReportResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_long_range_report_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESS: {
          if ("layout/activity_pay_success_0".equals(tag)) {
            return new ActivityPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICESHOP: {
          if ("layout/activity_service_shop_0".equals(tag)) {
            return new ActivityServiceShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_shop is invalid. Received: " + tag);
        }
        // The debug layout is resolved like any other, with no build-type check in this method.
        case  LAYOUT_DEBUGSERVICEMAIN: {
          if ("layout/debug_service_main_0".equals(tag)) {
            return new DebugServiceMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_service_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTCONSULT: {
          if ("layout/fragment_recent_consult_0".equals(tag)) {
            return new FragmentRecentConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_consult is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICESHOP: {
          if ("layout/fragment_service_shop_0".equals(tag)) {
            return new FragmentServiceShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONCONSULT: {
          if ("layout/layout_common_consult_0".equals(tag)) {
            return new LayoutCommonConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_consult is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEALTHYPACKAGE: {
          if ("layout/layout_healthy_package_0".equals(tag)) {
            return new LayoutHealthyPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_healthy_package is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOTSERVICE: {
          if ("layout/layout_hot_service_0".equals(tag)) {
            return new LayoutHotServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hot_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRIVATEDOCTORAPPLYSUCCESS: {
          if ("layout/layout_private_doctor_apply_success_0".equals(tag)) {
            return new LayoutPrivateDoctorApplySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_private_doctor_apply_success is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRIVATEDOCTORCONSULT: {
          if ("layout/layout_private_doctor_consult_0".equals(tag)) {
            return new LayoutPrivateDoctorConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_private_doctor_consult is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICECHOOSEDOCTOR: {
          if ("layout/service_choose_doctor_0".equals(tag)) {
            return new ServiceChooseDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_choose_doctor is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  /**
   * Multi-root version, where the tag is read from the first view of the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot go out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag still fails here, even though the switch
        // below holds no case.
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so this method never returns a binding: after the tag check every path
      // reaches the final null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks above: turns a tag string such as "layout/activity_order_0" into
   * R.layout.activity_order.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so the holder class below is not initialised
    // by it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags also map to 0; the Integer is unboxed only when it is not null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable id back to its property name using InnerBrLookup; an id not in that table
   * yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists three other mappers, the base adapters mapper of the data binding library and those of
   * the common and baseapp packages; a new list, sized for exactly these three, is built on each
   * call.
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
   * Kept in a nested class so its table is built only when convertBrIdToString first touches
   * sKeys, by Java's rule of initialising a class on first use.
   */
  private static class InnerBrLookup {
    /**
     * Eight entries with ids 0 to 7; any other id, such as 8, gives null from convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bindBlog");
      sKeys.put(2, "bindQQ");
      sKeys.put(3, "bindWechat");
      sKeys.put(4, "isEdit");
      sKeys.put(5, "mobile");
      sKeys.put(6, "order");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Same lazy holder pattern, so the tag map is built only on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key repeats the exact tag string tested in getDataBinder, and each value is the
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP holds for that layout, so a layout renamed in
      // one place must be renamed in all.
      sKeys.put("layout/activity_apply_phone_call_0", com.torvolio.service.R.layout.activity_apply_phone_call);
      sKeys.put("layout/activity_apply_phone_call_success_0", com.torvolio.service.R.layout.activity_apply_phone_call_success);
      sKeys.put("layout/activity_consult_result_0", com.torvolio.service.R.layout.activity_consult_result);
      sKeys.put("layout/activity_doctor_list_0", com.torvolio.service.R.layout.activity_doctor_list);
      sKeys.put("layout/activity_history_consult_0", com.torvolio.service.R.layout.activity_history_consult);
      sKeys.put("layout/activity_hospital_details_0", com.torvolio.service.R.layout.activity_hospital_details);
      sKeys.put("layout/activity_long_range_report_result_0", com.torvolio.service.R.layout.activity_long_range_report_result);
      sKeys.put("layout/activity_order_0", com.torvolio.service.R.layout.activity_order);
      sKeys.put("layout/activity_order_detail_0", com.torvolio.service.R.layout.activity_order_detail);
      sKeys.put("layout/activity_pay_success_0", com.torvolio.service.R.layout.activity_pay_success);
      sKeys.put("layout/activity_service_shop_0", com.torvolio.service.R.layout.activity_service_shop);
      sKeys.put("layout/debug_service_main_0", com.torvolio.service.R.layout.debug_service_main);
      sKeys.put("layout/fragment_recent_consult_0", com.torvolio.service.R.layout.fragment_recent_consult);
      sKeys.put("layout/fragment_service_shop_0", com.torvolio.service.R.layout.fragment_service_shop);
      sKeys.put("layout/layout_common_consult_0", com.torvolio.service.R.layout.layout_common_consult);
      sKeys.put("layout/layout_healthy_package_0", com.torvolio.service.R.layout.layout_healthy_package);
      sKeys.put("layout/layout_hot_service_0", com.torvolio.service.R.layout.layout_hot_service);
      sKeys.put("layout/layout_private_doctor_apply_success_0", com.torvolio.service.R.layout.layout_private_doctor_apply_success);
      sKeys.put("layout/layout_private_doctor_consult_0", com.torvolio.service.R.layout.layout_private_doctor_consult);
      sKeys.put("layout/service_choose_doctor_0", com.torvolio.service.R.layout.service_choose_doctor);
    }
  }
}
