/*
 * A settings screen that rewrites the app's server settings and then ends the app. Each button
 * stores three preference keys: a base URL, an encryption flag and the project id typed into
 * etProjectId. It then calls kill(), which finishes the tracked activities and stops the process.
 * The buttons differ only in the URL and the flag. btn5 builds its URL from etName, and
 * btnTestActivity does nothing.
 */
package org.dalvonia.appcoremodule.activity;

import android.os.Bundle;
import android.view.View;

import com.fyp.routeannotation.Route;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.databinding.ActivityTest3Binding;
import org.dalvonia.utilslibrary.base.ActivityManager;
import org.dalvonia.utilslibrary.base.HBaseActivity;
import org.dalvonia.utilslibrary.other.LSharePreference;

/**
 * This is the route key under which RouteUtils.getTargetClass can look up this activity, the same
 * way the adapters below look up "ACTIVITY_PRODUCT_DETAIL".
 */
@Route("ACTIVITY_TEST")
public class Test3Activity extends HBaseActivity<ActivityTest3Binding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_test3;
    }

    @Override
    protected void init(Bundle bundle) {
        initClick();
    }

    /**
     * Every handler writes app_base_url, then http_need_encrypt, then project_id, and calls kill()
     * last. Adding a preset means repeating all three writes, or a key keeps its value from an
     * earlier choice.
     */
    private void initClick() {
        mBinding.brn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These writes must finish before kill() ends the process at the end of the
                // handler, which is why the Sync setters are used throughout.
                LSharePreference.getInstance(context).setStringSync("app_base_url", "https://test.shop.example/app/");
                LSharePreference.getInstance(context).setBooleanSync("http_need_encrypt", true);
                // The project id is trimmed, so " 12 " is stored as "12"; an empty field stores an
                // empty string and does not skip the key.
                LSharePreference.getInstance(context).setStringSync("project_id", mBinding.etProjectId.getText().toString().trim());
                kill();
            }
        });
        mBinding.brn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LSharePreference.getInstance(context).setStringSync("app_base_url", "https://www.shop.example/app/");
                LSharePreference.getInstance(context).setBooleanSync("http_need_encrypt", true);
                LSharePreference.getInstance(context).setStringSync("project_id", mBinding.etProjectId.getText().toString().trim());
                kill();
            }
        });

        mBinding.brn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LSharePreference.getInstance(context).setStringSync("app_base_url", "http://192.168.0.181/app/");
                LSharePreference.getInstance(context).setBooleanSync("http_need_encrypt", false);
                LSharePreference.getInstance(context).setStringSync("project_id", mBinding.etProjectId.getText().toString().trim());
                kill();
            }
        });

        mBinding.brn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LSharePreference.getInstance(context).setStringSync("app_base_url", "http://192.168.51.33/hd_main/public/app/");
                LSharePreference.getInstance(context).setBooleanSync("http_need_encrypt", false);
                LSharePreference.getInstance(context).setStringSync("project_id", mBinding.etProjectId.getText().toString().trim());
                kill();
            }
        });

        // The text in etName becomes the first host label of an https URL; for example, "demo"
        // gives a host starting with "demo.". The text is not trimmed, unlike the project id, and
        // this https preset stores the encryption flag as false.
        mBinding.btn5.setOnClickListener(new View.OnClickListener() {//输入名称测试
            @Override
            public void onClick(View v) {
                LSharePreference.getInstance(context).setStringSync("app_base_url", "https://" + mBinding.etName.getText().toString() + ".shop.example/app/");
                LSharePreference.getInstance(context).setBooleanSync("http_need_encrypt", false);
                LSharePreference.getInstance(context).setStringSync("project_id", mBinding.etProjectId.getText().toString().trim());
                kill();
            }
        });

        // brnZyh and btnTest write the same three values.
        mBinding.brnZyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LSharePreference.getInstance(context).setStringSync("app_base_url", "http://192.168.63.23/app/");
                LSharePreference.getInstance(context).setBooleanSync("http_need_encrypt", false);
                LSharePreference.getInstance(context).setStringSync("project_id", mBinding.etProjectId.getText().toString().trim());
                kill();
            }
        });

        mBinding.btnHdrelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnHdrelease and btnInhdfix both set the encryption flag to true, like brn1 and
                // brn2; all the plain-http presets set it to false.
                LSharePreference.getInstance(context).setStringSync("app_base_url", "https://release.shop.example/app/");
                LSharePreference.getInstance(context).setBooleanSync("http_need_encrypt", true);
                LSharePreference.getInstance(context).setStringSync("project_id", mBinding.etProjectId.getText().toString().trim());
                kill();
            }
        });

        mBinding.btnInhdfix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LSharePreference.getInstance(context).setStringSync("app_base_url", "https://fix.shop.example/app/");
                LSharePreference.getInstance(context).setBooleanSync("http_need_encrypt", true);
                LSharePreference.getInstance(context).setStringSync("project_id", mBinding.etProjectId.getText().toString().trim());
                kill();
            }
        });

        mBinding.btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LSharePreference.getInstance(context).setStringSync("app_base_url", "http://192.168.63.23/app/");
                LSharePreference.getInstance(context).setBooleanSync("http_need_encrypt", false);
                LSharePreference.getInstance(context).setStringSync("project_id", mBinding.etProjectId.getText().toString().trim());
                kill();
            }
        });

        mBinding.btnYtf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LSharePreference.getInstance(context).setStringSync("app_base_url", "http://192.168.0.229:8000/app/");
                LSharePreference.getInstance(context).setBooleanSync("http_need_encrypt", false);
                LSharePreference.getInstance(context).setStringSync("project_id", mBinding.etProjectId.getText().toString().trim());
                kill();
            }
        });

        mBinding.btnJj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LSharePreference.getInstance(context).setStringSync("app_base_url", "http://192.168.0.114/app/");
                LSharePreference.getInstance(context).setBooleanSync("http_need_encrypt", false);
                LSharePreference.getInstance(context).setStringSync("project_id", mBinding.etProjectId.getText().toString().trim());
                kill();
            }
        });

        mBinding.btnTestActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * First finishes every activity that ActivityManager tracks, then kills the current process by
     * its own pid. Any work queued after this call in a handler should not be expected to run.
     */
    private void kill() {
        ActivityManager.getInstance().finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
