/*
 * Hosts a customer service page in an X5WebView loaded from the "url" extra, and turns some page
 * links into native screens. A url containing "transfer" marks the merchant case, which hides the
 * toolbar and picks merchant order screens in handleUrlJump. File chooser requests from the page
 * wait in mUploadFiles until onActivityResult answers them. Back and toolbar navigation step
 * through the web history first.
 */
package org.dalvonia.utilsactivitylibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.fyp.routeapi.RouteUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.dalvonia.utilsactivitylibrary.R;
import org.dalvonia.utilsactivitylibrary.databinding.ActivityCustomerServiceWebBinding;
import org.dalvonia.utilsactivitylibrary.utils.X5WebView;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;

public class CustomerServiceWebActivity extends BaseActivity {


    private ActivityCustomerServiceWebBinding mBinding;
    /**
     * Both flags are set once in setupWebView and always hold opposite values.
     */
    private boolean isMerchant;
    private boolean shouldShowToolbar;
    /**
     * Pending file chooser callback; each answer clears it, so it is called at most once.
     */
    private ValueCallback<Uri[]> mUploadFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_service_web);
        setupWebView();

    }

    private void setupWebView() {
        Bundle bundle = getIntent().getExtras();
        // With no extras the activity finishes at once and no page is loaded.
        if (bundle == null) {
            Logger.e("没有传入url");
            finish();
            return;
        }
        // 客服页面
        String url = bundle.getString("url", "");
        Logger.e("客服url " + url);
        isMerchant = url.contains("transfer");
        shouldShowToolbar = !isMerchant;
        if (!shouldShowToolbar) {
            mBinding.toolbar.setVisibility(View.GONE);
        }
        mBinding.webView.loadUrl(url);
        mBinding.webView.setOnLoadListener(new X5WebView.OnLoadListenerAdapter() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                mBinding.Prs.setVisibility(View.GONE);
            }

            @Override
            public void onProgressChanged(int newProgress) {
                super.onProgressChanged(newProgress);
                mBinding.Prs.setProgress(newProgress);
            }

            @Override
            public void onReceiveTitle(WebView webView, String title) {
                super.onReceiveTitle(webView, title);
                // The title goes to the toolbar only in the non-merchant case, where the toolbar
                // stays visible.
                if (shouldShowToolbar)
                    initToolBar(mBinding.toolbar, title);
            }

            @Override
            public void onFileChooser(ValueCallback<Uri[]> valueCallback) {
                super.onFileChooser(valueCallback);
                mUploadFiles = valueCallback;
            }


            @Override
            public boolean onClickUrl(WebView webView, String url) {
                return handleUrlJump(url);
            }


        });
    }

    /**
     * The checks are not exclusive: every block that matches runs, and "about:blank" finishes the
     * activity but still goes through the later checks. A matching order or product url without
     * "id=" returns false at once, skipping the checks after it.
     */
    private boolean handleUrlJump(String url) {
        boolean handled = false;
        if (url.equals("about:blank")) {
            finish();
            handled = true;
        }
        if (url.contains("orderDetail")) {
            //订单详情
            Bundle bundle = new Bundle();
            // end_index is the first "&" after "id=". E.g. "orderDetail?id=7&t=1" gives
            // "id=7", which becomes "7".
            int id_index = url.indexOf("id=");
            int end_index = url.indexOf("&", id_index);
            if (id_index == -1)
                return false;
            String id;
            if (end_index != -1)
                id = url.substring(id_index, end_index);
            else
                id = url.substring(id_index);
            id = id.replace("id=", "");
            bundle.putString("id", id);
            // Merchants open the order manager detail screen, others the order details screen,
            // both with the id under "id".
            if (isMerchant)
                CommonUtil.startActivity(
                        context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_ORDER_MANAGER_DETAIL"), bundle);
            else
                CommonUtil.startActivity(
                        context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_ORDER_DETAILS"), bundle);
            handled = true;
        }
        //我的订单
        if (url.contains("order/list")) {
            if (isMerchant) {
                Bundle bundle = new Bundle();
                // The "index" extra is 1 for the merchant order manager and 2 for the order
                // screen.
                bundle.putInt("index", 1);
                CommonUtil.startActivity(
                        context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_ORDER_MANAGER"), bundle);
            } else {//我的订单
                Bundle bundle = new Bundle();
                bundle.putInt("index", 2);//进入订单
                CommonUtil.startActivity(
                        context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_ORDER"), bundle);
            }
            handled = true;
        }
        // Parsed like the order id, from the first "id=" anywhere in the url, e.g.
        // "productDetail?id=5&a=b" gives "5".
        if (url.contains("productAppdetail") || url.contains("productDetail")) {
            Bundle bundle = new Bundle();
            int id_index = url.indexOf("id=");
            int end_index = url.indexOf("&", id_index);
            if (id_index == -1)
                return false;
            String id;
            if (end_index != -1)
                id = url.substring(id_index, end_index);
            else
                id = url.substring(id_index);
            id = id.replace("id=", "");
            bundle.putString("id", id);
            CommonUtil.startActivity(
                    context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
            handled = true;
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK delivers a picked file, as a one-element array that
        // holds null when data has none; RESULT_CANCELED delivers null whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                if (mUploadFiles != null) {
                    Uri result = data == null ? null : data.getData();
                    mUploadFiles.onReceiveValue(new Uri[]{result});
                    mUploadFiles = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (mUploadFiles != null) {
                mUploadFiles.onReceiveValue(null);
                mUploadFiles = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        mBinding.webView.destroy();
        super.onDestroy();
    }

    @Override
    protected boolean onNavigationClick() {
        // Toolbar navigation also steps back in the web history before falling to the base
        // behaviour.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return true;
        }
        return super.onNavigationClick();
    }

    @Override
    public void onBackPressed() {
        // In the merchant case, a history of exactly two entries closes the activity instead of
        // going back.
        if (!shouldShowToolbar && mBinding.webView.copyBackForwardList().getSize() == 2) {
            finish();
            return;
        }

        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
