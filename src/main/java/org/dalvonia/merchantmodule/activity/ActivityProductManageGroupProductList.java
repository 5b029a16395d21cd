/*
 * Shows the products of one group in a paged, pull-to-refresh list and lets the user tick products
 * to remove them from the group or move them to another group picked in a paged dialog. Every
 * network reply comes back through onResponseSucceed, keyed by request code: 1 loads a product
 * page, 2 and 3 are the remove and move posts, which both reload page 1, and 4 loads a group page
 * that the Handler turns into dialog contents. Before either post, getId joins the checked product
 * ids into httpid, so httpid must be set before deleteProduct or resetAddGroup runs. The product
 * list reloads from page 1 in each onResume.
 */
package org.dalvonia.merchantmodule.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.ProductManageGroupProductListAdapter;
import org.dalvonia.merchantmodule.adapter.ProductManageGroupSelectAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageGroupProductListBinding;
import org.dalvonia.merchantmodule.databinding.DialogProductManageAddGroupBinding;
import org.dalvonia.merchantmodule.databinding.DialogProductManageShowBinding;
import org.dalvonia.merchantmodule.entity.ProductManageGroupProductListEntity;
import org.dalvonia.merchantmodule.entity.ProductManageGroupSettingEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own HTTP callback, refresh and load-more listener and item checkbox listener, so
 * each request it sends and each checkbox change in the adapter comes back into this instance.
 */
