/*
 * Maps the seven layouts of this module to their generated binding classes, and maps view tags and
 * property ids back to names. getDataBinder turns a layout resource id into a local constant from
 * 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other
 * way, from tag to resource id, through InnerLayoutIdLookup. collectDependencies hands back three
 * further mappers. All tables are filled once in static initializers and only read afterwards.
 */
package com.torvolio.measure;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.databinding.ActivityMeasureBindingImpl;
import com.torvolio.measure.databinding.ActivityMeasureFirstBindingImpl;
import com.torvolio.measure.databinding.FragmentChooseMeasureTimeBindingImpl;
import com.torvolio.measure.databinding.FragmentMeasureTipsBindingImpl;
import com.torvolio.measure.databinding.LayoutConnectingBindingImpl;
import com.torvolio.measure.databinding.LayoutCountDownBindingImpl;
import com.torvolio.measure.databinding.LayoutTouchErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMEASURE = 1;

  private static final int LAYOUT_ACTIVITYMEASUREFIRST = 2;

  private static final int LAYOUT_FRAGMENTCHOOSEMEASURETIME = 3;

  private static final int LAYOUT_FRAGMENTMEASURETIPS = 4;

  private static final int LAYOUT_LAYOUTCONNECTING = 5;

  private static final int LAYOUT_LAYOUTCOUNTDOWN = 6;

  private static final int LAYOUT_LAYOUTTOUCHERROR = 7;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not one of these seven.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure, LAYOUT_ACTIVITYMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_first, LAYOUT_ACTIVITYMEASUREFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_measure_time, LAYOUT_FRAGMENTCHOOSEMEASURETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_tips, LAYOUT_FRAGMENTMEASURETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connecting, LAYOUT_LAYOUTCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_count_down, LAYOUT_LAYOUTCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_touch_error, LAYOUT_LAYOUTTOUCHERROR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from outside this table looks up as 0, skips the switch and returns null.
    if(localizedLayoutId > 0) {
      // A layout that is known here must carry a tag on its root view; a missing tag throws rather
      // than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEASURE: {
          // Only the _0 tag is accepted for each layout; any other non-null tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if("layout/activity_measure_0".equals(tag)) {
            return new ActivityMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASUREFIRST: {
          if("layout/activity_measure_first_0".equals(tag)) {
            return new ActivityMeasureFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measure_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEMEASURETIME: {
          if("layout/fragment_choose_measure_time_0".equals(tag)) {
            return new FragmentChooseMeasureTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_measure_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASURETIPS: {
          if("layout/fragment_measure_tips_0".equals(tag)) {
            return new FragmentMeasureTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measure_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONNECTING: {
          if("layout/layout_connecting_0".equals(tag)) {
            return new LayoutConnectingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_connecting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUNTDOWN: {
          if("layout/layout_count_down_0".equals(tag)) {
            return new LayoutCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOUCHERROR: {
          if("layout/layout_touch_error_0".equals(tag)) {
            return new LayoutTouchErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_touch_error is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view the method still
      // returns null; an untagged first view still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The null check keeps a missing key from being unboxed into a NullPointerException. For
    // example, "layout/layout_count_down_0" yields R.layout.layout_count_down.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.common.DataBinderMapperImpl());
    result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built only on the first call to convertBrIdToString; it
   * holds ten names keyed 0 to 9.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bindBlog");
      sKeys.put(2, "bindQQ");
      sKeys.put(3, "bindWechat");
      sKeys.put(4, "deviceType");
      sKeys.put(5, "isCard");
      sKeys.put(6, "leftTime");
      sKeys.put(7, "mobile");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "viewmodel");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder checks, and the values are the matching
   * R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_measure_0", R.layout.activity_measure);
      sKeys.put("layout/activity_measure_first_0", R.layout.activity_measure_first);
      sKeys.put("layout/fragment_choose_measure_time_0", R.layout.fragment_choose_measure_time);
      sKeys.put("layout/fragment_measure_tips_0", R.layout.fragment_measure_tips);
      sKeys.put("layout/layout_connecting_0", R.layout.layout_connecting);
      sKeys.put("layout/layout_count_down_0", R.layout.layout_count_down);
      sKeys.put("layout/layout_touch_error_0", R.layout.layout_touch_error);
    }
  }
}
