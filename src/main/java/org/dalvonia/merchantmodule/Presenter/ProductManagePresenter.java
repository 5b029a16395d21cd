/*
 * Runs the product management screen's edit mode and the dialogs that act on the checked products:
 * confirm tips for delete, down sale, up sale and move to storehouse, a group picker and an add
 * stock dialog. Bottom bar clicks gather checked product ids through getId and open a dialog, and
 * each dialog's confirm button forwards type, position and id to ProductManageModel. The group
 * list is fetched page by page over HTTP; onResponseSucceed parses it into entity and posts
 * message 1 or 2 to handler, which builds or extends the picker. page, isLoadMore, list, entity,
 * addPosition and addId are shared between the request code, the callbacks and the handler.
 * getGroupTitle must run before showDialogAddGrop, since it creates the group dialog.
 */
package org.dalvonia.merchantmodule.Presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityAddProduct;
import org.dalvonia.merchantmodule.activity.ActivityProductManageComment;
import org.dalvonia.merchantmodule.adapter.ProductManageGroupSelectAdapter;
import org.dalvonia.merchantmodule.adapter.ProductManageNewAdapter;
import org.dalvonia.merchantmodule.databinding.DialogProductManageAddGroupBinding;
import org.dalvonia.merchantmodule.databinding.DialogProductManageAddProductNumBinding;
import org.dalvonia.merchantmodule.databinding.DialogProductManageShowBinding;
import org.dalvonia.merchantmodule.databinding.FragmentProductManageNewBinding;
import org.dalvonia.merchantmodule.entity.ProductManageGroupSettingEntity;
import org.dalvonia.merchantmodule.event.RefreshProductManageEvent;
import org.dalvonia.merchantmodule.model.ProductManageModel;
import org.dalvonia.merchantmodule.viewmodule.ProductManageView;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.HttpRequestStrategy;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the HTTP callbacks for the paged group list request started in requestGroupData.
 */
public class ProductManagePresenter implements HttpCallback{

    private Context context;
    private HttpRequestStrategy httpRequest;
    private ProductManageModel mModel;
    private ProductManageNewAdapter adapter;
    private FragmentProductManageNewBinding binding;
    private Dialog dialog_addgroup;
    private Dialog dialog_tips;
    private Dialog dialog_addstock;
    private View dialog_addgroup_view;
    private View dialog_tips_view;
    private View dialog_addstock_view;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;
    private DialogProductManageAddGroupBinding dialogProductManageAddGroupBinding = null;
    private DialogProductManageAddProductNumBinding dialogProductManageAddProductNumBinding = null;
    /**
     * Chooses the handler path for the next successful response: false replaces the list (message
     * 1), true appends to it (message 2).
     */
    private boolean isLoadMore = false;
    /**
     * Page number sent with the group request. It goes up by one on load more and back down when
     * that request fails.
     */
    private int page = 1;
    /**
     * Groups shown in the picker. After a first page arrives, this is the parsed entity's own
     * list, and later pages are added into it.
     */
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> list = new ArrayList<>();
    /**
     * Holds the most recently parsed group response, which the handler reads.
     */
    private ProductManageGroupSettingEntity entity = new ProductManageGroupSettingEntity();
    private String title;
    /**
     * Position and product ids saved by getGroupTitle. The bulk actions in this class pass
     * position -1 and a comma-joined id string.
     */
    private int addPosition = 0;
    private String addId = "";
    /**
     * Stays null until a non-empty first page of groups arrives. The group dialog's confirm button
     * reads its selectedIds.
     */
    private ProductManageGroupSelectAdapter  adapter_select = null;

