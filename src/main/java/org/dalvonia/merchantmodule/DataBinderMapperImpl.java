/*
 * Maps this module's layout resource ids to the binding classes that wrap their inflated views,
 * and maps view tag strings back to layout ids. A static table first turns a resource id into a
 * local number from 1 to 59. getDataBinder switches on that number, checks the root view's tag
 * against the one string expected for that layout, and then either builds the matching binding or
 * throws. getLayoutId runs the reverse path, from tag string to resource id, through a separate
 * string table, and convertBrIdToString names the two variable ids known here. collectDependencies
 * returns three further mappers for layouts and ids outside this module, and all tables are filled
 * once in static initializers and only read afterwards.
 */
package org.dalvonia.merchantmodule;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalvonia.merchantmodule.databinding.ActivityAddBankCardBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityAddProduCtselectCategoryBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityAddProductBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityAddProductMessageBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityApplyCompanyBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityCompanyApplyBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityCompanyContactMyBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityCompanyHomeBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityCompanyPhotoBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityCompanySelectManagerBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityImageViewTextBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityManageCommentBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityMerchantWithdrawalsBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityMineSelectOpenAccountBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityMyShopWithdrawalBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityOrderDeliveryBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityOrderManageDetailBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityOrderManageSearchBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityOrderManagerBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityProductAttributeSetBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityProductImageViewTextBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageCommentDetailBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageCommentListBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageCommentReplyBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageGroupProductListBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageGroupSettingBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageNewBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageSearchBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityProductMessageBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityRefuseRefundBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityReleaseBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivitySelectionSortBindingImpl;
import org.dalvonia.merchantmodule.databinding.ActivityShopManagementBindingImpl;
import org.dalvonia.merchantmodule.databinding.BankListFooterBindingImpl;
import org.dalvonia.merchantmodule.databinding.CompanyHomeHeadBindingImpl;
import org.dalvonia.merchantmodule.databinding.DialogCompanyShareBindingImpl;
import org.dalvonia.merchantmodule.databinding.DialogOrderManageAgreerefundBindingImpl;
import org.dalvonia.merchantmodule.databinding.DialogOrderManageChangepriceBindingImpl;
import org.dalvonia.merchantmodule.databinding.DialogOrderManageClosereasonBindingImpl;
import org.dalvonia.merchantmodule.databinding.DialogOrderManageEditBindingImpl;
import org.dalvonia.merchantmodule.databinding.DialogProductAddEditBindingImpl;
import org.dalvonia.merchantmodule.databinding.DialogProductAddEditTwoBindingImpl;
import org.dalvonia.merchantmodule.databinding.DialogProductManageAddGroupBindingImpl;
import org.dalvonia.merchantmodule.databinding.DialogProductManageAddNewGroupBindingImpl;
import org.dalvonia.merchantmodule.databinding.DialogProductManageAddProductNumBindingImpl;
import org.dalvonia.merchantmodule.databinding.DialogProductManageCommentShowBindingImpl;
import org.dalvonia.merchantmodule.databinding.DialogProductManageShowBindingImpl;
import org.dalvonia.merchantmodule.databinding.FragmentCommentManageBindingImpl;
import org.dalvonia.merchantmodule.databinding.FragmentCompanyProductlistBindingImpl;
import org.dalvonia.merchantmodule.databinding.FragmentFragmentCompanyHomeBindingImpl;
import org.dalvonia.merchantmodule.databinding.FragmentMerchantWithdrawalsBindingImpl;
import org.dalvonia.merchantmodule.databinding.FragmentOrderManagerBindingImpl;
import org.dalvonia.merchantmodule.databinding.FragmentProductManageNewBindingImpl;
import org.dalvonia.merchantmodule.databinding.ItemBottomBindingImpl;
import org.dalvonia.merchantmodule.databinding.WithdrawalsAlipayLayoutBindingImpl;
import org.dalvonia.merchantmodule.databinding.WithdrawalsBalanceLayoutBindingImpl;
import org.dalvonia.merchantmodule.databinding.WithdrawalsBankLayoutBindingImpl;
import org.dalvonia.merchantmodule.databinding.WithdrawalsWxLayoutBindingImpl;

