/*
 * Resolves this module's data binding layouts by turning a layout resource id into a small local
 * id, checking the root view's tag, and then building the matching binding class for that view.
 * getLayoutId works in the other direction, turning a tag string back into a layout id, and
 * convertBrIdToString turns the ids 0 and 1 into their variable names. INTERNAL_LAYOUT_ID_LOOKUP
 * and the two nested holder classes are static tables that are filled once at class initialization
 * and only read by the methods here. collectDependencies returns the mappers of three other
 * modules: the base adapters library and two library modules.
 */
package org.dalvonia.appcoremodule;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalvonia.appcoremodule.databinding.ActivityAdvertisementBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityBatchShareBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityCeoRecommendedBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityChampionsListBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityClassifyProductBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityComMsgBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityCommProductSearchBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityInputInviteCodeBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityInputSearchTitleBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityInviteOpenShopBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityLoginBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityMainHomeBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityMyMessageBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityMyPersonalInfoSettingBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityNavGoodsBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityNearMapBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivitySearchShopBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivitySelectionSctivitiesBindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityTest3BindingImpl;
import org.dalvonia.appcoremodule.databinding.ActivityWelcomeBindingImpl;
import org.dalvonia.appcoremodule.databinding.DialogHomeShopkeeperBindingImpl;
import org.dalvonia.appcoremodule.databinding.Fragment1BindingImpl;
import org.dalvonia.appcoremodule.databinding.FragmentHomeContainerBindingImpl;
import org.dalvonia.appcoremodule.databinding.FragmentMyNewBindingImpl;
import org.dalvonia.appcoremodule.databinding.IncludeTitleSelectProductBindingImpl;
import org.dalvonia.appcoremodule.databinding.RechargeSucceedBindingImpl;
import org.dalvonia.appcoremodule.databinding.RvBatchShareItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 27 with no gaps or repeats. The value 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as an unknown
   * layout. Adding a layout takes four edits: a new constant here, a put in the static block
   * below, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADVERTISEMENT = 1;

  private static final int LAYOUT_ACTIVITYBATCHSHARE = 2;

  private static final int LAYOUT_ACTIVITYCEORECOMMENDED = 3;

  private static final int LAYOUT_ACTIVITYCHAMPIONSLIST = 4;

  private static final int LAYOUT_ACTIVITYCLASSIFYPRODUCT = 5;

  private static final int LAYOUT_ACTIVITYCOMMSG = 6;

  private static final int LAYOUT_ACTIVITYCOMMPRODUCTSEARCH = 7;

  private static final int LAYOUT_ACTIVITYINPUTINVITECODE = 8;

  private static final int LAYOUT_ACTIVITYINPUTSEARCHTITLE = 9;

  private static final int LAYOUT_ACTIVITYINVITEOPENSHOP = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYMAINHOME = 12;

  private static final int LAYOUT_ACTIVITYMYMESSAGE = 13;

  private static final int LAYOUT_ACTIVITYMYPERSONALINFOSETTING = 14;

  private static final int LAYOUT_ACTIVITYNAVGOODS = 15;

  private static final int LAYOUT_ACTIVITYNEARMAP = 16;

  private static final int LAYOUT_ACTIVITYSEARCHSHOP = 17;

  private static final int LAYOUT_ACTIVITYSELECTIONSCTIVITIES = 18;

  private static final int LAYOUT_ACTIVITYTEST3 = 19;

  private static final int LAYOUT_ACTIVITYWELCOME = 20;

  private static final int LAYOUT_DIALOGHOMESHOPKEEPER = 21;

  private static final int LAYOUT_FRAGMENT1 = 22;

  private static final int LAYOUT_FRAGMENTHOMECONTAINER = 23;

  private static final int LAYOUT_FRAGMENTMYNEW = 24;

  private static final int LAYOUT_INCLUDETITLESELECTPRODUCT = 25;

  private static final int LAYOUT_RECHARGESUCCEED = 26;

  private static final int LAYOUT_RVBATCHSHAREITEM = 27;

  /**
   * Maps each R.layout id to one of the local constants above. The capacity of 27 matches the
   * number of put calls in the static block, so the array does not grow while it fills.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // getDataBinder switches on these local constants, not on the R.layout values themselves. A
    // layout left out of this block is treated as unknown there and gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertisement, LAYOUT_ACTIVITYADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_share, LAYOUT_ACTIVITYBATCHSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ceo_recommended, LAYOUT_ACTIVITYCEORECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_champions_list, LAYOUT_ACTIVITYCHAMPIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_product, LAYOUT_ACTIVITYCLASSIFYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_com_msg, LAYOUT_ACTIVITYCOMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comm_product_search, LAYOUT_ACTIVITYCOMMPRODUCTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_invite_code, LAYOUT_ACTIVITYINPUTINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_search_title, LAYOUT_ACTIVITYINPUTSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_open_shop, LAYOUT_ACTIVITYINVITEOPENSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_home, LAYOUT_ACTIVITYMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_message, LAYOUT_ACTIVITYMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_personal_info_setting, LAYOUT_ACTIVITYMYPERSONALINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nav_goods, LAYOUT_ACTIVITYNAVGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_near_map, LAYOUT_ACTIVITYNEARMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_shop, LAYOUT_ACTIVITYSEARCHSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selection_sctivities, LAYOUT_ACTIVITYSELECTIONSCTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test3, LAYOUT_ACTIVITYTEST3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_shopkeeper, LAYOUT_DIALOGHOMESHOPKEEPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment1, LAYOUT_FRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_container, LAYOUT_FRAGMENTHOMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_new, LAYOUT_FRAGMENTMYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_select_product, LAYOUT_INCLUDETITLESELECTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_succeed, LAYOUT_RECHARGESUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_batch_share_item, LAYOUT_RVBATCHSHAREITEM);
  }

  /**
   * Builds the binding for a single-root layout. The layout id is translated to a local id, the
   * root view's tag must be non-null and equal to the expected string, and then the matching
   * BindingImpl is built from the component and view. For example, R.layout.activity_login maps to
   * 11, which selects the case that accepts only the tag layout/activity_login_0 and returns a new
   * ActivityLoginBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unregistered id comes back from the lookup as 0, so its tag is never read and the method
    // falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check runs before the switch, so any known layout whose root view has no tag fails
      // with a RuntimeException, whatever its local id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, and none falls through. So the final
      // return null is reached only by an id that has no entry in the lookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVERTISEMENT: {
          // equals is called on the literal, so a tag of some other type simply fails the match
          // and reaches the throw below instead of causing a ClassCastException.
          if ("layout/activity_advertisement_0".equals(tag)) {
            return new ActivityAdvertisementBindingImpl(component, view);
          }
          // A tag from a different layout is rejected here, as is the same layout with another
          // suffix such as layout/activity_advertisement_1. This stops a binding from being built
          // over the wrong view tree.
          throw new IllegalArgumentException("The tag for activity_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATCHSHARE: {
          if ("layout/activity_batch_share_0".equals(tag)) {
            return new ActivityBatchShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_batch_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCEORECOMMENDED: {
          if ("layout/activity_ceo_recommended_0".equals(tag)) {
            return new ActivityCeoRecommendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ceo_recommended is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAMPIONSLIST: {
          if ("layout/activity_champions_list_0".equals(tag)) {
            return new ActivityChampionsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_champions_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFYPRODUCT: {
          if ("layout/activity_classify_product_0".equals(tag)) {
            return new ActivityClassifyProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMSG: {
          if ("layout/activity_com_msg_0".equals(tag)) {
            return new ActivityComMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_com_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMPRODUCTSEARCH: {
          if ("layout/activity_comm_product_search_0".equals(tag)) {
            return new ActivityCommProductSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_product_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTINVITECODE: {
          if ("layout/activity_input_invite_code_0".equals(tag)) {
            return new ActivityInputInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTSEARCHTITLE: {
          if ("layout/activity_input_search_title_0".equals(tag)) {
            return new ActivityInputSearchTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_search_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEOPENSHOP: {
          if ("layout/activity_invite_open_shop_0".equals(tag)) {
            return new ActivityInviteOpenShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_open_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINHOME: {
          if ("layout/activity_main_home_0".equals(tag)) {
            return new ActivityMainHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMESSAGE: {
          if ("layout/activity_my_message_0".equals(tag)) {
            return new ActivityMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPERSONALINFOSETTING: {
          if ("layout/activity_my_personal_info_setting_0".equals(tag)) {
            return new ActivityMyPersonalInfoSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_personal_info_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVGOODS: {
          if ("layout/activity_nav_goods_0".equals(tag)) {
            return new ActivityNavGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nav_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEARMAP: {
          if ("layout/activity_near_map_0".equals(tag)) {
            return new ActivityNearMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_near_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSHOP: {
          if ("layout/activity_search_shop_0".equals(tag)) {
            return new ActivitySearchShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTIONSCTIVITIES: {
          if ("layout/activity_selection_sctivities_0".equals(tag)) {
            return new ActivitySelectionSctivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selection_sctivities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST3: {
          if ("layout/activity_test3_0".equals(tag)) {
            return new ActivityTest3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMESHOPKEEPER: {
          if ("layout/dialog_home_shopkeeper_0".equals(tag)) {
            return new DialogHomeShopkeeperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_shopkeeper is invalid. Received: " + tag);
        }
        // fragment1 has no underscore in its name, so its tag is just layout/fragment1_0. The same
        // name-plus-_0 pattern holds in all 27 cases.
        case  LAYOUT_FRAGMENT1: {
          if ("layout/fragment1_0".equals(tag)) {
            return new Fragment1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECONTAINER: {
          if ("layout/fragment_home_container_0".equals(tag)) {
            return new FragmentHomeContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYNEW: {
          if ("layout/fragment_my_new_0".equals(tag)) {
            return new FragmentMyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_new is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLESELECTPRODUCT: {
          if ("layout/include_title_select_product_0".equals(tag)) {
            return new IncludeTitleSelectProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_select_product is invalid. Received: " + tag);
        }
        case  LAYOUT_RECHARGESUCCEED: {
          if ("layout/recharge_succeed_0".equals(tag)) {
            return new RechargeSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recharge_succeed is invalid. Received: " + tag);
        }
        // This is the last local id, 27. The number of cases must stay equal to the number of
        // constants and lookup entries; if a case were missing, its layout would reach return null
        // despite having a valid tag.
        case  LAYOUT_RVBATCHSHAREITEM: {
          if ("layout/rv_batch_share_item_0".equals(tag)) {
            return new RvBatchShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_batch_share_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP, for example an id that
    // belongs to another module.
    return null;
  }

  /**
   * Multi-view variant: a null or empty array returns null at once, before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only view[0] is inspected; the other elements of the array are never read here.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known id with a tagged first view still ends at return null,
      // and a known id with an untagged first view throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * This reverses the tag check in getDataBinder: the tag layout/activity_welcome_0 yields
   * R.layout.activity_welcome. A null or unlisted tag yields 0, the same not-found value the
   * layout lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null test, since unboxing a missing entry would throw
    // a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry; ids 0 ("_all") and 1 ("data") are registered below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list is sized for exactly three mappers, with the base adapters mapper first. A new
   * instance of each mapper is created on every call, so callers get a fresh list each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilsactivitylibrary.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilslibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, this holder is initialized on first use. Its table is therefore
   * filled the first time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 2 sizes the array for its two entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // The keys and names mirror BR._all and BR.data. A new BR constant needs a matching put
      // here, or convertBrIdToString returns null for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * This holder is initialized the first time getLayoutId reads sKeys, so the 27 string entries
   * are not built until a tag is resolved.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is the same tag string that the matching case in getDataBinder accepts. Each
      // value is a layout id that INTERNAL_LAYOUT_ID_LOOKUP turns back into a local id. Keeping
      // the two tables in step lets a tag passed through getLayoutId and then getDataBinder reach
      // its binding.
      sKeys.put("layout/activity_advertisement_0", R.layout.activity_advertisement);
      sKeys.put("layout/activity_batch_share_0", R.layout.activity_batch_share);
      sKeys.put("layout/activity_ceo_recommended_0", R.layout.activity_ceo_recommended);
      sKeys.put("layout/activity_champions_list_0", R.layout.activity_champions_list);
      sKeys.put("layout/activity_classify_product_0", R.layout.activity_classify_product);
      sKeys.put("layout/activity_com_msg_0", R.layout.activity_com_msg);
      sKeys.put("layout/activity_comm_product_search_0", R.layout.activity_comm_product_search);
      sKeys.put("layout/activity_input_invite_code_0", R.layout.activity_input_invite_code);
      sKeys.put("layout/activity_input_search_title_0", R.layout.activity_input_search_title);
      sKeys.put("layout/activity_invite_open_shop_0", R.layout.activity_invite_open_shop);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_home_0", R.layout.activity_main_home);
      sKeys.put("layout/activity_my_message_0", R.layout.activity_my_message);
      sKeys.put("layout/activity_my_personal_info_setting_0", R.layout.activity_my_personal_info_setting);
      sKeys.put("layout/activity_nav_goods_0", R.layout.activity_nav_goods);
      sKeys.put("layout/activity_near_map_0", R.layout.activity_near_map);
      sKeys.put("layout/activity_search_shop_0", R.layout.activity_search_shop);
      sKeys.put("layout/activity_selection_sctivities_0", R.layout.activity_selection_sctivities);
      sKeys.put("layout/activity_test3_0", R.layout.activity_test3);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/dialog_home_shopkeeper_0", R.layout.dialog_home_shopkeeper);
      sKeys.put("layout/fragment1_0", R.layout.fragment1);
      sKeys.put("layout/fragment_home_container_0", R.layout.fragment_home_container);
      sKeys.put("layout/fragment_my_new_0", R.layout.fragment_my_new);
      sKeys.put("layout/include_title_select_product_0", R.layout.include_title_select_product);
      sKeys.put("layout/recharge_succeed_0", R.layout.recharge_succeed);
      // rv_batch_share_item is the 27th and last entry, matching the count and order of the local
      // constants and of the cases in getDataBinder.
      sKeys.put("layout/rv_batch_share_item_0", R.layout.rv_batch_share_item);
    }
  }
}
