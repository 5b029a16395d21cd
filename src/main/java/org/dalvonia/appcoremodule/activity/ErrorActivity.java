/*
 * Shown after a crash captured by CustomActivityOnCrash, it posts the stack trace with phone and
 * app info to the error log endpoint. Whether that post succeeds or fails, it reopens
 * ActivityWelcome after a delay and closes itself.
 */
package org.dalvonia.appcoremodule.activity;

import android.os.Bundle;
import android.os.Handler;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class ErrorActivity extends BaseActivity implements HttpCallback {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        // The trace is read from the intent that started this activity and is posted under
        // journal.
        String err = CustomActivityOnCrash.getStackTraceFromIntent(getIntent());

        Map params = new HashMap<>();
        params.put("model", CommonUtil.getPhoneInFo() + CommonUtil.getAppInfo(context));
        params.put("journal", err);

        HttpFactory.createHttpRequest().postRequest("general/add_error_log", params, this, 0);

    }

    /**
     * Both callbacks end here: a Handler waits 2000 ms, then starts ActivityWelcome and finishes
     * this screen.
     */
    private void restart() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(ActivityWelcome.class);
                finish();
            }
        }, 2000);
    }

    @Override
    public void onResponseSucceed(String content, int requestCode) {
        restart();
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        restart();
    }
}
