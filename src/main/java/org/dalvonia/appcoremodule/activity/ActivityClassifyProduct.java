/*
 * Two-pane category browser: the left list holds top-level categories from "goods/category"
 * (request code 1), and the right RecyclerView shows either sub-categories or a paged product grid
 * from "goods/index" (request code 0). Both replies arrive in onResponseSucceed or
 * onRequestFailure and are told apart by request code. The category reply builds the left list and
 * opens the first category through initCategoryInfo, which chooses the right-pane layout. The
 * fields pos, page, isLoadMore and productList are shared by the listeners, the request code and
 * the reply handling.
 */
package org.dalvonia.appcoremodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.adapter.ClassifyProductAdapter;
import org.dalvonia.appcoremodule.adapter.ClassifyProductAdapterWithThree;
import org.dalvonia.appcoremodule.adapter.ClassifySecondAdapterNoThree;
import org.dalvonia.appcoremodule.adapter.ClassifylistAdapter;
import org.dalvonia.appcoremodule.databinding.ActivityClassifyProductBinding;
import org.dalvonia.appcoremodule.entity.ClassifyEntity;
import org.dalvonia.appcoremodule.entity.ClassifyProductEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityClassifyProduct extends BaseActivity implements HttpCallback {
    private ActivityClassifyProductBinding binding;
    private ClassifylistAdapter mCategoryAdapter;
    private ClassifySecondAdapterNoThree classAdapterNoThree;
    private ClassifyProductAdapterWithThree classAdapterWithThree;
    private ClassifyProductAdapter productListAdapter;
    /**
     * Holds the selected category's index when it has children, or its cid parsed as an int when
     * products are shown; the sub-category clicks read it as an index, and initProductData sends
     * it as category_id.
     */
    private int pos=0;
    /**
     * One-based page number sent with each product request.
     */
    private int page=1;
    private ClassifyEntity classifyEntity;
    private ClassifyProductEntity productEntity=new ClassifyProductEntity();
    /**
     * The same list instance is handed to ClassifyProductAdapter and is only cleared and refilled
     * in place, never replaced.
     */
    private List<ClassifyProductEntity.ListBean.ProductListBean> productList=new ArrayList<>();
    /**
     * True while the pending product request should append a page, false when it should replace
     * the list.
     */
    private Boolean isLoadMore=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_classify_product);
        initView();
        initCategoryData();
        initOnClick();
    }

    private void initView() {
        binding.refresh.loadComplete();
        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more, which an earlier empty page may have ended through
                // loadComplete.
                binding.refresh.loadMoreEnabled();
                isLoadMore=false;
                // A refresh restarts from page 1 and clears isLoadMore, so the reply replaces the list.
                page=1;
                initProductData();
            }
        });
        binding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore=true;
                // The page is raised before the request; onRequestFailure lowers it again if the
                // request fails.
                page++;
                initProductData();
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(InputSearchTitleActivity.class);
            }
        });
    }

    private void initCategoryData() {
        // The loading indicator started here is stopped in both request-code-1 branches.
        startLoad(0);
        httpGetRequest("goods/category",null,this,1);
    }

    private void setCategoryData() {
        mCategoryAdapter = new ClassifylistAdapter(classifyEntity.getList().getCategory(), context);

        binding.listviews.setAdapter(mCategoryAdapter);
        // The first category, index 0, is shown by default.
        initCategoryInfo(0);
    }

    // Shows a list of sub-categories when the category has children, otherwise its products.
    private void initCategoryInfo(int pos){
        page=1;
        productList.clear();
        // Pull-to-refresh stays off for sub-category views and is turned back on only in the
        // product branch.
        binding.refresh.setEnabled(false);
        // With no categories the right pane is left as it was.
        if (classifyEntity.getList().getCategory().size()==0){
            return;
        }
        // For children [A without children, B with two], i=0 is neither case, and i=1 finds B's
        // children and picks the single-column three-level view. With no grandchildren at all, the
        // last index picks the three-column grid.
        if (classifyEntity.getList().getCategory().get(pos).getChild().size()>0){
            this.pos=pos;
            List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX> category=classifyEntity.getList().getCategory().get(pos).getChild();
            if (category.size()>0){
                for (int i= 0;i<category.size();i++){
                    if (category.get(i).getChild().size()>0){
                        setSecondaryDataWithThree();
                        return;
                    }else if (i==category.size()-1){
                        setSecondaryNoThree();
                    }
                }
            }
        }else {
            binding.refresh.setEnabled(true);
            // A cid such as "15" becomes pos 15 and is sent as category_id 15.
            this.pos = Integer.parseInt(classifyEntity.getList().getCategory().get(pos).getCid());
            binding.refresh.setRefreshing(true);
            binding.refresh.loadMoreEnabled();
            initProductData();
            // The adapter wraps productList itself, so replies that change productList appear through
            // notifyDataSetChanged.
            setProductListData();
        }
    }

    private void setSecondaryDataWithThree() {
        initStyleGridNum1();
        classAdapterWithThree=new ClassifyProductAdapterWithThree(context,classifyEntity.getList().getCategory().get(pos).getChild());
        binding.rvProduct.setAdapter(classAdapterWithThree);
        ClassifyItemOnClick();
    }

    private void setSecondaryNoThree() {
        initStyleGridNum3();
        classAdapterNoThree = new ClassifySecondAdapterNoThree(context,classifyEntity.getList().getCategory().get(pos).getChild());
        binding.rvProduct.setAdapter(classAdapterNoThree);
        SecondItemOnClick();
    }

    private void setProductListData() {
        initStyleGridNum2();
        productListAdapter=new ClassifyProductAdapter(context,productList);
        binding.rvProduct.setAdapter(productListAdapter);
        ProductItemOnclick();
    }

    private void initProductData() {
        Map<String,String> map=new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("category_id",String.valueOf(pos));
        // A reply for a category that is no longer shown is dropped.
        final int category=pos;
        httpGetRequest("goods/index",map,new HttpCallback() {
            @Override
            public void onRequestFailure(Request request, IOException e, int requestCode) {
                // The captured value is compared with pos as it is now: after a request for cid 15
                // the user picks index 2, pos becomes 2, and the late reply is ignored.
                if (category==pos){
                    ActivityClassifyProduct.this.onRequestFailure(request,e,requestCode);
                }
            }

            @Override
            public void onResponseSucceed(String response, int requestCode) {
                if (category==pos){
                    ActivityClassifyProduct.this.onResponseSucceed(response,requestCode);
                }
            }
        },0);
    }

    private void initOnClick() {
        binding.listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                // A new category starts with load-more available again.
                binding.refresh.loadMoreEnabled();
                mCategoryAdapter.changeSelected(pos);
                // Stored as an index first; initCategoryInfo overwrites it with the cid when the
                // category shows products.
                ActivityClassifyProduct.this.pos=pos;
                if (binding.refresh.isRefreshing()){
                    // Stops the spinner left by the previous category's request.
                    binding.refresh.setRefreshing(false);
                }
                initCategoryInfo(pos);
            }

        });

        binding.listviews.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                // Only moves the highlight; nothing is loaded until a click.
                mCategoryAdapter.changeSelected(pos);
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    private void initStyleGridNum2(){
        // Two-column grid for products.
        binding.rvProduct.setLayoutManager(new GridLayoutManager(context,2));
    }

    private void initStyleGridNum3(){
        binding.rvProduct.setLayoutManager(new GridLayoutManager(context,3));
    }

    /**
     * Single-column vertical list used for the three-level sub-category view.
     */
    private void initStyleGridNum1(){
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(context));
    }

    private void ProductItemOnclick(){
        productListAdapter.setOnItemClickLitener(new ClassifyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // position indexes productList directly because the adapter shows that same list.
                bundle.putString("id",productList.get(position).getProduct_id());
                startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"),bundle);
            }
        });
    }

    private void SecondItemOnClick(){
        classAdapterNoThree.setOnItemClickListener(new ClassifySecondAdapterNoThree.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // pos is an index here, because this view is only built in the branch that stores
                // the index.
                bundle.putString("category_id",classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
                startActivity(CommProductSearchActivity.class,bundle);
            }
        });
    }

    private void ClassifyItemOnClick(){
        classAdapterWithThree.setOnItemClickLitener(new ClassifyProductAdapterWithThree.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("category_id",classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
                startActivity(CommProductSearchActivity.class,bundle);
            }
        });
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // For a failed load-more, page 3 drops back to 2, so the next load-more asks for page 3
        // again.
        if (requestCode==0){
            binding.refresh.setRefreshing(false);
            binding.refresh.loadFinish();
            if (isLoadMore && page>1){
                page--;
            }
        }
        if (requestCode==1){
            stopLoad();
        }
        // The failure toast is shown for both request codes.
        Toast("网络请求失败");
    }

    @Override
    public void onResponseSucceed(String response, int requestCode) {
        if (requestCode==0){
            binding.refresh.setRefreshing(false);
            binding.refresh.loadFinish();
            try {
                JSONObject object=new JSONObject(response);
                // "40000" marks success; any other code shows the server's "hint", and a missing
                // hint throws JSONException, caught below.
                if (object.optString("code").equals("40000")){
                    productEntity= JSON.parseObject(response, ClassifyProductEntity.class);
                    // Load-more appends the page; a refresh or a new category replaces the list.
                    if (isLoadMore){
                        productList.addAll(productEntity.getList().getProduct_list());
                    }else{
                        productList.clear();
                        productList.addAll(productEntity.getList().getProduct_list());
                    }

                    // Refreshes the adapter that wraps productList.
                    productListAdapter.notifyDataSetChanged();
                    // An empty page means there is nothing more, so load-more is ended.
                    if (productEntity.getList().getProduct_list().size()==0){
                        binding.refresh.loadComplete();
                    }
                }else {
                    Toast(object.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (requestCode==1){
            stopLoad();
            try {
                JSONObject object=new JSONObject(response);
                if (object.optString("code").equals("40000")){
                    // Replaces the whole category tree, rebuilds the left list and shows the first
                    // category again.
                    classifyEntity=JSON.parseObject(response, ClassifyEntity.class);
                    setCategoryData();
                }else {
                    Toast(object.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
