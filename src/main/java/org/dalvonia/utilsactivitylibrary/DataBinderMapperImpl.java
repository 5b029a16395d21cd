/*
 * Maps layout resources and their root-view tags to data binding classes for four activity
 * layouts. getDataBinder turns a resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag and builds the matching binding. getLayoutId
 * goes the other way, from tag to resource id. convertBrIdToString maps binding variable ids to
 * names, and collectDependencies lists two further mappers.
 */
package org.dalvonia.utilsactivitylibrary;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalvonia.utilsactivitylibrary.databinding.ActivityCustomerServiceWebBindingImpl;
import org.dalvonia.utilsactivitylibrary.databinding.ActivityImagePreviewBindingImpl;
import org.dalvonia.utilsactivitylibrary.databinding.ActivityStringBindingImpl;
import org.dalvonia.utilsactivitylibrary.databinding.ActivityWebBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private final static int LAYOUT_ACTIVITYCUSTOMERSERVICEWEB = 1;

  private final static int LAYOUT_ACTIVITYIMAGEPREVIEW = 2;

  private final static int LAYOUT_ACTIVITYSTRING = 3;

  private final static int LAYOUT_ACTIVITYWEB = 4;

  /**
   * Resource ids not put here read back as 0, which getDataBinder treats as unknown, so a layout
   * from another module falls through to the final null.
   */
  private final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service_web, LAYOUT_ACTIVITYCUSTOMERSERVICEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_string, LAYOUT_ACTIVITYSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The local constants start at 1 so that 0, the SparseIntArray default, can mean not found.
    if(localizedLayoutId > 0) {
      // A known layout needs its root tag to be exactly its "layout/<name>_0" string; a null tag
      // raises RuntimeException and any other tag an IllegalArgumentException naming the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMERSERVICEWEB: {
          if ("layout/activity_customer_service_web_0".equals(tag)) {
            return new ActivityCustomerServiceWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTRING: {
          if ("layout/activity_string_0".equals(tag)) {
            return new ActivityStringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_string is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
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
      // The switch has no cases, so after the tag check a known layout still yields null, while a
      // null first tag still throws.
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
    // Unknown tags give 0, like a null tag, e.g. "layout/activity_web_0" gives
    // R.layout.activity_web while "layout/activity_web_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for every id except 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilslibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the array is filled only when convertBrIdToString first touches it;
   * its ids match the BR constants _all and data.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Built on first use by getLayoutId; its keys are the same tag strings getDataBinder checks, so
   * both places must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_customer_service_web_0", R.layout.activity_customer_service_web);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/activity_string_0", R.layout.activity_string);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
    }
  }
}
