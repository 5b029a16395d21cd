/*
 * Shows a company's page: a header with a ranked top list of up to two products and three rank
 * tabs, above a two-column product grid. All requests go to "companys/detail" with the "id"
 * argument, and the request code tells the response which part to redraw. `onActivityCreated` must
 * read the id and call `initView` before the first request, because `initView` inflates the header
 * that every response handler writes into. A detail or paging request sends the `type` field,
 * which stays 1; a rank tab request sends its own type with page 1 and leaves `type` unchanged.
 * Each successful response replaces `entity`, and `list` keeps the current top list for the
 * header's click handlers.
 */
package org.dalvonia.merchantmodule.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.FragmentCompanyNewProductAdapter;
import org.dalvonia.merchantmodule.databinding.CompanyHomeHeadBinding;
import org.dalvonia.merchantmodule.databinding.FragmentFragmentCompanyHomeBinding;
import org.dalvonia.merchantmodule.entity.CompanyHomeEntity;
import org.dalvonia.utilslibrary.base.BaseFragment;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业首页
 */

public class FragmentCompanyHome extends BaseFragment implements HttpCallback {
    public FragmentFragmentCompanyHomeBinding binding = null;
    public CompanyHomeHeadBinding headBinding = null;
    private CompanyHomeEntity entity = new CompanyHomeEntity();
    private String id = "";
    /**
     * Never changed after it is set, so refresh and paging always send type 1, even after another
     * rank tab has been chosen.
     */
    private int type=1;
    private int page=1;
    /**
     * true means paging requests go out with requestCode 2 and their responses only append
     * products. false means requestCode 0 is used and it rebuilds the header and replaces the
     * product data; a requestCode 2 response that arrives then is ignored.
     */
    private boolean isLoadMore=false;
    /**
     * The two product slots' click handlers read this list when they are clicked, so they always
     * open the top list from the most recent response.
     */
    private List<CompanyHomeEntity.ListBean.TopListBean> list=new ArrayList<>();
    private FragmentCompanyNewProductAdapter adapter_product;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_company_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment needs arguments that contain "id"; without arguments this line throws.
        id = getArguments().getString("id");
        initView();
        binding.swipe.setRefreshing(true);
        initData();
    }

    private View getHeadView() {
        View view = View.inflate(context, R.layout.company_home_head, null);
        // `headBinding` is set only here, once, and every header update in this class goes through
        // it.
        headBinding = DataBindingUtil.bind(view);
        return view;
    }

    private void initView() {
        // The adapter starts with no data and gets the header right away, but it is attached to
        // the recycler view only when the first page response arrives.
        adapter_product = new FragmentCompanyNewProductAdapter(context, null);
        adapter_product.addHeaderView(getHeadView());
        binding.swipe.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                isLoadMore=false;
                initData();
                binding.swipe.loadMoreEnabled();
            }
        });
        binding.swipe.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // `page` is raised before the request is sent; `onRequestFailure` lowers it again
                // if the paging request fails.
                page++;
                isLoadMore =true;
                initData();
            }
        });
        headBinding.tvRankSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three tabs are reset to the dark color first, so only the tapped tab is
                // highlighted.
                reset();
                headBinding.tvRankSale.setTextColor(getResources().getColor(R.color.app_home_color));
                initMarkData(1);
            }
        });
        headBinding.tvRankCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
                headBinding.tvRankCollect.setTextColor(getResources().getColor(R.color.app_home_color));
                initMarkData(2);
            }
        });
        headBinding.tvRankGrowth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
                headBinding.tvRankGrowth.setTextColor(getResources().getColor(R.color.app_home_color));
                initMarkData(3);
            }
        });
    }

    private void reset(){
        headBinding.tvRankSale.setTextColor(getResources().getColor(R.color.app_text_dark));
        headBinding.tvRankCollect.setTextColor(getResources().getColor(R.color.app_text_dark));
        headBinding.tvRankGrowth.setTextColor(getResources().getColor(R.color.app_text_dark));
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type",String.valueOf(type));
        map.put("page",String.valueOf(page));
        // Refresh and the first load use code 0; load-more uses code 2.
        httpGetRequest("companys/detail", map, this,isLoadMore?2:0);
    }

    @Override
    public void onResponseSucceed(String s, int requestCode) {
        // The indicators are stopped before the activity check, so they stop even when the
        // response is then ignored.
        binding.swipe.loadFinish();
        binding.swipe.setRefreshing(false);
        // Nothing is drawn once the activity is gone or destroyed.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            if (object.getString("code").equals("40000")) {
                entity = com.alibaba.fastjson.JSONObject.parseObject(s, CompanyHomeEntity.class);
                // requestCode 0 is the detail request, 2 the paging request; 1 is a rank tab request. A rank
                // response only redraws the top list and leaves the products as they are.
                if(requestCode==0) {
                    showFirstPage();
                }else if(requestCode==2){
                    if (isLoadMore) {
                        appendPage();
                    }
                }else if(requestCode==1){
                    initMark();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Example: if loading page 3 fails, `page` goes back to 2. A failure after a refresh has
        // already reset `isLoadMore` leaves `page` at 1.
        if (requestCode == 2 && isLoadMore && page > 1) {
            page--;
        }
        binding.swipe.loadFinish();
        binding.swipe.setRefreshing(false);
    }

    private void appendPage() {
        adapter_product.addData(entity.getList().getProduct_list());
        // An empty page turns off any further load-more, and the next refresh turns it on again.
        if (entity.getList().getProduct_list().size() == 0) {
            binding.swipe.loadComplete();
        }
    }

    private void showFirstPage() {
        // The cast requires `viewHead` to sit inside a LinearLayout; its width is set to the full
        // screen width.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) headBinding.viewHead.getLayoutParams();
        layoutParams.width= CommonUtil.getScreenWidth(context);
        headBinding.viewHead.setLayoutParams(layoutParams);
        headBinding.tvRankSale.setText(getString(R.string.Sales));
        headBinding.tvRankCollect.setText(getString(R.string.Collect));
        headBinding.tvRankGrowth.setText(getString(R.string.Growth));
        initMark();
        // The recommendation section is shown only when the first page has products.
        if (entity.getList().getProduct_list().size() > 0) {
            headBinding.relTuijian.setVisibility(View.VISIBLE);
        } else {
            headBinding.relTuijian.setVisibility(View.GONE);
        }
        adapter_product.setNewData(entity.getList().getProduct_list());
        // A fresh grid layout manager is set and the adapter is reattached on every first-page
        // response, including each refresh.
        binding.recyclerviewProduct.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerviewProduct.setAdapter(adapter_product);
    }

    private void initMark(){
        // The top list is replaced, not added to, so earlier responses leave nothing behind.
        if(list.size()>0){
            list.clear();
        }
        list.addAll(entity.getList().getTop_list());
        if(list.size()==0){
            headBinding.lin.setVisibility(View.GONE);
            headBinding.linRank.setVisibility(View.GONE);
        }else {
            headBinding.lin.setVisibility(View.VISIBLE);
            headBinding.linRank.setVisibility(View.VISIBLE);
            // The second slot is hidden first and shown again only when there are at least two
            // items, so a list that shrinks to one item hides the second slot.
            headBinding.linProductTwo.setVisibility(View.INVISIBLE);
            headBinding.lin1Tv1.setText(list.get(0).getTitle());
            headBinding.lin1Tv2.setText("¥ "+list.get(0).getPrice());
            headBinding.ivIsPresell1.setVisibility("1".equals(list.get(0).getIs_presell())?View.VISIBLE:View.GONE);
            headBinding.lin1Tv2Commission.setText(list.get(0).getDistribution_price());
            // The commission is shown unless it is empty or "0.00"; `getDistribution_price` must
            // not return null here.
            headBinding.lin1Tv2Commission.setVisibility(!list.get(0).getDistribution_price().equals("") && !list.get(0).getDistribution_price().equals("0.00") ? View.VISIBLE : View.GONE);
            LoadImage(headBinding.lin1Img,list.get(0).getImg());
            headBinding.lin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",list.get(0).getProduct_id());
                    // The product detail screen is looked up by this route key and gets the
                    // product id as "id".
                    startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
                }
            });

            if(list.size()>=2){
                headBinding.linProductTwo.setVisibility(View.VISIBLE);
                headBinding.linProductTwoTv1.setText(list.get(1).getTitle());
                headBinding.linProductTwoTv2.setText("¥ "+list.get(1).getPrice());
                headBinding.ivIsPresell2.setVisibility("1".equals(list.get(1).getIs_presell())?View.VISIBLE:View.GONE);
                headBinding.linProductTwoTv2Commission.setText(list.get(1).getDistribution_price());
                headBinding.linProductTwoTv2Commission.setVisibility(!list.get(1).getDistribution_price().equals("") && !list.get(1).getDistribution_price().equals("0.00")? View.VISIBLE : View.GONE);
                LoadImage(headBinding.linProductTwoImg,list.get(1).getImg());
                headBinding.linProductTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",list.get(1).getProduct_id());
                        startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
                    }
                });

            }

        }

    }


    /**
     * The spinner is shown while the tab request runs; its response (code 1) redraws only the top
     * list.
     */
    private void initMarkData(int type) {
        binding.swipe.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type",String.valueOf(type));
        map.put("page","1");
        httpGetRequest("companys/detail", map, this,1);
    }

}
