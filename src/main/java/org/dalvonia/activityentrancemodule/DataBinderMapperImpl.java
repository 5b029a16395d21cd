/*
 * Turns inflated views of this module's eleven layouts into their generated binding classes, and
 * answers the reverse lookups the data binding runtime asks a mapper for. A layout resource id is
 * first narrowed to a private constant from 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag must then equal "layout/<name>_0" before the matching BindingImpl is built.
 * getLayoutId runs the other way, from such a tag back to the resource id through
 * InnerLayoutIdLookup, so both tables and the tag strings in getDataBinder must list the same
 * layouts. Binding variable ids resolve to names through InnerBrLookup, and collectDependencies
 * names the mappers of the modules this one builds on.
 */
package org.dalvonia.activityentrancemodule;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalvonia.activityentrancemodule.databinding.ActivityDiscountCouponBindingImpl;
import org.dalvonia.activityentrancemodule.databinding.ActivityGroupDetailBindingImpl;
import org.dalvonia.activityentrancemodule.databinding.ActivityMyScoreBindingImpl;
import org.dalvonia.activityentrancemodule.databinding.ActivitySeckillProductListBindingImpl;
import org.dalvonia.activityentrancemodule.databinding.ActivitySpellGroupListBindingImpl;
import org.dalvonia.activityentrancemodule.databinding.FragmentMyScoreBindingImpl;
import org.dalvonia.activityentrancemodule.databinding.FragmentSeckillProductListBindingImpl;
import org.dalvonia.activityentrancemodule.databinding.GroupDetailBottomInfoBindingImpl;
import org.dalvonia.activityentrancemodule.databinding.GroupDetailCenterInfoBindingImpl;
import org.dalvonia.activityentrancemodule.databinding.GroupDetailGoodsInfoBindingImpl;
import org.dalvonia.activityentrancemodule.databinding.RvSeckillProductHeadBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYDISCOUNTCOUPON = 1;

  private static final int LAYOUT_ACTIVITYGROUPDETAIL = 2;

  private static final int LAYOUT_ACTIVITYMYSCORE = 3;

  private static final int LAYOUT_ACTIVITYSECKILLPRODUCTLIST = 4;

  private static final int LAYOUT_ACTIVITYSPELLGROUPLIST = 5;

  private static final int LAYOUT_FRAGMENTMYSCORE = 6;

  private static final int LAYOUT_FRAGMENTSECKILLPRODUCTLIST = 7;

  private static final int LAYOUT_GROUPDETAILBOTTOMINFO = 8;

  private static final int LAYOUT_GROUPDETAILCENTERINFO = 9;

  private static final int LAYOUT_GROUPDETAILGOODSINFO = 10;

  private static final int LAYOUT_RVSECKILLPRODUCTHEAD = 11;

  /**
   * Capacity 11 equals the number of entries put in the static block; the table is filled once
   * when the class is initialized and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_coupon, LAYOUT_ACTIVITYDISCOUNTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_detail, LAYOUT_ACTIVITYGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_score, LAYOUT_ACTIVITYMYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seckill_product_list, LAYOUT_ACTIVITYSECKILLPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spell_group_list, LAYOUT_ACTIVITYSPELLGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_score, LAYOUT_FRAGMENTMYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seckill_product_list, LAYOUT_FRAGMENTSECKILLPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_detail_bottom_info, LAYOUT_GROUPDETAILBOTTOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_detail_center_info, LAYOUT_GROUPDETAILCENTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_detail_goods_info, LAYOUT_GROUPDETAILGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_seckill_product_head, LAYOUT_RVSECKILLPRODUCTHEAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.activity_my_score maps to 3, so a view tagged
    // "layout/activity_my_score_0" yields an ActivityMyScoreBindingImpl, while a layout from
    // another module maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required only for this module's layouts; an untagged root of an unknown layout
      // still gets null without an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDISCOUNTCOUPON: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the IllegalArgumentException below instead of a ClassCastException.
          if("layout/activity_discount_coupon_0".equals(tag)) {
            return new ActivityDiscountCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discount_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPDETAIL: {
          if("layout/activity_group_detail_0".equals(tag)) {
            return new ActivityGroupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSCORE: {
          if("layout/activity_my_score_0".equals(tag)) {
            return new ActivityMyScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECKILLPRODUCTLIST: {
          if("layout/activity_seckill_product_list_0".equals(tag)) {
            return new ActivitySeckillProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seckill_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPELLGROUPLIST: {
          if("layout/activity_spell_group_list_0".equals(tag)) {
            return new ActivitySpellGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spell_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSCORE: {
          if("layout/fragment_my_score_0".equals(tag)) {
            return new FragmentMyScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECKILLPRODUCTLIST: {
          if("layout/fragment_seckill_product_list_0".equals(tag)) {
            return new FragmentSeckillProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seckill_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPDETAILBOTTOMINFO: {
          if("layout/group_detail_bottom_info_0".equals(tag)) {
            return new GroupDetailBottomInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_detail_bottom_info is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPDETAILCENTERINFO: {
          if("layout/group_detail_center_info_0".equals(tag)) {
            return new GroupDetailCenterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_detail_center_info is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPDETAILGOODSINFO: {
          if("layout/group_detail_goods_info_0".equals(tag)) {
            return new GroupDetailGoodsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_detail_goods_info is invalid. Received: " + tag);
        }
        case  LAYOUT_RVSECKILLPRODUCTHEAD: {
          if("layout/rv_seckill_product_head_0".equals(tag)) {
            return new RvSeckillProductHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_seckill_product_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every
    // matched case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the tag of views[0] is
    // checked.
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
    // No layout of this module has a case in this overload, so after the tag check it returns null
    // for every input.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value the forward table yields for a missing
    // entry.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here initializes that holder class and fills its
    // map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 (BR.data) have entries, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below; a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilsactivitylibrary.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilslibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys 0 and 1 mirror BR._all and BR.data; a new BR constant needs a matching entry here, or
   * convertBrIdToString returns null for it.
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
     * Keys must be the exact tag strings compared in getDataBinder, each paired with the layout
     * whose case checks that tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_discount_coupon_0", R.layout.activity_discount_coupon);
      sKeys.put("layout/activity_group_detail_0", R.layout.activity_group_detail);
      sKeys.put("layout/activity_my_score_0", R.layout.activity_my_score);
      sKeys.put("layout/activity_seckill_product_list_0", R.layout.activity_seckill_product_list);
      sKeys.put("layout/activity_spell_group_list_0", R.layout.activity_spell_group_list);
      sKeys.put("layout/fragment_my_score_0", R.layout.fragment_my_score);
      sKeys.put("layout/fragment_seckill_product_list_0", R.layout.fragment_seckill_product_list);
      sKeys.put("layout/group_detail_bottom_info_0", R.layout.group_detail_bottom_info);
      sKeys.put("layout/group_detail_center_info_0", R.layout.group_detail_center_info);
      sKeys.put("layout/group_detail_goods_info_0", R.layout.group_detail_goods_info);
      sKeys.put("layout/rv_seckill_product_head_0", R.layout.rv_seckill_product_head);
    }
  }
}
