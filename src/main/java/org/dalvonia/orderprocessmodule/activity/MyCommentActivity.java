/*
 * Shows the user's existing review of a purchased item and lets them add one follow-up review with
 * images, or delete the review. ActivityMyCommentModel supplies the request params from init,
 * fetches MyCommentEntity from "store/goods/comment/mine", and performs submit and delete, each
 * returning LiveData observed with this activity as owner. setUI shows either the follow-up form
 * or a read-only follow-up view, depending on whether the review content is empty. A successful
 * submit reloads the data; a successful delete posts an EventBus event and closes the screen.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityMyCommentBinding;
import org.dalvonia.orderprocessmodule.entity.MyCommentEntity;
import org.dalvonia.orderprocessmodule.model.ActivityMyCommentModel;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.image.UploadImageAdapter;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.base.NetEntity;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.dialog.IDialogTool;
import org.dalvonia.utilslibrary.entity.SimpleModelLiveDataMsg;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.SimpleImageAdapter;

/**
 * 我的评价
 */
public class MyCommentActivity extends MultiImageSelectActivity implements GetImageSuccessCallback {


    private ActivityMyCommentBinding mBinding;
    private ActivityMyCommentModel mModel;

    /**
     * Parameters returned by mModel.init and reused for every data load.
     */
    private Map<String, String> params;

    /**
     * Null until the first successful load; submit returns early while it is null.
     */
    private MyCommentEntity mEntity;

