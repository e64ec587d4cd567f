/*
 * Maps this module's inflated layout views to their generated binding classes. A layout resource
 * id is first turned into a small private index (1 to 13) through INTERNAL_LAYOUT_ID_LOOKUP. The
 * switch on that index then checks the root view's tag against the exact tag string expected for
 * that layout, and constructs the binding only on a match. getLayoutId runs the other way, from a
 * tag string to the resource id, and convertBrIdToString turns a property id into its name. All
 * lookup tables are filled once in static initializers and only read afterwards, while
 * collectDependencies lists further mappers from other packages.
 */
package com.torvolio.report;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.databinding.ActivityFillSymptomBindingImpl;
import com.torvolio.report.databinding.ActivityLongRangeReportDetailBindingImpl;
import com.torvolio.report.databinding.ActivityNormalReportDetailBindingImpl;
import com.torvolio.report.databinding.ActivityPdfPreviewBindingImpl;
import com.torvolio.report.databinding.ActivityWebWhiteBindingImpl;
import com.torvolio.report.databinding.FragmentNormalReportListBindingImpl;
import com.torvolio.report.databinding.IncludeTopNavigationWhiteBindingImpl;
import com.torvolio.report.databinding.LayoutLongRangeBannerBindingImpl;
import com.torvolio.report.databinding.LayoutReportDetailDisturbBindingImpl;
import com.torvolio.report.databinding.LayoutReportDetailNoResultBindingImpl;
import com.torvolio.report.databinding.LayoutReportDetailPostWrongBindingImpl;
import com.torvolio.report.databinding.LayoutShareReportBindingImpl;
import com.torvolio.report.databinding.ReportChooseDoctorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not registered here.
   */
  private static final int LAYOUT_ACTIVITYFILLSYMPTOM = 1;

  private static final int LAYOUT_ACTIVITYLONGRANGEREPORTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYNORMALREPORTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYPDFPREVIEW = 4;

  private static final int LAYOUT_ACTIVITYWEBWHITE = 5;

  private static final int LAYOUT_FRAGMENTNORMALREPORTLIST = 6;

  private static final int LAYOUT_INCLUDETOPNAVIGATIONWHITE = 7;

  private static final int LAYOUT_LAYOUTLONGRANGEBANNER = 8;

  private static final int LAYOUT_LAYOUTREPORTDETAILDISTURB = 9;

  private static final int LAYOUT_LAYOUTREPORTDETAILNORESULT = 10;

  private static final int LAYOUT_LAYOUTREPORTDETAILPOSTWRONG = 11;

  private static final int LAYOUT_LAYOUTSHAREREPORT = 12;

  private static final int LAYOUT_REPORTCHOOSEDOCTOR = 13;

  /**
   * Keyed by R.layout resource id and valued by the private index above; the capacity of 13
   * matches the 13 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each resource id must appear once, since a second put for the same key would replace the
    // index stored first; the order of the puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fill_symptom, LAYOUT_ACTIVITYFILLSYMPTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_long_range_report_detail, LAYOUT_ACTIVITYLONGRANGEREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_report_detail, LAYOUT_ACTIVITYNORMALREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_preview, LAYOUT_ACTIVITYPDFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_white, LAYOUT_ACTIVITYWEBWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_normal_report_list, LAYOUT_FRAGMENTNORMALREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_top_navigation_white, LAYOUT_INCLUDETOPNAVIGATIONWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_long_range_banner, LAYOUT_LAYOUTLONGRANGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_detail_disturb, LAYOUT_LAYOUTREPORTDETAILDISTURB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_detail_no_result, LAYOUT_LAYOUTREPORTDETAILNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_detail_post_wrong, LAYOUT_LAYOUTREPORTDETAILPOSTWRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_report, LAYOUT_LAYOUTSHAREREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_choose_doctor, LAYOUT_REPORTCHOOSEDOCTOR);
  }

  /**
   * Resolves the layout, validates the root view's tag and builds the matching binding, passing
   * the component through to that binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_pdf_preview yields 4, which selects the
    // ActivityPdfPreviewBindingImpl case; a layout not registered above yields 0 and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is a hard error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILLSYMPTOM: {
          // The tag must equal this exact string; a view inflated for the right layout id but
          // carrying any other tag gets an IllegalArgumentException that names the tag it had.
          // Every case below follows the same pattern.
          if("layout/activity_fill_symptom_0".equals(tag)) {
            return new ActivityFillSymptomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_symptom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLONGRANGEREPORTDETAIL: {
          if("layout/activity_long_range_report_detail_0".equals(tag)) {
            return new ActivityLongRangeReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_long_range_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALREPORTDETAIL: {
          if("layout/activity_normal_report_detail_0".equals(tag)) {
            return new ActivityNormalReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFPREVIEW: {
          if("layout/activity_pdf_preview_0".equals(tag)) {
            return new ActivityPdfPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBWHITE: {
          if("layout/activity_web_white_0".equals(tag)) {
            return new ActivityWebWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_white is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNORMALREPORTLIST: {
          if("layout/fragment_normal_report_list_0".equals(tag)) {
            return new FragmentNormalReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_normal_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOPNAVIGATIONWHITE: {
          if("layout/include_top_navigation_white_0".equals(tag)) {
            return new IncludeTopNavigationWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_top_navigation_white is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLONGRANGEBANNER: {
          if("layout/layout_long_range_banner_0".equals(tag)) {
            return new LayoutLongRangeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_long_range_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTDETAILDISTURB: {
          if("layout/layout_report_detail_disturb_0".equals(tag)) {
            return new LayoutReportDetailDisturbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_detail_disturb is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTDETAILNORESULT: {
          if("layout/layout_report_detail_no_result_0".equals(tag)) {
            return new LayoutReportDetailNoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_detail_no_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTDETAILPOSTWRONG: {
          if("layout/layout_report_detail_post_wrong_0".equals(tag)) {
            return new LayoutReportDetailPostWrongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_detail_post_wrong is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREREPORT: {
          if("layout/layout_share_report_0".equals(tag)) {
            return new LayoutShareReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_report is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTCHOOSEDOCTOR: {
          if("layout/report_choose_doctor_0".equals(tag)) {
            return new ReportChooseDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_choose_doctor is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; each of the 13
    // registered indexes has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout id an untagged first view throws; otherwise the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, returning 0 for a null tag or for a tag
   * not present in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids unboxing a missing entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored in InnerBrLookup for the id, or null when the SparseArray has no
   * entry, for example any id above 11 or below 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds new mapper instances on every call: the data binding library's base adapters mapper
   * plus the mappers of two other packages, with the list sized for exactly these three.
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
   * Id-to-name table for bindable properties. As a nested class it is initialized only when
   * convertBrIdToString first touches it, and it holds 12 entries with ids 0 through 11.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Keys are consecutive from 0, so the capacity of 12 holds every entry without the array
      // growing.
      sKeys.put(0, "_all");
      sKeys.put(1, "algorithmResult");
      sKeys.put(2, "bindBlog");
      sKeys.put(3, "bindQQ");
      sKeys.put(4, "bindWechat");
      sKeys.put(5, "canSubmit");
      sKeys.put(6, "classifyResult");
      sKeys.put(7, "deviceType");
      sKeys.put(8, "mobile");
      sKeys.put(9, "normal");
      sKeys.put(10, "title");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId, initialized on first use like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Each key is the same tag string that getDataBinder expects for that layout, so a tag
      // resolved here leads back to a binding case that accepts it.
      sKeys.put("layout/activity_fill_symptom_0", R.layout.activity_fill_symptom);
      sKeys.put("layout/activity_long_range_report_detail_0", R.layout.activity_long_range_report_detail);
      sKeys.put("layout/activity_normal_report_detail_0", R.layout.activity_normal_report_detail);
      sKeys.put("layout/activity_pdf_preview_0", R.layout.activity_pdf_preview);
      sKeys.put("layout/activity_web_white_0", R.layout.activity_web_white);
      sKeys.put("layout/fragment_normal_report_list_0", R.layout.fragment_normal_report_list);
      sKeys.put("layout/include_top_navigation_white_0", R.layout.include_top_navigation_white);
      sKeys.put("layout/layout_long_range_banner_0", R.layout.layout_long_range_banner);
      sKeys.put("layout/layout_report_detail_disturb_0", R.layout.layout_report_detail_disturb);
      sKeys.put("layout/layout_report_detail_no_result_0", R.layout.layout_report_detail_no_result);
      sKeys.put("layout/layout_report_detail_post_wrong_0", R.layout.layout_report_detail_post_wrong);
      sKeys.put("layout/layout_share_report_0", R.layout.layout_share_report);
      sKeys.put("layout/report_choose_doctor_0", R.layout.report_choose_doctor);
    }
  }
}
