/*
 * Maps this module's data-bound layouts to their generated binding classes, so that an inflated
 * root view can be turned into the matching ViewDataBinding. A layout resource id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The switch in getDataBinder picks a
 * case by that constant, and the root view's tag must equal that case's single expected string
 * before the binding is built. getLayoutId works in the reverse direction, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a binding-variable id
 * into its name through InnerBrLookup. All lookup state is static and is filled once in static
 * initializers, and collectDependencies returns the mappers of the libraries this module uses.
 */
package org.dalvonia.orderprocessmodule;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dalvonia.orderprocessmodule.databinding.ActivityAddressBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityAddressEditBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityAfterTheDetailsBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityApplyForAfterSalesBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityCommentBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityConfirmOrderSuccessBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityCourierNumberBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityDetermineOrderBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityEvaluateSuccessBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityEvaluationListBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityGoodsEvaluateListBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityGoodsImagePreviewBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityHPaySuccessfulBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityLogisticsBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityMaterialPublishBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityMyCommentBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityMyMaterialBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityOpenInvoiceBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityOrderBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityOrderDetailsBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityOrderLookReasonBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityProductDetailBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityProductDetailsDialogBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityServiceSelectionBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ActivityShoppingCarBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.DialogGoodsServiceBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.DialogLongclickDeleteBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.DialogShareEvaluateBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.DialogShoppingChangetypeBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.FragmentFragmentOrderBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.FragmentGoodsDetailBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.FragmentMaterialBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.FragmentProductDetailBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.FragmentShoppingCartBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailActivitySpellGroupBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailCommentLayoutBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailCompanyInfoLayoutBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailCouponLayoutBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailMainDialogLayoutBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailRecommendGoodsLayoutBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailScoreLayoutBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailServiceLayoutBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.HeadConfirmOrderAdressItemBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.IncludeProductDetailActivityPromptBindingImpl;
import org.dalvonia.orderprocessmodule.databinding.ItemConfirmBottomBindingImpl;