    /**
     * Created only in setUI's no-follow-up branch; onGetImageSuccess fills it and submit sends it.
     */
    private List<String> mUploadImages;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_comment);


        init();
    }

    private void initView() {
        initToolBar(mBinding.toolbar, "我的评价");

        // Publishing asks for confirmation first, and submit runs only on the OK button.
        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTool dialogTool = new DialogTool(context);
                dialogTool.dialogShow("是否确认发布?", "取消", "确定");
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        submit();
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });
            }
        });
    }

    private void submit() {
        if (mEntity == null) return;

        // Sends the comment id, the follow-up text and the uploaded image URLs.
        mModel.submit(mEntity.getList().getComment_info().getId(),
                mBinding.etExtraEvaluation.getText().toString(), mUploadImages)
                .observe(this, new Observer<SimpleModelLiveDataMsg>() {
                    @Override
                    public void onChanged(@Nullable SimpleModelLiveDataMsg simpleModelLiveDataMsg) {
                        if (simpleModelLiveDataMsg == null) return;
                        Toast(simpleModelLiveDataMsg.getHint());
                        // Submit treats msg 1 as success and reloads, so setUI switches to the
                        // read-only follow-up view; the hint toast shows either way.
                        if (simpleModelLiveDataMsg.getMsg() == 1) {
                            initData();
                        }
                    }
                });
    }

    private void init() {


        initView();

        // The model is obtained before initData, which needs it and the params from init.
        mModel = ViewModelProviders.of(this).get(ActivityMyCommentModel.class);

        params = mModel.init(this);

        initData();
    }

    private void initData() {

        startLoad(0);
        mModel.getData("store/goods/comment/mine", params, MyCommentEntity.class)
                .observe(this, new Observer<NetEntity<MyCommentEntity>>() {
                    @Override
                    public void onChanged(@Nullable NetEntity<MyCommentEntity> entity) {

                        // Loading stops whatever the outcome; a missing entity shows the server
                        // hint instead of rendering.
                        stopLoad();
                        if (entity.getEntity() != null) {
                            mEntity = entity.getEntity();
                            setUI();
                        } else {
                            Toast(entity.getHint());
                        }
                    }
                });
    }

    private void setUI() {

        MyCommentEntity.ListBean.ItemInfoBean item_info = mEntity.getList().getItem_info();
        ImageLoader.getInstance().displayImage(mBinding.ivGoods, item_info.getImg());
        mBinding.tvGoodsSpec.setText(item_info.getSku());
        mBinding.tvGoodsTitle.setText(item_info.getGoods_title());

        MyCommentEntity.ListBean.CommentInfoBean comment_info = mEntity.getList().getComment_info();
        mBinding.tvTime.setText(comment_info.getCreated_at());
        mBinding.tvContent.setText(comment_info.getContent());


        // Empty follow-up content means no follow-up exists yet, so the form is shown.
        if (comment_info.getReview().getContent().length() == 0) {
            // 初始状态，没有追评信息
            mBinding.llAddExtraEvaluate.setVisibility(View.VISIBLE);
            mBinding.llExtraEvaluate.setVisibility(View.GONE);

            mUploadImages = new ArrayList<>();
            // The adapter shares mUploadImages, so images added in onGetImageSuccess appear after
            // the adapter is notified.
            UploadImageAdapter uploadImageAdapter = new UploadImageAdapter(mUploadImages, 4);
            mBinding.rvUpload.setLayoutManager(new GridLayoutManager(this, 4));
            mBinding.rvUpload.setAdapter(uploadImageAdapter);


            mBinding.rvOriginImage.setLayoutManager(new GridLayoutManager(this, 4));
            // The original review's images are shown, four per row, only in this branch.
            mBinding.rvOriginImage.setAdapter(new SimpleImageAdapter(comment_info.getImages(), 4));

        } else {
            // 已经有追评呢
            mBinding.llAddExtraEvaluate.setVisibility(View.GONE);
            mBinding.llExtraEvaluate.setVisibility(View.VISIBLE);

            // 评价content
            mBinding.tvExtraEvaluationContent.setText(comment_info.getReview().getContent());
            // 评价图片
            mBinding.rvExtraEvaluation.setLayoutManager(new GridLayoutManager(this, 4));
            mBinding.rvExtraEvaluation.setAdapter(new SimpleImageAdapter(comment_info.getReview().getImages(), 4));
            // 回复
            String replyContent = comment_info.getReply().getContent();
            // Styles the "商家回复:" prefix (5 characters) with a 14dp size and the reply with a grey
            // colour, e.g. a 3-character reply gets the size span 0–5 and the colour span 5–8; an
            // empty reply hides the view.
            if (replyContent.length() != 0) {
                SpannableStringBuilder s = new SpannableStringBuilder("商家回复:" + replyContent);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.app_text_color_999999));
                s.setSpan(sizeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(colorSpan, 5, replyContent.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.tvExtraEvaluationReply.setText(s);
            } else {
                mBinding.tvExtraEvaluationReply.setVisibility(View.GONE);
            }
        }

        // The size span covers the first 4 characters ("追评: ") and the grey colour covers the rest
        // of the hint.
        String hint = "追评: 已经用了一段时间了，有更多宝贝使用心得？分享给想买的他们吧~";
        SpannableStringBuilder s = new SpannableStringBuilder(hint);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.app_text_color_999999));
        s.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(colorSpan, 4, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.etExtraEvaluation.setHint(s);

        mBinding.etExtraEvaluation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the toast at 200 or more characters without trimming the text.
                if (s.length() >= 200) {
                    Toast("最多输入200字");
                }
                // Counter reads e.g. "12/200" for 12 characters.
                mBinding.tvCurNum.setText(s.length() + "/200");
            }
        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogTool(context, new IDialogTool() {
                    @Override
                    public void onDialogOkClick() {
                        // Deletes by the item's goods id and the comment's order id.
                        mModel.delete(mEntity.getList().getItem_info().getGoods_id(),
                                mEntity.getList().getComment_info().getOrder_id())
                                .observe(MyCommentActivity.this, new Observer<SimpleModelLiveDataMsg>() {
                                    @Override
                                    public void onChanged(@Nullable SimpleModelLiveDataMsg o) {
                                        // Delete treats msg 0 as success: it posts the canonical
                                        // name of WaitEvaluationListActivity on EventBus and
                                        // finishes; the hint toast shows in both cases.
                                        if (o.getMsg() == 0) {
                                            EventBus.getDefault().post(WaitEvaluationListActivity.class.getCanonicalName());
                                            finish();
                                        }
                                        Toast(o.getHint());
                                    }
                                });
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                }).dialogShow("是否确认删除？");
            }
        });
    }

    @Override
    public void onGetImageSuccess(int count, List<ImageSelectModel.PictureInfo> imgList) {
        for (ImageSelectModel.PictureInfo imageInfo : imgList) {
            // Appends each picked image's URL to the shared upload list before the grid is
            // notified.
            mUploadImages.add(imageInfo.getUrl());
        }
        mBinding.rvUpload.getAdapter().notifyDataSetChanged();
    }


}
