/*
 * Shows a web page in an X5WebView whose start url, and optional share details, come from the
 * intent extras. The toolbar title follows the page title and a progress bar follows loading.
 * onCreate runs init before initWeb, so url is set by the time initWeb loads it. Link clicks go to
 * handleClickUrl, which picks one action by url: reload a login link with the user's token, open a
 * share dialog, open the product detail screen, or close the activity. Back presses walk the web
 * history before leaving the activity.
 */
package org.dalvonia.utilsactivitylibrary.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.fyp.routeapi.RouteUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import org.dalvonia.utilsactivitylibrary.R;
import org.dalvonia.utilsactivitylibrary.databinding.ActivityWebBinding;
import org.dalvonia.utilsactivitylibrary.utils.X5WebView;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.LinkShare;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.other.UserUtil;

public class ActivityWeb extends BaseActivity {
    /**
     * Intent extra keys read by init; the start url itself comes from the plain "url" key.
     */
    public static final String IS_NEED_SHARE = "IS_NEED_SHARE";
    public static final String SHARE_IMAGE = "SHARE_IMAGE";
    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_CONTENT = "SHARE_CONTENT";
    public static final String SHARE_URL = "SHARE_URL";
    private ActivityWebBinding binding;
    /**
     * Stays "" when no extras arrive; isSameHost compares against this start url, not the page
     * currently shown.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        initToolBar(binding.toolbar);
        init();
        initWeb();
    }

    private void init() {
        boolean isNeedShare = false;
        Bundle bundle = getIntent().getExtras();
        // isNeedShare can be true only when bundle is non-null, so the share block below never
        // reads a null bundle.
        if (bundle != null) {
            isNeedShare = bundle.getBoolean(IS_NEED_SHARE);
            url = bundle.getString("url", "");
        }
        if (isNeedShare) {
            // The share values are read once here and captured as finals by the click listener;
            // missing keys leave null fields in the share param.
            final String shareImage = bundle.getString(SHARE_IMAGE);
            final String shareTitle = bundle.getString(SHARE_TITLE);
            final String shareContent = bundle.getString(SHARE_CONTENT);
            final String shareUrl = bundle.getString(SHARE_URL);

            binding.imgShare.setVisibility(View.VISIBLE);
            binding.imgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareMediator mediator = new ShareMediator(context);
                    BaseShareParam param = new BaseShareParam();
                    param.shareTitle = shareTitle;
                    param.shareUrl = shareUrl;
                    param.shareContent = shareContent;
                    param.img = shareImage;
                    param.dialogTitle = "分享好友";
                    // The link share is offered on the wx, wxCircle and copy platforms.
                    mediator.share(
                            param,
                            new LinkShare(context, param),
                            ShareMediator.Platform.wx,
                            ShareMediator.Platform.wxCircle,
                            ShareMediator.Platform.copy
                    );
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back one page while the web history allows it; only then does the activity itself
        // handle back.
        if (binding.webView.canGoBack())
            binding.webView.goBack();
        else
            super.onBackPressed();
    }

    private void initWeb() {
        final X5WebView x5WebView = binding.webView;
        x5WebView.setOnLoadListener(new X5WebView.OnLoadListenerAdapter() {

            @Override
            public void onProgressChanged(int newProgress) {
                super.onProgressChanged(newProgress);
                // Progress goes straight to the bar, which onPageFinished then hides.
                binding.Prs.setProgress(newProgress);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                binding.Prs.setVisibility(View.GONE);
            }

            @Override
            public void onReceiveTitle(WebView webView, String title) {
                super.onReceiveTitle(webView, title);
                binding.tvTitle.setText(title);
            }

            @Override
            public void onReceiveError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceiveError(webView, webResourceRequest, webResourceError);
                Log("错误网页" + webResourceError.getErrorCode());
                Log("错误网页" + webResourceError.getDescription());
                // The dialog appears only when the failing page's url contains "androidamap";
                // other errors are only logged. Its button calls onBackPressed, which steps back
                // in the web history or leaves.
                if (webView.getUrl() != null && webView.getUrl().contains("androidamap")) {//地图 app
                    Log("没有地图app");
                    new AlertDialog.Builder(context)
                            .setTitle(getString(R.string.tips_not_install))
                            .setNegativeButton(getString(R.string.back), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    onBackPressed();
                                }
                            })
                            .show();
                }
            }

            @Override
            public boolean onClickUrl(WebView webView, String url) {
                return handleClickUrl(webView, url);
            }
        });
        x5WebView.loadUrl(url);
        Logger.e(url);
    }

    /**
     * Checks run in order and the first match wins, so a url containing "login" never reaches the
     * share or product checks even if it also holds "&share=1". Every matched case returns true
     * except "shopkeeper", which finishes the activity and returns false; unmatched urls also
     * return false.
     */
    private boolean handleClickUrl(WebView webView, String url) {
        boolean handled = false;
        if (url.contains("login")) {
            // The token is added only for a logged-in user on the same host as the start url. It is
            // joined with "&" when a query already exists, e.g. "/login?x=1" becomes
            // "/login?x=1&token=...", and with "?" otherwise.
            if (UserUtil.isLogin(context) && isSameHost(url)) {
                webView.loadUrl(url + (url.contains("?") ? "&" : "?") + "token=" + UserUtil.getToken(context));
            }
            // Handled is true even when no reload happens, e.g. for a logged-out user or a login
            // page on another host.
            handled = true;
        } else if (url.contains("&share=1") || url.contains("downQrcode")) {//app下载页面按钮
            ShareMediator mediator = new ShareMediator(context);
            BaseShareParam param = new BaseShareParam();
            param.shareContent = "更多操作请下载APP";
            param.shareTitle =  getString(R.string.app_name);
            param.dialogTitle = "分享好友";
            // The shared link is the "appDownPage" value saved in LSharePreference, not the
            // clicked url.
            param.shareUrl = LSharePreference.getInstance(context).getString("appDownPage");
            mediator.share(param, new LinkShare(context, param), ShareMediator.Platform.wx, ShareMediator.Platform.wxCircle, ShareMediator.Platform.copy);
            handled = true;
        } else if (url.contains("productDetail?id=")) {
            // Keeps the text after the first "id=" up to the next "&", e.g. "productDetail?id=42"
            // gives "42". Later parameters are dropped from the id.
            String goodId = url.split("id=")[1].split("&")[0];
            Bundle bundle = new Bundle();
            bundle.putString("id", goodId);
            startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
            handled = true;
        } else if (url.contains("productDetail?goodsId=")) {
            // Parsed the same way on "goodsId=", e.g. "productDetail?goodsId=9&from=a" gives "9";
            // the id still goes under the "id" key.
            String goodId = url.split("goodsId=")[1].split("&")[0];
            Bundle bundle = new Bundle();
            bundle.putString("id", goodId);
            startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
            handled = true;
        } else if (url.contains("shopkeeper")) {//商家入驻
            finish();
        }
        return handled;
    }

    private boolean isSameHost(String target) {
        // Hosts are compared without regard to case, and a null host on either side gives false.
        String baseHost = Uri.parse(this.url).getHost();
        String targetHost = Uri.parse(target).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(targetHost);
    }
}
