/*
 * Maps this module's layout resources to their generated binding classes for Android data binding.
 * A static table turns each layout resource id into a local number from 1 to 11. getDataBinder
 * uses that number and the root view's tag to pick and build the matching binding class.
 * getLayoutId does the reverse lookup from a tag string to a resource id, and convertBrIdToString
 * names binding-variable ids. collectDependencies lists the mappers of the libraries this module
 * binds against, so their layouts are found as well.
 */
package org.dalvonia.appextramodule;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalvonia.appextramodule.databinding.ActivityActivityAboutAppBindingImpl;
import org.dalvonia.appextramodule.databinding.ActivityFeedbackBindingImpl;
import org.dalvonia.appextramodule.databinding.ActivityInformationReplyBindingImpl;
import org.dalvonia.appextramodule.databinding.ActivityInformationsDetailsBindingImpl;
import org.dalvonia.appextramodule.databinding.ActivityMyCollectBindingImpl;
import org.dalvonia.appextramodule.databinding.ActivityMywalletBindingImpl;
import org.dalvonia.appextramodule.databinding.ActivityPersonDataNewBindingImpl;
import org.dalvonia.appextramodule.databinding.ActivityWalletChargeBindingImpl;
import org.dalvonia.appextramodule.databinding.ActivityWalletDetailBindingImpl;
import org.dalvonia.appextramodule.databinding.FragmentFragmentInformationBindingImpl;
import org.dalvonia.appextramodule.databinding.RvInformationsHadeItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYINFORMATIONREPLY = 3;

  private static final int LAYOUT_ACTIVITYINFORMATIONSDETAILS = 4;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 5;

  private static final int LAYOUT_ACTIVITYMYWALLET = 6;

  private static final int LAYOUT_ACTIVITYPERSONDATANEW = 7;

  private static final int LAYOUT_ACTIVITYWALLETCHARGE = 8;

  private static final int LAYOUT_ACTIVITYWALLETDETAIL = 9;

  private static final int LAYOUT_FRAGMENTFRAGMENTINFORMATION = 10;

  private static final int LAYOUT_RVINFORMATIONSHADEITEM = 11;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each of the 11 layouts is put here with its own constant; a layout left out of this block is
    // never bound by this mapper, even if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_about_app, LAYOUT_ACTIVITYACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_reply, LAYOUT_ACTIVITYINFORMATIONREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_informations_details, LAYOUT_ACTIVITYINFORMATIONSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mywallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_data_new, LAYOUT_ACTIVITYPERSONDATANEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_charge, LAYOUT_ACTIVITYWALLETCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_detail, LAYOUT_ACTIVITYWALLETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fragment_information, LAYOUT_FRAGMENTFRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_informations_hade_item, LAYOUT_RVINFORMATIONSHADEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_feedback gives 2, which selects the case that expects the tag
    // "layout/activity_feedback_0" and builds ActivityFeedbackBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts from other modules give 0 here and fall through to null, so the caller can try
    // another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's; a view of a foreign
      // layout with no tag returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVITYABOUTAPP: {
          // The tag must match exactly, including the "_0" suffix; a matching layout id with any
          // other tag throws rather than returning null.
          if ("layout/activity_activity_about_app_0".equals(tag)) {
            return new ActivityActivityAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONREPLY: {
          if ("layout/activity_information_reply_0".equals(tag)) {
            return new ActivityInformationReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONSDETAILS: {
          if ("layout/activity_informations_details_0".equals(tag)) {
            return new ActivityInformationsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_informations_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECT: {
          if ("layout/activity_my_collect_0".equals(tag)) {
            return new ActivityMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_mywallet_0".equals(tag)) {
            return new ActivityMywalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mywallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONDATANEW: {
          if ("layout/activity_person_data_new_0".equals(tag)) {
            return new ActivityPersonDataNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_data_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETCHARGE: {
          if ("layout/activity_wallet_charge_0".equals(tag)) {
            return new ActivityWalletChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETDETAIL: {
          if ("layout/activity_wallet_detail_0".equals(tag)) {
            return new ActivityWalletDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGMENTINFORMATION: {
          if ("layout/fragment_fragment_information_0".equals(tag)) {
            return new FragmentFragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_RVINFORMATIONSHADEITEM: {
          if ("layout/rv_informations_hade_item_0".equals(tag)) {
            return new RvInformationsHadeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_informations_hade_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in this module's table, since every listed case either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws just as the single-view
      // overload does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so even a known layout with a valid tag ends at null after the tag
      // check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers can't tell the two apart.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact on the full tag string; for example, "layout/activity_mywallet_0" gives
    // R.layout.activity_mywallet, while the same text without "_0" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are in the table, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three mappers added below; their order sets the order in
    // which they appear in the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilsactivitylibrary.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilslibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for the ids in BR, keyed by the same numbers 0 and 1.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, so the two tables must list
   * the same layouts with the same tags.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_activity_about_app_0", R.layout.activity_activity_about_app);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_information_reply_0", R.layout.activity_information_reply);
      sKeys.put("layout/activity_informations_details_0", R.layout.activity_informations_details);
      sKeys.put("layout/activity_my_collect_0", R.layout.activity_my_collect);
      sKeys.put("layout/activity_mywallet_0", R.layout.activity_mywallet);
      sKeys.put("layout/activity_person_data_new_0", R.layout.activity_person_data_new);
      sKeys.put("layout/activity_wallet_charge_0", R.layout.activity_wallet_charge);
      sKeys.put("layout/activity_wallet_detail_0", R.layout.activity_wallet_detail);
      sKeys.put("layout/fragment_fragment_information_0", R.layout.fragment_fragment_information);
      sKeys.put("layout/rv_informations_hade_item_0", R.layout.rv_informations_hade_item);
    }
  }
}
