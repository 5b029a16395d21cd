/*
 * Builds the evaluation row: getView inflates it with data binding and keeps the binding, and
 * fillData, which must follow getView, sets the tap handler.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.GoodsEvaluateListActivity;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailCommentLayoutBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * The goods' evaluation row; a tap opens the evaluation list of this goods.
 */
public class CommentView extends DynamicView {
    private GoodsDetailCommentLayoutBinding binding;

    public CommentView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        // attachToParent is false, so the returned root is not yet a child of mParent.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.goods_detail_comment_layout, mParent, false);
        return binding.getRoot();
    }

    @Override
    protected void fillData() {
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The goods id is read on the tap, not when fillData runs, so the entity's current
                // value is sent under the key "id"; a null detail throws only at that point.
                bundle.putString("id", mEntity.getList().getDetail().getId());
                CommonUtil.startActivity(mContext, GoodsEvaluateListActivity.class, bundle);
            }
        });
    }
}
