/*
 * Edits one text value passed in by the caller and hands it back. The extras give the screen
 * title, an integer type and the starting content, and submit returns the edited text under
 * "content" with RESULT_OK before closing.
 */
package org.dalvonia.hdmodule.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.databinding.ActivityEditShopInfoSettingBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.other.TextLengthFilter;

public class EditShopInfoSettingActivity extends BaseActivity {

    private ActivityEditShopInfoSettingBinding mBinding;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_shop_info_setting);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar);
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        mBinding.tvTitle.setText(bundle.getString("title"));
        // Defaults to an empty string, so the cursor placement below still has a length when no
        // content is passed.
        String content = bundle.getString("content", "");
        mBinding.etContent.setText(content);
        mBinding.etContent.setSelection(content.length());
        // Only type 0, the shop name, is limited to 20 characters; other types accept any length.
        if (type == 0) {
            mBinding.etContent.setFilters(new InputFilter[]{new TextLengthFilter(context, "店名最多20个字符", 20)});
        }
    }

    public void submit(View view) {
        Intent intent = new Intent();
        intent.putExtra("content", mBinding.etContent.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
