/*
 * Connects this module's seven binding layouts to their binding classes for Android data binding.
 * A layout resource id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding is built. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns variable ids into names. collectDependencies adds the base adapters
 * mapper, so that mapper is used alongside this one.
 */
package org.dalvonia.utilslibrary;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalvonia.utilslibrary.databinding.BannerHeadBindingImpl;
import org.dalvonia.utilslibrary.databinding.DialogChangeNumBindingImpl;
import org.dalvonia.utilslibrary.databinding.DialogGoodsCardShareBindingImpl;
import org.dalvonia.utilslibrary.databinding.DialogToolBindingImpl;
import org.dalvonia.utilslibrary.databinding.FailureLayoutBindingImpl;
import org.dalvonia.utilslibrary.databinding.FragmentCommonRefreshBaseBindingImpl;
import org.dalvonia.utilslibrary.databinding.RvShareItemBindingImpl;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean the
   * layout is not one of these seven.
   */
  private static final int LAYOUT_BANNERHEAD = 1;

  private static final int LAYOUT_DIALOGCHANGENUM = 2;

  private static final int LAYOUT_DIALOGGOODSCARDSHARE = 3;

  private static final int LAYOUT_DIALOGTOOL = 4;

  private static final int LAYOUT_FAILURELAYOUT = 5;

  private static final int LAYOUT_FRAGMENTCOMMONREFRESHBASE = 6;

  private static final int LAYOUT_RVSHAREITEM = 7;

  /**
   * Keys are R.layout resource ids and values are the local constants above, sized for the seven
   * entries.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.utilslibrary.R.layout.banner_head, LAYOUT_BANNERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.utilslibrary.R.layout.dialog_change_num, LAYOUT_DIALOGCHANGENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.utilslibrary.R.layout.dialog_goods_card_share, LAYOUT_DIALOGGOODSCARDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.utilslibrary.R.layout.dialog_tool, LAYOUT_DIALOGTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.utilslibrary.R.layout.failure_layout, LAYOUT_FAILURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.utilslibrary.R.layout.fragment_common_refresh_base, LAYOUT_FRAGMENTCOMMONREFRESHBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.dalvonia.utilslibrary.R.layout.rv_share_item, LAYOUT_RVSHAREITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module is not in the table, gets 0 here and goes straight to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present and equal the expected string. For example, R.layout.dialog_tool
      // maps to 4, and only the tag "layout/dialog_tool_0" builds DialogToolBindingImpl; any other
      // tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BANNERHEAD: {
          if("layout/banner_head_0".equals(tag)) {
            return new BannerHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_head is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGENUM: {
          if("layout/dialog_change_num_0".equals(tag)) {
            return new DialogChangeNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_num is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOODSCARDSHARE: {
          if("layout/dialog_goods_card_share_0".equals(tag)) {
            return new DialogGoodsCardShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_goods_card_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOOL: {
          if("layout/dialog_tool_0".equals(tag)) {
            return new DialogToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_FAILURELAYOUT: {
          if("layout/failure_layout_0".equals(tag)) {
            return new FailureLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for failure_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONREFRESHBASE: {
          if("layout/fragment_common_refresh_base_0".equals(tag)) {
            return new FragmentCommonRefreshBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_refresh_base is invalid. Received: " + tag);
        }
        case  LAYOUT_RVSHAREITEM: {
          if("layout/rv_share_item_0".equals(tag)) {
            return new RvShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_share_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known local id
    // either returns or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout the first view must
    // carry a tag, and after that check this overload still returns null.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse lookup: "layout/failure_layout_0" gives R.layout.failure_layout, and an unknown tag
    // gives 0 instead of throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 ("_all") and 1 ("data") are registered here, so any other id yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Only the base adapters mapper from the data binding library is listed, so the list is sized
    // for one entry.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  /**
   * The holder classes fill their tables on first access, because a static nested class is
   * initialized only when it is first used.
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
     * Keys must match the tag strings tested in getDataBinder, since both use the same
     * "layout/<name>_0" form.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/banner_head_0", org.dalvonia.utilslibrary.R.layout.banner_head);
      sKeys.put("layout/dialog_change_num_0", org.dalvonia.utilslibrary.R.layout.dialog_change_num);
      sKeys.put("layout/dialog_goods_card_share_0", org.dalvonia.utilslibrary.R.layout.dialog_goods_card_share);
      sKeys.put("layout/dialog_tool_0", org.dalvonia.utilslibrary.R.layout.dialog_tool);
      sKeys.put("layout/failure_layout_0", org.dalvonia.utilslibrary.R.layout.failure_layout);
      sKeys.put("layout/fragment_common_refresh_base_0", org.dalvonia.utilslibrary.R.layout.fragment_common_refresh_base);
      sKeys.put("layout/rv_share_item_0", org.dalvonia.utilslibrary.R.layout.rv_share_item);
    }
  }
}
