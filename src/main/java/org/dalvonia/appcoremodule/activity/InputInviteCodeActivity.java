/*
 * Final step of a login that asks for an invite code. The code is either typed by the user or
 * picked on the map in FindNearInviteCodeActivity, and it is sent with the phone number and
 * verification code passed in through the intent extras. Without a "data" extra the request goes
 * to "login"; with one it goes to "wx_login" along with the WeChat fields. The response is handed
 * to LoginUser.initLoginInfo, and the submit view stays disabled until a callback arrives.
 */
package org.dalvonia.appcoremodule.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.databinding.ActivityInputInviteCodeBinding;
import org.dalvonia.appcoremodule.utils.LoginUser;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;

public class InputInviteCodeActivity extends BaseActivity implements HttpCallback {

    ActivityInputInviteCodeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this , R.layout.activity_input_invite_code);
        init();
    }

    private void init() {
        mBinding.etInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only for 4 to 6 characters; for example "abc"
                // leaves it disabled and "abcd" enables it.
                mBinding.tvSure.setEnabled(s.length() == 4 || s.length() == 5 || s.length() == 6 );
            }
        });

        mBinding.llFindNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map screen needs location, so it opens only after both location permissions
                // are granted; no action is registered for a denial.
                AndPermission.with(context).runtime().permission("android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION").onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("flag","flag");
                        // Request code 0; the chosen code comes back in onActivityResult.
                        startActivityForResult(FindNearInviteCodeActivity.class, bundle, 0);
                    }
                }).start();
            }
        });
    }


    /**
     * Bound from the layout. It expects the extras "mobile" and "code"; getExtras returns null
     * when the intent has no extras, so callers must supply them.
     */
    public void submit(View view) {
        startLoad(1);
        // Disabled to block repeated submits. The success and failure callbacks make tvSure clickable again.
        view.setClickable(false);
        Bundle bundle = getIntent().getExtras();
        String mobile = bundle.getString("mobile");
        String data = bundle.getString("data");
        String code = bundle.getString( "code");
        Map<String , String > maps = new HashMap<>();
        String url;
        // A null "data" extra selects the phone login; otherwise the WeChat payload is posted to
        // wx_login with type "wx" and source "android".
        if (data == null){
            url = "login";
        }else {
            maps.put("datas",data);
            maps.put("type","wx");
            maps.put("source","android");
            url = "wx_login";
        }
        maps.put("captcha",code);
        maps.put("username",mobile);
        maps.put("invite_code",mBinding.etInviteCode.getText().toString());
        // Request code 1; both callbacks below stop the loader and make tvSure clickable again.
        httpPostRequest(url,maps,this,1);

    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        stopLoad();
        mBinding.tvSure.setClickable(true);
        new LoginUser(context).initLoginInfo(result);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        stopLoad();
        mBinding.tvSure.setClickable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FindNearInviteCodeActivity sets result code 0 together with the code. RESULT_CANCELED is
        // also 0, so the non-null data is what separates a pick from a back press.
        if (data != null){
            if (resultCode == 0){
                mBinding.etInviteCode.setText(data.getStringExtra("invite_code"));
            }
        }
    }
}
