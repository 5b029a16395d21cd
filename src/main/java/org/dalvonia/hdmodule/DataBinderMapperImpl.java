/*
 * Resolves this module's layouts to binding classes and back. getDataBinder turns an R.layout id
 * into a local index 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * one exact expected string, and constructs the matching BindingImpl. getLayoutId goes the other
 * way, from a tag string to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString
 * turns a BR variable id into its name through InnerBrLookup. All tables are static, filled once
 * in static initializers and only read afterwards, so the constants, the lookup entries, the
 * switch cases and the tag strings must be kept in step when a layout is added or removed.
 */
package org.dalvonia.hdmodule;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalvonia.hdmodule.databinding.ActivityAwardBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityDistributeGoodsBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityEditShopInfoBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityEditShopInfoSettingBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityFansDetailBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityFansManagerBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityHWebBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityHomeStoreNoBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityMineCommissionBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityMyPaymentDetailsBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivitySaleRecordBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityShopKeeperManagerBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityTotalEarningBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityWaitEnterAccountBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityWaitEnterAccountHelpBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityWithdrawBindingImpl;
import org.dalvonia.hdmodule.databinding.ActivityWithdrawalsLosgsBindingImpl;
import org.dalvonia.hdmodule.databinding.DialogStoreCardShareBindingImpl;
import org.dalvonia.hdmodule.databinding.FragmentHHomeStoreNoBindingImpl;
import org.dalvonia.hdmodule.databinding.FragmentShopHomeBindingImpl;
import org.dalvonia.hdmodule.databinding.FragmentWithdrawBindingImpl;
import org.dalvonia.hdmodule.databinding.InviteOpenShopShareLayoutBindingImpl;