public class ActivityProductManageGroupProductList extends BaseActivity implements HttpCallback, RefreshLayout.OnRefreshListener, ProductManageGroupProductListAdapter.CheckBoxChangeListener, RefreshLayout.OnLoadMoreListener {
    private ActivityProductManageGroupProductListBinding binding = null;
    /**
     * Replaced by each parsed product page; starting with an empty entity gives it a value before
     * the first reply arrives.
     */
    private ProductManageGroupProductListEntity entity = new ProductManageGroupProductListEntity();
    private ProductManageGroupProductListAdapter adapter = null;
    /**
     * Created by the Handler when the first group page arrives, so it is null until the group
     * dialog has loaded; the dialog's confirm and refresh handlers read it.
     */
    private ProductManageGroupSelectAdapter adapter_select = null;
    private Dialog dialog_tips;
    private View dialog_tips_view;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;
    private Dialog dialog_addgroup;
    private View dialog_addgroup_view;
    private DialogProductManageAddGroupBinding dialogProductManageAddGroupBinding = null;
    /**
     * Group id taken from the intent and sent as group_id with each product page request.
     */
    private String id = "";
    /**
     * Comma-joined ids of the checked products, set by getId when delete or move is tapped and
     * read by deleteProduct and resetAddGroup.
     */
    private String httpid = "";
    /**
     * page and isLoadMore drive the product list. pagegroup and flag drive the group dialog.
     */
    private int page = 1;
    private boolean isLoadMore = false;
    /**
     * True means the next group reply appends to the dialog list (load-more); false means it
     * replaces the list and opens the dialog.
     */
    private boolean flag = false;
    private int pagegroup = 1;
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_group_product_list);
        initToolBar(binding.toolbar, getIntent().getStringExtra("title"));
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // The caller must pass the type extra; only the exact string "true" shows the edit button.
        if (type.equals("true")) {
            binding.tvEdit.setVisibility(View.VISIBLE);
        }else{
            binding.tvEdit.setVisibility(View.GONE);
        }
        // initView must run before initClick, because initClick sets listeners on
        // dialogProductManageShowBinding, which initView creates.
        initView();
        initClick();
    }

    private void initClick() {
        binding.checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking select-all marks every loaded product checked.
                if (binding.checkboxAll.isChecked()) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Unticking clears the items only if all of them are checked. With 3 items all
                    // checked, the loop reaches index 2, sets allChecked and all are cleared; if
                    // item 1 is unchecked the loop breaks and nothing changes. An empty list
                    // leaves allChecked false.
                    Boolean allChecked = false;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).isCheck()) {
                            if (i == adapter.getData().size() - 1) {
                                allChecked = true;
                            }
                        } else {
                            break;
                        }
                    }
                    if (allChecked) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            adapter.getData().get(i).setCheck(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label tracks the mode: while it reads "complete", edit mode is on.
                // Turning it off hides the bottom bar with INVISIBLE, which keeps its layout
                // space.
                if (binding.tvEdit.getText().equals(getString(R.string.complete))) {
                    adapter.isEdit = false;
                    binding.tvEdit.setText(getString(R.string.edit));
                    binding.relBottom.setVisibility(View.INVISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.isEdit = true;
                    binding.tvEdit.setText(getString(R.string.complete));
                    binding.relBottom.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getId returns an empty string when nothing is checked, which takes the toast
                // branch instead of opening the dialog.
                httpid = getId();
                if (httpid.equals("")) {
                    Toast(getString(R.string.tips_choose_delete_product));
                } else {
                    dialog_tips.show();
                }
            }
        });
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tips.dismiss();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete reply arrives as request code 2, which toasts the hint and reloads
                // page 1.
                deleteProduct();
                dialog_tips.dismiss();
            }
        });
        binding.resetAddgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpid = getId();
                if (httpid.equals("")) {
                    Toast(getString(R.string.tips_select_re_group));
                } else {
                    // startLoad here is paired with the stopLoad call at the end of the Handler,
                    // which runs for a group page result and for a group error (message 3).
                    startLoad(1);
                    // Builds a fresh dialog and requests group page pagegroup, which cancel and
                    // confirm reset to 1.
                    initAddDialog();
                }
            }
        });
    }

    private void initView() {
        // The delete confirmation dialog is built once here and reused for each delete.
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        dialog_tips.setCanceledOnTouchOutside(false);
        dialogProductManageShowBinding.title.setText(getString(R.string.tips_confirm_delete1));
        dialogProductManageShowBinding.content.setText(getString(R.string.tips_confirm_delete2));
        binding.swipe.setOnRefreshListener(this);
        // The adapter starts with null data; setNewData fills it when the first page arrives.
        adapter = new ProductManageGroupProductListAdapter(context, null);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter.setCheckBoxChangeListener(this);
        binding.swipe.setOnLoadMoreListener(this);
        binding.recyclerview.setAdapter(adapter);

    }

    private void initAddDialog() {
        // A new view, dialog and binding are made on each call. The dialog itself is shown only by
        // the Handler, and only once a first page with at least one group arrives.
        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        dialog_addgroup = new AlertDialog.Builder(context).setView(dialog_addgroup_view).create();
        dialog_addgroup.setCanceledOnTouchOutside(false);
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_addgroup.dismiss();
                flag = false;
                pagegroup = 1;
            }
        });
        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedIds is kept by the select adapter; if it is empty, only a toast is
                // shown.
                if (adapter_select.selectedIds.size() == 0) {
                    Toast(getString(R.string.tips_please_select_group));
                } else {
                    // resetAddGroup reads the selection before the dialog closes. Resetting flag
                    // and pagegroup makes the next opening start from page 1.
                    resetAddGroup();
                    dialog_addgroup.dismiss();
                    flag = false;
                    pagegroup = 1;
                }
            }
        });
        dialogProductManageAddGroupBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list held by adapter_select, then reloads page 1 with flag false, so
                // Handler message 1 replaces listgroup and builds a new adapter_select.
                if (listgroup.size() > 0) {
                    listgroup.clear();
                    adapter_select.notifyDataSetChanged();
                }
                flag = false;
                pagegroup = 1;
                requestGroupData();
            }
        });
        dialogProductManageAddGroupBinding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With flag true, the reply goes through Handler message 2, which appends to the
                // existing list.
                flag = true;
                pagegroup++;
                requestGroupData();
            }
        });
        requestGroupData();
    }


    /**
     * Requests product page `page` of this group; the reply is handled as request code 1.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("group_id", id);
        httpGetRequest("merchants_goods/index", params, this, 1);
    }

    private void showFirstPage() {
        adapter.setNewData(entity.getList().getProduct_list());
    }

    /**
     * An empty page tells the swipe layout that there is nothing more to load. onRefresh turns
     * load-more back on.
     */
    private void appendPage() {
        adapter.addData(entity.getList().getProduct_list());
        if (entity.getList().getProduct_list().size() == 0) {
            binding.swipe.loadComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more in case appendPage turned it off with loadComplete.
        binding.swipe.loadMoreEnabled();
        page = 1;
        isLoadMore = false;
        initData();
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        page++;
        initData();
    }

    @Override
    public void onResponseSucceed(String jsonValue, int what) {
        // Refresh and load-more indicators stop on any reply, before the body is parsed.
        binding.swipe.loadFinish();
        binding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            // Only a code field equal to "40000" takes the success branches. Any other code shows
            // the server's hint.
            if (jsonObject.getString("code").equals("40000")) {
                if (what == 1) {
                    entity = JSON.parseObject(jsonValue, ProductManageGroupProductListEntity.class);
                    for (int i = 0; i < entity.getList().getProduct_list().size(); i++) {
                        // New items copy the select-all state, so a load-more while select-all is
                        // ticked keeps every item checked.
                        if (binding.checkboxAll.isChecked()) {
                            entity.getList().getProduct_list().get(i).setCheck(true);
                        } else {
                            entity.getList().getProduct_list().get(i).setCheck(false);
                        }
                    }
                    // isLoadMore is false for page 1, which replaces the list, and true for
                    // load-more, which appends to it.
                    if (!isLoadMore) {
                        showFirstPage();
                    } else {
                        appendPage();
                    }
                } else if (what == 2) {
                    // After a remove or move, reloading page 1 drops the products that left this
                    // group.
                    Toast(jsonObject.getString("hint"));
                    onRefresh();
                } else if (what == 3) {
                    Toast(jsonObject.getString("hint"));
                    onRefresh();
                } else if (what == 4) {
                    // The list update is handed to the Handler. Message 2 means load-more (append)
                    // and message 1 means first page (replace and show).
                    entitygroup = com.alibaba.fastjson.JSONObject.parseObject(jsonValue, ProductManageGroupSettingEntity.class);
                    if (flag) {
                        handler.sendEmptyMessage(2);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            } else {
                Toast(jsonObject.getString("hint"));
                if (what == 4) {
                    // A group request that fails with an error code sends message 3. That message
                    // only stops the loading and dialog indicators.
                    handler.sendEmptyMessage(3);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int i) {
        binding.swipe.loadFinish();
        binding.swipe.setRefreshing(false);
        // A failed group request also sends message 3, so startLoad's indicator is still closed.
        if (i == 4) {
            handler.sendEmptyMessage(3);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on each resume, which also covers the first display after onCreate.
        onRefresh();
    }

    private void deleteProduct() {
        Map<String, String> params = new HashMap<>();
        Logger.e(httpid.length());
        params.put("id", httpid);
        // Removing a product sends group_id "0" to the same endpoint the move uses; the reply is
        // request code 2.
        params.put("group_id", "0");
        httpPostRequest("merchants_goods/goods_group", params, this, 2);
    }

    private void resetAddGroup() {
        Map params = new HashMap<>();
        params.put("id", httpid);
        // The target group id is entry 0 of the selection list.
        params.put("group_id", adapter_select.selectedIds.get(0));
        // The move reply is request code 3 and, like a delete, reloads page 1.
        httpPostRequest("merchants_goods/goods_group", params, this, 3);
    }

    private ProductManageGroupSettingEntity entitygroup = new ProductManageGroupSettingEntity();
    /**
     * Created with the no-argument constructor, so it handles messages on the thread that builds
     * the activity. Messages: 1 for a first group page, 2 for a load-more page, 3 for an error.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // For a first page, an empty result only shows a toast and the dialog is not
                // shown. Otherwise checks are cleared, listgroup is replaced and a new adapter is
                // attached before showing the dialog.
                if (entitygroup.getList().getGroup_list().size() == 0) {
                    CommonUtil.Toast(context, getString(R.string.tips_no_group_data));
                } else {
                    for (int i = 0; i < entitygroup.getList().getGroup_list().size(); i++) {
                        entitygroup.getList().getGroup_list().get(i).setCheck(false);
                    }
                    listgroup = entitygroup.getList().getGroup_list();
                    adapter_select = new ProductManageGroupSelectAdapter(context, listgroup);
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setLayoutManager(new LinearLayoutManager(context));
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setAdapter(adapter_select);
                    dialog_addgroup.show();
                }
            } else if (msg.what == 2) {
                if (entitygroup.getList().getGroup_list().size() == 0) {
                    CommonUtil.Toast(context, getString(R.string.no_data));
                } else {
                    for (int i = 0; i < entitygroup.getList().getGroup_list().size(); i++) {
                        entitygroup.getList().getGroup_list().get(i).setCheck(false);
                    }
                    // Appends to the same list object that adapter_select holds, so
                    // notifyDataSetChanged shows the new rows.
                    listgroup.addAll(entitygroup.getList().getGroup_list());
                    adapter_select.notifyDataSetChanged();
                }
            }
            // Runs for every message, including 3, so the loading indicator and the dialog's
            // refresh and load-more indicators always stop. dialogProductManageAddGroupBinding
            // exists here because initAddDialog sets it before requesting.
            stopLoad();
            dialogProductManageAddGroupBinding.refresh.setRefreshing(false);
            dialogProductManageAddGroupBinding.refresh.loadFinish();
        }
    };

    /**
     * Requests group page pagegroup; the reply is handled as request code 4.
     */
    private void requestGroupData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("page", String.valueOf(pagegroup));
        httpGetRequest("merchants_goods/goods_group_list", maps, this, 4);
    }

    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> listgroup = new ArrayList<>();

    @Override
    public void checkBoxChange() {
        if (binding.checkboxAll.isChecked()) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (!adapter.getData().get(i).isCheck()) {
                    binding.checkboxAll.setChecked(false);
                }
            }
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isCheck()) {
                    if (i == adapter.getData().size() - 1) {
                        binding.checkboxAll.setChecked(true);
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Joins the product ids of checked items with commas, in list order. For example, A checked
     * with id "7", B unchecked and C checked with id "9" give "7,9". No checked items give "".
     */
    private String getId() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isCheck()) {
                list.add(adapter.getData().get(i).getProduct_id());
            }
        }
        String listid = "";
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    listid = list.get(i);
                } else {
                    listid += "," + list.get(i);
                }
            }
        }
        return listid;
    }
}
