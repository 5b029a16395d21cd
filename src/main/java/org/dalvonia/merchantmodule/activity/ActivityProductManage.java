/*
 * Shows a merchant's products in a two-column grid with pull-to-refresh and paged load-more. It
 * lets the user delete the selected products or, when opened with the "merchantsProduct" extra,
 * submit them to an activity. Every request passes this activity as callback with a tag (0 join, 1
 * delete, 2 list), and onResponseSucceed branches on that tag. List replies update listbeen and
 * then post a code to mHandler, whose handleMessage rebuilds or refreshes the grid. page and
 * isLoadMore are shared by the refresh listeners, onResume, the failure callback and the handler,
 * and together decide whether a reply replaces or extends listbeen.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.CompanyProductManageAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityProductManageBinding;
import org.dalvonia.merchantmodule.entity.CompanyPrductEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityProductManage extends BaseActivity implements HttpCallback {

    public ActivityProductManageBinding mBinding = null;
    public static ActivityProductManage mManage;

    private String mCompanyId = "";//商家Id
    private CompanyPrductEntity mEntity = new CompanyPrductEntity();//实体类对象
    private CompanyProductManageAdapter mAdapter;
    /**
     * Rows shown by the grid. A first-page reply swaps this reference for a new list and a
     * load-more reply appends to it, so the adapter has to be rebuilt after a swap.
     */
    private List<CompanyPrductEntity.ListBean.ProductListBean> listbeen = new ArrayList<>();
    /**
     * 1-based page number sent with every list request.
     */
    private int page = 1;
    private String mDataId = "";//选中商品的id，逗号分隔
    private boolean isLoadMore = false;//判断加载更多还是下拉刷新
    /**
     * Holds the "merchantsProduct" extra. When it equals that same word, the bottom button joins
     * an activity instead of deleting.
     */
    private String mMerchantsProduct = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mManage = this;
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_product_manage);
        initToolBar(mBinding.toolbar,getString(R.string.title_product_manage));
        // initBundle runs before the first initData because the list request sends mCompanyId,
        // which initBundle fills.
        initBundle();
        initData();
        initClick();

    }
    private void initClick() {

        //监听下拉刷新
        mBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts over: page 1 with isLoadMore false makes the reply replace
                // listbeen, and select-all is unchecked so it only covers freshly loaded rows.
                isLoadMore = false;
                page = 1;
                mBinding.cbCheckBox.setChecked(false);
                initData();
            }
        });
        //上拉加载更多
        mBinding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Asks for the next page. If that request fails, onRequestFailure steps page back
                // so the same page is asked for again.
                page = page+1;
                mBinding.cbCheckBox.setChecked(false);
                initData();
            }
        });
        //添加新品
        mBinding.tvAddProdut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id","");
                bundle.putString("url","merchants_goods/publish_goods");
                bundle.putString("name",context.getString(R.string.add_product_msg));
                CommonUtil.startActivity(context,ActivityAddProduct.class,bundle);
            }
        });

        //删除商品或参与活动
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDataId must be rebuilt before either request, since both send it as the "id"
                // parameter.
                collectCheckedIds();
                if("merchantsProduct".equals(mMerchantsProduct)) {
                    merchantsProduct();//参与活动
                }
                else {
                    deleteCheckBox();//删除
                }
            }
        });

        //checkBox选中或者未选中的
        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clears the adapter's static selection and every check first, then checks all
                // rows only when select-all is on. Unchecking the box on refresh or load-more also
                // lands here and drops the old selection.
                CompanyProductManageAdapter.mDataId.clear();//清除已选中的id
                mAdapter.configCheckMap(false);//先全部取消选中
                mAdapter.notifyDataSetChanged();

                if(isChecked){
                    mAdapter.configCheckMap(true);
                }else{
                    mAdapter.configCheckMap(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    private void deleteCheckBox() {
        Map<String,String> map = new HashMap<>();
        map.put("id",mDataId);
        // Tag 1 routes the reply to the delete branch, which reloads page 1 on success.
        httpPostRequest("apps/company/productDel",map,this,1);
    }

    //参与活动
    private void merchantsProduct() {
        Map<String,String> map = new HashMap<>();
        map.put("id",mDataId);
        // Tag 0 routes the reply to the branch that only shows the server's hint.
        httpPostRequest("apps/merchantsProduct/participationActivity",map,this,0);
    }

    /**
     * 已选中位置
     */
    private void collectCheckedIds() {
        // With select-all checked, every loaded product id is joined with commas and no trailing
        // comma, e.g. ids 7, 9 and 12 give "7,9,12". Otherwise the adapter's selection text is
        // used with its first and last characters dropped.
        mDataId = "";
        if (mBinding.cbCheckBox.isChecked()){
            for (int i = 0; i < listbeen.size(); i++) {
                if (i == listbeen.size() - 1){
                    mDataId += listbeen.get(i).getProduct_id();
                }else{
                    mDataId += listbeen.get(i).getProduct_id() + ",";
                }
            }
        }else{
            mDataId = CompanyProductManageAdapter.mDataId.toString().substring(1,CompanyProductManageAdapter.mDataId.toString().length()-1);
            Log(mDataId+"---11");
        }

    }

    //获取商家id
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // The merchant id sent with every list request.
            mCompanyId = bundle.getString("id");
            mMerchantsProduct = bundle.getString("merchantsProduct");
            // The flag only changes the title and button text here; the button's click reads
            // mMerchantsProduct again to choose which request to send.
            if("merchantsProduct".equals(mMerchantsProduct)) {
                initToolBar(mBinding.toolbar, getString(R.string.title_joinactivity));
                mBinding.tvDelete.setText(getString(R.string.tips_confirm_join));
            }
        }
    }

    /**
     * Loads one page of products for mCompanyId. Tag 2 sends the reply to the list branch of
     * onResponseSucceed, and page with isLoadMore decides whether the rows replace the list or are added
     * to it.
     */
    private void initData() {
        startLoad(2);
        Map<String,String> map = new HashMap<>();
        map.put("id",mCompanyId);
        map.put("page",String.valueOf(page));
        httpGetRequest("apps/company/productList",map,this,2);

    }

    private void setRecyclerView() {
        // A new adapter is built over the current listbeen each time, because a first-page reply
        // replaces listbeen with a list the old adapter does not hold.
        mAdapter = new CompanyProductManageAdapter(context,listbeen);
        mBinding.rvProduct.setAdapter(mAdapter);
        mBinding.rvProduct.setNestedScrollingEnabled(false);
        mBinding.rvProduct.setLayoutManager(new GridLayoutManager(context,2));
        mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickLitener(new CompanyProductManageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes listbeen, the list this adapter was built over.
                bundle.putString("productid",listbeen.get(position).getProduct_id());
                startActivity(ActivityAddProductMessage.class,bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen reloads from page 1, so changes made in the screens it opened
        // show up.
        isLoadMore = false;
        page = 1;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMerchantsProduct = "";
        mDataId = "";
    }

    @Override
    public void onResponseSucceed(String result, int tag) {
        stopLoad();
        //参与活动填写
        if (tag==0){
            try {
                JSONObject object = new JSONObject(result);
                // Both outcomes only show the server's hint.
                if (object.optString("code").equals("40000"))
                    Toast(object.optString("hint").toString());
                else
                    Toast(object.optString("hint").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //删除商品
        if (tag==1){
            try {
                JSONObject object = new JSONObject(result);
                // "40000" is the success code every branch checks. A successful delete posts
                // message 2, which clears the rows and reloads page 1.
                if (object.optString("code").equals("40000")){
                    Toast(object.optString("hint").toString());
                    mHandler.sendEmptyMessage(2);
                }
                else
                    Toast(object.optString("hint").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (tag==2){
            try {
                JSONObject object = new JSONObject(result);
                if (object.optString("code").equals("40000")){
                    mEntity = JSON.parseObject(result,CompanyPrductEntity.class);
                    // An empty page leaves listbeen untouched and calls loadComplete instead of
                    // loadMoreEnabled. Message 4 then rebuilds the grid over the rows already
                    // held.
                    if (mEntity.getList().getProduct_list().size()==0){
                        mBinding.refresh.loadComplete();
                        mHandler.sendEmptyMessage(4);
                    }else {
                        mBinding.refresh.loadMoreEnabled();
                        if (isLoadMore){
                            // Load-more appends to the list the current adapter already holds, so
                            // message 3 only has to notify it.
                            listbeen.addAll(mEntity.getList().getProduct_list());
                            mHandler.sendEmptyMessage(3);
                        }else {
                            // A first page replaces the list object, so message 1 rebuilds the
                            // adapter around it.
                            listbeen = mEntity.getList().getProduct_list();
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                }else
                    Toast(object.optString("hint").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int tag) {
        stopLoad();
        // Only list failures roll back. For example, a failed load of page 3 sets page back to 2,
        // so the next load-more asks for 3 again. Both refresh indicators are stopped either way.
        if (tag == 2) {
            if (isLoadMore) {
                page = page - 1;
            }
            mBinding.refresh.setRefreshing(false);
            mBinding.refresh.loadFinish();
        }
    }


    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the
     * activity, and handleMessage runs there. The what codes are distinct, so one branch runs per
     * message.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 follows a first page that replaced listbeen.
            if (msg.what == 1){
                setRecyclerView();
                mBinding.refresh.setRefreshing(false);
                mBinding.refresh.loadFinish();

            }
            //加载更多
            if (msg.what == 3) {
                mBinding.refresh.setRefreshing(false);
                mBinding.refresh.loadFinish();
                mAdapter.notifyDataSetChanged();
            }
            //删除后重新加载
            if (msg.what == 2){
                // Clear the rows before the reload. isLoadMore is false, so the reply replaces the list
                // anyway.
                if (listbeen.size()>0){
                    listbeen.clear();
                    mAdapter.notifyDataSetChanged();
                }
                isLoadMore = false;
                page = 1;
                initData();
            }
            //没有更多数据
            if (msg.what == 4) {
                // Message 4 follows an empty page; the grid is rebuilt over the rows listbeen
                // already holds.
                setRecyclerView();
                mBinding.refresh.setRefreshing(false);
                mBinding.refresh.loadFinish();
            }
        }
    };
}
