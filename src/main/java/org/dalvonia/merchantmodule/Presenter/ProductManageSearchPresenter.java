/*
 * Presents the product search screen's action dialogs and loads the paged group list that one of
 * them shows. Confirmation, group-select and add-stock dialogs hand confirmed actions to
 * ProductManageSearchModel. getGroupTitle rebuilds the group dialog, resets paging to page 1,
 * wires pull-refresh and load-more, then sends the request. onResponseSucceed parses the reply and
 * posts a message to the handler. The handler then fills or extends the adapter and shows the
 * dialog, or shows a toast and rolls back the page. page, isLoadMore, entity, list and
 * adapter_select are shared between these steps. The group dialog's confirm button reads
 * adapter_select, which is first created by a what 1 message.
 */
package org.dalvonia.merchantmodule.Presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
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

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.ProductManageGroupSelectAdapter;
import org.dalvonia.merchantmodule.databinding.DialogProductManageAddGroupBinding;
import org.dalvonia.merchantmodule.databinding.DialogProductManageAddProductNumBinding;
import org.dalvonia.merchantmodule.databinding.DialogProductManageShowBinding;
import org.dalvonia.merchantmodule.entity.ProductManageGroupSettingEntity;
import org.dalvonia.merchantmodule.model.ProductManageSearchModel;
import org.dalvonia.merchantmodule.viewmodule.ProductManageSearchView;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.HttpRequestStrategy;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the HttpCallback for its own group-list requests; requestCode 0 is sent, but the
 * callbacks do not check it.
 */
