/*
 * Lets the user compose rich text in an HTML editor, optionally starting from HTML passed in the
 * imgtv extra, and returns the result to the caller. Color buttons, a bold switch and an image
 * button act on the editor, and picked images come back through onGetImageSuccess to be inserted
 * by URL. Every text change is copied into the preview view, and the confirm button sends that
 * preview text back under name with result code 1.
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
import org.dalvonia.merchantmodule.databinding.ActivityImageViewTextBinding;
import org.dalvonia.merchantmodule.entity.GetImageUrlEntity;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.other.InputMethodUtils;
import org.dalvonia.viewlibrary.imageviewtext.RichEditor;

/**
 * @describe:图文编辑页
 */
public class ActivityImageViewText extends MultiImageSelectActivity implements GetImageSuccessCallback {
    private List<Bitmap> list;
    private Intent mSelectPathdata;
    private ArrayList<String> mSelectPath;
    private ActivityImageViewTextBinding mBinding = null;
    private static final int REQUEST_ONE = 1;
    private static final int REQUEST_IMAGE = 2;
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_view_text);
        initBundle();
        initToolBar(mBinding.toolbar);
        initView();
        initClick();
    }

    /**
     * Loads the caller's HTML from the imgtv extra into the editor; without extras the editor
     * starts empty.
     */
    private void initBundle() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mBinding.mEditor.setHtml(bundle.getString("imgtv"));
        }
    }

    /**
     * Fixes the editor's look: height 200, font size 18, dark text and padding of 10 on every
     * side. The soft keyboard is opened right away.
     */
    private void initView() {
        mBinding.mEditor.setEditorHeight(200);
        mBinding.mEditor.setEditorFontSize(18);
        mBinding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        mBinding.mEditor.setPadding(10, 10, 10, 10);
        mBinding.mEditor.setPlaceholder(getString(R.string.tips_more_popular));
        InputMethodUtils.showInputMethod(context);
    }

    private void initClick() {
        // rb1 reacts to any checked change, checking or unchecking, and always resets the dark
        // text color, while rb2 and rb3 react to clicks.
        mBinding.rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBinding.mEditor.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
            }
        });
        mBinding.rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.mEditor.setTextColor(Color.RED);
            }
        });

        mBinding.rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.mEditor.setTextColor(Color.BLUE);
            }
        });

        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches make the same setBold call, so each flip of the switch issues one
                // more setBold on the editor.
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
                // Keeps the preview in step with the editor; the confirm button reads its result
                // from this view.
                mBinding.preview.setText(text);
            }

        });

        mBinding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the inherited picker for up to 5 images under REQUEST_IMAGE.
                start(5,REQUEST_IMAGE,mSelectPath,ActivityImageViewText.this);
            }
        });

        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen will not close while the editor's HTML is empty.
                if(mBinding.mEditor.getHtml().equals("")){
                    Toast(getString(R.string.tips_please_edit));
                    return;
                }
                Bundle bundle = new Bundle();
                // The returned value is the preview's text, which is the last string onTextChange
                // delivered, not a fresh read of the editor.
                bundle.putString("name", mBinding.preview.getText().toString());
                setResult(1, bundle);
                finish();
            }
        });
    }

    /**
     * Inserts each picked image into the editor by URL in pick order, each with the same second
     * argument "s".
     */
    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> data) {
        for (int i = 0; i < data.size(); i++) {
            mBinding.mEditor.insertImage(data.get(i).getUrl(), "s");
        }
    }
}
