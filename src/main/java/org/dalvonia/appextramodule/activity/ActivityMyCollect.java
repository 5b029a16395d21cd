/*
 * Lists the user's saved items of one category, with pull-to-refresh and load-more paging, and
 * lets the user select and delete entries. initData fetches the current page with its own inline
 * callback. That callback replaces mList on a fresh load or appends on load-more, then posts a
 * message to handler. The handler rebuilds the list, refreshes it, or shows the empty state.
 * Selection lives in CommonCollectAdapter's static mDataId collection. collectCheckedIds turns it
 * into a comma-separated id string for the delete request. The delete reply reaches this
 * activity's own onResponseSucceed with id 1, which posts message 4 to reload from page 1.
 */
package org.dalvonia.appextramodule.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.adapter.CommonCollectAdapter;
import org.dalvonia.appextramodule.databinding.ActivityMyCollectBinding;
import org.dalvonia.appextramodule.entity.CollectEntity;
import org.dalvonia.appextramodule.utils.ItemDivider;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.Constant;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

@Route("ACTIVITY_MY_COLLECT")
public class ActivityMyCollect extends BaseActivity implements HttpCallback,CommonCollectAdapter.CheckBoxChangeInterface {

    public ActivityMyCollectBinding mBinding = null;
    /**
     * Filled from the "id" extra and used in the heading and the empty-state text.
     */
    private String title = "";
    /**
     * Sent as category_id and used to pick the detail screen on item click. Only 1, 2, 3 and 7
     * open anything.
     */
    private int favorite_category;
    private CollectEntity mEntity = new CollectEntity();
    /**
     * Holds every loaded item across pages: replaced on a page-1 load and extended on load-more.
     */
    private List<CollectEntity.ListBean.CollectBean> mList = new ArrayList<>();
    private CommonCollectAdapter mAdapter = null;
    /**
     * 1-based page number. Load-more raises it and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Decides whether a successful response appends to mList or replaces it.
     */
    private boolean isLoadMore = false;
    /**
     * Comma-separated collect ids rebuilt by collectCheckedIds before each delete.
     */
    private String mDataId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect);
        initToolBar(mBinding.toolbar);
        // initView must run before initData because it reads favorite_category from the extras,
        // and initData sends it.
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        // The manage toggle acts only when items exist. Checking it shows the bottom action bar
        // and makes rows selectable; unchecking hides both.
        mBinding.btnManageOrComplete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (mList.size() > 0){
                    if (b) {
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        mAdapter.setOperable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        mAdapter.setOperable(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mBinding.cbxCollectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ticking selects every row. Unticking clears the selection only when the
                // adapter's selected count equals its item count.
                if (((CheckBox) view).isChecked()){
                    // 全选
                    mAdapter.setSelect(1);
                    mAdapter.selectOfAddAll();
                } else {
                    if (CommonCollectAdapter.mDataId.size() == mAdapter.getItemCount()) {
                        // 全不选
                        mAdapter.setSelect(0);
                        mAdapter.selectOfRemoveAll();
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids are built first so an empty selection returns at once without showing the
                // dialog.
                collectCheckedIds();
                if (mDataId.length() == 0){
                    return;
                }
                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityMyCollect.this);
                builder.setMessage(getString(R.string.tips_delete_message));
                builder.setPositiveButton(getString(R.string.confirm_delete),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Ids are rebuilt at confirm time so they match the selection when
                                // the user agrees.
                                collectCheckedIds();
                                Log("删除的id:" + mDataId);
                                deleteCollect(mDataId);
                                dialog.dismiss();
                            }
                        });

                builder.setNegativeButton(getString(R.string.think_delete),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
            }
        });

    }

    /**
     * When select-all is ticked, this joins every collect_id in mList, e.g. 12, 15, 20 gives
     * "12,15,20". Otherwise it drops the first and last character of the adapter collection's text
     * form, which for a standard collection removes the brackets, e.g. "[12, 15]" becomes "12,
     * 15". An empty selection gives "".
     */
    private void collectCheckedIds() {
        mDataId = "";
        if (mBinding.cbxCollectAll.isChecked()){
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {
                    mDataId += mList.get(i).getCollect_id();
                } else {
                    mDataId += mList.get(i).getCollect_id() + ",";
                }
            }
        } else {
            mDataId = CommonCollectAdapter.mDataId.toString().substring(1, CommonCollectAdapter.mDataId.toString().length() - 1);
            Log(CommonCollectAdapter.mDataId.toString());
            Log(mDataId+"---11");
        }

    }

    private void deleteCollect(String collectIds) {
        Map<String,String> params = new HashMap<>();
        params.put("id",collectIds);
        // Request id 1 routes the reply to this activity's onResponseSucceed, not to initData's
        // inline callback.
        httpPostRequest("collect/collect_del", params, this, 1);
    }

    /**
     * Message codes: 1 builds a new adapter after a fresh load, 2 redraws after appending, 3
     * handles an empty page, and 4 reloads after a delete. The first three also stop both refresh
     * animations.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initRecyclerView();
                mBinding.refresh.setRefreshing(false);
                mBinding.refresh.loadFinish();
            } else if (msg.what == 2) {
                mBinding.refresh.setRefreshing(false);
                mBinding.refresh.loadFinish();
                mAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                // The manage toggle is hidden only when nothing at all is loaded.
                if (mList.size() <= 0) {
                    mBinding.btnManageOrComplete.setVisibility(View.GONE);
                }
                mBinding.refresh.setRefreshing(false);
                mBinding.refresh.loadFinish();
                // The empty-state view replaces the list only for page 1. An empty later page just
                // ends paging.
                if (page == 1) {
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                    mBinding.tvNoDataTips.setText("您还没有收藏" + title + "~");
                }

            }else if (msg.what == 4) {
                // Paging is reset and initView runs again, which re-reads the extras, re-registers
                // the refresh listeners and shows the indicator before initData fetches page 1.
                page = 1;
                isLoadMore = false;
                initView();
                initData();
            }
        }
    };

    private void initData() {
        // 刷新数据时把复选框初始化，隐藏编辑控件
        mBinding.btnManageOrComplete.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        Log("cc initData " + page);
        Map<String, String> params = new HashMap<>();
        // Both values are sent as strings, e.g. category 2, page 3 becomes category_id=2&page=3.
        params.put("category_id", String.valueOf(favorite_category));
        params.put("page", String.valueOf(page));
        Log("xxurl " + "collect/index");
        httpGetRequest("collect/index", params, new HttpCallback() {
            @Override
            public void onResponseSucceed(String response, int id) {
                stopLoad();
                Log("xxresponse " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    // The code is compared as text. A missing code gives "" and takes the else
                    // branch, where getString("hint") throws if hint is absent and the catch
                    // resets the refresh views.
                    if (code.equals("40000")) {
                        mEntity = JSON.parseObject(response, CollectEntity.class);
                        if (mEntity.getList().getCollect().size() == 0) {
                            // loadComplete marks that no further pages exist before message 3
                            // updates the view.
                            mBinding.refresh.loadComplete();
                            handler.sendEmptyMessage(3);
                        } else {
                            // A non-empty page turns load-more back on, since an earlier empty
                            // page may have turned it off.
                            mBinding.refresh.loadMoreEnabled();
                            if (isLoadMore) {
                                mList.addAll(mEntity.getList().getCollect());
                                handler.sendEmptyMessage(2);
                            } else {
                                // A fresh load swaps in a new list object. Message 1 therefore
                                // builds a new adapter, because the old one still refers to the
                                // previous list.
                                mList = mEntity.getList().getCollect();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        Toast(jsonObject.getString("hint"));
                        mBinding.refresh.setRefreshing(false);
                        mBinding.refresh.loadFinish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mBinding.refresh.setRefreshing(false);
                    mBinding.refresh.loadFinish();
                }
            }

            @Override
            public void onRequestFailure(Request request, IOException e, int id) {
                stopLoad();
                mBinding.refresh.setRefreshing(false);
                mBinding.refresh.loadFinish();
                if (isLoadMore) {
                    // A failed load-more rolls back the page number, so the next attempt asks for
                    // the same page again.
                    page = page - 1;
                }
                Toast("异常");
            }
        }, 0);
    }
    /**
     * Created and added only once. initRecyclerView runs on every fresh load, and re-adding the
     * decoration would stack dividers.
     */
    ItemDivider divider;
    private void initRecyclerView() {
        mAdapter = new CommonCollectAdapter(mList, context,favorite_category);
        // A new adapter starts with nothing selected and clears the shared static selection left
        // from the previous adapter.
        mAdapter.setSelect(0);
        mAdapter.selectOfRemoveAll();
        mAdapter.setCheckBoxChangeInterface(this);
        mBinding.rvCollect.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvCollect.setAdapter(mAdapter);
        if (divider == null){
            divider = new ItemDivider(this, R.drawable.item_divider);
            mBinding.rvCollect.addItemDecoration(divider);
        }
        mAdapter.setOnItemClickLitener(new CommonCollectAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows open details only while the edit bar is hidden. In edit mode a tap serves
                // for selection.
                if (mBinding.llLayout.getVisibility() != View.VISIBLE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList.get(position).getData_id());
                    switch (favorite_category){
                        case 1:
                            startActivity(ActivityInformationDetails.class,bundle);
                            break;
                        case 2:
                            startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"),bundle);
                            break;
                        case 3:
                            startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_COMPANY_HOME"),bundle);
                            break;
                        case 7:
                            // Category 7 opens a web page whose URL is the base URL plus a fixed
                            // path and the item's data id.
                            bundle.putString("url", Constant.APP_BASE_URL + "index.php?g=app&m=activity&a=product_detail&id=" + mList.get(position).getData_id());
                            startActivity(ActivityWeb.class, bundle);
                            break;
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Shows the loading indicator, reads the title and category from the extras and registers the
     * refresh listeners. Being called again on message 4 just replaces the listeners.
     */
    private void initView() {
        startLoad(4);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("id");
            favorite_category = bundle.getInt("favorite_category");
            Log(title + " " + favorite_category + " id收藏类型");
            mBinding.tvCollectTitleId.setText("收藏" + title);
        }
        mBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and redrawn before reloading, so stale rows do not show
                // during the request.
                mList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                page = 1;
                isLoadMore = false;
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnManageOrComplete.setChecked(false);
                initData();
            }
        });

        mBinding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; the failure callback in initData undoes
                // this.
                isLoadMore = true;
                page = page + 1;
                initData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the loading indicator in case a request is still pending when the screen closes.
        stopLoad();
    }

    @Override
    public void onResponseSucceed(String response, int id) {
        stopLoad();
        // Only the delete request (id 1) is handled here, because list loads use their own
        // callback.
        if (id == 1){
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("code").equals("40000")) {
                    // A successful delete triggers a full reload from page 1 and shows the
                    // server's hint.
                    handler.sendEmptyMessage(4);
                    Toast(jsonObject.optString("hint").toString());
                } else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        stopLoad();
    }

    @Override
    public void checkBoxChange() {
        if (mBinding.cbxCollectAll.isChecked()){
            mBinding.cbxCollectAll.setChecked(false);
        } else {
            if (CommonCollectAdapter.mDataId.size() == mAdapter.getItemCount()) {
                mBinding.cbxCollectAll.setChecked(true);
            }
        }
    }
}
