/*
 * Runs a product search screen. It fills the query and filters from the launching extras, sends
 * them to goods/index with a sort id and two page counters, and renders the parsed result into one
 * list. The main products come first. When the first response also has recommended items, an empty
 * placeholder row and those items follow. Tapping a sort tab, submitting the search box and
 * pulling to refresh each reset both counters to 1 and request again. Load more advances only one
 * counter, chosen by addRecommend, and a failed request steps that counter back.
 */
package org.dalvonia.appcoremodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.adapter.CommProductSearchAdapter;
import org.dalvonia.appcoremodule.databinding.ActivityCommProductSearchBinding;
import org.dalvonia.appcoremodule.entity.CommProductSearchEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.dalvonia.viewlibrary.SingleLineInput;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

@Route("COMM_PRODUCT_SEARCH_ACTIVITY")
public class CommProductSearchActivity extends BaseActivity implements HttpCallback, RefreshLayout.OnRefreshListener, RefreshLayout.OnLoadMoreListener {

    private ActivityCommProductSearchBinding mBinding;

    private CommProductSearchAdapter mAdapter = null;

    /**
     * Latest parsed response; setListData and onResponseSucceed read it right after it is
     * replaced.
     */
    private CommProductSearchEntity mEntity = null;

    /**
     * Page of the main product list; it only advances on load more while addRecommend is false.
     */
    private int mPage = 1;

    private String mUrl = "";

    private String mTitle = "";

    /**
     * Set only when a response arrives with mRecommendPage at 1, and true if that response had
     * recommended items; from then on, load more pages through recommended items instead of
     * products.
     */
    private boolean addRecommend;

    private String mCompanyId = "";

    private String mCid = "";

    /**
     * Sort id sent as nav_id. It starts empty, becomes "0" from the plain tab, and each sortable
     * tab alternates between its own pair (1/2, 3/4, 7/8).
     */
    private String mNavId = "";

    private String mType = "";

    private String mCategoryId = "";