    /**
     * Builds the tips and stock dialogs once and reuses them on every show. The group dialog is
     * not built here but in getGroupTitle.
     */
    public ProductManagePresenter(Context context, ProductManageView mView, FragmentProductManageNewBinding binding, String  title, ProductManageNewAdapter adapter){
        this.context = context;
        httpRequest = HttpFactory.createHttpRequest();
        mModel = new ProductManageModel(context, this, mView);
        this.binding = binding;
        this.title = title;
        this.adapter =  adapter;
        initClick();
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).
                setView(dialog_tips_view).
                create();
        // A touch outside the dialog does not close it, so it is closed through its buttons.
        dialog_tips.setCanceledOnTouchOutside(false);
        dialog_addstock_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_product_num, null);
        dialogProductManageAddProductNumBinding = DataBindingUtil.bind(dialog_addstock_view);
        dialog_addstock = new AlertDialog.Builder(context).
                setView(dialog_addstock_view).
                create();
        dialog_addstock . setCanceledOnTouchOutside(false);
    }

    /**
     * type picks both the text and the action: 1 delete, 2 down sale, 3 up sale, 4 move to
     * storehouse. Any other type shows nothing but still replaces the button listeners.
     */
    public void showDialogTips(final int type, final int position, final String id){
        if(type == 1){
            dialogProductManageShowBinding.title.setText(context.getString(R.string.tips_confirm_delete1));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_delete));
            dialog_tips.show();
        }else if(type == 2){
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_down));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_down));
            dialog_tips.show();
        }else if(type == 3){
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_up));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_up));
            dialog_tips.show();
        }else if(type == 4){
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_move));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_move));
            dialog_tips.show();
        }
        // Listeners are replaced on every call, so confirm always acts on the type, position and
        // id of the latest call.
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_tips.dismiss();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type == 1){
                    delete(type,position,id);
                }else if(type == 2){
                    downSale(type,position,id);
                }else if(type == 3){
                    upSale(type,position,id);
                }else if(type == 4){
                    moveStoreHouse(type,position,id);
                }
                // The dialog is dismissed right after the model call starts, whatever the type.
                dialog_tips.dismiss();
            }
        });
    }

    /**
     * Passes type 5, the only value that makes showDialogAddGrop show the dialog. The handler
     * calls this once the first page of groups is ready.
     */
    public void showDialogAddGroupFirst(final int position,final String id){
        showDialogAddGrop(5,position,id);
    }

    /**
     * Needs getGroupTitle to have run first, because that is where dialog_addgroup, its binding
     * and adapter_select are created. Only type 5 shows the dialog.
     */
    public void showDialogAddGrop(final int type, final int position, final String id){
        if(type == 5){
            dialog_addgroup.show();
        }
        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel resets paging so the group state starts at page 1 again.
                isLoadMore = false;
                page = 1;
                dialog_addgroup.dismiss();
            }
        });
        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection list means no group is chosen. The group id passed on is
                // entry 0.
                if(adapter_select.selectedIds.size() == 0){
                    CommonUtil.Toast(context,context.getString(R.string.tips_please_select_group));
                }else{
                    isLoadMore = false;
                    page = 1;
                    addGroup(type,position,id, adapter_select.selectedIds.get(0));
                    dialog_addgroup.dismiss();
                }
            }
        });
    }

    /**
     * Type is passed to addStock unchanged. Calling with a type other than 6 only rebinds the
     * buttons without opening the dialog.
     */
    public void showDialogAddStock(final int type, final int position, final String id){
        // Only type 6 opens the dialog. The soft input mode is set after show so the keyboard
        // comes up with it.
        if(type == 6){
            dialog_addstock.show();
            //弹出输入法
            dialog_addstock.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialogProductManageAddProductNumBinding.cancle.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_addstock.dismiss();
                // Clears the field so the next time the dialog opens it starts empty.
                dialogProductManageAddProductNumBinding.etNum.setText("");
            }
        });
        dialogProductManageAddProductNumBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks compare the exact text, so only an empty field or the single text "0"
                // is rejected. Any other text, for example "5", goes to addStock as the string
                // typed.
                if(dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("")){
                    CommonUtil.Toast(context,context.getString(R.string.tips_input_add_stock));
                }else if(dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("0")){
                    CommonUtil.Toast(context,context.getString(R.string.tips_input_add_stock_0));
                }else{
                    addStock(type,position,id,dialogProductManageAddProductNumBinding.etNum.getText().toString());
                    dialog_addstock.dismiss();
                    dialogProductManageAddProductNumBinding.etNum.setText("");
                }
            }
        });
    }

    /**
     * Each of these action methods forwards its arguments straight to the model, which receives
     * type and position too.
     */
    public void upSale(final int type,final int position, String id){
        mModel.upSale(type,position,id);
    }

    public void downSale(final int type,final int position, String id){
        mModel.downSale(type,position,id);
    }

    public void delete(final int type,final int position, String id){
        mModel.delete(type,position,id);
    }

    public void addGroup(final int type,final int position, String id, String groupId){
        mModel.addGroup(type,position,id,groupId);
    }

    public void moveStoreHouse(final int type,final int position, String id){
       mModel.moveStoreHouse(type,position,id);
    }

    public void addStock(final int type,final int position, String id,String num){
        mModel.addStock(type,position,id,num);
    }

    /**
     * Wires the bottom bar. Every bulk action reads the checked ids through getId and shows a
     * toast instead when nothing is checked.
     */
    private void initClick(){
        binding.addProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The add product screen gets an empty id, the publish path and its title through
                // the bundle.
                bundle.putString("id", "");
                bundle.putString("url","merchants_goods/publish_goods");
                bundle.putString("name",context.getString(R.string.add_product_msg));
                CommonUtil.startActivity(context, ActivityAddProduct.class,bundle);
            }
        });
        binding.manageComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 CommonUtil.startActivity(context, ActivityProductManageComment.class);
            }
        });
        binding.manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the adapter with flag true. The tab title then picks the button row:
                // the up-for-sale and sold-out tabs show the four-button row, and the warehouse
                // tab shows the three-button row. For any other title only the adapter call and
                // the event happen.
                mModel.refreshAdapter(true);
                if(title.equals(context.getString(R.string.tips_product_up))){
                    binding.linBottom.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    binding.relThreeButton.setVisibility(View.GONE);
                    binding.relFourButton.setVisibility(View.VISIBLE);
                }else if(title.equals(context.getString(R.string.tips_product_sold_out))){
                    binding.linBottom.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    binding.relThreeButton.setVisibility(View.GONE);
                    binding.relFourButton.setVisibility(View.VISIBLE);
                }else if(title.equals(context.getString(R.string.tips_product_warehouse))){
                    binding.linBottom.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    binding.relThreeButton.setVisibility(View.VISIBLE);
                    binding.relFourButton.setVisibility(View.GONE);
                }
                // Subscribers get this event string when edit mode is entered. The two confirm
                // buttons post the matching "VIEW_PAGER_TRUE" when it is left.
                EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_FALSE"));
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves edit mode by reversing the manage click: adapter flag false, bottom bar
                // back and edit area hidden.
                mModel.refreshAdapter(false);
                binding.linBottom.setVisibility(View.VISIBLE);
                binding.relEdit.setVisibility(View.GONE);
                EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_TRUE"));
            }
        });

        binding.confirm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mModel.refreshAdapter(false);
                binding.linBottom.setVisibility(View.VISIBLE);
                binding.relEdit.setVisibility(View.GONE);
                EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_TRUE"));
            }
        });

        binding.downSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getId returns "" when no row is checked, which is the case this tests.
                String id = getId();
                if(id.equals("")){
                    CommonUtil.Toast(context,context.getString(R.string.tips_choose_down_product));
                }else{
                    showDialogTips(2,-1,id);
                }
            }
        });

        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getId().equals("")){
                    CommonUtil.Toast(context,context.getString(R.string.tips_choose_delete_product));
                }else{
                    showDialogTips(1,-1,getId());
                }
            }
        });

        binding.addGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = getId();
                if(id.equals("")){
                    CommonUtil.Toast(context,context.getString(R.string.tips_choose_addgroup_product));
                }else{
                    // Empties the old group list before the request, so a stale list is not
                    // appended to.
                    list.clear();
                    getGroupTitle(-1,id);//请求分组列表
                }
            }
        });

        binding.upSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getId().equals("")){
                    CommonUtil.Toast(context,context.getString(R.string.tips_choose_delete_product));
                }else{
                    showDialogTips(3,-1,getId());
                }
            }
        });

        binding.delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = getId();
                if(id.equals("")){
                    CommonUtil.Toast(context,context.getString(R.string.tips_choose_delete_product));
                }else{
                    showDialogTips(1,-1,id);
                }
            }
        });
    }

    /**
     * Scans the adapter rows in order and joins the product ids of the checked ones with commas.
     * For example, checked rows with ids 12 and 40 give "12,40", a single checked row gives just
     * its id, and no checked row gives "".
     */
    private String getId(){
        List<String> list  = new ArrayList<>();
        for(int i = 0; i < adapter.data.size(); i ++){
            if(adapter.data.get(i).isCheck()){
                list.add(adapter.data.get(i).getProduct_id());
            }
        }
        String id = "";
        if(list.size() > 0){
            for(int i = 0; i < list.size(); i ++){
                if(i == 0){
                    id = list.get(i);
                }else{
                    id = id + "," + list.get(i);
                }
            }
        }
        return id;
    }

    /**
     * The response arrives asynchronously, so position and product id are kept in addPosition and
     * addId for the handler to pass on once the groups load.
     */
    public void  getGroupTitle(int position,String product_id){
        // Inflates and binds a new view and dialog on each call, so the refresh listeners must be
        // set again. initAddGroupRefresh does this below, after the new binding exists.
        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialog_addgroup = new AlertDialog.Builder(context).
                setView(dialog_addgroup_view).
                create();
        dialog_addgroup . setCanceledOnTouchOutside(false);
        addPosition = position;
        addId = product_id;
        isLoadMore = false;
        page = 1;
        // Must come after the bind above, because it sets listeners on the new binding's refresh
        // view.
        initAddGroupRefresh();
        requestGroupData();
    }

    private void initAddGroupRefresh() {
        // Pull to refresh re-enables load more and goes back to page 1 with isLoadMore false, so the
        // response rebuilds the list instead of appending.
        dialogProductManageAddGroupBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogProductManageAddGroupBinding.refresh.loadMoreEnabled();
                if(list.size() > 0){
                    list.clear();
                    adapter_select.notifyDataSetChanged();
                }
                isLoadMore = false;
                page = 1;
                requestGroupData();
            }
        });
        dialogProductManageAddGroupBinding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // isLoadMore true sends the next response down the append path, message 2.
                isLoadMore = true;
                // If this request fails, onRequestFailure or a non-success code lowers page again,
                // so the next load more asks for the same page.
                page ++;
                requestGroupData();
            }
        });
    }

    /**
     * Handles message 1, a first page, by resetting every group's check, making list the new
     * groups, building a new picker adapter and showing the dialog. Message 2, a later page,
     * clears checks and appends to the existing adapter. It runs on the looper of the thread that
     * created the presenter.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                dialogProductManageAddGroupBinding.refresh.setRefreshing(false);
                // An empty first page shows a toast, and the dialog is never shown for this
                // request.
                if(entity.getList().getGroup_list().size() == 0){
                    CommonUtil.Toast(context,context.getString(R.string.tips_no_group_data));
                }else{
                    for(int i = 0; i < entity.getList().getGroup_list().size(); i ++){
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    // Replaces list with the entity's own group list, so the picker adapter and
                    // later appends both work on that same list.
                    list = entity.getList().getGroup_list();
                    adapter_select = new ProductManageGroupSelectAdapter(context, list);
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setLayoutManager(new LinearLayoutManager(context));
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setAdapter(adapter_select);
                    showDialogAddGroupFirst(addPosition,addId);
                }
            }else if(msg.what == 2){
                dialogProductManageAddGroupBinding.refresh.setRefreshing(false);
                dialogProductManageAddGroupBinding.refresh.loadFinish();
                // An empty later page ends load more with a no data toast and leaves the list as
                // it was.
                if(entity.getList().getGroup_list().size() == 0){
                    CommonUtil.Toast(context,context.getString(R.string.no_data));
                }else{
                    for(int i = 0; i < entity.getList().getGroup_list().size(); i ++){
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    // Appends to the list the adapter was built with and notifies it. This relies
                    // on a message 1 having created adapter_select earlier.
                    list.addAll(entity.getList().getGroup_list());
                    adapter_select.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Sends only the page number. The request index 0 is the single kind of request this class
     * makes.
     */
    private void requestGroupData(){
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        httpRequest.getRequest("merchants_goods/goods_group_list",map,this,0);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestIndex) {
        // On a network failure, stops the refresh spinner. A failed load more also lowers page and
        // ends the load more state, so a retry asks for the same page.
        dialogProductManageAddGroupBinding.refresh.setRefreshing(false);
        if(isLoadMore){
            page --;
            dialogProductManageAddGroupBinding.refresh.loadFinish();
        }
        CommonUtil.Toast(context,"网络请求失败");
    }

    @Override
    public void onResponseSucceed(String result, int requestIndex) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code "40000" is parsed into the entity. isLoadMore, set by the listeners, decides
            // between the replace and append paths.
            if(jsonObject.getString("code").equals("40000")){
                // Parses the whole response into entity with fastjson. The handler then reads it
                // when the message arrives.
                entity = com.alibaba.fastjson.JSONObject.parseObject(result, ProductManageGroupSettingEntity.class);
                if(isLoadMore){
                    handler.sendEmptyMessage(2);
                }else {
                    handler.sendEmptyMessage(1);
                }
            }else{
                if(isLoadMore){
                    // A non-success code undoes the page increase of a load more, stops both
                    // indicators and shows the server's "hint" text.
                    page --;
                }
                dialogProductManageAddGroupBinding.refresh.setRefreshing(false);
                dialogProductManageAddGroupBinding.refresh.loadFinish();
                CommonUtil.Toast(context,jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            // A response that is not valid JSON, or that lacks "code", is only logged. The refresh
            // and load more indicators are left as they are.
            e.printStackTrace();
        }
    }
}
