/*
 * Resolves this module's layouts to their binding classes and maps binding ids and tags both ways.
 * getDataBinder turns a layout resource id into a small local code, checks the root view's tag,
 * and builds the matching binding. getLayoutId and convertBrIdToString do the reverse lookups from
 * the two holder classes. collectDependencies lists further mappers for layouts outside this
 * module.
 */
package com.evneren.syzh;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.evneren.syzh.databinding.ActivityHomeBindingImpl;
import com.evneren.syzh.databinding.ActivityLoginSyzhBindingImpl;
import com.evneren.syzh.databinding.DialogShareCourseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYLOGINSYZH = 2;

  private static final int LAYOUT_DIALOGSHARECOURSE = 3;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * the layout is not one of these three.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evneren.syzh.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evneren.syzh.R.layout.activity_login_syzh, LAYOUT_ACTIVITYLOGINSYZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evneren.syzh.R.layout.dialog_share_course, LAYOUT_DIALOGSHARECOURSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout outside these three gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must read "layout/<name>_0". For example, a dialog_share_course root tagged
      // "layout/dialog_share_course_0" yields DialogShareCourseBindingImpl, while any other tag
      // throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSYZH: {
          if("layout/activity_login_syzh_0".equals(tag)) {
            return new ActivityLoginSyzhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_syzh is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARECOURSE: {
          if("layout/dialog_share_course_0".equals(tag)) {
            return new DialogShareCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_course is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, and only the first view's tag is
    // checked. None of the three layouts has a case in the switch, so even a known layout returns
    // null once the tag check passes.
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
    // This reverses the tag check in getDataBinder: a null or unregistered tag gives 0, and a
    // registered tag gives its layout resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are registered, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilsactivitylibrary.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilslibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the array is filled on first use of this class rather than when the
   * mapper loads. Its entries mirror the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same root tags that getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_home_0", com.evneren.syzh.R.layout.activity_home);
      sKeys.put("layout/activity_login_syzh_0", com.evneren.syzh.R.layout.activity_login_syzh);
      sKeys.put("layout/dialog_share_course_0", com.evneren.syzh.R.layout.dialog_share_course);
    }
  }
}
