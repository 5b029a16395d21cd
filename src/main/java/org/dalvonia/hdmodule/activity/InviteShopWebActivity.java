/*
 * Shows a web page whose address comes from the intent's "url" extra and turns some link taps in
 * it into native actions. On start it requests share data. A success response fills an off-screen
 * share card with a goods grid, the shop's head image and name, the invite code and a QR code of
 * the share link, then measures and lays the card out. A tap on a link containing
 * "&invitActionShare" renders that card to a bitmap and shares it, while "goodsId=" links open the
 * product detail screen. The loading indicator started in initView is stopped when the page
 * finishes loading or the data request fails.
 */
package org.dalvonia.hdmodule.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;
import com.google.zxing.WriterException;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;

import okhttp3.Request;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.databinding.ActivityHWebBinding;
import org.dalvonia.hdmodule.databinding.InviteOpenShopShareLayoutBinding;
import org.dalvonia.hdmodule.entity.StoreDistributeEntity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilsactivitylibrary.utils.X5WebView;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.BitmapShare;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.http.image.LoadListener;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.utilslibrary.other.QRCodeUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @fileName: InviteShopWebActivity
 * @fileDescription: 邀友开店活动页面
 */
public class InviteShopWebActivity extends BaseActivity implements HttpCallback {

    /**
     * Binding for the visible screen: toolbar, title, web view and rules button.
     */
    private ActivityHWebBinding mBinding;
    /**
     * Binding of the share card inflated in initView; its root llWeb is what share() draws into a
     * bitmap.
     */
    private InviteOpenShopShareLayoutBinding mShareBinding;

    /**
     * Share data from the last successful response; null until then, and handleWebUrlClick skips
     * sharing while it is null.
     */
    private StoreDistributeEntity mEntity;