public class ProductManageSearchPresenter implements HttpCallback {
    private HttpRequestStrategy httpRequest;
    private ProductManageSearchModel mModel;
    private Context context;
    /*弹窗+dialog相关*/
    private View dialog_tips_view;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;//提示弹窗
    private Dialog dialog_tips;
    private View dialog_addgroup_view;
    private DialogProductManageAddGroupBinding dialogProductManageAddGroupBinding = null;//添加分组弹窗
    private Dialog dialog_addgroup;
    private View dialog_addstock_view;
    private DialogProductManageAddProductNumBinding dialogProductManageAddProductNumBinding = null;
    private Dialog dialog_addstock;
    /*分页*/
    private boolean isLoadMore = false;
    /**
     * One-based page index sent with each group request: raised by load-more, reset to 1 by
     * refresh, cancel, confirm and getGroupTitle.
     */
    private int page = 1;
    /*添加分组*/
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> list = new ArrayList<>();
    /**
     * Latest parsed group response, written in onResponseSucceed and read by the handler.
     */
    private ProductManageGroupSettingEntity entity = new ProductManageGroupSettingEntity();
    /**
     * addPosition and addId keep getGroupTitle's arguments so the handler can pass them to
     * showDialogAddGrop once data arrives.
     */
    private int addPosition = 0;
    private String addId = "";
    /**
     * Stays null until the first what 1 message; the group dialog's confirm and pull-refresh read
     * it.
     */
    private ProductManageGroupSelectAdapter adapter_select = null;

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * presenter. Message what 1 replaces the list, what 2 appends to it, and what 3 shows msg.obj
     * as an error.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // An empty first page shows a toast and ends loading, and the dialog is never
                // shown.
                if (entity.getList().getGroup_list().size() == 0) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_no_group_data));
                    dialogProductManageAddGroupBinding.refresh.loadComplete();
                } else {
                    //如果有数据，则进行数据处理，否则不进行
                    for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    // The list is swapped by reference and a new adapter wraps it, so later addAll
                    // calls in what 2 feed this same adapter.
                    list = entity.getList().getGroup_list();
                    adapter_select = new ProductManageGroupSelectAdapter(context, list);
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setLayoutManager(new LinearLayoutManager(context));
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setAdapter(adapter_select);
                    // Type 5 is the only value that makes showDialogAddGrop show the dialog.
                    showDialogAddGrop(5, addPosition, addId);
                }
            } else if (msg.what == 2) {
                // An empty load-more page only shows a toast, and the list stays unchanged.
                if (entity.getList().getGroup_list().size() == 0) {
                    CommonUtil.Toast(context, context.getString(R.string.no_data));
                    dialogProductManageAddGroupBinding.refresh.loadComplete();
                } else {
                    //如果有数据，则进行数据处理，否则不进行
                    for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    list.addAll(entity.getList().getGroup_list());
                    adapter_select.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again: a failed page 3 puts page back to 2, and the next load-more requests 3.
                if (isLoadMore) {
                    page--;
                }
                CommonUtil.Toast(context, (String) msg.obj);
            }
            // Every branch ends by stopping both the refresh spinner and the load-more indicator.
            dialogProductManageAddGroupBinding.refresh.setRefreshing(false);
            dialogProductManageAddGroupBinding.refresh.loadFinish();
        }
    };

    /**
     * Builds all three dialogs once from inflated layouts; the model receives this presenter and
     * the view.
     */
    public ProductManageSearchPresenter(Context context, ProductManageSearchView view) {
        this.context = context;
        httpRequest = HttpFactory.createHttpRequest();
        mModel = new ProductManageSearchModel(context, this, view);

        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();

        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialog_addgroup = new AlertDialog.Builder(context).setView(dialog_addgroup_view).create();

        dialog_addstock_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_product_num, null);
        dialogProductManageAddProductNumBinding = DataBindingUtil.bind(dialog_addstock_view);
        dialog_addstock = new AlertDialog.Builder(context).setView(dialog_addstock_view).create();
    }

    /*展示弹窗
     * 1：删除
     * 2：下架
     * 3：上架
     * 4：移动
     * */
    public void showDialogTips(final int type, final int position, final String id) {
        // All four types share one dialog and only change its title and content text.
        if (type == 1) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.tips_confirm_delete1));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_delete));
            dialog_tips.show();
        } else if (type == 2) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_down));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_down));
            dialog_tips.show();
        } else if (type == 3) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_up));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_up));
            dialog_tips.show();
        } else if (type == 4) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_move));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_move));
            dialog_tips.show();
        }

        // Listeners are set again on every call so confirm acts on the type, position and id of
        // the latest call; a type outside 1 to 4 shows nothing but still replaces the listeners.
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tips.dismiss();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    delete(type, position, id);
                } else if (type == 2) {
                    downSale(type, position, id);
                } else if (type == 3) {
                    upSale(type, position, id);
                } else if (type == 4) {
                    moveStoreHouse(type, position, id);
                }
                dialog_tips.dismiss();
            }
        });
    }

    /*分组添加弹窗
     * type:5*/
    public void showDialogAddGrop(final int type, final int position, final String id) {
        // Only type 5 shows the dialog; the listeners are rebound on every call so that confirm
        // uses the latest position and id.
        if (type == 5) {
            dialog_addgroup.show();
        }
        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting paging here means the next opening starts again from page 1.
                isLoadMore = false;
                page = 1;
                dialog_addgroup.dismiss();
            }
        });
        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group id passed on is entry 0 of adapter_select.selectedIds; an empty
                // list shows a toast and keeps the dialog open.
                if (adapter_select.selectedIds.size() == 0) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_please_select_group));
                } else {
                    isLoadMore = false;
                    page = 1;
                    // Only the first selected id is sent as groupId.
                    addGroup(type, position, id, adapter_select.selectedIds.get(0));
                    dialog_addgroup.dismiss();
                }
            }
        });
    }

    /*添加库存弹窗
     * 6*/
    public void showDialogAddStock(final int type, final int position, final String id) {
        // Type 6 shows the dialog and forces the soft keyboard visible for typing the number.
        if (type == 6) {
            dialog_addstock.show();
            dialog_addstock.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialogProductManageAddProductNumBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_addstock.dismiss();
                // The field is cleared on both cancel and successful confirm, so each opening
                // starts empty.
                dialogProductManageAddProductNumBinding.etNum.setText("");
            }
        });
        dialogProductManageAddProductNumBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact strings "" and "0" are rejected; any other text is passed to
                // addStock unchanged as num.
                if (dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("")) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_input_add_stock));
                } else if (dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("0")) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_input_add_stock_0));
                } else {
                    addStock(type, position, id, dialogProductManageAddProductNumBinding.etNum.getText().toString());
                    dialog_addstock.dismiss();
                    dialogProductManageAddProductNumBinding.etNum.setText("");
                }
            }
        });
    }

    /*发送请求:上架*/
    public void upSale(int type, int position, String id) {
        // upSale, downSale, delete, addGroup, moveStoreHouse and addStock all forward their
        // arguments unchanged to the model.
        mModel.upSale(type, position, id);
    }

    /*发送请求:下架*/
    public void downSale(int type, int position, String id) {
        mModel.downSale(type, position, id);
    }

    /*发送请求:删除*/
    public void delete(int type, int position, String id) {
        mModel.delete(type, position, id);
    }

    /*添加分组*/
    public void addGroup(int type, int position, String id, String groupId) {
        mModel.addGroup(type, position, id, groupId);
    }

    /*移动仓库*/
    public void moveStoreHouse(int type, int position, String id) {
        mModel.moveStoreHouse(type, position, id);
    }

    /*添加库存*/
    public void addStock(final int type, final int position, final String id, final String num) {
        mModel.addStock(type, position, id, num);
    }

    /*请求分组数据*/
    public void getGroupTitle(int position, String id) {
        // Each call replaces the dialog and binding made in the constructor, so the listeners set
        // afterwards attach to the new refresh layout and buttons.
        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialog_addgroup = new AlertDialog.Builder(context).setView(dialog_addgroup_view).create();//点击空白处不会消失
        // A tap outside cannot close this dialog, so it normally closes through cancel or confirm,
        // which reset isLoadMore and page to 1.
        dialog_addgroup.setCanceledOnTouchOutside(false);
        addPosition = position;
        addId = id;
        isLoadMore = false;
        page = 1;
        // Listeners are wired before the request so refresh and load-more work as soon as the
        // dialog appears.
        initAddGroupRefresh();
        requestGroupData();
    }

    private void initAddGroupRefresh() {
        dialogProductManageAddGroupBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-refresh re-enables load-more and empties the list first, so the reloaded
                // page 1 replaces the old rows.
                dialogProductManageAddGroupBinding.refresh.loadMoreEnabled();
                if (list.size() > 0) {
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
                // isLoadMore set to true makes the next response be appended rather than replacing the
                // list.
                isLoadMore = true;
                // Example: after page 1 loads, load-more sets page to 2 and requests it.
                page++;
                requestGroupData();
            }
        });
    }

    private void requestGroupData() {
        // The page number goes both into the query string and into the parameter map, and the
        // token is read from UserUtil each time.
        String url = "apps/merchantsProduct/groupList?token=" + UserUtil.getToken(context) + "&page=" + page;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Passes this presenter as the callback with request code 0.
        httpRequest.getRequest(url, map, this, 0);
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            // Only code "40000" is parsed into the entity and posted to the handler; other codes
            // post the hint as a what 3 message.
            if (jsonObject.getString("code").equals("40000")) {
                // The full result is parsed by fastjson into the entity; org.json is used only to
                // check the code.
                entity = com.alibaba.fastjson.JSONObject.parseObject(result, ProductManageGroupSettingEntity.class);
                // isLoadMore picks the message: true means a load-more page (what 2, append), false
                // means a first or refreshed page (what 1, replace and show the dialog).
                if (isLoadMore) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
                }
            } else {
                // The server's hint text becomes msg.obj for the what 3 toast.
                handler.obtainMessage(3, jsonObject.getString("hint")).sendToTarget();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A result that is not JSON, or has no code or hint key, takes the same what 3 path
            // with the no_data text.
            handler.obtainMessage(3, context.getString(R.string.no_data)).sendToTarget();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // A network failure takes the error path too, so a failed load-more also rolls the page
        // back.
        handler.obtainMessage(3, context.getString(R.string.no_data)).sendToTarget();
    }
}
