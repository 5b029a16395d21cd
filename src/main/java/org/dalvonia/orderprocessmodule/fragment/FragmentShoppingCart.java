/*
 * Shows the signed-in user's shopping cart, grouped by company in an expandable list, and lets the
 * user select, delete, re-quantify or re-spec items, then opens order confirmation with the
 * selected ids. The cart is held as groups, a list of company headers, and children, a map from
 * company id to that company's item rows; the adapter is built over these same objects, so
 * in-place edits followed by notifyDataSetChanged reach the screen. Every server call passes this
 * fragment and a numeric type code, and onResponseSucceed branches on that code to update lists,
 * totals and visibility. Selection lives in the entities' check flags: calculate recomputes the
 * total price and count from them, and checkAll syncs the select-all box. A spec change runs in
 * order: typeChange saves the row, the type 4 response feeds the presenter, the presenter fills
 * the spec fields through setModifySpecData and shows the dialog, and the dialog's OK button posts
 * the type 5 change.
 */
package org.dalvonia.orderprocessmodule.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.DetermineOrderActivity;
import org.dalvonia.orderprocessmodule.adapter.CarInvalidlistAdapter;
import org.dalvonia.orderprocessmodule.adapter.ShopCarExpandAdapter;
import org.dalvonia.orderprocessmodule.databinding.DialogShoppingChangetypeBinding;
import org.dalvonia.orderprocessmodule.databinding.FragmentShoppingCartBinding;
import org.dalvonia.orderprocessmodule.entity.ShoppingCarChildEntity;
import org.dalvonia.orderprocessmodule.entity.ShoppingCarParentEntity;
import org.dalvonia.orderprocessmodule.entity.ShoppingCarTypeEntityNew;
import org.dalvonia.orderprocessmodule.entity.ShoppingCartEntity;
import org.dalvonia.orderprocessmodule.present.ModifySpecInterface;
import org.dalvonia.orderprocessmodule.present.ModifySpecPresenter;
import org.dalvonia.utilslibrary.base.BaseFragment;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 */

@Route("FRAGMENT_SHOPPING_CART")
public class FragmentShoppingCart extends BaseFragment implements HttpCallback, ShopCarExpandAdapter.CheckInterface, ShopCarExpandAdapter.ModifyCountInterface, ShopCarExpandAdapter.DeleteSingleInterface, ShopCarExpandAdapter.ModifyTypeInterface, ModifySpecInterface, CarInvalidlistAdapter.ModifyTypeInterface {
    /**
     * Set in onCreateView; every other method reaches views through it, so none of them may run
     * before that.
     */
    private FragmentShoppingCartBinding binding = null;
    /**
     * Null until a successful list response builds it; each full reload replaces it with a new
     * instance over the current groups and children.
     */
    private ShopCarExpandAdapter adapter;
    /**
     * Reset to 1 by onRefreshData and sent as the page parameter of the list request.
     */
    private int page = 1;
    /**
     * Chooses, in the type 0 response, between a full rebuild with a new adapter (false) and
     * appending to the existing lists (true); onRefreshData sets it to false.
     */
    private boolean isLoadMore = false;
    /**
     * Positions passed in by the adapter callbacks index this list, so its order must match what
     * the adapter shows.
     */
    private List<ShoppingCarParentEntity> groups = new ArrayList<>();//组元素数据列表
    /**
     * Every group's company id must be a key here, because checkGroup, calculate, getSubid and
     * doDelete call methods on the looked-up list without a null check.
     */
    private Map<String, List<ShoppingCarChildEntity>> children = new HashMap<>();//子元素数据列表
    /**
     * Holds the last parsed list response; clearInvaid and the delete handlers read its invalid
     * list, which local deletes do not change.
     */
    private ShoppingCartEntity entity = new ShoppingCartEntity();
    /**
     * Both totals are recomputed from scratch by calculate; totalCount decides whether the delete
     * and checkout buttons act or only show a tip.
     */
    private double totalPrice = 0.00;
    private int totalCount = 0;
    /**
     * groupindex, childindex and num are saved by numChange so the type 1 response can find the
     * row and apply the quantity; a second numChange before the first answer overwrites them.
     */
    private int groupindex = 0;
    private int childindex = 0;
    private int num = 0;
    /**
     * Comma-joined cart item ids, rebuilt from scratch by doDelete and by getSubid.
     */
    private String subid = "";
    /**
     * Reused by getMap, which clears it on every call.
     */
    private HashMap<String, Boolean> map = new HashMap<>();
    /**
     * The company record currently being converted; setData must assign it before calling
     * getChildList, which reads its goods from this field.
     */
    private ShoppingCartEntity.ListBean.CartListBean listBean = new ShoppingCartEntity.ListBean.CartListBean();
    /**
     * The spec dialog view, its binding and the dialog are built once in initView and reused for
     * every spec change.
     */
    private ViewGroup dialogView = null;
    private Dialog dialog = null;
    private DialogShoppingChangetypeBinding dialogBinding = null;
    /**
     * Spec info from the latest type 4 response, read by initTypeData.
     */
    private ShoppingCarTypeEntityNew typeentity;
    private ModifySpecPresenter modifySpecPresenter;
    private String specid = "";//产品的规格ID
    private String spectitle = "";//产品规格标题
    private String specimg = "";//产品规格图片
    /**
     * Quantity sent with the last spec change; changeTypeData writes it to the row when no merge
     * happens.
     */
    private String spec_num = "";//产品规格所选数量
    /**
     * Stock of the chosen spec as reported by the presenter; the OK button parses it as an int, so
     * it must be numeric.
     */
    private String specnum = "";
    private String specprice = "";
    /**
     * A value of -1 marks a spec change started from the invalid list, which the type 5 handler
     * answers with a full reload instead of a local update.
     */
    private int spec_groupPosition;
    private int spec_childPosition;
    /**
     * Footer holding the invalid-items list, its count label and the clear button; one instance is
     * removed and re-added across reloads.
     */
    private View View_foot;
    private Button btn_invaid;
    private RecyclerView rvIn;
    CarInvalidlistAdapter mCarInvalidlistAdapter;
    /**
     * The row whose spec is being changed; initTypeData and the presenter read it after the type 4
     * response.
     */
    private ShoppingCarChildEntity shoppingCarChildEntity = null;
    /**
     * The quantity label passed in by numChange, updated only when the server accepts the new
     * count.
     */
    private TextView countView;
    private TextView tvINv_num;
    private Boolean invaid_type = false;
    private String mDelId = "";

