/*
 * Shows a paged list of goods the user can tick, turns the ticked goods into share cards, and
 * reports the share to the server. Page loads go out as GET requests tagged 0 and the share report
 * as a POST tagged 1. Both come back through onResponseSucceed, which tells them apart by that
 * tag. Tapping the share button asks for storage write permission, then saves one card per ticked
 * item and opens the share UI once every card is saved. A RefreshDataEvent with message
 * share_success queues a share type, and the next onResume sends it.
 */
package org.dalvonia.appcoremodule.activity;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.adapter.BatchShareAdapter;
import org.dalvonia.appcoremodule.databinding.ActivityBatchShareBinding;
import org.dalvonia.appcoremodule.entity.BatchShareEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.cardshare.utils.MultiCardSaveUI;
import org.dalvonia.utilslibrary.cardshare.utils.MultiGoodsCardSave;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchShareActivity extends BaseActivity implements RefreshLayout.OnRefreshListener, HttpCallback, RefreshLayout.OnLoadMoreListener {

    private ActivityBatchShareBinding mBinding;
    /**
     * Page number sent with every list request. onLoadMore raises it before the request, and the
     * failure paths lower it again, but never below 1.
     */
    private int mPage = 1;
    private BatchShareEntity mEntity = null;
    private BatchShareAdapter mAdapter = null;
    /**
     * Share types from share_success events, waiting for onResume. Each resume sends at most one,
     * so two events before a resume take two resumes to send.
     */
    private Queue<String> mPendingShareTypes = new ArrayDeque<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_batch_share);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // poll returns null on an empty queue, so a resume with nothing queued sends nothing.
        String shareType = mPendingShareTypes.poll();
        if (shareType != null) {
            submitShare(shareType);
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in init, so the event bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void submitShare(String share) {
        mBinding.swipe.setRefreshing(true);
        Map<String, String> params = new HashMap<String, String>();
        String ids = "";
        List<BatchShareEntity.ListBean.GoodsListBean> selectList = mAdapter.getSelectList();
        Iterator<BatchShareEntity.ListBean.GoodsListBean> iterator = selectList.iterator();
        while (iterator.hasNext()) {
            BatchShareEntity.ListBean.GoodsListBean next = iterator.next();
            // Every id is followed by a comma, so ids 5 and 9 give "5,9,".
            ids = ids + next.getId() + ",";
        }
        params.put("goods_id", ids);
        // Only the exact text WEIXIN maps to share_type 2; any other type, in any letter case, is
        // sent as 1.
        params.put("share_type", share.equals("WEIXIN") ? "2" : "1");
        // Tag 1 marks this as the share report. Its success triggers onRefresh, whose page-one
        // reply clears the spinner set above.
        httpPostRequest(HApi.POST_BATCH_SHARED, params, this, 1);
    }

    protected void init() {
        // From here until onDestroy, share_success events reach onEventMainThread on the main
        // thread.
        EventBus.getDefault().register(this);
        initView();
        mBinding.swipe.setRefreshing(true);
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDataEvent event) {
        if (event.getMsg().equals("share_success")) {
            mPendingShareTypes.offer(event.getData());
        }
    }

    private void initData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(mPage));
        httpGetRequest(HApi.GET_STOREGOODSSHARE_GOODS, params, this, 0);

    }

    private void initView() {
        initToolBar(mBinding.toolbar, "批量分享");
        mBinding.rvLsit.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setOnLoadMoreListener(this);
        // Created without data and only attached to the RecyclerView when the first page arrives,
        // but the click and check listeners below already read it.
        mAdapter = new BatchShareAdapter(null);
        mBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // final so the permission callback, which may run later, can reach the selection
                // taken at the tap.
                final List<BatchShareEntity.ListBean.GoodsListBean> selectGoods = mAdapter.getSelectList();
                if (selectGoods.size() == 0) {
                    Toast("请至少选择一个商品哦");
                    return;
                }
                // batchShare runs only in onGranted; if storage permission is refused, nothing is
                // saved or shared.
                AndPermission.with(BatchShareActivity.this.context).
                        runtime().
                        permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                        onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                batchShare(selectGoods);
                            }
                        }).start();
            }
        });
        mAdapter.setOnCheckChangeListener(new BatchShareAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChange() {
                // Counts every true entry in the selection flags, so [true, false, true] gives 2.
                // Unlike setInitSelectNum, it ignores goods status.
                int num = 0;
                List<Boolean> list = mAdapter.getSelectPosition();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (list.get(i)) num++;
                }
                mBinding.tvNum.setText("当前已选中" + num + "款商品");
            }
        });
    }

    private void batchShare(List<BatchShareEntity.ListBean.GoodsListBean> listBeans) {
        // One card parameter per selected item, in selection order, carrying its image, prices,
        // link and title.
        final List<GoodsCardParam> params = new ArrayList<>();
        int size = listBeans.size();
        for (int i = 0; i < size; i++) {
            final BatchShareEntity.ListBean.GoodsListBean listBean = listBeans.get(i);
            GoodsCardParam gcp = new GoodsCardParam();
            gcp.img = listBean.getImg();
            gcp.price = listBean.getPicture_price();
            gcp.oprice = listBean.getOprice();
            gcp.shareUrl = listBean.getUrl();
            gcp.shareTitle = listBean.getTitle();
            params.add(gcp);
        }

        final MultiCardSaveUI multiCardSaveUI = new MultiCardSaveUI(context, params.size(), null, true);

        MultiGoodsCardSave mCardSave = new MultiGoodsCardSave(context);

        multiCardSaveUI.showProgress();
        mCardSave.setOnSavingProgressListener(new MultiGoodsCardSave.OnSavingProgressListener() {
            @Override
            public void onProgressChanged(List<File> files) {
                // Saves report on the saving thread; the dialogs are the main thread's. The count is
                // taken now, so only the last save's report opens the share UI.
                final int saved = files.size();
                runOnUiThread(() -> {
                multiCardSaveUI.updateProgress("正在保存", saved);
                if (saved == params.size()) {
                    multiCardSaveUI.dismissProgress();
                    multiCardSaveUI.showShareUI(files);
                }
                });
            }
        });

        // Saving starts only after the progress listener is set, so the first report already has a
        // receiver.
        mCardSave.save(params);
    }

    @Override
    public void onRefresh() {
        // Back to page one, whose reply replaces the adapter data instead of appending.
        mPage = 1;
        initData();
    }

    private void setInitSelectNum() {
        int num = 0;
        List<Boolean> list = mAdapter.getSelectPosition();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Counts a position only if it is selected and its goods status is not 1. Selection
            // index i is taken to refer to goods i of the latest reply, so flags [true, true] with
            // statuses [1, 0] give 1.
            if (list.get(i) && mEntity.getList().getGoods_list().get(i).getStatus() != 1) num++;
        }
        mBinding.tvNum.setText("当前已选中" + num + "款商品");
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        // Tag 1 is the share report; its body is not read, and any success reloads page one.
        if (what == 1) onRefresh();
        if (what == 0) {
            mBinding.swipe.setRefreshing(false);
            mBinding.swipe.loadFinish();
            try {
                JSONObject json = new JSONObject(result);
                if (json.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(result, BatchShareEntity.class);
                    // Page one replaces the list, reattaches the adapter and recounts the
                    // selection. Later pages append, and an empty page marks loading as complete.
                    if (mPage == 1) {
                        mAdapter.setNewData(mEntity.getList().getGoods_list());
                        mBinding.rvLsit.setAdapter(mAdapter);
                        setInitSelectNum();
                    } else {
                        mAdapter.addData(mEntity.getList().getGoods_list());
                        if (mEntity.getList().getGoods_list().size() == 0) mBinding.swipe.loadComplete();
                    }
                } else {
                    // Undo the increment made by onLoadMore, so the same page is asked for again
                    // next time.
                    if (mPage > 1) mPage--;
                    Toast(json.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        // Only a failed list request rolls back the page; a failed share report leaves it. Both
        // stop the spinner and the load-more indicator.
        if (what == 0 && mPage > 1) mPage--;
        mBinding.swipe.setRefreshing(false);
        mBinding.swipe.loadFinish();
    }

    @Override
    public void onLoadMore() {
        mPage++;
        initData();
    }

}