    /**
     * Counts goods-image loads that have finished, successful or not, for comparison with
     * mImageSize in DaemonTask.
     */
    private int mCurLoadedImageSize;
    private int mImageSize;
    /**
     * Keeps DaemonTask's loop running; set by its constructor and cleared in onDestroy.
     */
    private boolean isDaemonTaskExecute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_h_web);
        init();
    }

    /**
     * Fills the share card from mEntity and then lays it out, so it must run after mEntity is set,
     * as onResponseSucceed does.
     */
    private void initShareData() {
        // One image per goods item, so this is the number of load callbacks DaemonTask waits for.
        mImageSize = mEntity.getList().getGoods().size();
        final ImageLoader imageLoad = ImageLoader.getInstance();
        BaseQuickAdapter<StoreDistributeEntity.ListBean.GoodsBean, BaseViewHolder> adapter = new BaseQuickAdapter<StoreDistributeEntity.ListBean.GoodsBean, BaseViewHolder>(R.layout.rv_web_store_distrbut_share_tiem, mEntity.getList().getGoods()) {
            @Override
            protected void convert(BaseViewHolder helper, final StoreDistributeEntity.ListBean.GoodsBean item) {
                // Positions run left to right in the two-column grid set up in initView, so
                // position 3 is row 1, right column.
                int i = helper.getLayoutPosition();
                RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams)helper.convertView.getLayoutParams());
                // Odd positions are the right column and get a 10dp gap from their left neighbour.
                if(i%2 == 1) { //1, 3, 5, 7, 9
                    layoutParams.leftMargin = CommonUtil.dip2px(mContext, 10);
                }
                // Positions 0 and 1 form the first row; every later item gets a 10dp gap above it,
                // so position 3 gets both margins.
                if(i > 1) {
                    layoutParams.topMargin = CommonUtil.dip2px(mContext, 10);
                }
                // Price and title are joined with no separator.
                helper.setText(R.id.tv_title, item.getPrice() + item.getTitle());
                ImageView img = helper.getView(R.id.iv_img);
                // Both callbacks count the load, so a failed image still lets the count reach
                // mImageSize.
                imageLoad.displayImage(img, item.getImg(), new ImageConfig.Builder().listener(new LoadListener() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap, Drawable d) {
                        mCurLoadedImageSize++;
                    }

                    @Override
                    public void onLoadFailed(Drawable d) {
                        mCurLoadedImageSize++;
                    }
                }).build());
            }
        };
        mShareBinding.rvList.setAdapter(adapter);
        ImageLoader.getInstance().displayImage(mShareBinding.ivHead, mEntity.getList().getStoreInfo().getHeadimgurl());
        mShareBinding.tvTitle.setText(mEntity.getList().getStoreInfo().getUsername());
        mShareBinding.tvQr.setText(mEntity.getList().getStoreInfo().getInviteCode());
        try {
            // The share link is encoded as a QR image of size 1000; on WriterException the trace
            // is printed and the QR view's bitmap is left unset.
            Bitmap bitmap = QRCodeUtil.createQRCode(mEntity.getList().getShareInfo().getShareUrl(), 1000);
            mShareBinding.ivQr2.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Layout comes last so the measured height includes the bound list, texts and QR code.
        layoutView();

    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only the code "40000" counts as success; any other code shows the response's "hint"
            // text as a toast, and malformed JSON is only printed.
            if("40000".equals(jsonObject.optString("code"))) {
                mEntity = JSON.parseObject(result, StoreDistributeEntity.class);
                // The rules button is hidden when the rule link is an empty string and shown
                // otherwise.
                mBinding.btnRules.setVisibility(mEntity.getList().getRule().equals("") ? View.GONE : View.VISIBLE);
                initShareData();
            }else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Measures and lays out the off-screen share view so it can be drawn into a bitmap
    private void layoutView() {
        // Width is forced to the screen width; the height uses UNSPECIFIED with a very large size,
        // so the card can take its full content height.
        mShareBinding.llWeb.measure(View.MeasureSpec.makeMeasureSpec(CommonUtil.getScreenWidth(context), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.UNSPECIFIED));
        // Placing the view at the origin with its measured size gives it real bounds, which
        // drawing it into a bitmap in share() relies on.
        mShareBinding.llWeb.layout(0, 0, mShareBinding.llWeb.getMeasuredWidth(), mShareBinding.llWeb.getMeasuredHeight());
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Stops the loading indicator started in initView; no message is shown.
        stopLoad();
    }

    /**
     * initView creates mShareBinding, which onResponseSucceed fills, before initData sends the
     * request.
     */
    private void init() {
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        // Reads mEntity at tap time and opens its rule link in ActivityWeb under the "url" key.
        mBinding.btnRules.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", mEntity.getList().getRule());
            startActivity(ActivityWeb.class, bundle);
        });

    }

    private void initData() {
        // Request code 0; the reply arrives in this activity's onResponseSucceed or
        // onRequestFailure.
        httpGetRequest(HApi.GET_STORE_DISTRIBUTE_INVITE_ACTION_SHARE, null, this, 0);
    }

    private void initView() {
        // The indicator is stopped by onPageFinished or by onRequestFailure.
        startLoad(0);
        initToolBar(mBinding.toolbar);
        mBinding.webView.setOnLoadListener(new X5WebView.OnLoadListenerAdapter() {
            @Override
            public boolean onClickUrl(WebView webView, String url) {
                return handleWebUrlClick(url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                stopLoad();
            }

            @Override
            public void onReceiveTitle(WebView webView, String title) {
                super.onReceiveTitle(webView, title);
                mBinding.title.setText(title);
            }

        });
        // The page address is the "url" extra, defaulting to an empty string; the intent must
        // carry extras.
        mBinding.webView.loadUrl(getIntent().getExtras().getString("url", ""));
        // The share card is inflated with no parent and kept only through its binding.
        mShareBinding = DataBindingUtil.bind(View.inflate(context, R.layout.invite_open_shop_share_layout, null));
        // Two columns, which the margin rules in initShareData assume.
        mShareBinding.rvList.setLayoutManager(new GridLayoutManager(context, 2));
    }

    /**
     * Shares the title, description, link and image from the entity's share info together with a
     * bitmap drawn from the laid-out card, to the just_wx platform only; needs mEntity set and
     * initShareData already run.
     */
    private void share() {
        ShareMediator mediator = new ShareMediator(context);
        BaseShareParam shareParam = new BaseShareParam();
        shareParam.shareTitle = mEntity.getList().getShareInfo().getShareTitle();
        shareParam.shareContent = mEntity.getList().getShareInfo().getShareDesc();
        shareParam.shareUrl = mEntity.getList().getShareInfo().getShareUrl();
        shareParam.img = mEntity.getList().getShareInfo().getShareImg();
        mediator.share(shareParam, new BitmapShare(context, CommonUtil.loadBitmapFromView(mShareBinding.llWeb)), ShareMediator.Platform.just_wx);
    }

    @Override
    protected void onDestroy() {
        // Lets a running DaemonTask loop exit.
        isDaemonTaskExecute = false;
        super.onDestroy();
    }

    /**
     * Returns true for links it handles natively and false for all others, passing that result
     * back through onClickUrl.
     */
    public boolean handleWebUrlClick(String url) {
        // Share links are consumed even before share data has arrived; in that case the tap does
        // nothing.
        if(url.contains("&invitActionShare")) {
            if(mEntity != null) {
                share();
            }
            return true;
        }

        if(url.contains("goodsId=")) {
            Bundle bundle = new Bundle();
            // The id is the text after "goodsId=", including any later parameters:
            // "...?goodsId=12&from=a" yields "12&from=a".
            bundle.putString("id", url.split("goodsId=")[1]);
            // The product detail screen is looked up through the route table by its key.
            startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
            return true;
        }

        return false;
    }

    // Waits until every share image has finished loading, then shares on the UI thread
    private class DaemonTask implements Runnable {

        public DaemonTask() {
            // Constructing the task arms the loop flag.
            isDaemonTaskExecute = true;
        }

        @Override
        public void run() {
            // Polls continuously without sleeping; the loop also ends when onDestroy clears the
            // flag, in which case nothing is shared.
            while(isDaemonTaskExecute) {
                if(mCurLoadedImageSize == mImageSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopLoad();
                            share();
                        }
                    });
                    break;
                }
            }
        }
    }
}