    /**
     * Inflating through data binding lets every method reach views as fields of binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the login check, so the status bar is coloured even for a signed-out user.
        setStatusBar();
        // When not logged in nothing else is set up: no listeners, presenter, footer or request,
        // and the dialog fields stay null.
        if (UserUtil.isLogin(context)) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                String flag = bundle.getString("flag");
                // Any non-empty flag argument turns on the back toolbar; the value itself is never
                // inspected.
                if (!TextUtils.isEmpty(flag)) {
                    initToolBar1(binding.bar);
                }
            }
            // The presenter calls back into this fragment through setModifySpecData,
            // showModifyDialog and stopLoadModify.
            modifySpecPresenter = new ModifySpecPresenter(context, this);
            // initView builds the spec dialog and initFootView the footer views that the type 0
            // response uses, so both must come before onRefreshData sends the request.
            initView();
            initFootView();
            initClick();
            onRefreshData();
        }
    }

    /**
     * The back arrow finishes the whole hosting activity, not just this fragment.
     */
    public void initToolBar1(Toolbar toolBar) {
        toolBar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolBar.setNavigationIcon(R.mipmap.ic_back);
        toolBar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                context.finish();

            }
        });
    }


    private void initView() {
        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When the edit button shows the done label, the bottom bar returns to normal mode
                // before the cart reloads.
                if (binding.editAll.getText().equals(context.getString(R.string.action_done))) {
                    binding.editAll.setText(context.getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                }
                onRefreshData();
            }
        });
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // Inflated with no parent, so its size comes from the layout params given to
        // setContentView below.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_shopping_changetype, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        // The count row stays hidden; the quantity for a spec change comes from the row's current
        // buy_num, capped by stock.
        dialogBinding.linCount.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void initFootView() {
        // Inflated once with no parent; the type 0 handler adds this same instance to the list as
        // a footer.
        View_foot = LayoutInflater.from(context).inflate(R.layout.layout_shoppingcar_footview, null);
        btn_invaid = (Button) View_foot.findViewById(R.id.btn_invaid);
        rvIn = (RecyclerView) View_foot.findViewById(R.id.rv_in);
        tvINv_num = (TextView) View_foot.findViewById(R.id.tv_in_num);
    }

    private void initClick() {
        /**
         * 去逛逛
         */
        binding.btnEmpty.setOnClickListener(new View.OnClickListener() {//去逛逛
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Index 0 is passed to the home activity opened by the empty-cart button.
                bundle.putInt("index", 0);
                startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MAIN_HOME"), bundle);
            }
        });
        /**
         * 编辑
         */
        binding.editAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the edit label with the normal bar visible enters edit mode, setting every
                // group's type flag and the adapter's edit flag; any other state returns to normal
                // mode.
                if (binding.editAll.getText().equals(context.getString(R.string.edit)) && binding.relNomal.getVisibility() == View.VISIBLE) {
                    binding.editAll.setText(context.getString(R.string.complete));
                    binding.relNomal.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    setParentType(true);
                    adapter.edit = true;
                    adapter.notifyDataSetChanged();
                } else {
                    binding.editAll.setText(context.getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                    setParentType(false);
                    adapter.edit = false;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        /**
         * 全选
         */
        binding.checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCheckAll();
            }
        });
        /**
         * 删除
         */
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // totalCount counts only checked rows that are not seckill previews, so a
                // selection made only of preview items also shows the select tip.
                if (totalCount == 0) {
                    Toast(context.getString(R.string.tips_select_delete_product));
                } else {
                    new CustomDialog.Builder(context)
                            .setMessage(context.getString(R.string.tips_delete_product))
                            .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // doDelete removes the checked rows locally and then posts the
                                    // type 2 request.
                                    doDelete();
                                }
                            }).setNegativeButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }
        });
        /**
         * 结算
         */
        binding.btnTotalNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout uses the same count as delete, so preview-only selections cannot reach
                // order confirmation.
                if (totalCount == 0) {
                    Toast(context.getString(R.string.tips_select_buy_product));
                } else {
                    Bundle bundle = new Bundle();
                    // getSubid leaves out seckill preview rows, so only orderable items are sent;
                    // operate is fixed to "1" for this entry point.
                    bundle.putString("cart_id", getSubid());
                    bundle.putString("operate", "1");
                    startActivity(DetermineOrderActivity.class, bundle);
                }
            }
        });
    }

    /***
     * 清除失效商品
     */
    private void cancelInvaid() {
        // Called after each full load, and each call replaces the previous listener on the same
        // button.
        btn_invaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogTool tool = new DialogTool(context);
                tool.dialogShow(context.getString(R.string.isclear_invaid_product));
                tool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        dialog.dismiss();
                        // Sends the type 6 cleanup; its success handler reloads the whole cart.
                        clearInvaid();
                    }

                    @Override
                    public void onDialogCancelClick() {
                        dialog.dismiss();
                    }
                });

            }
        });
    }

    /**
     * New collections replace the old ones instead of being cleared. The current adapter keeps the
     * old lists until the type 0 response builds an adapter over these. Resetting page and isLoadMore
     * sends that response down the full rebuild path.
     */
    public void onRefreshData() {
        // Only non-empty collections are replaced; empty ones are reused as they are.
        if (groups.size() > 0) {
            groups = new ArrayList<>();
        }
        if (children.size() > 0) {
            children = new HashMap<>();
        }
        // Any open edit mode is closed because the reloaded rows start with their type flags
        // false.
        if (binding.relEdit.getVisibility() == View.VISIBLE) {
            binding.editAll.setText(context.getString(R.string.edit));
            binding.relNomal.setVisibility(View.VISIBLE);
            binding.relEdit.setVisibility(View.GONE);
        }
        // The totals show zero until rows are checked again, since reloaded rows start unchecked.
        binding.tvTotalPrice.setText("¥" + context.getString(R.string.tips_heji_0));
        binding.btnTotalNumber.setText(context.getString(R.string.tips_jiesuan_0));
        // Unchecked so the select-all box matches the new rows, which all start unchecked.
        if (binding.checkboxAll.isChecked()) {
            binding.checkboxAll.setChecked(false);
        }
        page = 1;
        isLoadMore = false;
        initData(page);
    }

    /**
     * 初始化数据
     */

    private void initData(int p) {
        // Sent with type 0; onResponseSucceed builds the lists and adapter from the answer.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(p));
        httpGetRequest("cart/index", params, this, 0);
    }

    /**
     * 选中公司
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Each child goes through checkChild, which also recomputes the group flag, the totals and
        // select-all; for a group of three rows calculate runs three times there and once more
        // below.
        Log(isChecked);
        ShoppingCarParentEntity parent = groups.get(groupPosition);
        parent.setCheck(isChecked);
        // The list must exist for the group's company id, or size() throws.
        List<ShoppingCarChildEntity> childList = children.get(parent.getCompany_id());
        for (int i = 0; i < childList.size(); i++) {
            checkChild(groupPosition, i, isChecked);
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 选中产品
     */
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // The row's flag is set before the scan below, so the scan sees the new value.
        ShoppingCarParentEntity parentE = groups.get(groupPosition);
        List<ShoppingCarChildEntity> childList = children.get(parentE.getCompany_id());
        ShoppingCarChildEntity childE = childList.get(childPosition);
        childE.setCheck(isChecked);
        // The group takes isChecked only when every row now equals it: unchecking one of three
        // checked rows leaves the group false, and checking the last unchecked row makes it true.
        boolean flag = true;
        for (int i = 0; i < childList.size(); i++) {
            ShoppingCarChildEntity child = childList.get(i);
            if (child.getCheck() != isChecked) {
                flag = false;
                break;
            }
        }
        if (flag) {
            parentE.setCheck(isChecked);
        } else {
            parentE.setCheck(false);
        }
        adapter.notifyDataSetChanged();
        calculate();
        // Runs after the group flag is updated, since checkAll reads every group flag.
        checkAll();
    }

    /**
     * 编辑产品数量
     */
    @Override
    public void numChange(int groupPosition, int childPosition, View showCountView, ImageView decreaseBtn, ImageView increaseBtn, boolean isAdd, int num) {
        // Ignored when no groups are loaded, so a stray callback on an empty cart sends nothing.
        if (groups.size() > 0) {
            ShoppingCarParentEntity parent = groups.get(groupPosition);
            ShoppingCarChildEntity child = children.get(parent.getCompany_id()).get(childPosition);
            Map<String, String> params = new HashMap<>();
            params.put("goods_id", child.getGoods_id());
            params.put("sku_id", child.getSku_id());
            params.put("action", "update");
            // The response carries only the type code, so the row position and requested count are
            // kept in fields for the type 1 handler.
            this.groupindex = groupPosition;
            this.childindex = childPosition;
            this.num = num;
            // buy_num is the new absolute quantity the adapter passes in, not a step.
            params.put("buy_num", num + "");
            countView = (TextView) showCountView;
            Log(child.getId() + "-----" + num);
            // The local row and label change only after the type 1 response reports success.
            httpPostRequest("cart/write", params, this, 1);
        }
    }

    /**
     * 全选操作
     */
    private void doCheckAll() {
        // Group flags are set first, then checkGroup pushes the state down to every row and
        // updates the totals.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setCheck(binding.checkboxAll.isChecked());
        }
        for (int i = 0; i < groups.size(); i++) {
            checkGroup(i, binding.checkboxAll.isChecked());
        }
        if (!binding.checkboxAll.isChecked()) {
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).setCheck(binding.checkboxAll.isChecked());
                for (int j = 0; j < children.get(groups.get(i).getCompany_id()).size(); j++) {
                }
            }
        }
        for (int i = 0; i < groups.size(); i++) {
            Log("sss---" + i + "-----" + groups.get(i).getCheck());
        }
        // A single refresh after all groups and rows are updated.
        adapter.notifyDataSetChanged();
    }

    /**
     * 统计操作
     * 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * 3.给底部的textView进行数据填充
     */
    private void calculate() {
        // Counters are zeroed first so repeated calls never add up across runs.
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childList = children.get(group.getCompany_id());
            for (int j = 0; j < childList.size(); j++) {
                ShoppingCarChildEntity childEntity = childList.get(j);
                // Example: checked rows with price "12.50" and buy_num "2" plus price "3.00" and
                // buy_num "1" give a count of 2 and a total of 28.0, shown as ¥28.00; a checked
                // seckill_preview row adds nothing.
                if (childEntity.getCheck() && !"seckill_preview".equals(childEntity.getActivity_flag())) {  //预告中的秒杀商品不计入结算
                    totalCount++;
                    // Price and buy_num are parsed as doubles, so both must be numeric strings or
                    // parseDouble throws.
                    totalPrice += Double.parseDouble(childEntity.getPrice()) * Double.parseDouble(childEntity.getBuy_num());
                }
            }
        }
        // DecimalFormat rounds half-even by default, so the total always shows exactly two
        // decimals.
        DecimalFormat df = new DecimalFormat("0.00");
        String money = df.format(totalPrice);
        binding.tvTotalPrice.setText("¥" + money);
        binding.btnTotalNumber.setText(context.getString(R.string.tips_jiesuan_word) + "  (" + totalCount + ")");
    }

    /**
     * 删除操作<br>
     * 1.不要边遍历边删除，容易出现数组越界的情况<br>
     * 2.单独新建一个临时数组，把勾选的数据放到临时数组里面<br>
     * 3.调用数组的removeAll方法进行删除操作
     */
    protected void doDelete() {
        // The id list is rebuilt from scratch so ids from an earlier delete are not resent.
        subid = "";
        List<ShoppingCarParentEntity> toBeDeleteGroups = new ArrayList<>();//待删除的组元素列表
        List<ShoppingCarChildEntity> ToBeDeleteChildList = new ArrayList<>();  //待删除的子元素列表
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity parent = groups.get(i);
            // Only a checked group header is queued; a group whose rows are all checked has its
            // flag set by checkChild, so it goes too.
            if (parent.getCheck()) {
                toBeDeleteGroups.add(parent);
            }
            List<ShoppingCarChildEntity> childs = children.get(parent.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).getCheck()) {
                    if (parent.getCheck()) {
                        ToBeDeleteChildList.add(childs.get(j));
                    } else {
                        ToBeDeleteChildList.add(childs.get(j));
                    }
                    // Unlike getSubid, preview rows are included, since they can be deleted but
                    // not ordered.
                    if (subid.equals("")) {
                        subid = childs.get(j).getId();
                    } else {
                        subid = subid + "," + childs.get(j).getId();
                    }
                }
            }
            // The accumulated list also holds earlier groups' rows; removeAll drops only those
            // present in this group's list.
            childs.removeAll(ToBeDeleteChildList);
        }

        // Group headers are removed after the loop, and their entries in children are left in
        // place.
        groups.removeAll(toBeDeleteGroups);
        // The screen updates before the server answers; a refused delete reloads the cart in the
        // type 2 handler.
        adapter.notifyDataSetChanged();
        Log(groups.size() + "公司数量");
        Log(children.size() + "产品数量");
        Logger.e("aaa FragmentShoppingCart doDelete line:538  " + subid);
        Map<String, String> params = new HashMap<>();
        params.put("id", subid);
        Log(params.toString());
        httpPostRequest("cart/delete", params, this, 2);
    }

    /***
     *获取选中
     * @return
     */
    private HashMap<String, Boolean> getMap() {
        // Maps each company id to its group flag; duplicate company ids collapse to one key, the
        // last group winning.
        map.clear();
        for (int i = 0; i < groups.size(); i++) {
            map.put(groups.get(i).getCompany_id(), groups.get(i).getCheck());
        }
        return map;
    }

    /***
     *
     *全选
     */
    private void checkAll() {
        // Any unchecked group clears the select-all box; with no groups the map is empty, has no
        // false value, and the box becomes checked.
        if (getMap().containsValue(false)) {
            if (binding.checkboxAll.isChecked()) {
                binding.checkboxAll.setChecked(false);
            }
        } else {
            if (!binding.checkboxAll.isChecked()) {
                binding.checkboxAll.setChecked(true);
            }
        }
    }

    /***
     * 设置数据
     */
    private void setData() {
        // The load-more branch appends and refreshes after each group, while the full branch only
        // fills the lists because the caller builds the adapter afterwards.
        if (isLoadMore) {
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
                ShoppingCarParentEntity parent = new ShoppingCarParentEntity();
                Boolean repeat = false;
                // Must be set before getChildList(i), which copies goods out of listBean.
                listBean = entity.getList().getCart_list().get(i);
                // New groups start unchecked and out of edit mode, whatever state the screen is
                // in.
                parent.setCheck(false);
                parent.setType(false);
                parent.setCompany_id(listBean.getCompany_id());
                parent.setCompany_logo(listBean.getCompany_logo());
                parent.setCompany_name(listBean.getCompany_name());
                for (int j = 0; j < groups.size(); j++) {
                    if (groups.get(j).getCompany_id().equals(parent.getCompany_id())) {
                        repeat = true;
                    }
                }
                groups.add(parent);
                children.put(listBean.getCompany_id(), getChildList(i));

                adapter.notifyDataSetChanged();

            }
        } else {
            // Fills groups in response order, so adapter positions match the server's company
            // order.
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
                listBean = entity.getList().getCart_list().get(i);
                ShoppingCarParentEntity parent = new ShoppingCarParentEntity();
                parent.setCheck(false);
                parent.setType(false);
                parent.setCompany_id(listBean.getCompany_id());
                parent.setCompany_logo(listBean.getCompany_logo());
                parent.setCompany_name(listBean.getCompany_name());
                groups.add(parent);
                children.put(listBean.getCompany_id(), getChildList(i));
            }
        }
    }

    /***
     * 设置商品数据
     *
     */

    private List<ShoppingCarChildEntity> getChildList(int i) {
        List<ShoppingCarChildEntity> list = new ArrayList<>();
        // The loop bound comes from entity item i while fields come from listBean; both are the
        // same record only because setData assigns listBean to item i first.
        for (int j = 0; j < entity.getList().getCart_list().get(i).getGoods_list().size(); j++) {
            // The row's check flag is left at its default; all other shown fields are copied from
            // the response item.
            ShoppingCarChildEntity child = new ShoppingCarChildEntity();
            child.setGoods_id(listBean.getGoods_list().get(j).getGoods_id());
            child.setTitle(listBean.getGoods_list().get(j).getTitle());
            child.setImg(listBean.getGoods_list().get(j).getImg());
            child.setBuy_num(listBean.getGoods_list().get(j).getBuy_num());
            child.setSku_id(listBean.getGoods_list().get(j).getSku_id());
            child.setId(listBean.getGoods_list().get(j).getId());
            child.setPrice(listBean.getGoods_list().get(j).getPrice());
            child.setSku_info(listBean.getGoods_list().get(j).getSku_info());
            child.setActivity_flag(listBean.getGoods_list().get(j).getActivity_flag());
            child.setPreview_msg(listBean.getGoods_list().get(j).getPreview_msg());
            list.add(child);
        }
        return list;
    }

    /**
     * Fragment 切换回调
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the cart reloads and selection and edit
        // mode reset.
        if (!hidden) {
            onRefreshData();
            //非 购物车fragment时：不设置状态栏颜色;
            if (context.getClass().getCanonicalName().equals(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MAIN_HOME").getCanonicalName())) {
                setStatusBar();
            }
        }
    }

    private void setStatusBar() {
        //设置状态栏底色颜色
        int color = getResources().getColor(R.color.app_bar);
        Window window = context.getWindow();
        // Below Lollipop the status bar colour cannot be set, so nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                //5.0至6.0之间颜色加深
                color = ColorUtils.blendARGB(color, Color.BLACK, 0.2f);
            } else {
                //6.0以上代码实现状态栏字体颜色为黑色
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            window.setStatusBarColor(color);
        }
    }

    //判断是否包含失效商品
    private boolean getInvaid(int i) {
        for (int j = 0; j < entity.getList().getCart_list().get(i).getGoods_list().size(); j++) {

        }
        return true;
    }


    /***
     * 刷新数据
     */

    private void refreshAdapter() {
        // Expands every group, because ExpandableListView starts with all groups collapsed.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.expandlist.expandGroup(i);
        }
        adapter.notifyDataSetChanged();
    }

    /***
     * 获取子ID
     * @return
     */
    private String getSubid() {
        // Also overwrites the subid field. Example: checked rows with ids "11" and "12" plus a
        // checked seckill_preview row give "11,12".
        subid = "";
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childList = children.get(group.getCompany_id());
            for (int j = 0; j < childList.size(); j++) {
                if (childList.get(j).getCheck()) {
                    if (!"seckill_preview".equals(childList.get(j).getActivity_flag())) { //预告中的秒杀商品不参与下单
                        if (subid.equals("")) {
                            subid = childList.get(j).getId();
                        } else {
                            subid = subid + "," + childList.get(j).getId();
                        }
                    }
                }
            }
        }
        return subid;
    }

    /**
     * 设置父列表Type
     *
     * @param type
     */
    private void setParentType(Boolean type) {
        // Sets the edit flag on every group; changeTypeData sets it back to false for the edited
        // group.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setType(type);
        }
    }

    /**
     * 子列表删除（商品）
     *
     * @param groupPosition
     * @param childPosition
     */
    @Override
    public void deleteSingle(int groupPosition, int childPosition, String id, Boolean isInvaid) {

        // Nothing changes locally until the user confirms.
        new CustomDialog.Builder(context)
                .setMessage(context.getString(R.string.tips_delete_product))
                .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        invaid_type = isInvaid;
                        // The request is sent first and the local row is removed at once without
                        // waiting; the type 3 handler refreshes the adapter on success and reloads
                        // on refusal.
                        doDeleteSingle(id);
                        ShoppingCarParentEntity parent = groups.get(groupPosition);
                        List<ShoppingCarChildEntity> childs = children.get(parent.getCompany_id());
                        // Removes by index, so childPosition must still match the row the adapter
                        // reported.
                        childs.remove(childPosition);
                        // A company left with no rows loses its header; its entry in children
                        // stays.
                        if (childs.size() <= 0) {
                            groups.remove(groupPosition);
                        }
                    }
                }).setNegativeButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void doDeleteSingle(String id) {
        // Type 3 marks a single-row delete, handled apart from the batch delete's type 2.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        httpPostRequest("cart/delete", params, this, 3);
    }

    /**
     * 子列表切换类型（商品）
     *
     * @param groupPosition
     * @param childPosition
     * @param data
     */
    @Override
    public void typeChange(final int groupPosition, final int childPosition, final ShoppingCarChildEntity data) {
        Logger.e("aaa FragmentShoppingCart typeChange line:815 ");
        // Positions are kept so the type 5 handler can update this row through changeTypeData.
        spec_groupPosition = groupPosition;
        spec_childPosition = childPosition;
        // Listeners are replaced on each call so the shared dialog's buttons act on this row's
        // data.
        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type label still containing the please-select text means no full spec was
                // chosen; that label is shown as the tip.
                if (dialogBinding.tvType.getText().toString().contains(context.getString(R.string.please_select))) {
                    Toast(dialogBinding.tvType.getText().toString());
                } else {
                    // The row's buy_num and the spec stock must both parse as ints, or parseInt
                    // throws.
                    int int_specnum = Integer.parseInt(data.getBuy_num());
                    int bc_specnum = Integer.parseInt(specnum);
                    // Choosing the row's current spec just closes the dialog without a request.
                    if (specid.equals(data.getSku_id())) {
                        dialog.dismiss();
                    } else {
                        if (bc_specnum == 0) {
                            Toast(context.getString(R.string.tips_no_storage));
                        } else {
                            // The quantity is capped by stock: buy_num 5 with stock 3 sends 3,
                            // while buy_num 2 with stock 3 sends 2.
                            if (int_specnum > bc_specnum) {
                                spec_num = bc_specnum + "";
                                updateTypeHttp(data.getGoods_id(), bc_specnum, data.getSku_id());
                            } else {
                                spec_num = int_specnum + "";
                                updateTypeHttp(data.getGoods_id(), int_specnum, data.getSku_id());
                            }

                        }
                    }
                }
            }
        });
        shoppingCarChildEntity = data;
        Map<String, String> params = new HashMap<>();
        params.put("id", data.getGoods_id());
        // Type 4 fetches the spec list; the dialog opens only after the presenter processes it.
        httpGetRequest("cart/specInfo", params, this, 4);

    }

    @Override
    public void typeChange(final ShoppingCartEntity.ListBean.InvalidListBean invalidItem) {
        Logger.e("aaa FragmentShoppingCart typeChange line:8151 ");
        // -1 tells the type 5 handler this row has no position in groups and needs a full reload.
        spec_groupPosition = -1;
        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogBinding.tvType.getText().toString().contains(context.getString(R.string.please_select))) {
                    Toast(dialogBinding.tvType.getText().toString());
                } else {
                    // Invalid rows always ask for quantity 1; since zero stock is rejected first,
                    // the cap never lowers it.
                    int int_specnum = Integer.parseInt("1");
                    int bc_specnum = Integer.parseInt(specnum);
                    if (specid.equals(invalidItem.getSku_id())) {
                        dialog.dismiss();
                    } else {
                        if (bc_specnum == 0) {
                            Toast(context.getString(R.string.tips_no_storage));
                        } else {
                            if (int_specnum > bc_specnum) {
                                spec_num = bc_specnum + "";
                                updateTypeHttp(invalidItem.getGoods_id(), bc_specnum, invalidItem.getSku_id());
                            } else {
                                spec_num = int_specnum + "";
                                updateTypeHttp(invalidItem.getGoods_id(), int_specnum, invalidItem.getSku_id());
                            }

                        }
                    }
                }
            }
        });
        // initTypeData and the spec dialog read the row from the field, as for a valid row.
        this.shoppingCarChildEntity = JSON.parseObject(JSON.toJSONString(invalidItem), ShoppingCarChildEntity.class);
        Map<String, String> params = new HashMap<>();
        params.put("id", invalidItem.getGoods_id());
        // Same type 4 path as a valid row, so initTypeData and the presenter work unchanged.
        httpGetRequest("cart/specInfo", params, this, 4);
    }

    /**
     * 切换商品。规格的接口
     *
     * @param goods_id
     * @param buyNum
     * @param sku_id 原规格ID
     */

    private void updateTypeHttp(String goods_id, int buyNum, String sku_id) {
        // Action "sku" asks the server to switch specs, while numChange uses "update" for counts.
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);
        params.put("buy_num", buyNum + "");
        // Sent as new spec id, then old: new "B" and old "A" give "B,A".
        params.put("sku_id", specid + "," + sku_id);
        params.put("action", "sku");
        httpPostRequest("cart/write", params, this, 5);
    }

    /***
     * 清除失效商品
     */
    private void clearInvaid() {
        // The loading indicator is stopped in the type 6 response or in onRequestFailure.
        startLoad(1);
        mDelId = "";
        // Joins the ids from the last loaded invalid list with commas and no trailing comma: ids 7
        // and 8 give "7,8".
        if (entity.getList().getInvalid_list().size() > 0) {
            for (int i = 0; i < entity.getList().getInvalid_list().size(); i++) {
                if (i == entity.getList().getInvalid_list().size() - 1) {
                    mDelId = mDelId + entity.getList().getInvalid_list().get(i).getId();
                } else {
                    mDelId = mDelId + entity.getList().getInvalid_list().get(i).getId() + ",";
                }

            }

        }

        Map<String, String> params = new HashMap<>();
        params.put("id", mDelId);
        Log(params.toString());
        // Type 6 success reloads the whole cart, so the footer and counts are rebuilt from the
        // server.
        httpPostRequest("cart/delete", params, this, 6);

    }

    /***
     * 更新提交成功后的数据
     *
     * @param childPosition  规格列表的位置
     */
    private void changeTypeData(int groupPosition, int childPosition) {
        // With more than one row in the company, the new spec may already exist in another row and
        // must be merged.
        if (children.get(groups.get(groupPosition).getCompany_id()).size() > 1) {//大于一条数据
            Log("大于一条数据");
            for (int i = 0; i < children.get(groups.get(groupPosition).getCompany_id()).size(); i++) {//循环规格，判断是否已经存在选择的规格了
                ShoppingCarChildEntity child = children.get(groups.get(groupPosition).getCompany_id()).get(i);
                if (children.get(groups.get(groupPosition).getCompany_id()).get(i).getSku_id().equals(specid)) {
                    Log("进来了存在相同规格 数据合并");
                    // Merged quantity is the matching row's count plus the edited row's local
                    // count: 2 and 3 give 5; spec_num is not used in this case.
                    int num = Integer.parseInt(child.getBuy_num()) + Integer.parseInt(children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).getBuy_num());
                    // When the match comes earlier, it keeps the merged count and the edited row
                    // is removed.
                    if (i < childPosition) {
                        child.setBuy_num(num + "");
                        children.get(groups.get(groupPosition).getCompany_id()).remove(childPosition);
                        groups.get(groupPosition).setType(false);
                        break;
                    } else if (i > childPosition) {
                        // Removing index i before touching childPosition works only because i >
                        // childPosition, so childPosition keeps its index. The kept row is the one the
                        // user edited, now carrying the merged quantity and the new spec details.
                        children.get(groups.get(groupPosition).getCompany_id()).remove(i);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setBuy_num(num + "");
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_id(specid);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_info(spectitle);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setImg(specimg);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setPrice(specprice);
                        groups.get(groupPosition).setType(false);
                        break;
                    } else {
                        // i == childPosition means the edited row itself still carries specid.
                        // typeChange dismisses without a request when the sku is unchanged, so
                        // nothing is merged here.
                        break;
                    }
                } else if (i == children.get(groups.get(groupPosition).getCompany_id()).size() - 1) {//循环到最后仍然没有相同的规格了
                    children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_id(specid);
                    children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_info(spectitle);
                    children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setImg(specimg);
                    children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setPrice(specprice);
                    children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setBuy_num(spec_num);
                    groups.get(groupPosition).setType(false);
                }
            }
        } else {
            // A lone row cannot merge, so it simply takes the new spec details and quantity.
            Log("一条数据");
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_id(specid);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_info(spectitle);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setImg(specimg);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setBuy_num(spec_num);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setPrice(specprice);
            groups.get(groupPosition).setType(false);
        }
        // One refresh covers every branch above.
        adapter.notifyDataSetChanged();
    }

    /**
     * Every request carries a type code that selects its branch: 0 list load, 1 quantity update, 2
     * batch delete, 3 single delete, 4 spec info, 5 spec change, 6 invalid-item cleanup. Loading
     * and refresh indicators stop for every type. Only a response whose code equals "40000"
     * changes state; other codes show the server's hint, and a refused delete reloads the cart. A
     * body that is not JSON is only printed.
     */
    @Override
    public void onResponseSucceed(String result, int type) {
        // Indicators stop first for every type, including unknown ones.
        stopLoad();
        binding.swipe.setRefreshing(false);
        if (type == 0) {
            try {
                JSONObject json = new JSONObject(result);
                // The code is compared as a string, so a numeric 40000 in the JSON also matches
                // once getString converts it.
                if (json.getString("code").equals("40000")) {
                    // The same body is parsed a second time with fastjson into the typed entity.
                    entity = JSON.parseObject(result, ShoppingCartEntity.class);

                    if (!isLoadMore) {
                        // A full load with valid rows shows the list and bottom bar and hides the
                        // empty view.
                        if (entity.getList().getCart_list().size() > 0) {
                            binding.lin.setVisibility(View.VISIBLE);
                            binding.linBottom.setVisibility(View.VISIBLE);
                            binding.relCenter.setVisibility(View.GONE);
                            binding.editAll.setVisibility(View.VISIBLE);
                            setData();
                            // The adapter wraps the same groups and children instances, so later
                            // in-place changes appear after notifyDataSetChanged.
                            adapter = new ShopCarExpandAdapter(groups, children, context, binding);
                            adapter.setCheckInterface(this);
                            adapter.setModifyCountInterface(this);
                            adapter.setDeleteSingleInterface(this);
                            adapter.setModifyTypeInterface(this);
                            binding.expandlist.setAdapter(adapter);
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                binding.expandlist.expandGroup(i);
                            }
                            // The footer is removed first so a reload never adds it twice, then
                            // added back only when invalid items exist.
                            binding.expandlist.removeFooterView(View_foot);

                            tvINv_num.setText("失效商品" + entity.getList().getInvalid_list().size() + "件");
                            // A fresh invalid-list adapter is built on each full load, replacing
                            // the previous one.
                            mCarInvalidlistAdapter = new CarInvalidlistAdapter(context, entity.getList().getInvalid_list());
                            mCarInvalidlistAdapter.setModifyTypeInterface(this);
                            rvIn.setLayoutManager(new LinearLayoutManager(context));
                            rvIn.setAdapter(mCarInvalidlistAdapter);
                            if (entity.getList().getInvalid_list().size() > 0) {
                                binding.expandlist.addFooterView(View_foot);
                            } else {
                                binding.expandlist.removeFooterView(View_foot);
                            }

                            cancelInvaid();
                        } else {


                            // No valid rows: with no invalid rows either, only the empty view
                            // shows; otherwise the list stays visible for the footer but the
                            // bottom bar and edit button hide.
                            if (entity.getList().getInvalid_list().isEmpty()) {
                                binding.lin.setVisibility(View.GONE);
                                binding.relCenter.setVisibility(View.VISIBLE);
                                binding.editAll.setVisibility(View.GONE);
                            } else {
                                binding.lin.setVisibility(View.VISIBLE);
                                binding.linBottom.setVisibility(View.GONE);
                                binding.editAll.setVisibility(View.GONE);
                                // Removing before the add below keeps a single copy of the footer.
                                if (binding.expandlist.getFooterViewsCount() > 0) {
                                    binding.expandlist.removeFooterView(View_foot);
                                }

                                if (binding.expandlist.getFooterViewsCount() > 0) {
                                    binding.expandlist.removeFooterView(View_foot);
                                }
                                tvINv_num.setText("失效商品" + entity.getList().getInvalid_list().size() + "件");
                                mCarInvalidlistAdapter = new CarInvalidlistAdapter(context, entity.getList().getInvalid_list());
                                mCarInvalidlistAdapter.setModifyTypeInterface(this);
                                rvIn.setLayoutManager(new LinearLayoutManager(context));
                                rvIn.setAdapter(mCarInvalidlistAdapter);
                            }
                            // An adapter over the empty lists is still set so the list can show
                            // the footer.
                            adapter = new ShopCarExpandAdapter(groups, children, context, binding);
                            binding.expandlist.addFooterView(View_foot);
                            binding.expandlist.setAdapter(adapter);
                            cancelInvaid();

                        }
                    } else {
                        // Load more appends companies and invalid items to what is already shown.
                        if (entity.getList().getCart_list().size() != 0) {
                            setData();
                            if (entity.getList().getInvalid_list().size() > 0) {
                                tvINv_num.setText("失效商品" + entity.getList().getInvalid_list().size() + "件");
                                mCarInvalidlistAdapter.addData(entity.getList().getInvalid_list());
                            }
                            refreshAdapter();
                            // Rows under a group already marked checked are checked too, so
                            // appended rows match their group.
                            for (int i1 = 0; i1 < groups.size(); i1++) {
                                if (groups.get(i1).getCheck()) {
                                    for (int ii = 0; ii < children.get(groups.get(i1).getCompany_id()).size(); ii++) {
                                        if (!children.get(groups.get(i1).getCompany_id()).get(ii).getCheck()) {
                                            children.get(groups.get(i1).getCompany_id()).get(ii).setCheck(true);
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else {
                    Toast(json.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A second stop call for the list type.
            stopLoad();
        } else if (type == 1) {//更新接口
            // Uses the positions saved by numChange, so groups must not have changed since that
            // call.
            ShoppingCarParentEntity parent = groups.get(groupindex);
            ShoppingCarChildEntity child = children.get(parent.getCompany_id()).get(childindex);
            try {
                JSONObject json = new JSONObject(result);
                if (json.getString("code").equals("40000")) {
                    // The saved absolute count is written to both the entity and the label, then
                    // totals are recomputed.
                    child.setBuy_num(num + "");
                    countView.setText(num + "");
                    calculate();
                } else {
                    Toast(json.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {//删除接口
            try {
                JSONObject json = new JSONObject(result);
                if (json.getString("code").equals("40000")) {
                    Toast(json.getString("hint"));
                    // Select-all is cleared because the checked rows it covered were just removed.
                    if (binding.checkboxAll.isChecked()) {
                        binding.checkboxAll.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    // With every company gone, the footer-only layout shows if invalid items
                    // remain, otherwise the empty view.
                    if (groups.size() == 0) {
                        adapter.notifyDataSetChanged();
                        if (entity.getList().getInvalid_list().size() > 0) {
                            binding.lin.setVisibility(View.VISIBLE);
                            binding.linBottom.setVisibility(View.GONE);
                            binding.editAll.setVisibility(View.GONE);
                        } else {
                            binding.lin.setVisibility(View.GONE);
                            binding.relCenter.setVisibility(View.VISIBLE);
                            binding.editAll.setVisibility(View.GONE);

                        }


                    }
                    calculate();
                } else {
                    Toast(json.getString("hint"));
                    // A refused delete reloads the cart, since doDelete already removed the rows
                    // locally.
                    onRefreshData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 3) {//删除接口
            try {
                JSONObject json = new JSONObject(result);
                if (json.getString("code").equals("40000")) {
                    Toast(json.getString("hint"));
                    // Rows were removed in deleteSingle; this refresh shows that removal.
                    adapter.notifyDataSetChanged();
                    if (groups.size() == 0) {
                        if (entity.getList().getInvalid_list().size() > 0) {
                            binding.lin.setVisibility(View.VISIBLE);
                            binding.linBottom.setVisibility(View.GONE);
                            binding.editAll.setVisibility(View.GONE);

                        } else {
                            binding.lin.setVisibility(View.GONE);
                            binding.relCenter.setVisibility(View.VISIBLE);
                            binding.editAll.setVisibility(View.GONE);
                        }
                    }
                    calculate();
                } else {
                    Toast(json.getString("hint"));
                    // Reloading restores the row removed locally before the server refused.
                    onRefreshData();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (type == 4) {//切换规格数据
            try {
                JSONObject json = new JSONObject(result);
                if (json.getString("code").equals("40000")) {
                    // Parsed into the typed spec entity, then checked against the row's current
                    // spec.
                    typeentity = JSON.parseObject(result, ShoppingCarTypeEntityNew.class);
                    initTypeData();
                } else {
                    Toast(json.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 5) {//切换规格选择后的接口
            try {
                JSONObject json = new JSONObject(result);
                if (json.getString("code").equals("40000")) {
                    Toast(json.getString("hint"));
                    // Local rows are updated with the positions saved in typeChange before the
                    // dialog closes; a change from the invalid list reloads the cart instead.
                    if (spec_groupPosition >= 0) {
                        // Valid rows are patched in place; rows from the invalid list trigger a
                        // full reload.
                        changeTypeData(spec_groupPosition, spec_childPosition);
                    } else {
                        onRefreshData();
                    }
                    // The dialog closes only on success, so a refused change leaves it open for
                    // another try.
                    dialog.dismiss();

                } else {

                    Toast(json.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        } else if (type == 6) {//删除失效商品的接口
            try {
                JSONObject json = new JSONObject(result);
                if (json.getString("code").equals("40000")) {
                    Toast(json.getString("hint"));
                    // Reloads so the invalid list, footer and count label reflect the cleanup.
                    onRefreshData();
                } else {

                    Toast(json.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }


    }

    @Override
    public void onRequestFailure(Request request, IOException e, int type) {
        // Only the indicators stop; rows removed locally before a failed delete stay hidden until
        // the next reload.
        stopLoad();
        binding.swipe.setRefreshing(false);
    }

    public void showBuyDialog() {
        // Applies the animation, full width, wrap height and a y offset of the display height
        // before showing the shared dialog.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.show();
    }


    private void initTypeData() {
        Boolean skuFound = false;
        // Looks for the row's current spec in the returned list; an empty list leaves skuFound
        // false.
        for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
            if (typeentity.getList().getSpec_list().get(i).getId().equals(shoppingCarChildEntity.getSku_id())) {
                skuFound = true;
                break;
            } else if (i == typeentity.getList().getSpec_list().size() - 1) {
                skuFound = false;
            }
        }
        // When the current spec is absent the dialog is not shown and an error tip appears
        // instead.
        if (skuFound) {
            // The indicator started here is stopped by showModifyDialog or stopLoadModify when the
            // presenter finishes.
            startLoad(1);
            LoadImage(dialogBinding.image, shoppingCarChildEntity.getImg());
            modifySpecPresenter.dataProcessing(typeentity, dialogView, shoppingCarChildEntity);
        } else {
            Toast(context.getString(R.string.tips_shoppingcar_error));
        }
    }

    @Override
    public void setModifySpecData(String spectitle, String specid, String specimg, String specprice, String specnum) {
        this.spectitle = spectitle;
        this.specid = specid;
        this.specimg = specimg;
        this.specprice = specprice;
        this.specnum = specnum;
    }

    @Override
    public void showModifyDialog() {
        // Shows the dialog before stopping the indicator the presenter path started.
        showBuyDialog();
        stopLoad();
    }

    @Override
    public void stopLoadModify() {
        stopLoad();
    }
}
