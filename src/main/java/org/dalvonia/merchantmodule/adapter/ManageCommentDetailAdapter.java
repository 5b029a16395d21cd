/*
 * Binds each reply row of a comment detail list: a header chosen by the reply's type code and the
 * reply's own content below it. BaseQuickAdapter inflates recycler_item_managecommentdetail once
 * per row and calls convert for each bound item, and the stored Context supplies the localized
 * header strings.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.ProductManageCommentDetailEntity;

/**
 * 评价详情adapter
 */
public class ManageCommentDetailAdapter extends BaseQuickAdapter<ProductManageCommentDetailEntity.ListBean.ReplyListBean, BaseViewHolder> {

    private Context mContext;

    public ManageCommentDetailAdapter(Context context, List<ProductManageCommentDetailEntity.ListBean.ReplyListBean> data) {
        super(R.layout.recycler_item_managecommentdetail, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductManageCommentDetailEntity.ListBean.ReplyListBean entity) {

        TextView title=helper.getView(R.id.title);
        TextView content=helper.getView(R.id.content);

        // getType() must be non-null because equals is called on it. Code "1" picks the shop
        // header, "2" the platform header and "3" the buyer header. Any other code leaves the
        // title untouched, so a recycled row keeps the header it had before.
        if(entity.getType().equals("1")){
            title.setText(mContext.getString(R.string.tips_shop_reply_head));
        }else if(entity.getType().equals("2")){
            title.setText(mContext.getString(R.string.tips_platform_reply_head));
        }else if(entity.getType().equals("3")){
            title.setText(mContext.getString(R.string.tips_buyer_reply_head));
        }

        content.setText(entity.getContent());


    }
}
