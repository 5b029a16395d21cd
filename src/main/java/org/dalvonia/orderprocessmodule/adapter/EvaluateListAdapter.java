/*
 * Binds product reviews with author, time, SKU, expandable text, avatar and image grids. Each
 * review can also show a merchant reply, a follow-up review and the reply to that follow-up.
 * convert works out which sections are visible as bit flags, then uses the same flags to decide
 * which texts to build. When a review's user id matches the one given to setUserId, a top-right
 * control lets the author delete it, or open a shared popup offering delete or adding a follow-up.
 * Deletion posts the goods and order ids and, on the success code, asks the refresh callback to
 * reload.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.MyCommentActivity;
import org.dalvonia.orderprocessmodule.entity.EvaluateListEntity;
import org.dalvonia.orderprocessmodule.utils.IRefreshEvent;
import org.dalvonia.utilsactivitylibrary.activity.PreviewImageActivity;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.dialog.IDialogTool;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.viewlibrary.ClickShowMoreLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateListAdapter extends BaseQuickAdapter<EvaluateListEntity.ListBeanX.ListBean.CommentListBean, BaseViewHolder> {

    /**
     * Null when the adapter is built with the one-argument constructor; a delete then only shows
     * the server's hint and reloads nothing.
     */
    private IRefreshEvent refreshEvent;
    /**
     * Must be set before rows bind; while it is null no review matches, so the owner control stays
     * hidden on every row.
     */
    private String userId;
    /**
     * Created on first use and shared by all rows; its two actions are rebound with the tapped
     * row's ids each time it is opened.
     */
    private PopupWindow mRightOperationPop;

    public EvaluateListAdapter(List<EvaluateListEntity.ListBeanX.ListBean.CommentListBean> data) {
        super(R.layout.goods_evaluate_list_item, data);
    }

    public EvaluateListAdapter(List<EvaluateListEntity.ListBeanX.ListBean.CommentListBean> data, IRefreshEvent refreshEvent) {
        super(R.layout.goods_evaluate_list_item, data);
        this.refreshEvent = refreshEvent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final EvaluateListEntity.ListBeanX.ListBean.CommentListBean item) {
        //普通的数据
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_spec_info, item.getSku());

        ClickShowMoreLayout contentTextView = (ClickShowMoreLayout) helper.getView(R.id.content);
        contentTextView.setText(item.getContent());

        //是否是超级店主
        String superShopKeeper = item.getGrade();
        // A review with no grade hides the badge and uses the grey name colour. The colour is set
        // on both branches because reused rows may still carry the orange from a previous item.
        if (superShopKeeper == null || superShopKeeper.length() == 0) {
            helper.setVisible(R.id.tv_super_shop_keeper, false);
            helper.setTextColor(R.id.tv_nickname, mContext.getResources().getColor(R.color.app_text_color_666666));
        } else {
            helper.setVisible(R.id.tv_super_shop_keeper, true)
                    .setText(R.id.tv_super_shop_keeper, superShopKeeper);

            TextView textView = (TextView) helper.getView(R.id.tv_nickname);
            // Only this exact grade text gets the orange name; any other grade still shows its
            // badge but keeps the grey name.
            if (superShopKeeper.equals("超级店主")) {
                textView.setTextColor(Color.parseColor("#fff9b563"));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.app_text_color_666666));
            }

        }

        //评论用户的头像
        ImageView mHeadImv = helper.getView(R.id.iv_headimgurl);
        ImageLoader.getInstance().displayImage(mHeadImv, item.getHeadimgurl());

        //评论图片
        RecyclerView recyclerView = helper.getView(R.id.rv_image);
        // A fresh layout manager and adapter are set on every bind, so a reused row always shows
        // this item's images, four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(new ImageAdapter(item.getImages()));

        //商家回复
        TextView businessTextView = helper.getView(R.id.tv_reply);
        String businessReplyContent = item.getReply().getContent();//评论的回复

        //各部分的显示标志位
        int showFlag;

        //是否显示评论的商家回复
        if (businessReplyContent.length() != 0) {
            // Bit 1 is always set, 2 marks a merchant reply, 4 a follow-up and 8 a reply to the
            // follow-up. For example, a reply plus a follow-up without its own reply gives 1|2|4 =
            // 7. Then 7&2 shows the reply, 7&4 shows the follow-up, and 7&8 = 0 hides the
            // follow-up reply.
            showFlag = 1 | 2;
        } else {
            showFlag = 1;
        }

        //扩充评论
        String extraEvaluateContent = item.getReview().getContent();
        if (extraEvaluateContent != null && extraEvaluateContent.length() != 0) {
            showFlag = showFlag | 4;
        }

        //扩充评论商家回复
        String extraEvaluateReplyContent = item.getReview().getReply_review().getContent();
        if (extraEvaluateReplyContent != null && extraEvaluateReplyContent.length() != 0) {
            showFlag = showFlag | 8;
        }

        //是否显示商家回复
        int businessReplyVisible = showFlag & 2;
        // Every section is set either visible or gone on each bind, so a reused row never keeps a
        // section from its previous item.
        businessTextView.setVisibility(businessReplyVisible == 2 ? View.VISIBLE : View.GONE);

        //显示追加评论
        int extraEvaluateFlag = showFlag & 4;
        helper.getView(R.id.ll_extra_evaluate).setVisibility(extraEvaluateFlag == 4 ? View.VISIBLE : View.GONE);

        //显示追加评论回复
        int extraEvaluateReplyFlag = showFlag & 8;
        TextView tv_extra_evaluation_reply = helper.getView(R.id.tv_extra_evaluation_reply);
        tv_extra_evaluation_reply.setVisibility(extraEvaluateReplyFlag == 8 ? View.VISIBLE : View.GONE);


        //商家回复
        if (businessReplyVisible == 2) {
            String businessReply = "商家回复:";
            businessReply += businessReplyContent;

            SpannableStringBuilder span = new SpannableStringBuilder(businessReply);
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(14, true);
            ForegroundColorSpan textColor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_text_color_999999));

            // The prefix is five characters, so the size span covers 0 to 5 and the colour span
            // covers exactly the reply after it. A 10-character reply is coloured from 5 to 15.
            span.setSpan(textSize, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(textColor, 5, 5 + businessReplyContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            businessTextView.setText(span);
        }


        // 右上角的展示的东西
        String userIdPublished = item.getUser_id();
        String userIdSP = userId;
        TextView rightOperateionTv = helper.getView(R.id.tv_right_operation);

        // equals against a null userId is false, so the control appears only once setUserId
        // supplies the matching id.
        if (userIdPublished != null && userIdPublished.equals(userIdSP)) {
            rightOperateionTv.setVisibility(View.VISIBLE);
            // When a follow-up is already posted, only delete is offered; otherwise the popup also
            // allows adding one.
            if (extraEvaluateFlag == 4) {
                // Clears the bubble background that the other branch sets, since holders are
                // reused across rows.
                rightOperateionTv.setBackground(null);
                rightOperateionTv.setText("删除");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_evaluate_list_delete);
                rightOperateionTv.setCompoundDrawablePadding(CommonUtil.dip2px(mContext, 7));
                rightOperateionTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                rightOperateionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹出确认对话框
                        new DialogTool(mContext, new IDialogTool() {
                            @Override
                            public void onDialogOkClick() {
                                // item is captured at bind time, so the ids sent are those of this
                                // row's review.
                                delete(item.getGoods_id(), item.getOrder_id());
                            }

                            @Override
                            public void onDialogCancelClick() {

                            }
                        }).dialogShow("是否确认删除？");
                    }
                });
            } else {
                // Removes the label and icon that the delete branch may have left on this reused
                // view.
                rightOperateionTv.setText("");
                rightOperateionTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rightOperateionTv.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_toolbar_message_item));

                rightOperateionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRightOptionPop(v,
                                item.getGoods_id(),
                                item.getOrder_id());
                    }
                });
            }
        } else {
            rightOperateionTv.setVisibility(View.GONE);
        }


        //追加评价
        if (extraEvaluateFlag == 4) {
            //评论时间
            helper.setText(R.id.tv_extra_evaluation_time, item.getReview().getCreated_at());

            // Filled only when the follow-up section is visible; its images get their own
            // four-column grid bound the same way as the main one.
            TextView extraContentTextView = helper.getView(R.id.tv_extra_evaluation_content);
            extraContentTextView.setText(item.getReview().getContent());

            //追加评论的图片
            RecyclerView extraRecyclerView = helper.getView(R.id.rv_extra_evaluation);
            extraRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            extraRecyclerView.setAdapter(new ImageAdapter(item.getReview().getImages()));
        }

        //追加评论回复
        if (extraEvaluateReplyFlag == 8
                && item.getReview().getReply_review().getContent().length() != 0) {
            // Built like the first merchant reply: the size span on the prefix, the colour span on
            // the follow-up reply text.
            String businessReply = "商家回复:";
            businessReply += extraEvaluateReplyContent;

            SpannableStringBuilder span = new SpannableStringBuilder(businessReply);
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(14, true);
            ForegroundColorSpan textColor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_text_color_999999));

            span.setSpan(textSize, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(textColor, 5, 5 + extraEvaluateReplyContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_extra_evaluation_reply.setText(span);
        }

    }

    /**
     * Posts to the abandon endpoint. The server's hint is toasted whatever the code, and only code
     * "40000" triggers refreshEvent.
     */
    private void delete(String goodsId, String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("order_id", order_id);

        HttpFactory.createHttpRequest().postRequest("store/goods/comment/abandon", map, new HttpCallback() {
            @Override
            public void onResponseSucceed(String result, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when a key is absent, which skips the toast
                    // and the refresh; the exception is only printed.
                    String hint = jsonObject.getString("hint");
                    CommonUtil.Toast(mContext, hint);

                    String code = jsonObject.getString("code");
                    if (code.equals("40000")) {
                        if (refreshEvent != null) {
                            refreshEvent.onRefresh();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailure(Request request, IOException e, int id) {
                // A transport failure shows a fixed failure toast and leaves the list as it is.
                CommonUtil.Toast(mContext, "删除失败");
            }
        });


    }

    /**
     * Image grid for one review; tapping a cell opens the preview screen with the whole list and
     * the tapped position.
     */
    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        List<String> data;

        public ImageAdapter(@Nullable List<String> data) {
            super(R.layout.nine_grid__iamge_item, data);
            this.data = data;
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.image);
            ImageLoader.getInstance().displayImage(imageView, item);

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PreviewImageActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast requires the list passed to the constructor to be an ArrayList at
                    // runtime.
                    bundle.putStringArrayList("list", (ArrayList<String>) data);
                    // Layout position picks the first image shown in the preview, e.g. tapping the
                    // third cell passes 2.
                    bundle.putInt("position", helper.getLayoutPosition());
                    bundle.putString("flag", "flagtwo");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    /**
     * Builds the shared popup lazily and rebinds its two actions with this row's ids. It then
     * toggles the popup: an open popup is dismissed, a closed one is shown below the anchor.
     */
    private void showRightOptionPop(View v, final String goodsId, final String orderId) {
        if (mRightOperationPop == null) {
            View view = View.inflate(mContext, R.layout.pop_evaluation_list_option, null);
            mRightOperationPop = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        View view = mRightOperationPop.getContentView();
            view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the popup before the confirm dialog appears, so the two are never
                    // shown together.
                    mRightOperationPop.dismiss();

                    //弹出确认对话框
                    new DialogTool(mContext, new IDialogTool() {
                        @Override
                        public void onDialogOkClick() {
                            EvaluateListAdapter.this.delete(goodsId, orderId);
                        }

                        @Override
                        public void onDialogCancelClick() {

                        }
                    }).dialogShow("是否确认删除？");
                }
            });
            view.findViewById(R.id.tv_add_evaluation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the popup before the follow-up screen starts, so it is not left open
                    // when the user comes back.
                    mRightOperationPop.dismiss();

                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goodsId);
                    bundle.putString("order_id", orderId);
                    CommonUtil.startActivity(mContext, MyCommentActivity.class, bundle);
                }
            });

        if (mRightOperationPop.isShowing()) {
            mRightOperationPop.dismiss();
        } else {
            // Placed 12dp right of and 18dp above the anchor's drop-down position, aligned to its
            // right edge.
            mRightOperationPop.showAsDropDown(v,
                    CommonUtil.dip2px(mContext, 12f), -CommonUtil.dip2px(mContext, 18f),
                    Gravity.RIGHT);
        }
    }

}
