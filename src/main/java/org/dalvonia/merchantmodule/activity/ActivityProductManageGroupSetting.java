/*
 * Shows a company's product groups in a paged, pull-to-refresh list, and lets a user whose "type"
 * extra is "true" add a group through a dialog or delete checked groups. onCreate reads the intent
 * extras, builds the toolbar, the list and the dialog, then wires the clicks. onResume starts a
 * refresh, so the list reloads every time the screen comes back. Requests report to
 * onResponseSucceed or onRequestFailure with a code: 1 for a list page, 2 for add, 3 for delete.
 * The page and isLoadMore fields are shared between the load triggers and the response handler,
 * and decide whether a page replaces or extends the adapter data.
 */
package org.dalvonia.merchantmodule.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.ProductManageGroupSettingAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageGroupSettingBinding;
import org.dalvonia.merchantmodule.databinding.DialogProductManageAddNewGroupBinding;
import org.dalvonia.merchantmodule.entity.ProductManageGroupSettingEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityProductManageGroupSetting extends BaseActivity implements HttpCallback, RefreshLayout.OnRefreshListener, RefreshLayout.OnLoadMoreListener {

    private ActivityProductManageGroupSettingBinding binding = null;
    private ProductManageGroupSettingAdapter adapter = null;
    /**
     * Replaced wholesale by each successful list response; the initial empty instance only holds a
     * place until then.
     */
    private ProductManageGroupSettingEntity entity = new ProductManageGroupSettingEntity();
    private DialogProductManageAddNewGroupBinding dialogProductManageAddGroupBinding = null;
    private View dialog_addgroup_view;
    private Dialog dialog_addgroup;
    /**
     * 1-based page number sent to the server; onLoadMore raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * False means the next list response replaces the adapter data; true means it is appended.
     */
    private boolean isLoadMore = false;
    /**
     * Comma-joined ids of the checked groups, filled by getId just before a delete request.
     */
    private String httpid = "";
    private String title = "";
    /**
     * Passed on to the adapter; only the exact string "true" shows the add and edit controls.
     */
    private String type = "";
    private String company_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initBundle, because initBundle changes view visibility.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_group_setting);
        // Runs before initToolBar and initView, since the title and the type passed to the adapter
        // come from the extras.
        initBundle();
        initToolBar(binding.toolbar, title);
        initView();
        // Must follow initView: the listeners use the dialog binding and the adapter created
        // there.
        initClick();
    }


    private void initBundle() {
        title = getIntent().getStringExtra("title");
        company_id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        //判断是否有权限进行操作
        if (type.equals("true")) {
            binding.linAddgroup.setVisibility(View.VISIBLE);
            binding.tvEdit.setVisibility(View.VISIBLE);
        } else {
            binding.linAddgroup.setVisibility(View.GONE);
            binding.tvEdit.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        //点击编辑
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button's label doubles as the edit state: showing "complete" means edit mode
                // is on, so this click leaves it. The add and delete bars swap places, and
                // INVISIBLE keeps their layout space.
                if (binding.tvEdit.getText().equals(getString(R.string.complete))) {
                    adapter.isEdit = false;
                    binding.tvEdit.setText(getString(R.string.edit));
                    binding.linAddgroup.setVisibility(View.VISIBLE);
                    binding.linDelete.setVisibility(View.INVISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.isEdit = true;
                    binding.tvEdit.setText(getString(R.string.complete));
                    binding.linAddgroup.setVisibility(View.INVISIBLE);
                    binding.linDelete.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        //点击删除
        binding.linDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string means no group is checked, so a hint is shown and no request is
                // sent.
                httpid = getId();
                if (httpid.equals("")) {
                    Toast(getString(R.string.tips_select_delete_group));
                } else {
                    deleteGroup();
                }
            }
        });

        //点击新增分组
        binding.linAddgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_addgroup.show();
                // The soft input mode is set after show() so it applies to the dialog's live
                // window.
                dialog_addgroup.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//弹出软键盘
            }
        });

        //点击取消
        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_addgroup.dismiss();
                // Clearing the field means the next opening starts empty.
                dialogProductManageAddGroupBinding.etGroupName.setText("");
            }
        });

        //点击确认
        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully empty name is rejected; a name made only of spaces passes through.
                if (dialogProductManageAddGroupBinding.etGroupName.getText().toString().equals("")) {
                    Toast(getString(R.string.tips_input_group_name));
                } else {
                    dialog_addgroup.dismiss();
                    addNewGroup(dialogProductManageAddGroupBinding.etGroupName.getText().toString());
                    dialogProductManageAddGroupBinding.etGroupName.setText("");
                }
            }
        });
    }

    private void initView() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        //初始化新增分组的dialog
        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_new_group, null);
        dialog_addgroup = new AlertDialog.Builder(context)
                .setView(dialog_addgroup_view)
                .create();
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        // Touching outside doesn't close it, so the cancel or confirm buttons, which also clear
        // the field, are the intended exits.
        dialog_addgroup.setCanceledOnTouchOutside(false);


        binding.swipe.setOnRefreshListener(this);
        // The adapter starts with no data; the first list response fills it through setNewData.
        adapter = new ProductManageGroupSettingAdapter(context, null, type);
        binding.recyclerview.setAdapter(adapter);

        binding.swipe.setOnLoadMoreListener(this);

    }

    //请求分组列表
    private void initData(int page) {
        // GET for one page of the company's groups; the reply arrives as request code 1.
        Map<String, String> map = new HashMap<>();
        map.put("id", company_id);
        map.put("page", String.valueOf(page));
        httpGetRequest("merchants_goods/goods_group_list", map, this, 1);
    }

    private void showFirstPage() {
        adapter.setNewData(entity.getList().getGroup_list());
    }

    /**
     * An empty page means there is no more data, so loadComplete is called on the refresh layout;
     * the empty list is still passed to addData first.
     */
    private void appendPage() {
        adapter.addData(entity.getList().getGroup_list());
        if (entity.getList().getGroup_list().size() == 0) {
            binding.swipe.loadComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging: load-more re-enabled, page back to 1, and isLoadMore false so
        // the response replaces the list.
        binding.swipe.loadMoreEnabled();
        page = 1;
        isLoadMore = false;
        initData(page);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onRequestFailure steps it back if the load
        // fails.
        isLoadMore = true;
        page++;
        initData(page);
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        //请求成功隐藏提示框
        stopLoad();
        // The loading indicators stop before parsing, so they end even when the code is not
        // "40000" or the JSON is malformed.
        binding.swipe.loadFinish();
        binding.swipe.setRefreshing(false);
        try {
            //系统级错误返回提示
            JSONObject jsonObject = new JSONObject(result);
            // "40000" is the success code; any other code shows the server's "hint" text.
            if (jsonObject.getString("code").equals("40000")) {
                if (requestCode == 1) {
                    entity = JSON.parseObject(result, ProductManageGroupSettingEntity.class);
                    for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                        // Every check flag is reset, so no group starts selected after a load.
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    // isLoadMore false replaces the adapter data (refresh); isLoadMore true appends
                    // the page (load more).
                    if (!isLoadMore) {
                        showFirstPage();
                    } else {
                        appendPage();
                    }
                } else if (requestCode == 2) {
                    Toast(jsonObject.getString("hint"));
                    // After a successful add or delete, the list reloads from page 1.
                    onRefresh();
                } else if (requestCode == 3) {
                    Toast(jsonObject.getString("hint"));
                    onRefresh();
                }
            } else {
                Toast(jsonObject.getString("hint"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
        // Only a failed load-more rolls the page back. Example: page goes 2 to 3, the request
        // fails, page returns to 2, and the next load-more asks for 3 again.
        if (requestCode == 1 && isLoadMore && page > 1) {
            page--;
        }
        binding.swipe.loadFinish();
        binding.swipe.setRefreshing(false);
    }

    /**
     * 添加新的分组
     */
    private void addNewGroup(String text) {
        startLoad(1);
        Map<String, String> map = new HashMap<>();
        map.put("title", text);
        map.put("id", "");
        httpPostRequest("merchants_goods/goods_group_add", map, this, 2);
    }

    /**
     * 删除分组
     */
    private void deleteGroup() {
        startLoad(1);
        Map<String, String> map = new HashMap<>();
        map.put("id", httpid);
        httpPostRequest("merchants_goods/goods_group_del", map, this, 3);

    }

    /**
     * Joins the group_id of each checked item in adapter order with commas. Example: items with
     * ids "5" and "9" checked give "5,9"; none checked gives "".
     */
    private String getId() {
        String id = "";
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isCheck()) {
                list.add(adapter.getData().get(i).getGroup_id());
            }
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    id = list.get(i);
                } else {
                    id = id + "," + list.get(i);
                }
            }
        } else {
            id = "";
        }

        return id;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate sends no list request, so this refresh is also the first load.
        binding.swipe.setRefreshing(true);
        onRefresh();
    }
}
