/*
 * Binds product search results. convert first picks an action bar from the status fixed at
 * construction, then the type string can override that choice with a comment bar that opens the
 * product's comment list. The presenter arrives through the constructor, so clicks work as soon as
 * the adapter exists. Delete, take-off-sale, put-on-sale, move-to-storehouse, add-stock and group
 * actions pass a code, the bound position and the product id to ProductManageSearchPresenter,
 * using the same codes as ProductManageNewAdapter. There is no selection state; each bind rebuilds
 * the row from the item alone.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.Presenter.ProductManageSearchPresenter;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityProductManageCommentList;
import org.dalvonia.merchantmodule.entity.ProductManageSearchEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * Adapter for search results. It uses the same status bars as ProductManageNewAdapter, keyed by
 * status, plus a comment mode when type is "comment". There is no multi-select checkbox.
 */
public class ProductManageSearchAdapter extends BaseQuickAdapter<ProductManageSearchEntity.ListBean.ProductListBean,BaseViewHolder> {

    /**
     * Used only to start the comment list activity in comment mode.
     */
    private Context context;
    /**
     * Set once in the constructor and called by every action handler except edit and comment.
     */
    private ProductManageSearchPresenter mPresenter;

    /**
     * status selects the action bar ("1", "2" or "3"), and type set to "comment" replaces that bar
     * with the comment entry.
     */
    public ProductManageSearchAdapter(Context context,ProductManageSearchPresenter presenter,List<ProductManageSearchEntity.ListBean.ProductListBean> data,String status,String type) {
        super(R.layout.item_product_manage_search, data);

        this.context = context;
        this.mPresenter = presenter;
        this.status = status;
        this.type = type;
    }

    /**
     * Field initializers run before the constructor body, so these "" defaults are always
     * overwritten by the constructor's values, even though the fields are declared after it.
     */
    private String status = "";
    private String type = "";

    @Override
    protected void convert(BaseViewHolder helper, ProductManageSearchEntity.ListBean.ProductListBean item) {
        // Captured at bind time; the handlers below report this value, not the position at the
        // time of the click.
        final int position = helper.getLayoutPosition();

        ImageView img = helper.getView(R.id.img);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView count_stock = helper.getView(R.id.count_stock);
        TextView count_sale = helper.getView(R.id.count_sale);

        RelativeLayout rel_bottom = helper.getView(R.id.rel_bottom);

        LinearLayout lin_upsale = helper.getView(R.id.lin_upsale);//出售中
        LinearLayout lin_upsale_edit = helper.getView(R.id.lin_upsale_edit);
        LinearLayout lin_upsale_downsale = helper.getView(R.id.lin_upsale_downsale);
        LinearLayout lin_upsale_delete = helper.getView(R.id.lin_upsale_delete);
        LinearLayout lin_upsale_selectgroup = helper.getView(R.id.lin_upsale_selectgroup);

        LinearLayout lin_emptystock = helper.getView(R.id.lin_emptystock);//缺货中
        LinearLayout lin_emptystock_edit = helper.getView(R.id.lin_emptystock_edit);
        LinearLayout lin_emptystock_addstock = helper.getView(R.id.lin_emptystock_addstock);
        LinearLayout lin_emptystock_delete = helper.getView(R.id.lin_emptystock_delete);
        LinearLayout lin_emptystock_movetostorehouse = helper.getView(R.id.lin_emptystock_movetostorehouse);

        LinearLayout lin_storehouse = helper.getView(R.id.lin_storehouse);//仓库中
        LinearLayout lin_storehouse_edit = helper.getView(R.id.lin_storehouse_edit);
        LinearLayout lin_storehouse_upsale = helper.getView(R.id.lin_storehouse_upsale);
        LinearLayout lin_storehouse_delete = helper.getView(R.id.lin_storehouse_delete);

        LinearLayout lin_comment = helper.getView(R.id.lin_comment);

        LinearLayout lin_child = helper.getView(R.id.lin_child);

        // Unlike ProductManageNewAdapter, each status branch also hides lin_comment, so a row
        // shows only the status bar unless type overrides it below.
        if (status.equals("1")) {
            lin_upsale.setVisibility(View.VISIBLE);
            lin_emptystock.setVisibility(View.GONE);
            lin_storehouse.setVisibility(View.GONE);
            lin_comment.setVisibility(View.GONE);

            lin_upsale_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            lin_upsale_downsale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 2 is sent by the take-off-sale button; the presenter shows the matching
                    // confirmation dialog.
                    mPresenter.showDialogTips(2,position,item.getProduct_id());
                }
            });

            lin_upsale_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogTips(1,position,item.getProduct_id());
                }
            });

            lin_upsale_selectgroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the presenter for the group list so that this product can be assigned
                    // to a group.
                    mPresenter.getGroupTitle(position,item.getProduct_id());
                }
            });
        }else if (status.equals("2")) {
            lin_upsale.setVisibility(View.GONE);
            lin_emptystock.setVisibility(View.VISIBLE);
            lin_storehouse.setVisibility(View.GONE);
            lin_comment.setVisibility(View.GONE);

            lin_emptystock_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            lin_emptystock_addstock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Add stock goes to its own dialog method with code 6, as in
                    // ProductManageNewAdapter.
                    mPresenter.showDialogAddStock(6,position,item.getProduct_id());
                }
            });

            lin_emptystock_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogTips(1,position,item.getProduct_id());
                }
            });

            lin_emptystock_movetostorehouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 4 is sent by the move-to-storehouse button.
                    mPresenter.showDialogTips(4,position,item.getProduct_id());
                }
            });
        }else if (status.equals("3")) {
            lin_upsale.setVisibility(View.GONE);
            lin_emptystock.setVisibility(View.GONE);
            lin_storehouse.setVisibility(View.VISIBLE);
            lin_comment.setVisibility(View.GONE);

            lin_storehouse_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            lin_storehouse_upsale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 3 is sent by the put-on-sale button in the storehouse tab.
                    mPresenter.showDialogTips(3,position,item.getProduct_id());
                }
            });

            lin_storehouse_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogTips(1,position,item.getProduct_id());
                }
            });

        }

        // This check runs after the status branch, so it wins. For example, status "1" with type
        // "comment" hides the on-sale bar and shows only the comment bar. The status bar's
        // listeners stay attached but cannot be reached while their bar is hidden. If status
        // matches none of "1", "2" or "3" and type is not "comment", lin_comment keeps the
        // layout's default visibility.
        if (type.equals("comment")) {
            lin_upsale.setVisibility(View.GONE);
            lin_emptystock.setVisibility(View.GONE);
            lin_storehouse.setVisibility(View.GONE);
            lin_comment.setVisibility(View.VISIBLE);
            lin_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the product id is passed; the comment list activity reads it under the
                    // key "id".
                    Bundle bundle = new Bundle();
                    bundle.putString("id",item.getProduct_id());
                    CommonUtil.startActivity(context, ActivityProductManageCommentList.class,bundle);
                }
            });
        }

        tvName.setText(item.getTitle());
        ImageLoader.getInstance().displayImage(img,item.getImg());
        // Unlike ProductManageNewAdapter, there is no substitution for a zero price, so "0.00" is
        // shown as "¥ 0.00".
        tvPrice.setText("¥ "+item.getPrice());
        count_stock.setText(item.getNum());
        count_sale.setText(item.getSale_num());
    }
}
