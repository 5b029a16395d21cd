/*
 * Shows the screen after a review is submitted, with an optional share card and a grid of
 * recommended goods. init starts a loading indicator and requests review-success data for the
 * goods_id extra. onResponseSucceed decodes the reply into mEntity, which both showShareDialog and
 * setRecommendGoods read. The isShowShare extra decides whether the share button is wired up and
 * the card opens as soon as data arrives, or whether that button is hidden and the go-home button
 * is centered and restyled in its place.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityEvaluateSuccessBinding;
import org.dalvonia.orderprocessmodule.entity.EvaluateSuccessEntity;
import org.dalvonia.orderprocessmodule.utils.share.param.EvaluateGoodsCardParam;
import org.dalvonia.orderprocessmodule.utils.share.umShare.EvaluateGoodsCard;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.card.CardDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.HApi;

public class EvaluateSuccessActivity extends BaseActivity implements HttpCallback {

    private EvaluateSuccessEntity mEntity;
    private ActivityEvaluateSuccessBinding mBinding;
    /**
     * Set from the intent in init right after requestData is issued; onResponseSucceed reads it to
     * decide whether to open the share dialog on its own.
     */
    private boolean isShowShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_evaluate_success);
        initToolBar(mBinding.toolbar, "评价成功");
        init();
    }

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        // Assumes the launching intent carries extras; getExtras() is dereferenced without a null
        // check here and in the click handlers below.
        params.put("goods_id", getIntent().getExtras().getString("goods_id"));
        // Request id 0; the callbacks below ignore the id because this screen makes only this one
        // request.
        httpGetRequest(HApi.GET_EVALUATE_SUCCESS_INFO, params, this, 0);
    }

    private void init() {
        // Paired with stopLoad() in both onResponseSucceed and onRequestFailure, so the indicator
        // clears whichever way the request ends.
        startLoad(0);
        requestData();

        isShowShare = getIntent().getExtras().getBoolean("isShowShare");

        if (isShowShare) {
            mBinding.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog();
                }
            });
        } else {
            // With no share button, go-home is centered in the parent and given white text on the
            // login-button background so it stands alone as the main action.
            mBinding.tvShare.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) mBinding.tvGoHome.getLayoutParams())
                    .addRule(RelativeLayout.CENTER_IN_PARENT);
            mBinding.tvGoHome.setTextColor(Color.WHITE);
            mBinding.tvGoHome.setBackground(getResources().getDrawable(R.drawable.bg_btnlogin));
        }

        mBinding.tvGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The main home screen is found by route name rather than by class, and opens at
                // tab index 0.
                bundle.putInt("index", 0);
                startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MAIN_HOME"),
                        bundle);
                // Finishing removes this screen from the back stack, so Back from home does not
                // return here.
                finish();
            }
        });

        mBinding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing is_multi extra reads as false, so the order list opens at index 0;
                // when it is true, the screen only finishes and returns to whatever launched it.
                if (!getIntent().getExtras().getBoolean("is_multi")) {
                    //返回订单列表
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    CommonUtil.startActivity(context, ActivityOrder.class, bundle);
                }

                finish();
            }
        });
    }

    private void setRecommendGoods() {
        // Nested scrolling is turned off so the list scrolls with its parent; items are laid out
        // in two columns.
        mBinding.recommendList.setNestedScrollingEnabled(false);
        mBinding.recommendList.setLayoutManager(new GridLayoutManager(context, 2));
        // Only called after mEntity has been parsed, so the getter chain reads the decoded reply.
        GoodsListAdapter adapter = new GoodsListAdapter(mEntity.getList().getData().getGoodsList());
        mBinding.recommendList.setAdapter(adapter);
    }

    /**
     * Static, so it keeps no reference to the activity; it uses the adapter's own mContext for
     * resources and navigation.
     */
    private static class GoodsListAdapter
            extends BaseQuickAdapter<EvaluateSuccessEntity.ListBean.DataBean.GoodsListBean, BaseViewHolder> {

        GoodsListAdapter(@Nullable List<EvaluateSuccessEntity.ListBean.DataBean.GoodsListBean> data) {
            super(R.layout.evaluate_success_goods_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final EvaluateSuccessEntity.ListBean.DataBean.GoodsListBean item) {
            ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.img), item.getImg());
            helper.setText(R.id.tv_price, "¥" + item.getPrice())
                    .setText(R.id.tv_title, item.getTitle());

            TextView tv = helper.getView(R.id.tv_old_price);
            String earnMoney = item.getCommission();
            // With no commission, the old price is shown struck through in grey; otherwise the
            // view shows "赚" plus the commission in the app color. The strike flag is cleared
            // explicitly in the else branch because row views are reused and may carry it from an
            // earlier item.
            if (earnMoney == null || earnMoney.length() == 0) {
                tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv.setText("¥" + item.getOprice());
                tv.setTextColor(mContext.getResources().getColor(R.color.app_text_color_999999));
            } else {
                tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tv.setText("赚" + earnMoney);
                tv.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
            }

            // The presale badge shows only when is_presell equals "1"; when the field is null, the
            // badge visibility is left as it was.
            if (item.getIs_presell() != null) {
                helper.setVisible(R.id.img_booking_goods, item.getIs_presell().equals("1"));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    CommonUtil.startActivity(mContext, ActivityProductDetail.class, bundle);
                }
            });
        }
    }

    private void showShareDialog() {
        // Returns early when no reply has been decoded yet, so a share tap before the response, or
        // after a failure, does nothing.
        if (mEntity == null) {
            return;
        }
        EvaluateGoodsCardParam param = new EvaluateGoodsCardParam();

        final EvaluateSuccessEntity.ListBean.DataBean.GoodsInfoBean info = mEntity.getList().getData().getGoodsInfo();
        param.img = info.getImg();
        param.userImage = info.getHeadimgurl();
        param.userName = info.getNickname();
        param.inviteCode = info.getInvite_code();
        // The review text comes from the "comment" intent extra, not from the server reply; every
        // other card field comes from goodsInfo.
        param.commentContent = getIntent().getExtras().getString("comment");
        param.commission = info.getCommission();
        param.price = "¥" + info.getPrice();
        param.oprice = "¥" + info.getOprice();
        param.shareUrl = info.getShareUrl();
        param.shareTitle = info.getTitle();

        // Dialog width is 85% of the screen, e.g. 1080 px gives 918 px. It offers two chat targets
        // and saving the card.
        CardDialog cardDialog = new CardDialog(context, (int) (CommonUtil.getScreenWidth(context) * 0.85f),
                CardDialog.Platform.wx,
                CardDialog.Platform.wxCircle,
                CardDialog.Platform.saveCard);

        cardDialog.setCard(new EvaluateGoodsCard(context, param));
        cardDialog.show();
    }

    @Override
    public void onResponseSucceed(String result, int id) {
        stopLoad();
        // The reply is decoded directly, with no check of a response code.
        mEntity = JSON.parseObject(result, EvaluateSuccessEntity.class);

        // When sharing is enabled, the card opens before the recommendation grid is filled.
        if (isShowShare)
            showShareDialog();
        setRecommendGoods();
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int id) {
        stopLoad();
        Toast("网络请求失败");
    }
}
