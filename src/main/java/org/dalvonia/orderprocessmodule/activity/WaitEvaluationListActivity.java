/*
 * Shows the goods of one order that can be evaluated and sends each row to writing or viewing an
 * evaluation. onCreate inflates the layout and calls init. initView reads the order id and
 * companyid from the launching intent, and then initData sends a GET to order/comment_list with
 * that id. initView must run first, or an empty order_id is sent. The reply comes back through the
 * HttpCallback methods, and a reply with code "40000" is parsed by setDatas into a new list
 * adapter.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityEvaluationListBinding;
import org.dalvonia.orderprocessmodule.entity.EvaluationListEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.eventHandler.RefreshEventHandler;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待评价 评价列表
 */

public class WaitEvaluationListActivity extends BaseActivity implements HttpCallback {

    /**
     * Set in onCreate and read by initView and setDatas, so it must exist before either of them
     * runs.
     */
    private ActivityEvaluationListBinding mBinding;
    /**
     * 订单id
     */
    private String orderId = "";
    /**
     * Read from the intent extra "companyid" and only passed on to ActivityComment when a row with
     * status 0 is tapped.
     */
    private String companyid = "";
    private EvaluationListEntity mEntity = null; //获取数据
    private BaseQuickAdapter<EvaluationListEntity.ListBean, BaseViewHolder> mAdapter = null; //adapter



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_evaluation_list);
        init();
    }

    protected void init() {
        initView();
        initData();
    }


    /**
     * 获取商品评价列表
     */

    private void initData() {
        // The loading state started here is stopped in onResponseSucceed or onRequestFailure.
        startLoad(0);
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        // Request code 0 comes back to the callbacks, which do not check it, because this screen
        // sends only this one request.
        httpGetRequest("order/comment_list", params, this, 0);

    }

    /**
     * 初始化控件
     */
    private void initView() {
        initToolBar(mBinding.toolbar, "评价列表");
        orderId = getIntent().getStringExtra("id");
        companyid = getIntent().getStringExtra("companyid");
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));

        // Each refresh event reruns initData, which builds a new adapter from the new reply
        // instead of updating the current one.
        new RefreshEventHandler().handleRefreshEvent(this,
                new RefreshEventHandler.OnReceiveEventListener() {
                    @Override
                    public void onRefreshEvent() {
                        initData();
                    }
                });
    }


    @Override
    public void onResponseSucceed(String result, int callServiceCode) {
        // Loading stops before parsing, so the indicator goes away even when the reply cannot be
        // read.
        stopLoad();
        try {
            JSONObject object = new JSONObject(result);
            // Any other code, including a missing one (optString then gives ""), shows the server
            // hint and closes the screen.
            if (object.optString("code").equals("40000")) {
                setDatas(result);
            } else {
                Toast(object.optString("hint"));
                finish();
            }
        } catch (JSONException e) {
            // A reply that is not JSON keeps the screen open with whatever list it had and only
            // shows a toast.
            e.printStackTrace();
            Toast("数据解析失败，请稍后重试");
        }


    }


    private void setDatas(String result) {
        // fastjson maps the whole reply onto EvaluationListEntity. mEntity is kept so the click
        // handlers can read the row count later.
        mEntity = JSON.parseObject(result, EvaluationListEntity.class);
        mAdapter = new BaseQuickAdapter<EvaluationListEntity.ListBean, BaseViewHolder>(R.layout.rv_evaluation_list_item, mEntity.getList()) {
            @Override
            protected void convert(BaseViewHolder helper, EvaluationListEntity.ListBean item) {
                ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_img), item.getGoods_img());
                helper.setText(R.id.tv_title, item.getGoods_title())
                        .setText(R.id.tv_spec, item.getSpec_info());
                TextView tv_evaluate = helper.getView(R.id.tv_evaluate);
                // commentStatus is is_comment read as an integer, so "1" gives 1. It picks both
                // the button style below and the click action. A value outside 0 to 2 leaves a
                // recycled button with its earlier look.
                int commentStatus = Integer.parseInt(item.getIs_comment().equals("0") ? "0" : item.getIs_comment());
                switch (commentStatus) {
                    case 0:
                        tv_evaluate.setText("立即评价");
                        tv_evaluate.setTextColor(mContext.getResources().getColor(R.color.app_text_white));
                        tv_evaluate.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_red_small_radius_solid));
                        break;
                    case 1:
                        tv_evaluate.setText("查看评价");
                        tv_evaluate.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
                        tv_evaluate.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_red_small_radius_stroke));
                        break;
                    case 2:
                        tv_evaluate.setText("已删除");
                        tv_evaluate.setTextColor(mContext.getResources().getColor(R.color.app_text_white));
                        tv_evaluate.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_btn_solid_cccccc));
                        break;
                    default:
                        break;
                }
                tv_evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The listener captures commentStatus and item from this bind, so it
                        // always acts on the row it was bound with.
                        switch (commentStatus) {
                            case 0:
                                bundle.putString("id", orderId); //订单号
                                bundle.putString("companyid", companyid);
                                bundle.putString("goods_id", item.getGoods_id()); //商品id
                                bundle.putString("sku_id", item.getSku_id()); //skuid
                                bundle.putString("goods_img", item.getGoods_img()); //商品图片
                                // is_multi tells the comment screen whether other goods remain. A
                                // list of 3 sends true and this screen stays open. A list of 1
                                // sends false and this screen finishes right after starting the
                                // comment screen.
                                bundle.putBoolean("is_multi", mEntity.getList().size() > 1);
                                CommonUtil.startActivity(context, ActivityComment.class, bundle);
                                if (mEntity.getList().size() <= 1) {
                                    finish();
                                }

                                break;
                            case 1:
                                bundle.putString("goods_id", item.getGoods_id()); //商品id
                                bundle.putString("order_id", orderId);
                                CommonUtil.startActivity(mContext, MyCommentActivity.class, bundle);
                                break;
                            // A deleted evaluation has no click action.
                            case 2:

                                break;
                        }

                    }
                });

            }
        };
        mBinding.rvView.setAdapter(mAdapter);
    }

    @Override
    public void onRequestFailure(Request request, IOException exception, int callServiceCode) {
        // Like a parse failure, a network failure stops the indicator and keeps the screen open.
        stopLoad();
        Toast("网络请求失败，请稍后重试");
    }


}
