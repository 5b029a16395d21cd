package org.dalvonia.appcoremodule.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.utils.AppUtils;
import com.fyp.routeannotation.Route;
import com.evneren.library.user_protocol.ProtocolHandler;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.databinding.ActivityWelcomeBinding;
import org.dalvonia.appcoremodule.utils.LoginUser;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.base.MultiStatusView;
import org.dalvonia.utilslibrary.http.AppDownLoader;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Constant;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONException;
import org.json.JSONObject;

@Route("ACTIVITY_WELCOME")
public class ActivityWelcome extends BaseActivity implements HttpCallback {

    private ActivityWelcomeBinding mBinding = null;
    private String mInitData;
    private Dialog updateDialog;
    private boolean isAlreadyShowUpdate;
    private boolean isDownLoad;
    private AppDownLoader appDownLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        getSwipeBackLayout().setEnableGesture(false);
        getIntent().getAction();

        new ProtocolHandler.Builder(this)
                .setAppName(getString(R.string.app_name))
                .setBtnColor(getResources().getColor(R.color.app_home_color))
                .setPrivacyLink("https://legal.example/privacyPolicy?project_id=" + Constant.PROJECT_ID + "&appsign=1")
                .setProtocolLink("https://legal.example/userAgreement?project_id=" + Constant.PROJECT_ID + "&appsign=1")
                .setLinkColor(getResources().getColor(R.color.app_home_color))
                .setListener(new ProtocolHandler.Params.Callback() {
                    @Override
                    public void onAgree() {
                        initPermission();
                    }
                }).send();
    }

    private void init() {
        Constant.IS_NEED_ENCRYPT = LSharePreference.getInstance(context).getBoolean("http_need_encrypt", true);
        Constant.APP_BASE_URL = LSharePreference.getInstance(context).getString("app_base_url", Constant.APP_BASE_URL);
        Constant.PROJECT_ID = LSharePreference.getInstance(context).getString("project_id", Constant.PROJECT_ID);
        LSharePreference.getInstance(context).setString("project_id", Constant.PROJECT_ID);
        initData();
    }

    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        init();
    }

    private void initData() {
        httpGetRequest("start", null, this, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initSaveData(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optString("code").equals("40000")) {
                JSONObject object = jsonObject.getJSONObject("list");
                String android_code = object.optString("android_code");
                String android = object.optString("android");
                int isVisitor = object.optInt("isVisitor");
                LSharePreference.getInstance(context).setInt("is_visitor", object.optInt("isVisitor"));
                if (!isAlreadyShowUpdate && isNeedUpdate(android_code)) {
                    update(android);
                } else {
                    judgeJump(LoginUser.saveLocalData(context, jsonObject, object), isVisitor);
                }
            } else {
                mBinding.root.addFailure(new MultiStatusView.OnFailureRefreshClickListener() {
                    @Override
                    public void onClick() {
                        initData();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void judgeJump( int startFlag, int isVisitor) {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("target") != null) {
            startActivity(ActivityMainHome.class, extras);
        } else {
            if (startFlag == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("data", mInitData);
                startActivity(ActivityAdvertisement.class, bundle);
            } else if (isVisitor == 0) {
                if (UserUtil.getLogin(context)) {
                    startActivity(ActivityMainHome.class);
                } else {
                    startActivity(LoginSelectActivity.class);
                }
            }else if (isVisitor == 1) {
                startActivity(ActivityMainHome.class);
            }
        }

        new WebView(this);
        finish();
    }



    /**
     * 判断是否更新
     *
     * @param android_code
     */
    private boolean isNeedUpdate(String android_code) {
        if (!AppUtils.getAppVersionName(context).equals(android_code)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 版本更新提示
     *
     * @param url
     */
    private void update(String url) {
        updateDialog = new Dialog(context);
        final View root = View.inflate(context, R.layout.dialog_app_update, null);
        TextView tvUpdate = (TextView) root.findViewById(R.id.tv_update);
        ImageView imgClose = (ImageView) root.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDownLoad) {
                    return;
                }
                isDownLoad = true;
                view.setVisibility(View.GONE);
                final ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
                final TextView tvCurProgress = (TextView) root.findViewById(R.id.tv_cur_progress);
                progressBar.setVisibility(View.VISIBLE);
                tvCurProgress.setVisibility(View.VISIBLE);
                appDownLoader = new AppDownLoader();
                AndPermission.with(context)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                appDownLoader.setOnDownloadListener(new AppDownLoader.OnDownloadListener() {
                                    @Override
                                    public void onDownloadUpdate(final float progress) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                int percent = (int) progress;
                                                tvCurProgress.setText(percent + "%");
                                                progressBar.setProgress(percent);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDownLoadComplete(File file) {
                                        AndPermission.with(context)
                                                .install()
                                                .file(file)
                                                .start();
                                        finish();
                                    }

                                    @Override
                                    public void onDownloadFailure() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast("网络请求失败");
                                                updateDialog.dismiss();
                                            }
                                        });
                                    }
                                });
                                // The listener is set first, so a failure that comes at once is heard.
                                appDownLoader.downloadFile(getFilesDir().getAbsolutePath() +
                                                File.separator + getPackageName() + ".apk",
                                        url);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                updateDialog.dismiss();
                            }
                        })
                        .start();
            }
        });
        updateDialog.setContentView(root);
        Window window = updateDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateDialog.show();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = CommonUtil.getScreenWidth(context);
        window.setAttributes(layoutParams);
        isAlreadyShowUpdate = true;
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isDownLoad) {
                    appDownLoader.cancel();
                }
                initSaveData(mInitData);
            }
        });
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        mBinding.root.hideFailure();
        mInitData = result;
        LSharePreference.getInstance(context).setStringSync("bottom_data", result);
        initSaveData(result);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        mBinding.root.addFailure(new MultiStatusView.OnFailureRefreshClickListener() {
            @Override
            public void onClick() {
                initData();
            }
        });
    }
}