/**
 * Holds no instance state; every table is static, so all instances read the same maps.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 22, one per layout; numbering starts at 1 because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as a layout it does
   * not handle.
   */
  private static final int LAYOUT_ACTIVITYAWARD = 1;

  private static final int LAYOUT_ACTIVITYDISTRIBUTEGOODS = 2;

  private static final int LAYOUT_ACTIVITYEDITSHOPINFO = 3;

  private static final int LAYOUT_ACTIVITYEDITSHOPINFOSETTING = 4;

  private static final int LAYOUT_ACTIVITYFANSDETAIL = 5;

  private static final int LAYOUT_ACTIVITYFANSMANAGER = 6;

  private static final int LAYOUT_ACTIVITYHWEB = 7;

  private static final int LAYOUT_ACTIVITYHOMESTORENO = 8;

  private static final int LAYOUT_ACTIVITYMINECOMMISSION = 9;

  private static final int LAYOUT_ACTIVITYMYPAYMENTDETAILS = 10;

  private static final int LAYOUT_ACTIVITYSALERECORD = 11;

  private static final int LAYOUT_ACTIVITYSHOPKEEPERMANAGER = 12;

  private static final int LAYOUT_ACTIVITYTOTALEARNING = 13;

  private static final int LAYOUT_ACTIVITYWAITENTERACCOUNT = 14;

  private static final int LAYOUT_ACTIVITYWAITENTERACCOUNTHELP = 15;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 16;

  private static final int LAYOUT_ACTIVITYWITHDRAWALSLOSGS = 17;

  private static final int LAYOUT_DIALOGSTORECARDSHARE = 18;

  private static final int LAYOUT_FRAGMENTHHOMESTORENO = 19;

  private static final int LAYOUT_FRAGMENTSHOPHOME = 20;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 21;

  /**
   * Highest index; a new layout needs a new constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch
   * case and an InnerLayoutIdLookup key.
   */
  private static final int LAYOUT_INVITEOPENSHOPSHARELAYOUT = 22;

  /**
   * Sized for the 22 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Runs once at class initialization; keys are R.layout ids and values the local indexes, e.g.
    // R.layout.activity_award maps to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_award, LAYOUT_ACTIVITYAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distribute_goods, LAYOUT_ACTIVITYDISTRIBUTEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_shop_info, LAYOUT_ACTIVITYEDITSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_shop_info_setting, LAYOUT_ACTIVITYEDITSHOPINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans_detail, LAYOUT_ACTIVITYFANSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans_manager, LAYOUT_ACTIVITYFANSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h_web, LAYOUT_ACTIVITYHWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_store_no, LAYOUT_ACTIVITYHOMESTORENO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_commission, LAYOUT_ACTIVITYMINECOMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_payment_details, LAYOUT_ACTIVITYMYPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_record, LAYOUT_ACTIVITYSALERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_keeper_manager, LAYOUT_ACTIVITYSHOPKEEPERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_earning, LAYOUT_ACTIVITYTOTALEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_enter_account, LAYOUT_ACTIVITYWAITENTERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_enter_account_help, LAYOUT_ACTIVITYWAITENTERACCOUNTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawals_losgs, LAYOUT_ACTIVITYWITHDRAWALSLOSGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_card_share, LAYOUT_DIALOGSTORECARDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_h_home_store_no, LAYOUT_FRAGMENTHHOMESTORENO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_home, LAYOUT_FRAGMENTSHOPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    // SparseIntArray.put replaces an existing key, so a duplicated resource id here would silently
    // overwrite an earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_open_shop_share_layout, LAYOUT_INVITEOPENSHOPSHARELAYOUT);
  }

  /**
   * Builds the binding for a single inflated root view; returns null for layouts not in the table
   * and throws for a known layout whose root tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block yields 0, which skips the whole block and reaches the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a tagless root fails with RuntimeException for every
      // known layout, before any per-layout check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns or throws, so none falls through into the next.
      switch(localizedLayoutId) {
        // Example: R.layout.activity_award gives index 1; a root tagged "layout/activity_award_0"
        // yields an ActivityAwardBindingImpl, while a tag such as "layout/activity_award_1" throws
        // IllegalArgumentException quoting that tag.
        case  LAYOUT_ACTIVITYAWARD: {
          // equals is called on the literal, and the tag is an Object, so a tag that is not a
          // String just fails the match and reaches the throw.
          if ("layout/activity_award_0".equals(tag)) {
            return new ActivityAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISTRIBUTEGOODS: {
          if ("layout/activity_distribute_goods_0".equals(tag)) {
            return new ActivityDistributeGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_distribute_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSHOPINFO: {
          if ("layout/activity_edit_shop_info_0".equals(tag)) {
            return new ActivityEditShopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_shop_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSHOPINFOSETTING: {
          if ("layout/activity_edit_shop_info_setting_0".equals(tag)) {
            return new ActivityEditShopInfoSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_shop_info_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANSDETAIL: {
          if ("layout/activity_fans_detail_0".equals(tag)) {
            return new ActivityFansDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANSMANAGER: {
          if ("layout/activity_fans_manager_0".equals(tag)) {
            return new ActivityFansManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHWEB: {
          if ("layout/activity_h_web_0".equals(tag)) {
            return new ActivityHWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESTORENO: {
          if ("layout/activity_home_store_no_0".equals(tag)) {
            return new ActivityHomeStoreNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_store_no is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINECOMMISSION: {
          if ("layout/activity_mine_commission_0".equals(tag)) {
            return new ActivityMineCommissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_commission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPAYMENTDETAILS: {
          if ("layout/activity_my_payment_details_0".equals(tag)) {
            return new ActivityMyPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALERECORD: {
          if ("layout/activity_sale_record_0".equals(tag)) {
            return new ActivitySaleRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPKEEPERMANAGER: {
          if ("layout/activity_shop_keeper_manager_0".equals(tag)) {
            return new ActivityShopKeeperManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_keeper_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOTALEARNING: {
          if ("layout/activity_total_earning_0".equals(tag)) {
            return new ActivityTotalEarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_total_earning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITENTERACCOUNT: {
          if ("layout/activity_wait_enter_account_0".equals(tag)) {
            return new ActivityWaitEnterAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_enter_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITENTERACCOUNTHELP: {
          if ("layout/activity_wait_enter_account_help_0".equals(tag)) {
            return new ActivityWaitEnterAccountHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_enter_account_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALSLOSGS: {
          if ("layout/activity_withdrawals_losgs_0".equals(tag)) {
            return new ActivityWithdrawalsLosgsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawals_losgs is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORECARDSHARE: {
          if ("layout/dialog_store_card_share_0".equals(tag)) {
            return new DialogStoreCardShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_store_card_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHHOMESTORENO: {
          if ("layout/fragment_h_home_store_no_0".equals(tag)) {
            return new FragmentHHomeStoreNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h_home_store_no is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPHOME: {
          if ("layout/fragment_shop_home_0".equals(tag)) {
            return new FragmentShopHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        // Last of the 22 cases; there is no default, but the lookup yields only values 1 to 22,
        // each handled above.
        case  LAYOUT_INVITEOPENSHOPSHARELAYOUT: {
          if ("layout/invite_open_shop_share_layout_0".equals(tag)) {
            return new InviteOpenShopShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_open_shop_share_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not found in INTERNAL_LAYOUT_ID_LOOKUP; callers get null
    // rather than an exception.
    return null;
  }

  /**
   * Variant for a layout with several root views; it validates the first root's tag for known
   * layouts but builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which keeps views[0] below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so the result is null for the 22 known layouts as
    // well as for unknown ones.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: maps a root tag string to its R.layout id, with 0
   * meaning no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup runs its static initializer, so its map is built on the
    // first call here rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only for a found value; e.g. "layout/fragment_withdraw_0" returns
    // R.layout.fragment_withdraw, while "layout/fragment_withdraw_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a missing key, so 0 gives "_all", 1 gives "data", and any
   * other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding a fresh instance of each of three other mappers: the
   * base adapters mapper and two from utility library packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilsactivitylibrary.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilslibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose map is built only when getLayoutId first touches it; its keys must match,
   * character for character, the strings getDataBinder compares tags against, or a layout that
   * binds would fail reverse lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 22 becomes a 32-slot table with a resize threshold of 24 under the default
     * 0.75 load factor, so the 22 puts cause no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Values use the fully qualified R class of this package, the same ids that key
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_award_0", org.dalvonia.hdmodule.R.layout.activity_award);
      sKeys.put("layout/activity_distribute_goods_0", org.dalvonia.hdmodule.R.layout.activity_distribute_goods);
      sKeys.put("layout/activity_edit_shop_info_0", org.dalvonia.hdmodule.R.layout.activity_edit_shop_info);
      sKeys.put("layout/activity_edit_shop_info_setting_0", org.dalvonia.hdmodule.R.layout.activity_edit_shop_info_setting);
      sKeys.put("layout/activity_fans_detail_0", org.dalvonia.hdmodule.R.layout.activity_fans_detail);
      sKeys.put("layout/activity_fans_manager_0", org.dalvonia.hdmodule.R.layout.activity_fans_manager);
      sKeys.put("layout/activity_h_web_0", org.dalvonia.hdmodule.R.layout.activity_h_web);
      sKeys.put("layout/activity_home_store_no_0", org.dalvonia.hdmodule.R.layout.activity_home_store_no);
      sKeys.put("layout/activity_mine_commission_0", org.dalvonia.hdmodule.R.layout.activity_mine_commission);
      sKeys.put("layout/activity_my_payment_details_0", org.dalvonia.hdmodule.R.layout.activity_my_payment_details);
      sKeys.put("layout/activity_sale_record_0", org.dalvonia.hdmodule.R.layout.activity_sale_record);
      sKeys.put("layout/activity_shop_keeper_manager_0", org.dalvonia.hdmodule.R.layout.activity_shop_keeper_manager);
      sKeys.put("layout/activity_total_earning_0", org.dalvonia.hdmodule.R.layout.activity_total_earning);
      sKeys.put("layout/activity_wait_enter_account_0", org.dalvonia.hdmodule.R.layout.activity_wait_enter_account);
      sKeys.put("layout/activity_wait_enter_account_help_0", org.dalvonia.hdmodule.R.layout.activity_wait_enter_account_help);
      sKeys.put("layout/activity_withdraw_0", org.dalvonia.hdmodule.R.layout.activity_withdraw);
      sKeys.put("layout/activity_withdrawals_losgs_0", org.dalvonia.hdmodule.R.layout.activity_withdrawals_losgs);
      sKeys.put("layout/dialog_store_card_share_0", org.dalvonia.hdmodule.R.layout.dialog_store_card_share);
      sKeys.put("layout/fragment_h_home_store_no_0", org.dalvonia.hdmodule.R.layout.fragment_h_home_store_no);
      sKeys.put("layout/fragment_shop_home_0", org.dalvonia.hdmodule.R.layout.fragment_shop_home);
      sKeys.put("layout/fragment_withdraw_0", org.dalvonia.hdmodule.R.layout.fragment_withdraw);
      // The map is only read after this block, and class initialization finishes before any thread
      // can read sKeys.
      sKeys.put("layout/invite_open_shop_share_layout_0", org.dalvonia.hdmodule.R.layout.invite_open_shop_share_layout);
    }
  }

  /**
   * Reverse of the BR constants; a new BR id needs an entry here, or convertBrIdToString returns
   * null for it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are literal numbers rather than BR fields, so they must be kept equal to BR's values
      // by hand: 0 for _all, 1 for data.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }
}
