/*
 * Shows each after-sale log entry with its time, a remark in a colour sent by the server, optional
 * explanation text and a four-column grid of images. Each bind builds a new nested adapter for
 * that entry's images. Tapping an image opens PreviewImageActivity on the entry's full image list
 * at the tapped index.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.AfterTheDetailsEntity;
import org.dalvonia.utilsactivitylibrary.activity.PreviewImageActivity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

/**
 * 售后订单详情 adapter
 */

public class AfterTheDetailsAdapter extends BaseQuickAdapter<AfterTheDetailsEntity.ListBean.RefundLogBean, BaseViewHolder> {

    /**
     * Overwritten on every bind. Each row's RecyclerView keeps its own adapter, so this field only
     * holds the one bound last.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mImageAdapter = null;

    public AfterTheDetailsAdapter(List<AfterTheDetailsEntity.ListBean.RefundLogBean> data) {
        super(R.layout.rv_after_the_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterTheDetailsEntity.ListBean.RefundLogBean item) {
        TextView tv_explain = helper.getView(R.id.tv_explain); //物流信息
        RecyclerView rv_img = helper.getView(R.id.rv_img); //商家拒绝，售后说明图片

        //物流信息/售后说明
        tv_explain.setText(item.getExplain().replace("\\n", "\n"));
        // Literal "\\n" sequences in the explanation become real line breaks, and an empty
        // explanation hides the view.
        tv_explain.setVisibility(item.getExplain().equals("") ? View.GONE : View.VISIBLE);

        // Color.parseColor needs a form such as "#FF0000" and throws IllegalArgumentException on
        // anything else, so remarkColor must be a valid colour string.
        helper.setText(R.id.tv_created_at, item.getCreated_at()) //时间
                .setText(R.id.tv_remark, item.getRemark()) //商家拒绝理由
                .setTextColor(R.id.tv_remark, Color.parseColor(item.getRemarkColor())); //字体颜色

        // Four images per grid row.
        rv_img.setLayoutManager(new GridLayoutManager(mContext, 4));
        mImageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.after_sale_image_item, item.getImg()) {
            @Override
            protected void convert(BaseViewHolder helper, String url) {
                helper.getView(R.id.ivDelete).setVisibility(View.GONE); //隐藏删除按钮
                ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.imageview_item), url); //图片
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PreviewImageActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast needs getImg() to return an ArrayList at runtime. Any other
                        // List type throws ClassCastException.
                        bundle.putStringArrayList("list", (ArrayList<String>) item.getImg());
                        // This helper is the image cell's holder, so the position is the index
                        // within this entry's images: the third image sends 2.
                        bundle.putInt("position", helper.getLayoutPosition());
                        bundle.putString("flag", "flagtwo");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
        rv_img.setAdapter(mImageAdapter);
    }
}
