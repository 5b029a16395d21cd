/*
 * Hosts the app's main web page and acts on links that the page uses as commands. onCreate binds
 * the layout, loads the url from the launching intent, and compares the installed version name
 * with the stored "androidVersion" to decide on the update dialog. The load listener records each
 * page title, which onBackPressed uses to tell the four top-level pages from inner ones, and it
 * passes clicked links to handleClickUrl.
 */
package com.evneren.syzh;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.blankj.utilcode.utils.AppUtils;
import com.fyp.routeannotation.Route;
import com.evneren.syzh.databinding.ActivityHomeBinding;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import org.dalvonia.utilsactivitylibrary.utils.X5WebView;
import org.dalvonia.utilslibrary.base.ActivityManager;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.AppUpdateDialog;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.other.UserUtil;

@Route("ACTIVITY_HOME")
public class HomeActivity extends BaseActivity {

    private ActivityHomeBinding mBinding = null;
    /**
     * Holds the title of the page last reported by the web view and stays empty until the first
     * title arrives.
     */
    private String mTitle = "";
    /**
     * Time in milliseconds of the last exit tip. Starting at 0 means the first press always shows
     * the tip.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        initWeb();

        initVersion();
    }

    /*******************
     * 版本更新
     *******************/
    private void initVersion() {
        String version = AppUtils.getAppVersionName(context);

        String localVersion = LSharePreference.getInstance(context).getString("androidVersion");
        // The stored value is written by WelcomeActivity from its start response. Any mismatch,
        // newer or older, builds the update dialog with the "androidUrl" extra.
        if (!version.equals(localVersion)) {
            new AppUpdateDialog(context, getIntent().getExtras().getString("androidUrl"), new AppUpdateDialog.IUpdateDialogDismiss() {
                @Override
                public void DialogDismiss() {

                }
            });
        }
    }

    private void initWeb() {
        mBinding.webView.setOnLoadListener(new X5WebView.OnLoadListenerAdapter() {
            /*****************
             * 加载中
             * @param newProgress
             *****************/
            @Override
            public void onProgressChanged(int newProgress) {
                super.onProgressChanged(newProgress);
            }

            /****************
             * 完成加载
             * @param webView
             * @param url
             ****************/
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            /****************
             * 获取标题
             * @param webView
             * @param title
             ****************/
            @Override
            public void onReceiveTitle(WebView webView, String title) {
                super.onReceiveTitle(webView, title);
                // Saved for onBackPressed, which treats four specific titles as top-level pages.
                mTitle = title;
                Logger.e("访问标题--->" + title);
            }

            @Override
            public void onReceiveError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceiveError(webView, webResourceRequest, webResourceError);
                Log("错误网页" + webResourceError.getErrorCode());
                Log("错误网页" + webResourceError.getDescription());
            }

            @Override
            public boolean onClickUrl(WebView webView, String url) {
                Logger.e("访问链接--->" + url);
                return handleClickUrl(webView, url);
            }
        });

        // The suffix starts with "&", so the passed url must already carry a query string. For
        // example, "...?token=abc" becomes "...?token=abc&appsign=1".
        mBinding.webView.loadUrl(getIntent().getExtras().getString("url") + "&appsign=1");
    }

    /**
     * Matches by substring, so a url containing the path anywhere, even in its query, triggers the
     * action. It returns true only for the three handled actions.
     */
    private boolean handleClickUrl(WebView webView, String url) {
        if (url.contains("app/loginOut")) {
            Toast("退出成功");
            UserUtil.OutLogin(context);
            startActivity(LoginActivity.class);
            finish();
            return true;
        }

        if (url.contains("app/delUser")) {
            Toast("注销成功");
            UserUtil.OutLogin(context);
            startActivity(LoginActivity.class);
            finish();
            return true;
        }

        if (url.contains("app/clearCache")) {
            mBinding.webView.clearCache(true);
            Toast("清楚缓存成功");
            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // On these four pages, exit takes two presses within two seconds. A press at time T shows
        // the tip and records T. A press at T+1500 closes every activity, but a press at T+2500
        // only shows the tip again.
        if ("首页".equals(mTitle) || "会员".equals(mTitle) || "直播".equals(mTitle) || "我的".equals(mTitle)) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - exitTime > 2000) {
                Toast(getString(R.string.tips_exit));
                exitTime = System.currentTimeMillis();
            } else {
                ActivityManager.getInstance().finishAllActivity();
                super.onBackPressed();
            }
        }else {
            // On inner pages the press steps back in web history; with no history it does nothing.
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
            }
        }
    }
}
