/*
 * Runs a paged shop search and shows the results in a list. The keyword comes from the launch
 * extras and later from the text field, and it is sent with the current page and sort code to
 * "companys/index". Refresh, the search button, the keyboard search action and the sort tabs reset
 * to page 1. Load-more advances the page. Every request comes back through onResponseSucceed or
 * onRequestFailure, which stop the refresh and load indicators. A success response parsed as code
 * "40000" either replaces the list (page 1) or appends to it (later pages). DataAdapter binds each
 * shop row, its recommended-goods strip and the taps that open the detail screens.
 */
package org.dalvonia.appcoremodule.activity;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.databinding.ActivitySearchShopBinding;
import org.dalvonia.appcoremodule.entity.ShopSearchEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.viewlibrary.SingleLineInput;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchShopActivity extends BaseActivity implements HttpCallback {
    /**
     * mPage is the 1-based page for the next request. mSort is the sort code sent as "sort": 1 is
     * the default order, 2 or 3 is sales, and 4 or 5 is collections, as set in
     * changeSelectPosition.
     */
    private int mPage = 1, mSort = 1;
    private ActivitySearchShopBinding mBinding;
    private DataAdapter mDataAdapter;

    /**
     * Holds the most recent successful response. Both setListData and onResponseSucceed read from
     * it.
     */
    private ShopSearchEntity mEntity;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_shop);
        init();
    }

    private void init() {
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        mDataAdapter = new DataAdapter(null);
        mBinding.rvList.setAdapter(mDataAdapter);

        mBinding.swipe.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                mPage = 1;
                requestData(mBinding.edittext.getText().toString());
            }
        });

        mBinding.swipe.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override public void onLoadMore() {
                mPage++;
                requestData(mBinding.edittext.getText().toString());
            }
        });

        // Shows the spinner before the first request so the initial load looks like a refresh.
        mBinding.swipe.setRefreshing(true);

        Bundle extras = getIntent().getExtras();

        // Extras must be present, or getString fails here. A missing "title" becomes "", which
        // skips the label and searches with an empty title.
        String s = extras.getString("title", "");

        if (s.length() != 0) {

            mBinding.tvHideDeleteTitle.setVisibility(View.VISIBLE);
            mBinding.tvHideDeleteTitle.setText("“" + s + "”" + "店铺相关");
        }

        // The first search uses the title passed in the extras, which is also put in the text field
        // that later refreshes and load-more read.
        mBinding.edittext.setText(s);
        requestData(s);

        setSortClick();
    }

    //改变搜索条件
    private void changeSelectPosition(int index) {

        // The drawables are loaded again on every call and are not cached.
        Drawable downs = context.getResources().getDrawable(R.mipmap.ic_downs);
        Drawable tops = context.getResources().getDrawable(R.mipmap.ic_tops);
        Drawable topvsdowns = context.getResources().getDrawable(R.mipmap.ic_topvsdowns);

        // Both toggle tabs are reset to the neutral icon first, so only the newly chosen tab shows
        // a direction arrow.
        mBinding.tvSale.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, topvsdowns, null);
        mBinding.tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, topvsdowns, null);

        if (index == 0) {

            mSort = 1;
            mBinding.tvUniversalSort.setSelected(true);
            mBinding.tvSale.setSelected(false);
            mBinding.tvCollect.setSelected(false);
        } else if (index == 1) {

            mBinding.tvSale.setSelected(true);
            mBinding.tvUniversalSort.setSelected(false);
            mBinding.tvCollect.setSelected(false);

            // Any value other than 2 counts as "not yet sorted descending by sales", including 3
            // and values from the other tabs. Coming from another tab therefore always starts at
            // 2.
            if (mSort != 2) {
                mSort = 2;
                mBinding.tvSale.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, downs, null);
            } else {
                mSort = 3;
                mBinding.tvSale.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, tops, null);
            }
        } else if (index == 2) {

            mBinding.tvSale.setSelected(false);
            mBinding.tvUniversalSort.setSelected(false);
            mBinding.tvCollect.setSelected(true);

            if (mSort != 4) {
                mSort = 4;
                mBinding.tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, downs, null);
            } else {
                mSort = 5;
                mBinding.tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, tops, null);
            }
        }

        mBinding.swipe.setRefreshing(true);

        // A new sort order invalidates the loaded pages, so paging starts again at 1.
        mPage = 1;
        requestData(mBinding.edittext.getText().toString());
    }

    private void setSortClick() {

        // The default tab starts selected to match the initial mSort of 1.
        mBinding.tvUniversalSort.setSelected(true);

        mBinding.tvUniversalSort.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                changeSelectPosition(0);
            }
        });

        mBinding.tvSaleSort.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                changeSelectPosition(1);
            }
        });

        mBinding.tvCollectSort.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                changeSelectPosition(2);
            }
        });

        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String s = mBinding.edittext.getText().toString();

                if (s.length() != 0) {
                    mBinding.tvHideDeleteTitle.setVisibility(View.VISIBLE);
                    mBinding.tvHideDeleteTitle.setText("“" + s + "”" + "店铺相关");
                }

                mBinding.swipe.setRefreshing(true);

                mPage = 1;
                requestData(s);
            }
        });

        // The field's clear button reuses the label's click handler, which empties the text and
        // hides the label.
        mBinding.edittext.setOnClearClickListener(new SingleLineInput.OnClearClickListener() {
            @Override public void onClick() {
                mBinding.tvHideDeleteTitle.performClick();
            }
        });

        // Tapping into the field hides the "related shops" label while the user edits.
        mBinding.edittext.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mBinding.tvHideDeleteTitle.setVisibility(View.GONE);
            }
        });

        mBinding.tvHideDeleteTitle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mBinding.edittext.setText("");
                mBinding.tvHideDeleteTitle.setText("");
                mBinding.tvHideDeleteTitle.setVisibility(View.GONE);
            }
        });

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                context.finish();
            }
        });

        mBinding.edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for other actions lets
                // the system handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mBinding.swipe.setRefreshing(true);

                    mPage = 1;
                    requestData(mBinding.edittext.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The page and sort always come from the fields, and only the title is passed in. Request code
     * 0 is not checked in the callbacks.
     */
    private void requestData(String title) {

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        params.put("title", title);
        params.put("sort", String.valueOf(mSort));
        httpGetRequest("companys/index", params, this, 0);
    }

    //设置item数据
    private void setListData() {
        // Copies the company list so that appending recommendations does not change the parsed
        // entity's list.
        List<ShopSearchEntity.ListBean.CompanyListBean> list = new ArrayList<>(mEntity.getList().getCompany_list());
        // Recommendations are added only on page 1, after an empty placeholder entry that
        // separates them from the company results. On later pages only company results are
        // appended.
        if (mPage == 1) {
            if (mEntity.getList().getRecommend_list().size() != 0) {
                list.add(new ShopSearchEntity.ListBean.CompanyListBean());
                list.addAll(mEntity.getList().getRecommend_list());
            }
        }
        if (mPage == 1) {
            mDataAdapter.setNewData(list);
        } else {
            mDataAdapter.addData(list);
        }
    }

    @Override public void onResponseSucceed(String result, int requestCode) {
        mBinding.swipe.setRefreshing(false);
        mBinding.swipe.loadFinish();
        try {
            JSONObject object = new JSONObject(result);
            // The code field is compared as a string, so a missing code yields "" and takes the
            // error branch, which shows "hint".
            if ("40000".equals(object.optString("code"))) {

                mEntity = JSON.parseObject(result, ShopSearchEntity.class);

                setListData();

                // With no matches on page 1, a message header replaces any old header and the sort
                // bar is hidden, since there is nothing to sort. Any recommendations stay visible
                // below the message.
                if (mPage == 1 && mEntity.getList().getCompany_list().size() == 0) {
                    mDataAdapter.removeAllHeaderView();

                    TextView textView = (TextView) View.inflate(context, R.layout.search_head, null);

                    textView.setText("没找到您想要的店铺，换个词试试");

                    mDataAdapter.addHeaderView(textView);
                    mBinding.llSortContainer.setVisibility(View.GONE);
                } else {
                    // The else branch runs for page 1 with results or for any later page. In this
                    // branch an empty company list is only possible on a later page, which marks
                    // the end of paging.
                    mDataAdapter.removeAllHeaderView();
                    mBinding.llSortContainer.setVisibility(View.VISIBLE);
                    if (mEntity.getList().getCompany_list().size() == 0) {
                        mBinding.swipe.loadComplete();
                    }
                }
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the indicators are reset. mPage keeps any increment from load-more, so the next
     * load-more skips a page.
     */
    @Override public void onRequestFailure(Request request, IOException e, int requestCode) {
        mBinding.swipe.setRefreshing(false);
        mBinding.swipe.loadFinish();
    }

    private static class DataAdapter extends BaseMultiItemQuickAdapter<ShopSearchEntity.ListBean.CompanyListBean, BaseViewHolder> {

        /**
         * Type -1 uses a title-only layout and type 0 is a shop row. Rows are matched to layouts
         * by their item type.
         */
        DataAdapter(@Nullable List<ShopSearchEntity.ListBean.CompanyListBean> data) {
            super(data);
            addItemType(-1, R.layout.search_recommend_title);
            addItemType(0, R.layout.rv_search_shop_result_item);
        }

        @Override protected void convert(BaseViewHolder helper, final ShopSearchEntity.ListBean.CompanyListBean item) {
            // The separator row has nothing to bind.
            if (helper.getItemViewType() == -1) {
                return;
            }

            ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.icon), item.getLogo());
            helper.setText(R.id.name, item.getName());

            // The placeholder is fetched before the container is cleared, so the reference is
            // still held after removeAllViews and can be added back.
            View no_goods = helper.getView(R.id.tv_no_goods);

            LinearLayout goodsContainer = ((LinearLayout) helper.getView(R.id.goods_container));

            // Rows are recycled, so goods views from a previously bound shop must be removed
            // before adding this shop's goods.
            goodsContainer.removeAllViews();

            if (item.getGoods_recommend().size() > 0) {
                for (int i = 0; i < item.getGoods_recommend().size(); i++) {
                    final ShopSearchEntity.ListBean.CompanyListBean.GoodsRecommendBean goods = item.getGoods_recommend().get(i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.ll_shop_search_goods_item, goodsContainer, false);
                    TextView price = (TextView) view.findViewById(R.id.price);
                    price.setText("¥" + goods.getPrice());
                    ImageLoader.getInstance().displayImage((ImageView) view.findViewById(R.id.image), goods.getImg());
                    int app_edge = (int) mContext.getResources().getDimension(R.dimen.app_edge);
                    // Three cards share the screen width minus four edges. For example, a 1080 px
                    // screen with a 30 px edge gives (1080 - 120) / 3 = 320 px per card. Three
                    // cards with 30 px left margins fill 1050 px, which leaves one edge on the
                    // right.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((CommonUtil.getScreenWidth(mContext) - app_edge * 4) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = app_edge;
                    goodsContainer.addView(view, layoutParams);

                    // Each card captures its own final goods entry, so a tap opens that product's
                    // id on the routed product-detail screen.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", goods.getId());
                            CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
                        }
                    });
                }
            } else {
                goodsContainer.addView(no_goods);
            }
            // The "go to shop" area opens the routed company home screen with this row's shop id.
            helper.getView(R.id.ll_go_shop).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_COMPANY_HOME"), bundle);
                }
            });
        }
    }
}