/**
 * Each of the 45 layouts appears in four places that must stay in step: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder with its tag string and binding
 * class, and a put into InnerLayoutIdLookup. Without the lookup put or the case, getDataBinder
 * returns null for that layout. Without the tag entry, getLayoutId returns 0, and a mistyped tag
 * string makes binding throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 45 and must stay positive and distinct. SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder treats any value not above 0 as a layout this
   * mapper does not own. The order follows the layout names alphabetically, but only the pairing
   * of each constant with its lookup entry and its switch case matters.
   */
  private static final int LAYOUT_ACTIVITYADDRESS = 1;
  private static final int LAYOUT_ACTIVITYADDRESSEDIT = 2;
  private static final int LAYOUT_ACTIVITYAFTERTHEDETAILS = 3;
  private static final int LAYOUT_ACTIVITYAPPLYFORAFTERSALES = 4;
  private static final int LAYOUT_ACTIVITYCOMMENT = 5;
  private static final int LAYOUT_ACTIVITYCONFIRMORDERSUCCESS = 6;
  private static final int LAYOUT_ACTIVITYCOURIERNUMBER = 7;
  private static final int LAYOUT_ACTIVITYDETERMINEORDER = 8;
  private static final int LAYOUT_ACTIVITYEVALUATESUCCESS = 9;
  private static final int LAYOUT_ACTIVITYEVALUATIONLIST = 10;
  private static final int LAYOUT_ACTIVITYGOODSEVALUATELIST = 11;
  private static final int LAYOUT_ACTIVITYGOODSIMAGEPREVIEW = 12;
  private static final int LAYOUT_ACTIVITYHPAYSUCCESSFUL = 13;
  private static final int LAYOUT_ACTIVITYLOGISTICS = 14;
  private static final int LAYOUT_ACTIVITYMATERIALPUBLISH = 15;
  private static final int LAYOUT_ACTIVITYMYCOMMENT = 16;
  private static final int LAYOUT_ACTIVITYMYMATERIAL = 17;
  private static final int LAYOUT_ACTIVITYOPENINVOICE = 18;
  private static final int LAYOUT_ACTIVITYORDER = 19;
  private static final int LAYOUT_ACTIVITYORDERDETAILS = 20;
  private static final int LAYOUT_ACTIVITYORDERLOOKREASON = 21;
  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 22;
  private static final int LAYOUT_ACTIVITYPRODUCTDETAILSDIALOG = 23;
  private static final int LAYOUT_ACTIVITYSERVICESELECTION = 24;
  private static final int LAYOUT_ACTIVITYSHOPPINGCAR = 25;
  private static final int LAYOUT_DIALOGGOODSSERVICE = 26;
  private static final int LAYOUT_DIALOGLONGCLICKDELETE = 27;
  private static final int LAYOUT_DIALOGSHAREEVALUATE = 28;
  private static final int LAYOUT_DIALOGSHOPPINGCHANGETYPE = 29;
  private static final int LAYOUT_FRAGMENTFRAGMENTORDER = 30;
  private static final int LAYOUT_FRAGMENTGOODSDETAIL = 31;
  private static final int LAYOUT_FRAGMENTMATERIAL = 32;
  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 33;
  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 34;
  private static final int LAYOUT_GOODSDETAILACTIVITYSPELLGROUP = 35;
  private static final int LAYOUT_GOODSDETAILCOMMENTLAYOUT = 36;
  private static final int LAYOUT_GOODSDETAILCOMPANYINFOLAYOUT = 37;
  private static final int LAYOUT_GOODSDETAILCOUPONLAYOUT = 38;
  private static final int LAYOUT_GOODSDETAILMAINDIALOGLAYOUT = 39;
  private static final int LAYOUT_GOODSDETAILRECOMMENDGOODSLAYOUT = 40;
  private static final int LAYOUT_GOODSDETAILSCORELAYOUT = 41;
  private static final int LAYOUT_GOODSDETAILSERVICELAYOUT = 42;
  private static final int LAYOUT_HEADCONFIRMORDERADRESSITEM = 43;
  private static final int LAYOUT_INCLUDEPRODUCTDETAILACTIVITYPROMPT = 44;
  private static final int LAYOUT_ITEMCONFIRMBOTTOM = 45;
  /**
   * Translates R.layout ids into the literal constants above so that getDataBinder can switch on
   * them. R fields are not guaranteed to be compile-time constants (in library modules they are
   * not final), so they cannot serve as case labels themselves. The capacity of 45 equals the
   * number of puts below, so the table does not grow while it is being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);
  static {
    // The static block runs once, when the class is initialized and before any getDataBinder call
    // can read the table, so the table is only read afterwards. Example: a view inflated from
    // activity_address arrives with layoutId equal to R.layout.activity_address, and this entry
    // turns that into 1, which selects the LAYOUT_ACTIVITYADDRESS case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_edit, LAYOUT_ACTIVITYADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_the_details, LAYOUT_ACTIVITYAFTERTHEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_for_after_sales, LAYOUT_ACTIVITYAPPLYFORAFTERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_order_success, LAYOUT_ACTIVITYCONFIRMORDERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courier_number, LAYOUT_ACTIVITYCOURIERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_determine_order, LAYOUT_ACTIVITYDETERMINEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_success, LAYOUT_ACTIVITYEVALUATESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluation_list, LAYOUT_ACTIVITYEVALUATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_evaluate_list, LAYOUT_ACTIVITYGOODSEVALUATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_image_preview, LAYOUT_ACTIVITYGOODSIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h_pay_successful, LAYOUT_ACTIVITYHPAYSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics, LAYOUT_ACTIVITYLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_material_publish, LAYOUT_ACTIVITYMATERIALPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_comment, LAYOUT_ACTIVITYMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_material, LAYOUT_ACTIVITYMYMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_invoice, LAYOUT_ACTIVITYOPENINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_look_reason, LAYOUT_ACTIVITYORDERLOOKREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_details_dialog, LAYOUT_ACTIVITYPRODUCTDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_selection, LAYOUT_ACTIVITYSERVICESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_car, LAYOUT_ACTIVITYSHOPPINGCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_goods_service, LAYOUT_DIALOGGOODSSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_longclick_delete, LAYOUT_DIALOGLONGCLICKDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_evaluate, LAYOUT_DIALOGSHAREEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shopping_changetype, LAYOUT_DIALOGSHOPPINGCHANGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fragment_order, LAYOUT_FRAGMENTFRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_detail, LAYOUT_FRAGMENTGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_material, LAYOUT_FRAGMENTMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_detail_activity_spell_group, LAYOUT_GOODSDETAILACTIVITYSPELLGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_detail_comment_layout, LAYOUT_GOODSDETAILCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_detail_company_info_layout, LAYOUT_GOODSDETAILCOMPANYINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_detail_coupon_layout, LAYOUT_GOODSDETAILCOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_detail_main_dialog_layout, LAYOUT_GOODSDETAILMAINDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_detail_recommend_goods_layout, LAYOUT_GOODSDETAILRECOMMENDGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_detail_score_layout, LAYOUT_GOODSDETAILSCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_detail_service_layout, LAYOUT_GOODSDETAILSERVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_confirm_order_adress_item, LAYOUT_HEADCONFIRMORDERADRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_product_detail_activity_prompt, LAYOUT_INCLUDEPRODUCTDETAILACTIVITYPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_bottom, LAYOUT_ITEMCONFIRMBOTTOM);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when layoutId is not one of this
   * module's 45 layouts. For a known layout it throws RuntimeException if the root view has no tag
   * and IllegalArgumentException if the tag is not the expected one. Otherwise it returns a newly
   * constructed binding, a fresh object on every call, created from the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key that was never put, such as a layout id that belongs
    // to another module, so the test below is what separates owned layouts from others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids start at 1, so this test is false exactly for absent keys. For example, a layoutId
    // from a dependency module gives 0, and the method skips everything and reaches the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the ownership test, so a layout this mapper does not own
      // returns null even if its root view has no tag, instead of throwing.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked against its expected tag
      // string, so it is rejected with an unchecked exception rather than bound without checking.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag with the layout's one expected
      // string, construct the matching BindingImpl on a match, and otherwise throw with the
      // received tag in the message. Only one tag string is accepted per layout, so a tag that
      // names any other layout is refused even though layoutId matched. All 45 constants have a
      // case, so control leaves the switch only for an id that has no case.
      switch(localizedLayoutId) {
        // Trace: layoutId = R.layout.activity_address gives 1 from the lookup and lands here. Tag
        // "layout/activity_address_0" returns a new ActivityAddressBindingImpl. Tag
        // "layout/activity_address_edit_0" throws, even though that string is the valid tag for
        // local id 2.
        case  LAYOUT_ACTIVITYADDRESS: {
          // The constant string is the receiver of equals, so a tag of another type, for example
          // an Integer set by app code, fails the match and reaches the throw instead of causing a
          // ClassCastException.
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          // String concatenation calls toString on the tag, so the message shows whatever object
          // was actually found on the root view.
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSEDIT: {
          if ("layout/activity_address_edit_0".equals(tag)) {
            return new ActivityAddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFTERTHEDETAILS: {
          if ("layout/activity_after_the_details_0".equals(tag)) {
            return new ActivityAfterTheDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_the_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYFORAFTERSALES: {
          if ("layout/activity_apply_for_after_sales_0".equals(tag)) {
            return new ActivityApplyForAfterSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_for_after_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMORDERSUCCESS: {
          if ("layout/activity_confirm_order_success_0".equals(tag)) {
            return new ActivityConfirmOrderSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURIERNUMBER: {
          if ("layout/activity_courier_number_0".equals(tag)) {
            return new ActivityCourierNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_courier_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETERMINEORDER: {
          if ("layout/activity_determine_order_0".equals(tag)) {
            return new ActivityDetermineOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_determine_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATESUCCESS: {
          if ("layout/activity_evaluate_success_0".equals(tag)) {
            return new ActivityEvaluateSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATIONLIST: {
          if ("layout/activity_evaluation_list_0".equals(tag)) {
            return new ActivityEvaluationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSEVALUATELIST: {
          if ("layout/activity_goods_evaluate_list_0".equals(tag)) {
            return new ActivityGoodsEvaluateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_evaluate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSIMAGEPREVIEW: {
          if ("layout/activity_goods_image_preview_0".equals(tag)) {
            return new ActivityGoodsImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_image_preview is invalid. Received: " + tag);
        }
        // The layout name is used exactly as written, both in the tag string and in the binding
        // class name.
        case  LAYOUT_ACTIVITYHPAYSUCCESSFUL: {
          if ("layout/activity_h_pay_successful_0".equals(tag)) {
            return new ActivityHPaySuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h_pay_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICS: {
          if ("layout/activity_logistics_0".equals(tag)) {
            return new ActivityLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATERIALPUBLISH: {
          if ("layout/activity_material_publish_0".equals(tag)) {
            return new ActivityMaterialPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOMMENT: {
          if ("layout/activity_my_comment_0".equals(tag)) {
            return new ActivityMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMATERIAL: {
          if ("layout/activity_my_material_0".equals(tag)) {
            return new ActivityMyMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENINVOICE: {
          if ("layout/activity_open_invoice_0".equals(tag)) {
            return new ActivityOpenInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLOOKREASON: {
          if ("layout/activity_order_look_reason_0".equals(tag)) {
            return new ActivityOrderLookReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_look_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAILSDIALOG: {
          if ("layout/activity_product_details_dialog_0".equals(tag)) {
            return new ActivityProductDetailsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_details_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICESELECTION: {
          if ("layout/activity_service_selection_0".equals(tag)) {
            return new ActivityServiceSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCAR: {
          if ("layout/activity_shopping_car_0".equals(tag)) {
            return new ActivityShoppingCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_car is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOODSSERVICE: {
          if ("layout/dialog_goods_service_0".equals(tag)) {
            return new DialogGoodsServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_goods_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLONGCLICKDELETE: {
          if ("layout/dialog_longclick_delete_0".equals(tag)) {
            return new DialogLongclickDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_longclick_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREEVALUATE: {
          if ("layout/dialog_share_evaluate_0".equals(tag)) {
            return new DialogShareEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOPPINGCHANGETYPE: {
          if ("layout/dialog_shopping_changetype_0".equals(tag)) {
            return new DialogShoppingChangetypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shopping_changetype is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGMENTORDER: {
          if ("layout/fragment_fragment_order_0".equals(tag)) {
            return new FragmentFragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSDETAIL: {
          if ("layout/fragment_goods_detail_0".equals(tag)) {
            return new FragmentGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATERIAL: {
          if ("layout/fragment_material_0".equals(tag)) {
            return new FragmentMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_material is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGCART: {
          if ("layout/fragment_shopping_cart_0".equals(tag)) {
            return new FragmentShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAILACTIVITYSPELLGROUP: {
          if ("layout/goods_detail_activity_spell_group_0".equals(tag)) {
            return new GoodsDetailActivitySpellGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_activity_spell_group is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAILCOMMENTLAYOUT: {
          if ("layout/goods_detail_comment_layout_0".equals(tag)) {
            return new GoodsDetailCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAILCOMPANYINFOLAYOUT: {
          if ("layout/goods_detail_company_info_layout_0".equals(tag)) {
            return new GoodsDetailCompanyInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_company_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAILCOUPONLAYOUT: {
          if ("layout/goods_detail_coupon_layout_0".equals(tag)) {
            return new GoodsDetailCouponLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_coupon_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAILMAINDIALOGLAYOUT: {
          if ("layout/goods_detail_main_dialog_layout_0".equals(tag)) {
            return new GoodsDetailMainDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_main_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAILRECOMMENDGOODSLAYOUT: {
          if ("layout/goods_detail_recommend_goods_layout_0".equals(tag)) {
            return new GoodsDetailRecommendGoodsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_recommend_goods_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAILSCORELAYOUT: {
          if ("layout/goods_detail_score_layout_0".equals(tag)) {
            return new GoodsDetailScoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_score_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAILSERVICELAYOUT: {
          if ("layout/goods_detail_service_layout_0".equals(tag)) {
            return new GoodsDetailServiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_service_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADCONFIRMORDERADRESSITEM: {
          if ("layout/head_confirm_order_adress_item_0".equals(tag)) {
            return new HeadConfirmOrderAdressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_confirm_order_adress_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPRODUCTDETAILACTIVITYPROMPT: {
          if ("layout/include_product_detail_activity_prompt_0".equals(tag)) {
            return new IncludeProductDetailActivityPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_product_detail_activity_prompt is invalid. Received: " + tag);
        }
        // This is the last of the 45 cases. A layout added to the constants and to the lookup also
        // needs a case here, or getDataBinder will return null for it.
        case  LAYOUT_ITEMCONFIRMBOTTOM: {
          if ("layout/item_confirm_bottom_0".equals(tag)) {
            return new ItemConfirmBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId maps to 0 or to a constant without a case. For every id from 1 to 45,
    // the switch either returns a binding or throws.
    return null;
  }

  /**
   * Variant for a binding built from several root views. A null or empty array returns null. For
   * an owned layoutId, only the first view's tag is checked and a missing tag throws. No case
   * constructs a binding here, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes before views[0] is read, so an empty array returns null instead of
    // raising ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view method, so an id that maps to 0 skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected. The remaining views in the array are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also returned for an owned layout whose first view does carry a tag, because this method
    // constructs no binding class.
    return null;
  }

  /**
   * Given the tag string found on a root view, returns the R.layout id it belongs to, or 0 when
   * the tag is null or unknown. Example: "layout/activity_order_0" yields R.layout.activity_order,
   * while "layout/activity_order_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A lookup would also give 0 here, but the early return avoids touching InnerLayoutIdLookup,
    // so a null tag never triggers that class's static initialization.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its map. HashMap.get returns
    // null for any tag that was never put.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is unboxed only on the non-null branch, so an unknown tag returns 0 instead of
    // throwing NullPointerException. Android resource ids are never 0, which lets 0 serve as the
    // not-found value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id through InnerBrLookup. The first call triggers that class's
   * static initialization, and later calls only read the SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and the value is passed back unchanged, so
    // callers must handle null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules whose bindings this module relies on: the data binding base
   * adapters and two org.dalvonia libraries. A new list holding new mapper instances is built on
   * every call, so callers may change the result without affecting this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three adds below, so the list is not resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Fully qualified names are needed because each of these classes, like this one, is named
    // DataBinderMapperImpl.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilsactivitylibrary.DataBinderMapperImpl());
    result.add(new org.dalvonia.utilslibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names indexed by their int id. As a nested static class, it is
   * initialized only when sKeys is first accessed, which happens in convertBrIdToString, so the
   * outer class does not pay for this table until it is needed.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids 0 ("_all") and 1 ("data") are the entries. Callers asking for any other id get null.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId and is initialized lazily, like InnerBrLookup.
   * Its keys must match, character for character, the strings compared in the getDataBinder cases.
   * Otherwise a tag that is accepted at bind time would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 45 gives a 64-slot table with a resize threshold of 48 at the default
     * 0.75 load factor, so the 45 puts below never cause a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key is "layout/" followed by the layout name and "_0", and each value is that
      // layout's R.layout id. Keys must be unique, because a repeated put would replace the
      // earlier value without any error.
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_address_edit_0", R.layout.activity_address_edit);
      sKeys.put("layout/activity_after_the_details_0", R.layout.activity_after_the_details);
      sKeys.put("layout/activity_apply_for_after_sales_0", R.layout.activity_apply_for_after_sales);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_confirm_order_success_0", R.layout.activity_confirm_order_success);
      sKeys.put("layout/activity_courier_number_0", R.layout.activity_courier_number);
      sKeys.put("layout/activity_determine_order_0", R.layout.activity_determine_order);
      sKeys.put("layout/activity_evaluate_success_0", R.layout.activity_evaluate_success);
      sKeys.put("layout/activity_evaluation_list_0", R.layout.activity_evaluation_list);
      sKeys.put("layout/activity_goods_evaluate_list_0", R.layout.activity_goods_evaluate_list);
      sKeys.put("layout/activity_goods_image_preview_0", R.layout.activity_goods_image_preview);
      sKeys.put("layout/activity_h_pay_successful_0", R.layout.activity_h_pay_successful);
      sKeys.put("layout/activity_logistics_0", R.layout.activity_logistics);
      sKeys.put("layout/activity_material_publish_0", R.layout.activity_material_publish);
      sKeys.put("layout/activity_my_comment_0", R.layout.activity_my_comment);
      sKeys.put("layout/activity_my_material_0", R.layout.activity_my_material);
      sKeys.put("layout/activity_open_invoice_0", R.layout.activity_open_invoice);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_order_look_reason_0", R.layout.activity_order_look_reason);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_details_dialog_0", R.layout.activity_product_details_dialog);
      sKeys.put("layout/activity_service_selection_0", R.layout.activity_service_selection);
      sKeys.put("layout/activity_shopping_car_0", R.layout.activity_shopping_car);
      sKeys.put("layout/dialog_goods_service_0", R.layout.dialog_goods_service);
      sKeys.put("layout/dialog_longclick_delete_0", R.layout.dialog_longclick_delete);
      sKeys.put("layout/dialog_share_evaluate_0", R.layout.dialog_share_evaluate);
      sKeys.put("layout/dialog_shopping_changetype_0", R.layout.dialog_shopping_changetype);
      sKeys.put("layout/fragment_fragment_order_0", R.layout.fragment_fragment_order);
      sKeys.put("layout/fragment_goods_detail_0", R.layout.fragment_goods_detail);
      sKeys.put("layout/fragment_material_0", R.layout.fragment_material);
      sKeys.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_shopping_cart_0", R.layout.fragment_shopping_cart);
      sKeys.put("layout/goods_detail_activity_spell_group_0", R.layout.goods_detail_activity_spell_group);
      sKeys.put("layout/goods_detail_comment_layout_0", R.layout.goods_detail_comment_layout);
      sKeys.put("layout/goods_detail_company_info_layout_0", R.layout.goods_detail_company_info_layout);
      sKeys.put("layout/goods_detail_coupon_layout_0", R.layout.goods_detail_coupon_layout);
      sKeys.put("layout/goods_detail_main_dialog_layout_0", R.layout.goods_detail_main_dialog_layout);
      sKeys.put("layout/goods_detail_recommend_goods_layout_0", R.layout.goods_detail_recommend_goods_layout);
      sKeys.put("layout/goods_detail_score_layout_0", R.layout.goods_detail_score_layout);
      sKeys.put("layout/goods_detail_service_layout_0", R.layout.goods_detail_service_layout);
      sKeys.put("layout/head_confirm_order_adress_item_0", R.layout.head_confirm_order_adress_item);
      sKeys.put("layout/include_product_detail_activity_prompt_0", R.layout.include_product_detail_activity_prompt);
      // This is the last of the 45 entries. The counts of entries here, LAYOUT_ constants and
      // switch cases must stay equal whenever layouts are added or removed.
      sKeys.put("layout/item_confirm_bottom_0", R.layout.item_confirm_bottom);
    }
  }
}
