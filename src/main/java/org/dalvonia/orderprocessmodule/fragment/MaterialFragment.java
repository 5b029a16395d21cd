/*
 * Shows a paged list of sales materials for one goods item, whose id comes from the fragment
 * arguments. The view is inflated, then onActivityCreated sets up the publish button, the refresh
 * and load-more listeners, and the first request. Each response comes back to this fragment as the
 * HttpCallback. A first page rebuilds the adapter with its share info and header, and later pages
 * append to it. The page field is shared by the listeners and both callbacks, and is rolled back
 * whenever a page cannot be loaded.
 */
package org.dalvonia.orderprocessmodule.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.MaterialPublishActivity;
import org.dalvonia.orderprocessmodule.activity.MyMaterialActivity;
import org.dalvonia.orderprocessmodule.adapter.GoodsMaterialAdapter;
import org.dalvonia.orderprocessmodule.databinding.FragmentMaterialBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsMaterialEntity;
import org.dalvonia.utilslibrary.base.BaseFragment;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialFragment extends BaseFragment implements HttpCallback {

    private FragmentMaterialBinding mBinding;
    private GoodsMaterialAdapter mAdapter;
    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more
     * increments it before the request goes out.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_material, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * 创建我的素材
     */
    private void createHead() {

        // The adapter is recreated on every first-page response, so this guard only stops a second
        // header on the same adapter instance.
        if (mAdapter.getHeaderLayoutCount() != 0) {
            return;
        }

        if (!UserUtil.isShopKeeper(context)) {
            return;
        }

        int padding = CommonUtil.dip2px(context, 12);
        TextView tvMySource;
        tvMySource = new TextView(context);
        tvMySource.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.ic_arrows_r), null);
        tvMySource.setPadding(padding, 0, padding, 0);
        tvMySource.setText("我的素材");
        tvMySource.setBackgroundColor(getResources().getColor(R.color.app_background_white));
        tvMySource.setGravity(Gravity.CENTER_VERTICAL);
        tvMySource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyMaterialActivity.class);
            }
        });

        tvMySource.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(context, 44f)));
        mAdapter.addHeaderView(tvMySource);

    }

    private void init() {

        // Only shopkeepers see the publish button; it forwards this fragment's own arguments to
        // the publish screen.
        mBinding.tvPublish.setVisibility(UserUtil.isShopKeeper(context) ? View.VISIBLE : View.GONE);
        mBinding.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MaterialPublishActivity.class, getArguments());
            }
        });

        mBinding.list.setLayoutManager(new LinearLayoutManager(context));

        mBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-arms load-more before restarting at page 1, pairing with the loadComplete
                // call made when a page comes back empty.
                mBinding.refreshLayout.loadMoreEnabled();
                page = 1;
                requestData();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestData();
            }
        });
        // The first load shows the refresh spinner explicitly, because no pull gesture triggered
        // it.
        mBinding.refreshLayout.setRefreshing(true);
        requestData();
    }

    private void requestData() {
        Map<String, String> paras = new HashMap<>();
        // The fragment must be created with arguments holding an "id" string; with no arguments
        // getArguments() returns null and this line throws.
        paras.put("goods_id", getArguments().getString("id"));
        paras.put("page", String.valueOf(page));
        httpGetRequest(HApi.GET_GOODS_MATERIAL_LIST, paras, this, 0);
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {

        // The response can arrive after the host activity is gone, and touching the binding then
        // is skipped.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        // Both indicators are cleared before parsing, so they stop even when the body turns out to
        // be malformed.
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();

        try {

            JSONObject root = new JSONObject(result);
            // The body is read twice: org.json checks the code, and only a "40000" code leads to
            // the full fastjson parse into the entity.
            if (root.optString("code").equals("40000")) {

                GoodsMaterialEntity entity = JSON.parseObject(result, GoodsMaterialEntity.class);

                if (page == 1) {

                    // The adapter starts with no data and is only attached after createHead, so
                    // the header is in place before the list is set.
                    mAdapter = new GoodsMaterialAdapter(context, null
                            , entity.getList().getShareInfo());

                    createHead();
                    mBinding.list.setAdapter(mAdapter);
                    mAdapter.setNewData(entity.getList().getDatas());
                    // The empty label shows only for a non-shopkeeper with zero items. With zero
                    // items a shopkeeper still gets the header, and the label stays hidden.
                    mBinding.tvNoData.setVisibility(entity.getList().getDatas().size() != 0
                            || UserUtil.isShopKeeper(context) ? View.GONE : View.VISIBLE);

                } else {
                    mAdapter.addData(entity.getList().getDatas());
                }

                // An empty page ends load-more, and this includes an empty first page.
                if (entity.getList().getDatas().size() == 0) {
                    mBinding.refreshLayout.loadComplete();
                }

            } else {
                // Rolls back a load-more whose server reply was not a success, e.g. page 3
                // rejected becomes 2, so the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
                Toast(root.optString("hint").toString());

            }
        } catch (JSONException e) {
            // A body that cannot be parsed leaves the page counter where it is and shows no
            // message.
            e.printStackTrace();
        }

    }

    /**
     * On network failure both indicators are cleared and a generic message is shown. A failed
     * load-more rolls the page back, so the next one asks for the same page.
     */
    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.refreshLayout.loadFinish();
        if (page > 1) {
            page--;
        }
        Toast("加载失败");
    }
}
