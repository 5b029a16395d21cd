/*
 * Binds each product to a row showing its image, title, price prefixed with ¥, and stock and sales
 * counts. Tapping the comment area opens the product comment list screen, with the product id in
 * the bundle under "id".
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityProductManageCommentList;
import org.dalvonia.merchantmodule.entity.ProductManageNewEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class CommentManageAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean, BaseViewHolder> {
    /**
     * Public handle on the list given to the constructor, which replaces this empty initial list.
     */
    public List<ProductManageNewEntity.ListBean.ProductListBean> data = new ArrayList<>();
    private Context context;

    /**
     * The context passed in here, not the base adapter's, is the one used to start the comment
     * screen.
     */
    public CommentManageAdapter(Context context,List<ProductManageNewEntity.ListBean.ProductListBean> data) {
        super(R.layout.item_comment_manage,data);
        this.context=context;
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageNewEntity.ListBean.ProductListBean item) {
        ImageView iv_img = helper.getView(R.id.img);
        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_price=helper.getView(R.id.tv_price);
        TextView tv_stock=helper.getView(R.id.count_stock);
        TextView tv_sale=helper.getView(R.id.count_sale);
        LinearLayout linearLayout_comment=helper.getView(R.id.lin_comment);
        LinearLayout lin_child=helper.getView(R.id.lin_child);
        tv_name.setText(item.getTitle());
        ImageLoader.getInstance().displayImage(iv_img,item.getImg());
        // The price is shown as received, with only the currency sign and a space in front.
        tv_price.setText("¥ "+item.getPrice());
        tv_stock.setText(item.getNum());
        tv_sale.setText(item.getSale_num());
        lin_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
            }
        });
        linearLayout_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // The comment screen reads the product id from the key "id".
                bundle.putString("id",item.getProduct_id());
                CommonUtil.startActivity(context, ActivityProductManageCommentList.class, bundle);
            }
        });

    }
}
