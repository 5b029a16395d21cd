/*
 * Shows a paged list of reviews for one product, with a summary header and filter buttons.
 * initData sends goodsId, the current page and the filter part (-1 all, 1 with images, 2 with
 * follow-ups) on every request. Pull-to-refresh and a filter change reset page to 1 and re-enable
 * load-more; load-more increments page first. A page-1 reply replaces the list and rebuilds the
 * header and footer, and later pages append. A failed request rolls page back by one, and the
 * adapter can trigger a reload through the IRefreshEvent callback.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.adapter.EvaluateListAdapter;
import org.dalvonia.orderprocessmodule.databinding.ActivityGoodsEvaluateListBinding;
import org.dalvonia.orderprocessmodule.entity.EvaluateListEntity;
import org.dalvonia.orderprocessmodule.utils.IRefreshEvent;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsEvaluateListActivity extends BaseActivity implements HttpCallback, IRefreshEvent {
    /**
     * One-based page number sent with each request; incremented before a load-more request and
     * decremented again if that request fails.
     */
    private int page = 1;
    private EvaluateListAdapter mAdapter;
    private EvaluateListEntity mEntity;

    private String goodsId;
    private ActivityGoodsEvaluateListBinding mBinding;
    /**
     * -1 requests all reviews; the radio group changes it to 1 or 2.
     */
    private int mPart = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_goods_evaluate_list);
        init();
    }

    protected void init() {
        goodsId = getIntent().getExtras().getString("id");
        initToolBar(mBinding.toolbar, "商品评价");

        initView();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("page", String.valueOf(page));
        params.put("part", String.valueOf(mPart));
        httpGetRequest(HApi.GOODS_EVALUATE_LIST, params, this, 0);
    }

    private void initView() {
        // The summary header stays hidden until a page-1 reply reports a nonzero goods count.
        mBinding.llTopData.setVisibility(View.GONE);
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data and receives this activity as its IRefreshEvent.
        mAdapter = new EvaluateListAdapter(null, this);
        mBinding.list.setAdapter(mAdapter);

        mBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mBinding.refreshLayout.loadMoreEnabled();
                // Resetting to page 1 makes the reply replace the list instead of appending to it.
                page = 1;
                initData();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ++page;
                initData();
            }
        });

        // The first load shows the refresh indicator and uses the default filter.
        mBinding.refreshLayout.setRefreshing(true);
        initData();

        mBinding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id matching none of the three buttons leaves mPart unchanged but still
                // reloads from page 1.
                if (checkedId == R.id.rb_all) {
                    mPart = -1;
                } else if (checkedId == R.id.rb_with_image) {
                    mPart = 1;
                } else if (checkedId == R.id.rb_with_extra_comment) {
                    mPart = 2;
                }

                mBinding.refreshLayout.loadMoreEnabled();
                page = 1;
                mBinding.refreshLayout.setRefreshing(true);
                initData();
            }
        });
    }

    @Override
    public void onResponseSucceed(String result, int id) {
        // Both indicators are stopped before parsing, so they clear even if the reply is an error
        // or malformed.
        mBinding.refreshLayout.loadFinish();
        mBinding.refreshLayout.setRefreshing(false);

        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code "40000" is handled as data; any other code shows the server's "hint" text
            // as a toast.
            if (jsonObject.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(result, EvaluateListEntity.class);

                EvaluateListEntity.ListBeanX.ListBean.CommentInfoBean commentInfo = mEntity.getList().getList().getComment_info();

                // An empty page tells the refresh layout that there is nothing more to load.
                if (mEntity.getList().getList().getComment_list().size() == 0) {
                    mBinding.refreshLayout.loadComplete();
                }

                if (page == 1) {
                    // The empty placeholder is only updated on page 1, so an empty later page
                    // leaves the existing list on screen.
                    mBinding.includeDataNull.setVisibility(mEntity.getList().getList().getComment_list().size() == 0 ? View.VISIBLE : View.GONE);
                    mAdapter.setNewData(mEntity.getList().getList().getComment_list());

                    // The header fills only when goods_count is nonzero; e.g. 12 gives "全部  (12)".
                    // A zero picture count hides the image filter.
                    int allCount = commentInfo.getGoods_count();
                    if (allCount != 0) {
                        mBinding.llTopData.setVisibility(View.VISIBLE);
                        mBinding.rating.setRating(commentInfo.getStar());
                        String percent = commentInfo.getPercent();
                        mBinding.ratingDesc.setText(percent + "好评");
                        mBinding.rbAll.setText(String.format("全部  (%d)", allCount));
                        int pictureCount = commentInfo.getPicture_count();
                        if (pictureCount == 0) {
                            mBinding.rbWithImage.setVisibility(View.GONE);
                        } else {
                            mBinding.rbWithImage.setVisibility(View.VISIBLE);
                            mBinding.rbWithImage.setText(String.format("有图  (%d)", pictureCount));
                        }

                        int reviewCount = commentInfo.getReview_count();
                        if (reviewCount == 0) {
                            mBinding.rbWithExtraComment.setVisibility(View.GONE);
                        } else {
                            mBinding.rbWithExtraComment.setText(String.format("追评  (%d)", reviewCount));
                        }

                        // The footer shows how many users gave a positive rating by default.
                        addFooter(commentInfo.getPraise_count());
                    } else {
                        mBinding.llTopData.setVisibility(View.GONE);
                    }


                } else
                    mAdapter.addData(mEntity.getList().getList().getComment_list());

                // Runs for every successful reply, on the first page and on later ones.
                mAdapter.setUserId(mEntity.getUserInfo().getUserId());

            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; the indicators were already stopped above.
            e.printStackTrace();
        }
    }

    private void addFooter(int count) {
        // With a zero count the method returns before touching footers; otherwise old footers are
        // removed first so repeated page-1 loads do not stack them.
        if (count == 0)
            return;
        mAdapter.removeAllFooterView();
        LinearLayout linearLayout = (LinearLayout) View.inflate(context, R.layout.comment_list_footer, null);
        // The text view is the second child of the inflated footer layout.
        TextView textView = (TextView) linearLayout.getChildAt(1);
        textView.setText(count + "个用户默认给了好评");
        mAdapter.addFooterView(linearLayout);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        // Rollback keeps paging consistent: if loading page 3 fails, page returns to 2, and the
        // next load-more asks for page 3 again.
        if (page > 1)
            page--;
        mBinding.refreshLayout.loadFinish();
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mBinding.refreshLayout.setRefreshing(true);
        initData();
    }
}
