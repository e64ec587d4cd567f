/*
 * Maps layout resource ids to the binding classes for this module's five layouts and answers the
 * reverse lookups that data binding asks for. A layout id is first turned into a small local
 * constant, then the root view's tag is checked against the expected "layout/<name>_0" string
 * before the matching binding is built. Ids it does not know give null or 0, and
 * collectDependencies lists three other mappers for layouts and ids outside this module.
 */
package com.torvolio.pdf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.pdf.databinding.FragmentPdfViewBindingImpl;
import com.torvolio.pdf.databinding.LayoutChartBindingImpl;
import com.torvolio.pdf.databinding.LayoutFirstPageBindingImpl;
import com.torvolio.pdf.databinding.LayoutSecondPageBindingImpl;
import com.torvolio.pdf.databinding.LayoutThirdPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTPDFVIEW = 1;

  private static final int LAYOUT_LAYOUTCHART = 2;

  private static final int LAYOUT_LAYOUTFIRSTPAGE = 3;

  private static final int LAYOUT_LAYOUTSECONDPAGE = 4;

  private static final int LAYOUT_LAYOUTTHIRDPAGE = 5;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for absent keys, so the > 0
   * tests below tell known layouts from unknown ones.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_view, LAYOUT_FRAGMENTPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chart, LAYOUT_LAYOUTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_first_page, LAYOUT_LAYOUTFIRSTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_second_page, LAYOUT_LAYOUTSECONDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_third_page, LAYOUT_LAYOUTTHIRDPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts fall through to null instead of throwing, leaving them to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this fails hard instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPDFVIEW: {
          // The tag must name this layout with the suffix _0. Any other tag, such as one for a
          // different layout, throws IllegalArgumentException.
          if ("layout/fragment_pdf_view_0".equals(tag)) {
            return new FragmentPdfViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHART: {
          if ("layout/layout_chart_0".equals(tag)) {
            return new LayoutChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFIRSTPAGE: {
          if ("layout/layout_first_page_0".equals(tag)) {
            return new LayoutFirstPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_first_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECONDPAGE: {
          if ("layout/layout_second_page_0".equals(tag)) {
            return new LayoutSecondPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_second_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTHIRDPAGE: {
          if ("layout/layout_third_page_0".equals(tag)) {
            return new LayoutThirdPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_third_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The switch below has no cases, so for a known layout this only checks the first view's tag
    // and then returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: maps a tag such as "layout/layout_chart_0" to its layout id,
    // giving 0 for null or unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids missing from the table below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the three mappers added below, which cover the base-adapters, common and baseapp
    // modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.common.DataBinderMapperImpl());
    result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the id-to-name table is filled only on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bindBlog");
      sKeys.put(2, "bindQQ");
      sKeys.put(3, "bindWechat");
      sKeys.put(4, "chart");
      sKeys.put(5, "data");
      sKeys.put(6, "mobile");
    }
  }

  /**
   * Holder for the tag-to-layout-id table used by getLayoutId, filled on the first lookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_pdf_view_0", R.layout.fragment_pdf_view);
      sKeys.put("layout/layout_chart_0", R.layout.layout_chart);
      sKeys.put("layout/layout_first_page_0", R.layout.layout_first_page);
      sKeys.put("layout/layout_second_page_0", R.layout.layout_second_page);
      sKeys.put("layout/layout_third_page_0", R.layout.layout_third_page);
    }
  }
}
