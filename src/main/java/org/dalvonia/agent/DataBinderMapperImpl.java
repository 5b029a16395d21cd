/*
 * Maps this module's layout resources to their generated data-binding classes. A layout resource
 * id is first turned into a small local index from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding is built. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns bindable ids into names. Layouts outside this module yield null or 0,
 * and collectDependencies returns mapper instances from three other packages.
 */
package org.dalvonia.agent;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalvonia.agent.databinding.ActivityAccountDetailBindingImpl;
import org.dalvonia.agent.databinding.ActivityChargeBindingImpl;
import org.dalvonia.agent.databinding.ActivityMyBalanceBindingImpl;
import org.dalvonia.agent.databinding.ActivityPurchasingGoodsBindingImpl;
import org.dalvonia.agent.databinding.ActivityPurchasingZoneBindingImpl;
import org.dalvonia.agent.databinding.PurchasingGoodsAdressItemBindingImpl;
import org.dalvonia.agent.databinding.PurchasingGoodsBottomBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. That makes 0
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCHARGE = 2;

  private static final int LAYOUT_ACTIVITYMYBALANCE = 3;

  private static final int LAYOUT_ACTIVITYPURCHASINGGOODS = 4;

  private static final int LAYOUT_ACTIVITYPURCHASINGZONE = 5;

  private static final int LAYOUT_PURCHASINGGOODSADRESSITEM = 6;

  private static final int LAYOUT_PURCHASINGGOODSBOTTOM = 7;

  /**
   * Capacity 7 matches the seven layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.agent.R.layout.activity_account_detail, LAYOUT_ACTIVITYACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.agent.R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.agent.R.layout.activity_my_balance, LAYOUT_ACTIVITYMYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.agent.R.layout.activity_purchasing_goods, LAYOUT_ACTIVITYPURCHASINGGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.agent.R.layout.activity_purchasing_zone, LAYOUT_ACTIVITYPURCHASINGZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.agent.R.layout.purchasing_goods_adress_item, LAYOUT_PURCHASINGGOODSADRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.agent.R.layout.purchasing_goods_bottom, LAYOUT_PURCHASINGGOODSBOTTOM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table reads back as 0, skips the tag check and reaches the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry a tag, since the tag is what picks the binding class. Its
      // absence is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTDETAIL: {
          // Only the "_0" tag is accepted. Any other tag on a known layout throws rather than
          // returning null.
          if ("layout/activity_account_detail_0".equals(tag)) {
            return new ActivityAccountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGE: {
          if ("layout/activity_charge_0".equals(tag)) {
            return new ActivityChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBALANCE: {
          if ("layout/activity_my_balance_0".equals(tag)) {
            return new ActivityMyBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASINGGOODS: {
          if ("layout/activity_purchasing_goods_0".equals(tag)) {
            return new ActivityPurchasingGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchasing_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASINGZONE: {
          if ("layout/activity_purchasing_zone_0".equals(tag)) {
            return new ActivityPurchasingZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchasing_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASINGGOODSADRESSITEM: {
          if ("layout/purchasing_goods_adress_item_0".equals(tag)) {
            return new PurchasingGoodsAdressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchasing_goods_adress_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASINGGOODSBOTTOM: {
          if ("layout/purchasing_goods_bottom_0".equals(tag)) {
            return new PurchasingGoodsBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchasing_goods_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not register.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty views array returns null before any lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout whose first view has a tag comes back as null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing: an unknown tag gives 0 instead of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id except 0 and 1, since only "_all" and "data" are registered.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilsactivitylibrary.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilslibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * The names live in a nested class, so the table is built when it is first read rather than when
   * the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
        sKeys.put(0, "_all");
        sKeys.put(1, "data");
    }
  }

  /**
   * Keys must match the tag strings that getDataBinder compares against, or a known layout would
   * resolve to 0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_account_detail_0", org.dalvonia.agent.R.layout.activity_account_detail);
      sKeys.put("layout/activity_charge_0", org.dalvonia.agent.R.layout.activity_charge);
      sKeys.put("layout/activity_my_balance_0", org.dalvonia.agent.R.layout.activity_my_balance);
      sKeys.put("layout/activity_purchasing_goods_0", org.dalvonia.agent.R.layout.activity_purchasing_goods);
      sKeys.put("layout/activity_purchasing_zone_0", org.dalvonia.agent.R.layout.activity_purchasing_zone);
      sKeys.put("layout/purchasing_goods_adress_item_0", org.dalvonia.agent.R.layout.purchasing_goods_adress_item);
      sKeys.put("layout/purchasing_goods_bottom_0", org.dalvonia.agent.R.layout.purchasing_goods_bottom);
    }
  }
}