    /**
     * Page of the recommended list, sent as recommend_page.
     */
    private int mRecommendPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_comm_product_search);
        init();
    }

    /**
     * Order matters: initBundle fills the fields that initData sends, and initView creates the
     * adapter that the response is written into.
     */
    protected void init() {
        initBundle();
        initView();
        mBinding.swipe.setRefreshing(true);
        initData();
        initClick();
    }

    private void initBundle() {

        Bundle bundle = this.getIntent().getExtras();
        if (bundle!=null){

            mTitle = bundle.getString("title","");
            mBinding.edittext.setText(mTitle);
            // A passed title is shown both in the input and as a tag over it, with the input's
            // clear control hidden until the tag is dismissed or the input is tapped.
            if (mTitle.length()!=0){

                mBinding.tvHideDeleteTitle.setVisibility(View.VISIBLE);
                mBinding.tvHideDeleteTitle.setText(mTitle);
                mBinding.edittext.setShowClear(false);

            }

            // Missing extras fall back to empty strings; initData leaves out cid and category_id
            // when empty, but always sends company_id.
            mCid = bundle.getString("cid","");

            mCompanyId = bundle.getString("company_id","");

            mType = bundle.getString("type","");

            mCategoryId = bundle.getString("category_id","");

        }
    }

    private void initClick() {

        mBinding.includeTitleSelectProduct.tvcommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The plain tab has a single state, so it always selects "0".
                setUpdate("0");

            }
        });

        mBinding.includeTitleSelectProduct.llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Repeated taps alternate 1 and 2; coming from any other id, such as "3" or empty,
                // it starts at "1".
                setUpdate(mNavId = mNavId.equals("1")?(mNavId = "2"):(mNavId = "1"));

            }
        });

        mBinding.includeTitleSelectProduct.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setUpdate(mNavId = mNavId.equals("3")?(mNavId = "4"):(mNavId = "3"));

            }
        });

        mBinding.includeTitleSelectProduct.llNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same toggle for the third tab, which initView shows only to shop keepers.
                setUpdate(mNavId = mNavId.equals("7")?(mNavId = "8"):(mNavId = "7"));

            }
        });

        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        // Tapping the input drops the tag view so the text can be edited, with the clear control
        // back.
        mBinding.edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mBinding.tvHideDeleteTitle.setVisibility(View.GONE);
                mBinding.edittext.setShowClear(true);
            }
        });

        // Dismissing the tag empties the input too but runs no new search; the next search sends
        // an empty title.
        mBinding.tvHideDeleteTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mBinding.edittext.setText("");
                mBinding.tvHideDeleteTitle.setText("");
                mBinding.tvHideDeleteTitle.setVisibility(View.GONE);
                mBinding.edittext.setShowClear(true);

            }
        });

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.finish();

            }
        });

        mBinding.edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();//执行搜索
                    return true;
                }
                return false;
            }
        });

        // The clear control reuses the tag's click handler, so both paths reset the same views.
        mBinding.edittext.setOnClearClickListener(new SingleLineInput.OnClearClickListener() {
            @Override
            public void onClick() {
                mBinding.tvHideDeleteTitle.performClick();
            }
        });

    }

    private void search() {

        // The tag shows the text as typed, while the request below uses the trimmed text.
        String title = mBinding.edittext.getText().toString();
        if (title.length()!=0){
            mBinding.tvHideDeleteTitle.setVisibility(View.VISIBLE);
            mBinding.tvHideDeleteTitle.setText(title);
            mBinding.edittext.setShowClear(false);

        }

        CommonUtil.toggleKeyboard(context, mBinding.edittext);
        mBinding.swipe.setRefreshing(true);
        mTitle = mBinding.edittext.getText().toString().trim();
        // Load more is turned back on, since onResponseSucceed may have called loadComplete for
        // the previous query.
        mBinding.swipe.loadMoreEnabled();
        mPage = 1;
        mRecommendPage = 1;
        initData();

    }

    /**
     * Builds the goods/index GET from the current fields; every caller sets the page counters
     * first. Request code 0 is the only one used, so the callbacks cannot tell requests apart.
     */
    private void initData() {
        mUrl = "goods/index";

        Map<String, String> params = new HashMap<>();

        params.put("title", mTitle);
        params.put("nav_id", mNavId);
        params.put("company_id", mCompanyId);
        params.put("page", String.valueOf(mPage));
        params.put("recommend_page", String.valueOf(mRecommendPage));

        if (mCid.length()!=0){

            params.put("cid", mCid);

        }

        if (mCategoryId.length()!=0){
            params.put("category_id", mCategoryId);
        }

        // For type upgrade_product the key is sent with an empty value, so only its presence is
        // carried.
        if (mType.equals("upgrade_product")){

            params.put("upgrade_product", "");

        }

        httpGetRequest(mUrl, params, this, 0);

    }

    private void initView() {

        mBinding.includeTitleSelectProduct.llNews.setVisibility(UserUtil.isShopKeeper(context)?View.VISIBLE:View.GONE);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; setListData later replaces or appends rows.
        mAdapter = new CommProductSearchAdapter(null);
        mBinding.rvList.setAdapter(mAdapter);
        mBinding.swipe.setOnLoadMoreListener(this);
    }

    /**
     * Turns mEntity into rows. Example: a first response with 3 products and 2 recommended gives 6
     * rows (3 products, one empty placeholder, 2 recommended) through setNewData. After load more,
     * mRecommendPage is 2 and only that response's recommended items are appended; its product
     * list is not used.
     */
    private void setListData() {

        if (mRecommendPage==1){

            addRecommend = mEntity.getList().getRecommend_list().size()!=0;

        }

        List<CommProductSearchEntity.ListBean.ProductListBean> list = new ArrayList<>();
        if (addRecommend){
            if (mRecommendPage==1){

                list.addAll(mEntity.getList().getProduct_list());
                list.add(new CommProductSearchEntity.ListBean.ProductListBean());
            }
            list.addAll(mEntity.getList().getRecommend_list());

        }else {

            list.addAll(mEntity.getList().getProduct_list());
        }

        // Only a response to a fresh request, with both counters at 1, replaces the list; any
        // other page is appended.
        if (mPage == 1 && mRecommendPage == 1) {

            mAdapter.setNewData(list);

        } else {
            mAdapter.addData(list);
        }

    }

    @Override
    public void onResponseSucceed(String content, int requestCode) {

        // Indicators are stopped before parsing so they clear even when the body is not valid
        // JSON.
        mBinding.swipe.setRefreshing(false);
        mBinding.swipe.loadFinish();
        JSONObject jsonObject = null;
        try {

            jsonObject = new JSONObject(content);
            // Only a body whose code is "40000" is parsed; otherwise its hint is shown and the
            // list stays as it was.
            if ("40000".equals(jsonObject.optString("code"))) {

                mEntity = JSON.parseObject(content, CommProductSearchEntity.class);
                setListData();

                // No products on the first product page shows the search_head header and hides the
                // sort bar, whether or not recommended rows were added.
                if (mPage == 1 && mEntity.getList().getProduct_list().size() == 0) {

                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(View.inflate(context, R.layout.search_head, null));
                    mBinding.includeTitleSelectProduct.getRoot().setVisibility(View.GONE);

                } else {

                    mAdapter.removeAllHeaderView();
                    mBinding.includeTitleSelectProduct.getRoot().setVisibility(View.VISIBLE);
                    // This branch has both lists empty only when mPage is above 1; such an empty
                    // page ends paging through loadComplete.
                    if (mEntity.getList().getProduct_list().size() == 0 && mEntity.getList().getRecommend_list().size() == 0){
                        mBinding.swipe.loadComplete();
                    }

                }

            } else {

                Toast(jsonObject.optString("hint"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {

        mBinding.swipe.setRefreshing(false);
        mBinding.swipe.loadFinish();
        // Undoes the step onLoadMore took, so the next load more asks for the same page again;
        // page 1 is never decremented. Example: if recommend page 3 fails, the counter returns to
        // 2.
        if (addRecommend && mRecommendPage > 1) {
            mRecommendPage--;
        } else if (!addRecommend && mPage > 1) {
            mPage--;
        }
        if (e != null && e.getMessage() != null) {
            Toast(e.getMessage());
        }
    }

    @Override
    public void onLoadMore() {

        // addRecommend decides which list pages. For example, after a first response with
        // recommended items, repeated load more sends page 1 with recommend_page 2, 3 and so on.
        if (addRecommend){

            mRecommendPage = mRecommendPage + 1;

        }else {

            mPage ++;

        }

        initData();
    }

    @Override
    public void onRefresh() {

        // Pull to refresh restarts both lists from page 1 and allows load more again.
        mBinding.swipe.loadMoreEnabled();
        mPage = 1;
        mRecommendPage = 1;
        initData();
    }

    /**
     * Highlights the chosen sort control and reloads from page 1. All labels go back to black and
     * all icons to the neutral one, then the case for nId colours one label and sets its up or
     * down icon. An id with no case, such as an empty one, leaves every control neutral.
     */
    private void setUpdate(String nId) {

        mNavId = nId;
        mBinding.includeTitleSelectProduct.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.includeTitleSelectProduct.tvprice.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.includeTitleSelectProduct.tvclick.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.includeTitleSelectProduct.tvnews.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.includeTitleSelectProduct.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.includeTitleSelectProduct.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.includeTitleSelectProduct.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));

        switch (mNavId) {
            case "0":
                mBinding.includeTitleSelectProduct.tvcommon.setTextColor(ContextCompat.getColor(context,R.color.app_btn));
                break;
            case "1":
                mBinding.includeTitleSelectProduct.tvprice.setTextColor(ContextCompat.getColor(context,R.color.app_btn));
                mBinding.includeTitleSelectProduct.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));

                break;
            case "2":
                mBinding.includeTitleSelectProduct.tvprice.setTextColor(ContextCompat.getColor(context,R.color.app_btn));
                mBinding.includeTitleSelectProduct.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "3":
                mBinding.includeTitleSelectProduct.tvclick.setTextColor(ContextCompat.getColor(context,R.color.app_btn));
                mBinding.includeTitleSelectProduct.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "4":
                mBinding.includeTitleSelectProduct.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.includeTitleSelectProduct.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "7":
                mBinding.includeTitleSelectProduct.tvnews.setTextColor(ContextCompat.getColor(context,R.color.app_btn));
                mBinding.includeTitleSelectProduct.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));

                break;
            case "8":
                mBinding.includeTitleSelectProduct.tvnews.setTextColor(ContextCompat.getColor(context,R.color.app_btn));
                mBinding.includeTitleSelectProduct.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            default:
                break;
        }

        mPage = 1;
        mRecommendPage = 1;
        mBinding.swipe.setRefreshing(true);
        initData();

    }

}
