/*
 * Edits a product's picture-and-text description in a rich-text editor. initBundle loads the
 * "imgtv" HTML into both the editor and the preview, and reads the section and row positions. Each
 * text change copies the editor's text into the preview. The image button opens a picker and
 * inserts each picked URL into the editor. The edit button stores the preview text as the first
 * value of that row in ActivityAddProduct.mEntity, then finishes. Colour buttons and a bold toggle
 * change the editor's styling.
 */
package org.dalvonia.merchantmodule.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityProductImageViewTextBinding;
import org.dalvonia.merchantmodule.entity.AddProductEntity;
import org.dalvonia.merchantmodule.entity.GetImageUrlEntity;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.other.InputMethodUtils;
import org.dalvonia.viewlibrary.imageviewtext.RichEditor;

public class ActivityProductImageViewText extends MultiImageSelectActivity implements GetImageSuccessCallback {
    private ActivityProductImageViewTextBinding mBinding = null;
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    private static final int REQUEST_ONE = 1;
    /**
     * Request code handed to the picker for inserting pictures.
     */
    private static final int REQUEST_IMAGE =2;
    private List<Bitmap> list;
    /**
     * Most pictures allowed in one pick.
     */
    private int mMaxNum = 5;
    private ArrayList<String> mSelectPath;
    private Intent mSelectPathdata;
    /**
     * Locate the section and the row in the shared product entity. Both default to 0 when no
     * extras arrive.
     */
    private int mPosition0 = 0, mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_image_view_text);
        initBundle();
        initToolBar(mBinding.toolbar);
        initView();
        initClick();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The same string fills the editor and the preview, so the preview matches the text
            // that would be saved even before any edit.
            mBinding.mEditor.setHtml(bundle.getString("imgtv"));
            mBinding.preview.setText(bundle.getString("imgtv"));
            mPosition0 = bundle.getInt("product_position0");
            mPosition = bundle.getInt("product_position");
        }
    }

    private void initView() {
        // Fixed editor height, font size, colour and padding, applied before the keyboard opens.
        mBinding.mEditor.setEditorHeight(200);
        mBinding.mEditor.setEditorFontSize(18);
        mBinding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        mBinding.mEditor.setPadding(10, 10, 10, 10);
        mBinding.mEditor.setPlaceholder(getString(R.string.tips_more_popular));
        // Opens the soft keyboard as soon as the screen appears.
        InputMethodUtils.showInputMethod(context);
    }

    private void initClick() {
        mBinding.rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets the text colour back to the app's dark text colour whenever rb1's checked
                // state changes.
                mBinding.mEditor.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
            }
        });
        mBinding.rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.mEditor.setTextColor(Color.RED);
            }
        });
        mBinding.rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.mEditor.setTextColor(Color.BLUE);
            }
        });
        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.mEditor.setBold();
                } else {
                    mBinding.mEditor.setBold();
                }
            }
        });
        mBinding.mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The preview holds whatever text the editor reports, and the edit button saves
                // that text.
                mBinding.preview.setText(text);
            }
        });
        mBinding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker allows up to mMaxNum pictures and returns them through
                // onGetImageSuccess.
                start(mMaxNum, REQUEST_IMAGE, null, ActivityProductImageViewText.this);
            }
        });
        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log(mBinding.preview.getText().toString());
                // Replaces element 0 of the row's value list, so that list must already hold at
                // least one item; otherwise set throws IndexOutOfBoundsException.
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(0, mBinding.preview.getText().toString());
                finish();
            }
        });
    }

    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            // Inserts the pictures in the order the picker returned them.
            mBinding.mEditor.insertImage(list.get(i).getUrl(), "s");
        }
    }
}
