/*
 * Shows one company's products in a paged, sortable list loaded from the goods/index GET endpoint.
 * onActivityCreated reads the company id from the host activity's intent, builds the RecyclerView,
 * and makes the first request through initData. Pull-to-refresh, load-more and the four sort tabs
 * each set the shared page, isLoadMore and mNavId fields before calling initData again. Every
 * request carries mGeneration as its request code, and the two callbacks use it to drop answers to
 * requests that a later list replacement has superseded. Accepted pages are written into listBean,
 * which the adapter shares.
 */
package org.dalvonia.merchantmodule.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.SecondaryClassifyListAdapter;
import org.dalvonia.merchantmodule.databinding.FragmentCompanyProductlistBinding;
import org.dalvonia.merchantmodule.entity.ProductEntity;
import org.dalvonia.utilslibrary.base.BaseFragment;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCompanyProductList extends BaseFragment implements HttpCallback {
    private FragmentCompanyProductlistBinding mBinding=null;
    private ProductEntity productEntity;
    private SecondaryClassifyListAdapter linerAdapter;
    /**
     * This is the same list instance handed to the adapter in initView, so it is changed in place
     * with clear and addAll and then announced with notifyDataSetChanged. Assigning a new list
     * here would leave the adapter showing the old one.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean=new ArrayList<>();
    /**
     * One-based page number sent as the page parameter. It is reset to 1 whenever the list is
     * replaced, raised before a load-more, and lowered again if that load-more fails, so a retry
     * asks for the same page.
     */
    private int page=1;
    /**
     * Raised by every request that replaces the list. Responses carrying an older value are
     * ignored.
     */
    private int mGeneration=0;
    /**
     * Besides choosing append or replace, this decides whether initData starts a new generation.
     */
    private Boolean isLoadMore=false;
    private String title="";
    private String companyID="";
    /**
     * Toggle state for the price, click and news tabs. "0" means the next click on that tab picks
     * the first of its two nav ids and shows ic_tops. "1" means the next click picks the second
     * and shows ic_downs. Clicking any other tab puts it back to "0".
     */
    private String tprice = "0";//正常
    private String tclick = "0";//正常
    private String tnews = "0";//正常
    /**
     * Sent as nav_id. It stays empty until a tab is clicked, then becomes "0" for the common tab,
     * "1"/"2" for price, "3"/"4" for click and "7"/"8" for news.
     */
    private String mNavId="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_productlist, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be read before initData, because every request map includes company_id.
        companyID=context.getIntent().getStringExtra("id");
        initView();
        // Shows the spinner for the first load. Only a response that matches the current
        // generation turns it off again in onResponseSucceed.
        mBinding.refresh.setRefreshing(true);
        initData();
        initOnClick();
    }

    private void initView(){
        // The news tab, and so nav ids "7" and "8", can only be reached when UserUtil.isShopKeeper
        // returns true.
        mBinding.llNews.setVisibility(UserUtil.isShopKeeper(context)?View.VISIBLE:View.GONE);
        mBinding.rvProduct.setLayoutManager(new LinearLayoutManager(context));
        linerAdapter = new SecondaryClassifyListAdapter(context, listBean);
        mBinding.rvProduct.setAdapter(linerAdapter);
    }
    private void initOnClick(){
        mBinding.rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Sums the signed dy of every scroll since the listener was attached, so it tracks the
            // distance from the top. The button appears once the distance passes two screen
            // heights, for example beyond 3840 px on a 1920 px screen.
            int totalOffset=0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                totalOffset+=dy;
                if (Math.abs(totalOffset)>CommonUtil.getScreenHeight(context)*2){
                    mBinding.icHReturnToTheTop.setVisibility(View.VISIBLE);
                }else {
                    mBinding.icHReturnToTheTop.setVisibility(View.GONE);
                }

                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mBinding.icHReturnToTheTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolling back produces negative dy values, which lower totalOffset and hide the
                // button again.
                mBinding.rvProduct.smoothScrollToPosition(0);
            }
        });
        mBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns load-more back on and restarts from page 1 with isLoadMore false, so
                // initData starts a new generation and the response replaces the list.
                mBinding.refresh.loadMoreEnabled();
                isLoadMore=false;
                page=1;
                initData();
            }
        });
        mBinding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore=true;
                // The page is advanced before the request; onResponseSucceed or onRequestFailure
                // undoes the increase if the request fails.
                page++;
                initData();
            }
        });
        // Resets all three toggles so the next price, click or news click starts with its first
        // nav id, and selects nav id "0".
        mBinding.tvcommon.setOnClickListener(//综合
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tprice = "0";
                        tclick = "0";
                        tnews = "0";
                        mNavId="0";
                        mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.app_btn));
                        mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                        mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                        mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                        mBinding.refresh.setRefreshing(true);
                        page=1;
                        isLoadMore=false;
                        initData();
                    }
                });
        mBinding.llPrice.setOnClickListener(//价格
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                        mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                        mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                        mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                        tclick="0";
                        tnews="0";
                        // Example: the first price click sees "0", sends nav_id "1" and stores
                        // "1"; the next click sees "1", sends "2" and stores "0", so repeated
                        // clicks alternate between "1" and "2".
                        switch (tprice) {
                            case "0":
                                mNavId="1";
                                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                                tprice = "1";
                                break;
                            case "1":
                                mNavId="2";
                                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                                tprice = "0";
                                break;
                            default:
                                break;
                        }
                        // Every tab follows the same reset. isLoadMore must be false before
                        // initData, so that a new generation starts and the reply replaces the
                        // list rather than being appended to it.
                        mBinding.refresh.setRefreshing(true);
                        page=1;
                        isLoadMore=false;
                        initData();
                    }
                });
        mBinding.llClick.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                        mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                        mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                        mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));

                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                        tprice = "0";
                        tnews = "0";
                        switch (tclick) {
                            case "0":
                                mNavId="3";
                                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                                tclick = "1";
                                break;
                            case "1":
                                mNavId="4";
                                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                                tclick = "0";
                                break;
                            default:
                                break;
                        }
                        mBinding.refresh.setRefreshing(true);
                        page=1;
                        isLoadMore=false;
                        initData();
                    }
                });
        mBinding.llNews.setOnClickListener(//新品
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                        mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                        mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                        mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                        tprice = "0";
                        tclick = "0";
                        switch (tnews) {
                            case "0":
                                mNavId="7";
                                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                                tnews = "1";
                                break;
                            case "1":
                                mNavId="8";
                                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                                tnews = "0";
                                break;
                            default:
                                break;
                        }
                        mBinding.refresh.setRefreshing(true);
                        page=1;
                        isLoadMore=false;
                        initData();
                    }
                });
    }


    /**
     * Builds the request from the shared fields. A replacing request raises mGeneration, which
     * makes every outstanding request stale. A load-more reuses the current generation, so its
     * answer is accepted unless a replacement has started since.
     */
    private void initData() {
        if (!isLoadMore){
            mGeneration++;
            mBinding.refresh.loadMoreEnabled();
        }
        Map<String, String> map = new HashMap<>();
        map.put("company_id",companyID);
        map.put("page",String.valueOf(page));
        map.put("title",title);
        map.put("nav_id",mNavId);
        httpGetRequest("goods/index", map, this, mGeneration);
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        // Example: a refresh is sent as generation 3, then a price click sends generation 4. The
        // reply tagged 3 is dropped here, and the list and spinner wait for the reply tagged 4.
        if (requestCode!=mGeneration){
            return;
        }
        // These run only for the current request; a stale reply returns above, leaving the newer
        // request to stop the spinner.
        mBinding.refresh.setRefreshing(false);
        mBinding.refresh.loadFinish();
        try {
            JSONObject j=new JSONObject(response);
            if (j.optString("code").equals("40000")) {
                productEntity=JSON.parseObject(response,ProductEntity.class);
                // isLoadMore is read when the response arrives, so it must be set before initData is
                // called. True means a load-more page is appended; false means the list is
                // replaced.
                if (isLoadMore){
                    listBean.addAll(productEntity.getList().getProduct_list());
                }else {
                    listBean.clear();
                    listBean.addAll(productEntity.getList().getProduct_list());
                }
                linerAdapter.notifyDataSetChanged();
                // An empty page means there is nothing more to load. loadComplete is called here,
                // and the next refresh or tab click calls loadMoreEnabled again.
                if (productEntity.getList().getProduct_list().size()==0){
                    mBinding.refresh.loadComplete();
                }
            }else {
                // For a server error on a load-more, the page increase is undone. getString throws
                // JSONException when hint is absent, which the catch below handles.
                if (isLoadMore){
                    page--;
                }
                Toast(j.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // The generation check stops a stale load-more failure from lowering page after a newer
        // replacement has already reset it to 1. stopLoad runs for every failure.
        if (isLoadMore && requestCode==mGeneration){
            page--;
        }
        stopLoad();
    }
}
