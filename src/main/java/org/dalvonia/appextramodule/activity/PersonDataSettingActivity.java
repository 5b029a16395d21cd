/*
 * Loads the user's profile from mine/modify_user_item, shows it, and lets the user change nickname
 * and avatar before posting both back to the same endpoint. Request id 1 is the load and id 0 the
 * save, and both replies go through onResponseSucceed(), which acts only when the reply code is
 * "40000". The loaded entity reaches initView() through a Handler message. A new avatar arrives
 * from the image picker in onGetImageSuccess() and replaces head_pic for the next save.
 */
package org.dalvonia.appextramodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.databinding.ActivityPersonDataNewBinding;
import org.dalvonia.appextramodule.entity.ModifyUserEntity;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Constant;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改个人资料
 */
@Route("PERSON_DATA_SETTING_ACTIVITY")
public class PersonDataSettingActivity extends MultiImageSelectActivity implements HttpCallback, GetImageSuccessCallback {
    private ActivityPersonDataNewBinding mBinding = null;

    private static final int REQUEST_IMAGE = 1;

    private String p_username;
    private String p_head_pic_url;  //头像Url
    /**
     * Avatar URL sent on save: empty until the profile loads, then the server's value, then
     * whatever the picker returned last.
     */
    private String head_pic = "";   //上传图片Url
    private String p_company_name;
    private String p_mobile;   //手机号码

    /**
     * Starts empty and is replaced by the parsed load reply; initView() reads its list, so it runs
     * only after a successful load.
     */
    private ModifyUserEntity mEntity = new ModifyUserEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_data_new);
        initToolBar(mBinding.toolbar);

        initData();
        initClick();
    }

    private void initData() {
        httpGetRequest("mine/modify_user_item", null, this, 1);
    }

    private void initClick() {
        mBinding.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log("xx初始化点击 编辑图片");
                // The crop size follows the tapped row's pixel size, and the result comes back to
                // onGetImageSuccess() because this activity is passed as the callback.
                ImageSelectModel.ClipConfig config = new ImageSelectModel.ClipConfig();
                config.width = v.getWidth();
                config.height = v.getHeight();
                start(1, REQUEST_IMAGE, null, config, PersonDataSettingActivity.this);
            }
        });
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadData();
                // Result code 1 is set before the save reply arrives, so it stands even when the
                // save fails and the user leaves with Back.
                setResult(1);
                Log("xx上传资料");
            }
        });
    }

    private void upLoadData() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("nickname", mBinding.etUsername.getText().toString().trim());
        param.put("headimgurl", head_pic);
        httpPostRequest("mine/modify_user_item", param, this, 0);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1, sent after a successful load, fills the views.
            if (msg.what == 1) {
                initView();
            }
        }
    };

    private void initView() {
        p_head_pic_url = mEntity.getList().getHeadimgurl();
        head_pic = mEntity.getList().getHeadimgurl();
        p_username = mEntity.getList().getNickname();
        p_company_name = mEntity.getList().getCompany_name();
        p_mobile = mEntity.getList().getMobile();
        if (!CommonUtil.isEmpty(p_mobile)) {
            mBinding.tvPhone.setText(p_mobile);
        }
        if (!CommonUtil.isEmpty(p_username)) {
            mBinding.etUsername.setText(p_username);
        } else {
            mBinding.etUsername.setHint(getString(R.string.tips_name));
        }
        if (!CommonUtil.isEmpty(p_head_pic_url)) {
            LoadImage(mBinding.ivHeadPic, p_head_pic_url);
        } else {
            // The placeholder avatar depends on Constant.PROJECT_ID being "1".
            mBinding.ivHeadPic.setBackgroundResource("1".equals(Constant.PROJECT_ID) ? R.mipmap.ic_placeholder_hd_square : R.mipmap.ic_placeholder_hd_square_other);
        }
        if (!CommonUtil.isEmpty(p_company_name)) {
            // The company row is shown only when a company name exists and the saved
            // index_template is neither "3" nor "4"; an empty name puts placeholder text in it
            // without changing its visibility.
            if (!LSharePreference.getInstance(context).getString("index_template").equals("3") &&
                    !LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                mBinding.rlCompany.setVisibility(View.VISIBLE);
                mBinding.tvCompanyName.setText(p_company_name);
            }
        } else {
            mBinding.tvCompanyName.setText(getString(R.string.tips_company_name));
        }

    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        stopLoad();

        JSONObject obj;
        try {
            obj = new JSONObject(result);
            String code = obj.optString("code");
            // Only code "40000" is acted on; any other code shows the server's hint, and JSON that
            // fails to parse is only logged.
            if (code.equals("40000")) {
                if (requestCode == 0) {
                    Toast(obj.optString("hint"));
                    Log("xx成功");
                    finish();
                } else if (requestCode == 1) {
                    mEntity = JSON.parseObject(result, ModifyUserEntity.class);
                    handler.sendEmptyMessage(1);
                }
            } else {
                Toast(obj.optString("hint"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Only the loading state is cleared; no message is shown.
        stopLoad();
    }

    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> result) {
        // Only the first picked image is used, and its URL becomes the avatar sent on the next
        // save.
        head_pic = result.get(0).getUrl();
        LoadImage(mBinding.ivHeadPic, head_pic);
    }
}
