/*
 * Shows product comments with nickname, SKU info, text, avatar and a star rating. Tapping a row
 * opens the comment detail screen for that comment's id.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityProductManageCommentDetail;
import org.dalvonia.merchantmodule.entity.CommentListEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class ProductManageCommentListAdapter extends BaseQuickAdapter<CommentListEntity.ListBean.CommentListBean, BaseViewHolder> {

    private Context context;

    public ProductManageCommentListAdapter(Context context, List<CommentListEntity.ListBean.CommentListBean> data) {
        super(R.layout.recyclerview_comment_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final CommentListEntity.ListBean.CommentListBean item) {

        helper.setText(R.id.name, item.getNickname());
        // The view with id time is filled with the SKU info.
        helper.setText(R.id.time, item.getSku_info());
        helper.setText(R.id.comment, item.getContent());
        ImageView image_headimg = (ImageView) helper.getView(R.id.icon);


        ImageLoader.getInstance().displayImage(image_headimg, item.getHeadimgurl());
        //给RatingBar设置值
        String star = item.getStar();
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingbar);
        // The star value arrives as a String and is parsed, e.g. "4" gives 4.0f; a null or
        // non-numeric value throws.
        ratingBar.setRating(Float.valueOf(star));
        // The listener is replaced on every bind, so a recycled row opens the comment it now
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                CommonUtil.startActivity(context, ActivityProductManageCommentDetail.class, bundle);
            }
        });

    }


}