/**
 * Extends DataBinderMapper so that each lookup method answers only for the layouts listed below,
 * returning null or 0 for anything else. The forward table, the switch and the tag table must hold
 * the same 59 layouts with the same spellings. Otherwise a layout resolves one way and fails the
 * other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 59 and are used only as switch labels and as values
   * in INTERNAL_LAYOUT_ID_LOOKUP. 0 is left unused because the sparse lookup returns 0 for an
   * unknown resource id, so a constant of 0 could not be told apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYADDBANKCARD = 1;

  /**
   * The constant's name and the resource name are spelled differently (the resource is
   * activity_add_produ_ctselect_category), so a text search by one will not find the other. The
   * resource, the tag string and the binding class all use the resource's spelling.
   */
  private static final int LAYOUT_ACTIVITYADDPRODUCTSELECTCATEGORY = 2;

  private static final int LAYOUT_ACTIVITYADDPRODUCT = 3;

  private static final int LAYOUT_ACTIVITYADDPRODUCTMESSAGE = 4;

  private static final int LAYOUT_ACTIVITYAPPLYCOMPANY = 5;

  private static final int LAYOUT_ACTIVITYCOMPANYAPPLY = 6;

  private static final int LAYOUT_ACTIVITYCOMPANYCONTACTMY = 7;

  private static final int LAYOUT_ACTIVITYCOMPANYHOME = 8;

  private static final int LAYOUT_ACTIVITYCOMPANYPHOTO = 9;

  private static final int LAYOUT_ACTIVITYCOMPANYSELECTMANAGER = 10;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWTEXT = 11;

  private static final int LAYOUT_ACTIVITYMANAGECOMMENT = 12;

  /**
   * Numbers 13 and 15 are two separate withdrawal activity layouts with their own tags and
   * bindings, unrelated in code to the withdrawal fragment at 52 or the withdrawal panels at 56 to
   * 59.
   */
  private static final int LAYOUT_ACTIVITYMERCHANTWITHDRAWALS = 13;

  private static final int LAYOUT_ACTIVITYMINESELECTOPENACCOUNT = 14;

  private static final int LAYOUT_ACTIVITYMYSHOPWITHDRAWAL = 15;

  private static final int LAYOUT_ACTIVITYORDERDELIVERY = 16;

  private static final int LAYOUT_ACTIVITYORDERMANAGEDETAIL = 17;

  private static final int LAYOUT_ACTIVITYORDERMANAGESEARCH = 18;

  private static final int LAYOUT_ACTIVITYORDERMANAGER = 19;

  private static final int LAYOUT_ACTIVITYPRODUCTATTRIBUTESET = 20;

  private static final int LAYOUT_ACTIVITYPRODUCTIMAGEVIEWTEXT = 21;

  /**
   * Numbers follow the alphabetical order of the resource names, but the code only needs each one
   * to be unique and above zero.
   */
  private static final int LAYOUT_ACTIVITYPRODUCTMANAGE = 22;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTDETAIL = 23;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTLIST = 24;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTREPLY = 25;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGEGROUPPRODUCTLIST = 26;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGEGROUPSETTING = 27;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGENEW = 28;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGESEARCH = 29;

  private static final int LAYOUT_ACTIVITYPRODUCTMESSAGE = 30;

  private static final int LAYOUT_ACTIVITYREFUSEREFUND = 31;

  private static final int LAYOUT_ACTIVITYRELEASE = 32;

  private static final int LAYOUT_ACTIVITYSELECTIONSORT = 33;

  private static final int LAYOUT_ACTIVITYSHOPMANAGEMENT = 34;

  /**
   * From here on the numbers cover layouts whose names do not start with activity: a list footer,
   * a header, dialogs, fragments, an item and the withdrawal panels. The code treats them exactly
   * like the activity layouts.
   */
  private static final int LAYOUT_BANKLISTFOOTER = 35;

  private static final int LAYOUT_COMPANYHOMEHEAD = 36;

  private static final int LAYOUT_DIALOGCOMPANYSHARE = 37;

  /**
   * Numbers 38 to 41 are the four dialog_order_manage layouts and 42 to 48 are the dialog_product
   * layouts, with 37 the only other dialog.
   */
  private static final int LAYOUT_DIALOGORDERMANAGEAGREEREFUND = 38;

  private static final int LAYOUT_DIALOGORDERMANAGECHANGEPRICE = 39;

  private static final int LAYOUT_DIALOGORDERMANAGECLOSEREASON = 40;

  private static final int LAYOUT_DIALOGORDERMANAGEEDIT = 41;

  private static final int LAYOUT_DIALOGPRODUCTADDEDIT = 42;

  private static final int LAYOUT_DIALOGPRODUCTADDEDITTWO = 43;

  private static final int LAYOUT_DIALOGPRODUCTMANAGEADDGROUP = 44;

  private static final int LAYOUT_DIALOGPRODUCTMANAGEADDNEWGROUP = 45;

  private static final int LAYOUT_DIALOGPRODUCTMANAGEADDPRODUCTNUM = 46;

  private static final int LAYOUT_DIALOGPRODUCTMANAGECOMMENTSHOW = 47;

  private static final int LAYOUT_DIALOGPRODUCTMANAGESHOW = 48;

  /**
   * Numbers 49 to 54 are the fragment layouts, 55 is item_bottom and 56 to 59 are the withdrawal
   * panels.
   */
  private static final int LAYOUT_FRAGMENTCOMMENTMANAGE = 49;

  private static final int LAYOUT_FRAGMENTCOMPANYPRODUCTLIST = 50;

  private static final int LAYOUT_FRAGMENTFRAGMENTCOMPANYHOME = 51;

  private static final int LAYOUT_FRAGMENTMERCHANTWITHDRAWALS = 52;

  private static final int LAYOUT_FRAGMENTORDERMANAGER = 53;

  private static final int LAYOUT_FRAGMENTPRODUCTMANAGENEW = 54;

  private static final int LAYOUT_ITEMBOTTOM = 55;

  private static final int LAYOUT_WITHDRAWALSALIPAYLAYOUT = 56;

  private static final int LAYOUT_WITHDRAWALSBALANCELAYOUT = 57;

  private static final int LAYOUT_WITHDRAWALSBANKLAYOUT = 58;

  /**
   * 59 is both the highest number and the count of layouts, and the capacity given to both lookup
   * tables matches it. Either table would still grow if more entries were added.
   */
  private static final int LAYOUT_WITHDRAWALSWXLAYOUT = 59;

  /**
   * Keyed by the module's R.layout resource id and valued by the local number above.
   * SparseIntArray avoids boxing and returns 0 for keys it does not hold, which getDataBinder
   * treats as "not one of this module's layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. Each
    // put pairs one resource with one local number, and a repeated resource id would overwrite the
    // earlier pairing without error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bank_card, LAYOUT_ACTIVITYADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_produ_ctselect_category, LAYOUT_ACTIVITYADDPRODUCTSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_product, LAYOUT_ACTIVITYADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_product_message, LAYOUT_ACTIVITYADDPRODUCTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_company, LAYOUT_ACTIVITYAPPLYCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_apply, LAYOUT_ACTIVITYCOMPANYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_contact_my, LAYOUT_ACTIVITYCOMPANYCONTACTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_home, LAYOUT_ACTIVITYCOMPANYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_photo, LAYOUT_ACTIVITYCOMPANYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_select_manager, LAYOUT_ACTIVITYCOMPANYSELECTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_view_text, LAYOUT_ACTIVITYIMAGEVIEWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_comment, LAYOUT_ACTIVITYMANAGECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_withdrawals, LAYOUT_ACTIVITYMERCHANTWITHDRAWALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_select_open_account, LAYOUT_ACTIVITYMINESELECTOPENACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_shop_withdrawal, LAYOUT_ACTIVITYMYSHOPWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_delivery, LAYOUT_ACTIVITYORDERDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_manage_detail, LAYOUT_ACTIVITYORDERMANAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_manage_search, LAYOUT_ACTIVITYORDERMANAGESEARCH);
    // activity_order_manager (19) is a separate resource from activity_order_manage_detail (17)
    // and activity_order_manage_search (18). A one-letter difference in the resource name selects
    // a different binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_manager, LAYOUT_ACTIVITYORDERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_attribute_set, LAYOUT_ACTIVITYPRODUCTATTRIBUTESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_image_view_text, LAYOUT_ACTIVITYPRODUCTIMAGEVIEWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_manage, LAYOUT_ACTIVITYPRODUCTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_manage_comment_detail, LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_manage_comment_list, LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_manage_comment_reply, LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_manage_group_product_list, LAYOUT_ACTIVITYPRODUCTMANAGEGROUPPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_manage_group_setting, LAYOUT_ACTIVITYPRODUCTMANAGEGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_manage_new, LAYOUT_ACTIVITYPRODUCTMANAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_manage_search, LAYOUT_ACTIVITYPRODUCTMANAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_message, LAYOUT_ACTIVITYPRODUCTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refuse_refund, LAYOUT_ACTIVITYREFUSEREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release, LAYOUT_ACTIVITYRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selection_sort, LAYOUT_ACTIVITYSELECTIONSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_management, LAYOUT_ACTIVITYSHOPMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_list_footer, LAYOUT_BANKLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_home_head, LAYOUT_COMPANYHOMEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_company_share, LAYOUT_DIALOGCOMPANYSHARE);
    // The dialog resource names run words together (agreerefund, changeprice, closereason), and
    // the constant, the tag and the binding class names all keep the same joined form, for example
    // DialogOrderManageAgreerefundBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_manage_agreerefund, LAYOUT_DIALOGORDERMANAGEAGREEREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_manage_changeprice, LAYOUT_DIALOGORDERMANAGECHANGEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_manage_closereason, LAYOUT_DIALOGORDERMANAGECLOSEREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_manage_edit, LAYOUT_DIALOGORDERMANAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_add_edit, LAYOUT_DIALOGPRODUCTADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_add_edit_two, LAYOUT_DIALOGPRODUCTADDEDITTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_manage_add_group, LAYOUT_DIALOGPRODUCTMANAGEADDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_manage_add_new_group, LAYOUT_DIALOGPRODUCTMANAGEADDNEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_manage_add_product_num, LAYOUT_DIALOGPRODUCTMANAGEADDPRODUCTNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_manage_comment_show, LAYOUT_DIALOGPRODUCTMANAGECOMMENTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_manage_show, LAYOUT_DIALOGPRODUCTMANAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_manage, LAYOUT_FRAGMENTCOMMENTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_productlist, LAYOUT_FRAGMENTCOMPANYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fragment_company_home, LAYOUT_FRAGMENTFRAGMENTCOMPANYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_withdrawals, LAYOUT_FRAGMENTMERCHANTWITHDRAWALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_manager, LAYOUT_FRAGMENTORDERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_manage_new, LAYOUT_FRAGMENTPRODUCTMANAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom, LAYOUT_ITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdrawals_alipay_layout, LAYOUT_WITHDRAWALSALIPAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdrawals_balance_layout, LAYOUT_WITHDRAWALSBALANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdrawals_bank_layout, LAYOUT_WITHDRAWALSBANKLAYOUT);
    // This is the last registration. Any layout missing from this block makes getDataBinder return
    // null for it, even if a case label and a tag entry exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdrawals_wx_layout, LAYOUT_WITHDRAWALSWXLAYOUT);
  }

  /**
   * Builds the binding for a single root view. The resource id is first narrowed to a local
   * number; an unknown id returns null, and a known id requires the view's tag to equal that
   * layout's expected string or it throws. Example: layoutId R.layout.activity_release gives 32,
   * the tag must be "layout/activity_release_0", and the result is a new
   * ActivityReleaseBindingImpl over the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for an id not registered above, for example a layout from another module. Such
    // ids skip the whole block and fall through to the final return null, which leaves other
    // mappers to answer.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other modules'
      // layouts are never checked. For a known layout a missing tag is fatal rather than producing
      // a null binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. Control leaves the switch only when the
      // local number matches no label, which cannot happen for the values put in the table above.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDBANKCARD: {
          // The literal is the receiver of equals, so a non-String tag or a different string is
          // simply unequal and reaches the throw below. It never causes a cast error or a null
          // error. Example: tag "layout/activity_add_bank_card_0" yields a new
          // ActivityAddBankCardBindingImpl.
          if ("layout/activity_add_bank_card_0".equals(tag)) {
            return new ActivityAddBankCardBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag that was received, which shows
          // directly which string the view actually carried.
          throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPRODUCTSELECTCATEGORY: {
          if ("layout/activity_add_produ_ctselect_category_0".equals(tag)) {
            return new ActivityAddProduCtselectCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_produ_ctselect_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPRODUCT: {
          if ("layout/activity_add_product_0".equals(tag)) {
            return new ActivityAddProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_product is invalid. Received: " + tag);
        }
        // Case 4 shares its start with case 3, but equals requires the full string, so
        // "layout/activity_add_product_0" is accepted only by case 3.
        case  LAYOUT_ACTIVITYADDPRODUCTMESSAGE: {
          if ("layout/activity_add_product_message_0".equals(tag)) {
            return new ActivityAddProductMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_product_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYCOMPANY: {
          if ("layout/activity_apply_company_0".equals(tag)) {
            return new ActivityApplyCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_company is invalid. Received: " + tag);
        }
        // activity_company_apply (6) and activity_apply_company (5) are two distinct layouts with
        // distinct tags and binding classes. The word order in the tag string must match exactly.
        case  LAYOUT_ACTIVITYCOMPANYAPPLY: {
          if ("layout/activity_company_apply_0".equals(tag)) {
            return new ActivityCompanyApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYCONTACTMY: {
          if ("layout/activity_company_contact_my_0".equals(tag)) {
            return new ActivityCompanyContactMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_contact_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYHOME: {
          if ("layout/activity_company_home_0".equals(tag)) {
            return new ActivityCompanyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYPHOTO: {
          if ("layout/activity_company_photo_0".equals(tag)) {
            return new ActivityCompanyPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYSELECTMANAGER: {
          if ("layout/activity_company_select_manager_0".equals(tag)) {
            return new ActivityCompanySelectManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_select_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWTEXT: {
          if ("layout/activity_image_view_text_0".equals(tag)) {
            return new ActivityImageViewTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_view_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGECOMMENT: {
          if ("layout/activity_manage_comment_0".equals(tag)) {
            return new ActivityManageCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_comment is invalid. Received: " + tag);
        }
        // Each binding constructor receives the caller's component and view unchanged. This mapper
        // keeps no reference to either, so every call yields a new binding object.
        case  LAYOUT_ACTIVITYMERCHANTWITHDRAWALS: {
          if ("layout/activity_merchant_withdrawals_0".equals(tag)) {
            return new ActivityMerchantWithdrawalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_withdrawals is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESELECTOPENACCOUNT: {
          if ("layout/activity_mine_select_open_account_0".equals(tag)) {
            return new ActivityMineSelectOpenAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_select_open_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSHOPWITHDRAWAL: {
          if ("layout/activity_my_shop_withdrawal_0".equals(tag)) {
            return new ActivityMyShopWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_shop_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDELIVERY: {
          if ("layout/activity_order_delivery_0".equals(tag)) {
            return new ActivityOrderDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMANAGEDETAIL: {
          if ("layout/activity_order_manage_detail_0".equals(tag)) {
            return new ActivityOrderManageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_manage_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMANAGESEARCH: {
          if ("layout/activity_order_manage_search_0".equals(tag)) {
            return new ActivityOrderManageSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_manage_search is invalid. Received: " + tag);
        }
        // The tags for 17, 18 and 19 share the prefix "layout/activity_order_manage", but equals
        // compares the whole string, so a prefix match never selects this case.
        case  LAYOUT_ACTIVITYORDERMANAGER: {
          if ("layout/activity_order_manager_0".equals(tag)) {
            return new ActivityOrderManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTATTRIBUTESET: {
          if ("layout/activity_product_attribute_set_0".equals(tag)) {
            return new ActivityProductAttributeSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_attribute_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTIMAGEVIEWTEXT: {
          if ("layout/activity_product_image_view_text_0".equals(tag)) {
            return new ActivityProductImageViewTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_image_view_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTMANAGE: {
          if ("layout/activity_product_manage_0".equals(tag)) {
            return new ActivityProductManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTDETAIL: {
          if ("layout/activity_product_manage_comment_detail_0".equals(tag)) {
            return new ActivityProductManageCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_manage_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTLIST: {
          if ("layout/activity_product_manage_comment_list_0".equals(tag)) {
            return new ActivityProductManageCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_manage_comment_list is invalid. Received: " + tag);
        }
        // The three comment layouts 23 to 25 differ only in their last word, and each has its own
        // binding class and its own tag.
        case  LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTREPLY: {
          if ("layout/activity_product_manage_comment_reply_0".equals(tag)) {
            return new ActivityProductManageCommentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_manage_comment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTMANAGEGROUPPRODUCTLIST: {
          if ("layout/activity_product_manage_group_product_list_0".equals(tag)) {
            return new ActivityProductManageGroupProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_manage_group_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTMANAGEGROUPSETTING: {
          if ("layout/activity_product_manage_group_setting_0".equals(tag)) {
            return new ActivityProductManageGroupSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_manage_group_setting is invalid. Received: " + tag);
        }
        // activity_product_manage_new (28) and fragment_product_manage_new (54) share a suffix but
        // differ in the leading word, so each has its own tag and binding. The same pairing holds
        // for merchant_withdrawals at 13 and 52.
        case  LAYOUT_ACTIVITYPRODUCTMANAGENEW: {
          if ("layout/activity_product_manage_new_0".equals(tag)) {
            return new ActivityProductManageNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_manage_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTMANAGESEARCH: {
          if ("layout/activity_product_manage_search_0".equals(tag)) {
            return new ActivityProductManageSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_manage_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTMESSAGE: {
          if ("layout/activity_product_message_0".equals(tag)) {
            return new ActivityProductMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUSEREFUND: {
          if ("layout/activity_refuse_refund_0".equals(tag)) {
            return new ActivityRefuseRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refuse_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASE: {
          if ("layout/activity_release_0".equals(tag)) {
            return new ActivityReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTIONSORT: {
          if ("layout/activity_selection_sort_0".equals(tag)) {
            return new ActivitySelectionSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selection_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPMANAGEMENT: {
          if ("layout/activity_shop_management_0".equals(tag)) {
            return new ActivityShopManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_management is invalid. Received: " + tag);
        }
        // The non-activity layouts follow the same pattern: one tag string and one binding class,
        // with IllegalArgumentException otherwise.
        case  LAYOUT_BANKLISTFOOTER: {
          if ("layout/bank_list_footer_0".equals(tag)) {
            return new BankListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bank_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYHOMEHEAD: {
          if ("layout/company_home_head_0".equals(tag)) {
            return new CompanyHomeHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for company_home_head is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPANYSHARE: {
          if ("layout/dialog_company_share_0".equals(tag)) {
            return new DialogCompanyShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_company_share is invalid. Received: " + tag);
        }
        // A rename of this resource has to update the constant, the tag literal, the message here
        // and the key in InnerLayoutIdLookup together, because each holds the same joined spelling
        // agreerefund.
        case  LAYOUT_DIALOGORDERMANAGEAGREEREFUND: {
          if ("layout/dialog_order_manage_agreerefund_0".equals(tag)) {
            return new DialogOrderManageAgreerefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_manage_agreerefund is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERMANAGECHANGEPRICE: {
          if ("layout/dialog_order_manage_changeprice_0".equals(tag)) {
            return new DialogOrderManageChangepriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_manage_changeprice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERMANAGECLOSEREASON: {
          if ("layout/dialog_order_manage_closereason_0".equals(tag)) {
            return new DialogOrderManageClosereasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_manage_closereason is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERMANAGEEDIT: {
          if ("layout/dialog_order_manage_edit_0".equals(tag)) {
            return new DialogOrderManageEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_manage_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTADDEDIT: {
          if ("layout/dialog_product_add_edit_0".equals(tag)) {
            return new DialogProductAddEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_add_edit is invalid. Received: " + tag);
        }
        // dialog_product_add_edit_two is its own layout with its own tag. A view inflated from
        // dialog_product_add_edit would fail this check, and the reverse is also true.
        case  LAYOUT_DIALOGPRODUCTADDEDITTWO: {
          if ("layout/dialog_product_add_edit_two_0".equals(tag)) {
            return new DialogProductAddEditTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_add_edit_two is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTMANAGEADDGROUP: {
          if ("layout/dialog_product_manage_add_group_0".equals(tag)) {
            return new DialogProductManageAddGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_manage_add_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTMANAGEADDNEWGROUP: {
          if ("layout/dialog_product_manage_add_new_group_0".equals(tag)) {
            return new DialogProductManageAddNewGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_manage_add_new_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTMANAGEADDPRODUCTNUM: {
          if ("layout/dialog_product_manage_add_product_num_0".equals(tag)) {
            return new DialogProductManageAddProductNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_manage_add_product_num is invalid. Received: " + tag);
        }
        // dialog_product_manage_comment_show (47) and dialog_product_manage_show (48) are
        // different layouts, and the longer name never falls back to the shorter one.
        case  LAYOUT_DIALOGPRODUCTMANAGECOMMENTSHOW: {
          if ("layout/dialog_product_manage_comment_show_0".equals(tag)) {
            return new DialogProductManageCommentShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_manage_comment_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTMANAGESHOW: {
          if ("layout/dialog_product_manage_show_0".equals(tag)) {
            return new DialogProductManageShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_manage_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTMANAGE: {
          if ("layout/fragment_comment_manage_0".equals(tag)) {
            return new FragmentCommentManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYPRODUCTLIST: {
          if ("layout/fragment_company_productlist_0".equals(tag)) {
            return new FragmentCompanyProductlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_productlist is invalid. Received: " + tag);
        }
        // The resource name repeats fragment, and the tag string and binding class keep that
        // repetition. Dropping it in any one place breaks the match.
        case  LAYOUT_FRAGMENTFRAGMENTCOMPANYHOME: {
          if ("layout/fragment_fragment_company_home_0".equals(tag)) {
            return new FragmentFragmentCompanyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fragment_company_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTWITHDRAWALS: {
          if ("layout/fragment_merchant_withdrawals_0".equals(tag)) {
            return new FragmentMerchantWithdrawalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_withdrawals is invalid. Received: " + tag);
        }
        // fragment_order_manager (53) is separate from activity_order_manager (19), and the
        // leading word in the tag decides which binding is built.
        case  LAYOUT_FRAGMENTORDERMANAGER: {
          if ("layout/fragment_order_manager_0".equals(tag)) {
            return new FragmentOrderManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTMANAGENEW: {
          if ("layout/fragment_product_manage_new_0".equals(tag)) {
            return new FragmentProductManageNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_manage_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOM: {
          if ("layout/item_bottom_0".equals(tag)) {
            return new ItemBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom is invalid. Received: " + tag);
        }
        // Cases 56 to 59 cover four withdrawal panel layouts. Each is separate, so a view inflated
        // from one cannot be bound as another.
        case  LAYOUT_WITHDRAWALSALIPAYLAYOUT: {
          if ("layout/withdrawals_alipay_layout_0".equals(tag)) {
            return new WithdrawalsAlipayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdrawals_alipay_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWALSBALANCELAYOUT: {
          if ("layout/withdrawals_balance_layout_0".equals(tag)) {
            return new WithdrawalsBalanceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdrawals_balance_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWALSBANKLAYOUT: {
          if ("layout/withdrawals_bank_layout_0".equals(tag)) {
            return new WithdrawalsBankLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdrawals_bank_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWALSWXLAYOUT: {
          if ("layout/withdrawals_wx_layout_0".equals(tag)) {
            return new WithdrawalsWxLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdrawals_wx_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not in INTERNAL_LAYOUT_ID_LOOKUP. null here means "not
    // handled here" rather than an error.
    return null;
  }

  /**
   * Variant for a layout whose content spans several root views. For a known id the first view's
   * tag must be non-null, but the switch has no cases, so every layout of this module also ends in
   * null. Only the tag check has an effect, by throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before anything else so that views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as in the single-view method: 0 for another module's layout skips straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted, and tags on the remaining views are ignored.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Returned for other modules' ids and, since the switch is empty, also for this module's ids
    // once the tag check passes.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/item_bottom_0" into
   * R.layout.item_bottom. A null tag and any string not in the table give 0, the same "unknown"
   * value the forward lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids touching InnerLayoutIdLookup.sKeys, so the holder class
    // is not initialized by a null query.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. The null test comes before unboxing, because unboxing a
    // missing entry would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup: 0 gives "_all", 1 gives "data", and
   * any other id gives null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on for layouts and ids it does not own. Each call
   * builds a new list holding fresh instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, and a further dependency would still fit because
    // ArrayList grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first mapper comes from the data binding library's base adapters. The other two belong
    // to the utilsactivitylibrary and utilslibrary packages and are named by full path because
    // each class is also called DataBinderMapperImpl.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilsactivitylibrary.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilslibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-name table. As a nested static class it is initialized on first
   * use of sKeys, so the table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to the catch-all name and 1 to "data", the only named variable this mapper
      // knows; convertBrIdToString returns null for every other id.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId, built on first access like
   * InnerBrLookup. Its 59 keys are the same strings the switch in getDataBinder compares against,
   * and its values are the resource ids INTERNAL_LAYOUT_ID_LOOKUP is keyed by. So for a listed
   * layout, getLayoutId(tag) followed by getDataBinder with that id lands in the case that accepts
   * that tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Keys follow the form "layout/<resource name>_0". A key that differs from the switch
      // literal by even one character makes getLayoutId and getDataBinder disagree about the same
      // layout. Values are written fully qualified but name the same R class as the forward table.
      sKeys.put("layout/activity_add_bank_card_0", org.dalvonia.merchantmodule.R.layout.activity_add_bank_card);
      sKeys.put("layout/activity_add_produ_ctselect_category_0", org.dalvonia.merchantmodule.R.layout.activity_add_produ_ctselect_category);
      sKeys.put("layout/activity_add_product_0", org.dalvonia.merchantmodule.R.layout.activity_add_product);
      sKeys.put("layout/activity_add_product_message_0", org.dalvonia.merchantmodule.R.layout.activity_add_product_message);
      sKeys.put("layout/activity_apply_company_0", org.dalvonia.merchantmodule.R.layout.activity_apply_company);
      sKeys.put("layout/activity_company_apply_0", org.dalvonia.merchantmodule.R.layout.activity_company_apply);
      sKeys.put("layout/activity_company_contact_my_0", org.dalvonia.merchantmodule.R.layout.activity_company_contact_my);
      sKeys.put("layout/activity_company_home_0", org.dalvonia.merchantmodule.R.layout.activity_company_home);
      sKeys.put("layout/activity_company_photo_0", org.dalvonia.merchantmodule.R.layout.activity_company_photo);
      sKeys.put("layout/activity_company_select_manager_0", org.dalvonia.merchantmodule.R.layout.activity_company_select_manager);
      sKeys.put("layout/activity_image_view_text_0", org.dalvonia.merchantmodule.R.layout.activity_image_view_text);
      sKeys.put("layout/activity_manage_comment_0", org.dalvonia.merchantmodule.R.layout.activity_manage_comment);
      sKeys.put("layout/activity_merchant_withdrawals_0", org.dalvonia.merchantmodule.R.layout.activity_merchant_withdrawals);
      sKeys.put("layout/activity_mine_select_open_account_0", org.dalvonia.merchantmodule.R.layout.activity_mine_select_open_account);
      sKeys.put("layout/activity_my_shop_withdrawal_0", org.dalvonia.merchantmodule.R.layout.activity_my_shop_withdrawal);
      sKeys.put("layout/activity_order_delivery_0", org.dalvonia.merchantmodule.R.layout.activity_order_delivery);
      sKeys.put("layout/activity_order_manage_detail_0", org.dalvonia.merchantmodule.R.layout.activity_order_manage_detail);
      sKeys.put("layout/activity_order_manage_search_0", org.dalvonia.merchantmodule.R.layout.activity_order_manage_search);
      sKeys.put("layout/activity_order_manager_0", org.dalvonia.merchantmodule.R.layout.activity_order_manager);
      sKeys.put("layout/activity_product_attribute_set_0", org.dalvonia.merchantmodule.R.layout.activity_product_attribute_set);
      sKeys.put("layout/activity_product_image_view_text_0", org.dalvonia.merchantmodule.R.layout.activity_product_image_view_text);
      sKeys.put("layout/activity_product_manage_0", org.dalvonia.merchantmodule.R.layout.activity_product_manage);
      sKeys.put("layout/activity_product_manage_comment_detail_0", org.dalvonia.merchantmodule.R.layout.activity_product_manage_comment_detail);
      sKeys.put("layout/activity_product_manage_comment_list_0", org.dalvonia.merchantmodule.R.layout.activity_product_manage_comment_list);
      sKeys.put("layout/activity_product_manage_comment_reply_0", org.dalvonia.merchantmodule.R.layout.activity_product_manage_comment_reply);
      sKeys.put("layout/activity_product_manage_group_product_list_0", org.dalvonia.merchantmodule.R.layout.activity_product_manage_group_product_list);
      sKeys.put("layout/activity_product_manage_group_setting_0", org.dalvonia.merchantmodule.R.layout.activity_product_manage_group_setting);
      sKeys.put("layout/activity_product_manage_new_0", org.dalvonia.merchantmodule.R.layout.activity_product_manage_new);
      sKeys.put("layout/activity_product_manage_search_0", org.dalvonia.merchantmodule.R.layout.activity_product_manage_search);
      sKeys.put("layout/activity_product_message_0", org.dalvonia.merchantmodule.R.layout.activity_product_message);
      sKeys.put("layout/activity_refuse_refund_0", org.dalvonia.merchantmodule.R.layout.activity_refuse_refund);
      sKeys.put("layout/activity_release_0", org.dalvonia.merchantmodule.R.layout.activity_release);
      sKeys.put("layout/activity_selection_sort_0", org.dalvonia.merchantmodule.R.layout.activity_selection_sort);
      sKeys.put("layout/activity_shop_management_0", org.dalvonia.merchantmodule.R.layout.activity_shop_management);
      // Keys for layouts outside the activity group use the same form, so
      // "layout/bank_list_footer_0" resolves to R.layout.bank_list_footer and then to local number
      // 35 in getDataBinder.
      sKeys.put("layout/bank_list_footer_0", org.dalvonia.merchantmodule.R.layout.bank_list_footer);
      sKeys.put("layout/company_home_head_0", org.dalvonia.merchantmodule.R.layout.company_home_head);
      sKeys.put("layout/dialog_company_share_0", org.dalvonia.merchantmodule.R.layout.dialog_company_share);
      sKeys.put("layout/dialog_order_manage_agreerefund_0", org.dalvonia.merchantmodule.R.layout.dialog_order_manage_agreerefund);
      sKeys.put("layout/dialog_order_manage_changeprice_0", org.dalvonia.merchantmodule.R.layout.dialog_order_manage_changeprice);
      sKeys.put("layout/dialog_order_manage_closereason_0", org.dalvonia.merchantmodule.R.layout.dialog_order_manage_closereason);
      sKeys.put("layout/dialog_order_manage_edit_0", org.dalvonia.merchantmodule.R.layout.dialog_order_manage_edit);
      sKeys.put("layout/dialog_product_add_edit_0", org.dalvonia.merchantmodule.R.layout.dialog_product_add_edit);
      sKeys.put("layout/dialog_product_add_edit_two_0", org.dalvonia.merchantmodule.R.layout.dialog_product_add_edit_two);
      sKeys.put("layout/dialog_product_manage_add_group_0", org.dalvonia.merchantmodule.R.layout.dialog_product_manage_add_group);
      sKeys.put("layout/dialog_product_manage_add_new_group_0", org.dalvonia.merchantmodule.R.layout.dialog_product_manage_add_new_group);
      sKeys.put("layout/dialog_product_manage_add_product_num_0", org.dalvonia.merchantmodule.R.layout.dialog_product_manage_add_product_num);
      sKeys.put("layout/dialog_product_manage_comment_show_0", org.dalvonia.merchantmodule.R.layout.dialog_product_manage_comment_show);
      sKeys.put("layout/dialog_product_manage_show_0", org.dalvonia.merchantmodule.R.layout.dialog_product_manage_show);
      sKeys.put("layout/fragment_comment_manage_0", org.dalvonia.merchantmodule.R.layout.fragment_comment_manage);
      sKeys.put("layout/fragment_company_productlist_0", org.dalvonia.merchantmodule.R.layout.fragment_company_productlist);
      sKeys.put("layout/fragment_fragment_company_home_0", org.dalvonia.merchantmodule.R.layout.fragment_fragment_company_home);
      sKeys.put("layout/fragment_merchant_withdrawals_0", org.dalvonia.merchantmodule.R.layout.fragment_merchant_withdrawals);
      sKeys.put("layout/fragment_order_manager_0", org.dalvonia.merchantmodule.R.layout.fragment_order_manager);
      sKeys.put("layout/fragment_product_manage_new_0", org.dalvonia.merchantmodule.R.layout.fragment_product_manage_new);
      sKeys.put("layout/item_bottom_0", org.dalvonia.merchantmodule.R.layout.item_bottom);
      // The last four entries mirror cases 56 to 59. Removing one here leaves getDataBinder
      // working for that layout but makes getLayoutId return 0 for its tag.
      sKeys.put("layout/withdrawals_alipay_layout_0", org.dalvonia.merchantmodule.R.layout.withdrawals_alipay_layout);
      sKeys.put("layout/withdrawals_balance_layout_0", org.dalvonia.merchantmodule.R.layout.withdrawals_balance_layout);
      sKeys.put("layout/withdrawals_bank_layout_0", org.dalvonia.merchantmodule.R.layout.withdrawals_bank_layout);
      sKeys.put("layout/withdrawals_wx_layout_0", org.dalvonia.merchantmodule.R.layout.withdrawals_wx_layout);
    }
  }
}
