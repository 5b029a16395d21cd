/*
 * Renders product rows through BaseQuickAdapter, whose convert runs each time a row is bound and
 * picks one of three action bars from the status string fixed at construction. Edit buttons open
 * ActivityAddProduct with an edit bundle. The other buttons pass a numeric action code, the row's
 * layout position and the product id to the ProductManagePresenter given through setPresenter. In
 * multi-select mode the bottom bar is replaced by a checkbox whose state is written back into the
 * item and reported to the CheckBoxChangeListener. Both setters must be called before a row can be
 * clicked or checked, because the handlers call those fields directly.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.Presenter.ProductManagePresenter;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityAddProduct;
import org.dalvonia.merchantmodule.entity.ProductManageNewEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * Lists the products of one status tab. status picks which action bar a row shows: "1" on sale, "2"
 * out of stock, "3" in storehouse. flag switches rows into multi-select mode.
 */
public class ProductManageNewAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean,BaseViewHolder> {

    /**
     * Used to resolve the edit title string and to start ActivityAddProduct.
     */
    private Context context;

    /**
     * Same list instance that is handed to the base class, so changes to it are seen by the
     * adapter on the next notify and rebind.
     */
    public List<ProductManageNewEntity.ListBean.ProductListBean> data = new ArrayList<>();

    /**
     * Receives every action except edit; it stays null until setPresenter is called.
     */
    private ProductManagePresenter mPresenter;

    /**
     * Told about each checkbox change; it must be set before multi-select mode is shown.
     */
    private CheckBoxChangeListener checkBoxChangeListener;

    /**
     * Read only inside convert, so changing it affects rows only when they are next bound, for
     * example after notifyDataSetChanged.
     */
    public boolean flag = false;

    /**
     * Compared with "1", "2" and "3" in convert; any other value sets no bar visibility and
     * attaches no action listeners.
     */
    private String status = "";

    public ProductManageNewAdapter(Context context, List<ProductManageNewEntity.ListBean.ProductListBean> data,String status) {
        super(R.layout.item_product_manage, data);

        this.context = context;

        this.data = data;

        this.status = status;
    }

    public void setPresenter(ProductManagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductManageNewEntity.ListBean.ProductListBean item) {
        // Captured at bind time, so every handler in this row reports the position from the row's
        // latest bind rather than looking it up at click time.
        final int position = helper.getLayoutPosition();

        CheckBox checkBox = helper.getView(R.id.checkbox);
        ImageView img = helper.getView(R.id.img);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView count_stock = helper.getView(R.id.count_stock);
        TextView count_sale = helper.getView(R.id.count_sale);
        LinearLayout lin_child = helper.getView(R.id.lin_child);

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

        // Each branch sets all three bars explicitly, so the result does not depend on the
        // layout's default visibility. Action codes sent to showDialogTips by the buttons: 1
        // delete (in every tab), 2 take off sale, 3 put on sale, 4 move to storehouse; add stock
        // uses showDialogAddStock with 6.
        if (status.equals("1")) {
            lin_upsale.setVisibility(View.VISIBLE);
            lin_emptystock.setVisibility(View.GONE);
            lin_storehouse.setVisibility(View.GONE);

            // The edit bundle carries the product id, the publish endpoint path and the edit
            // title, and it is built the same way in all three tabs.
            lin_upsale_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",item.getProduct_id());
                    bundle.putString("url","merchants_goods/publish_goods");
                    bundle.putString("name",context.getString(R.string.title_edit_product));
                    CommonUtil.startActivity(context, ActivityAddProduct.class,bundle);
                }
            });

            lin_upsale_downsale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    // Asks the presenter for group titles for this product so that a group can be
                    // chosen for it.
                    mPresenter.getGroupTitle(position,item.getProduct_id());
                }
            });
        }else if (status.equals("2")) {
            lin_upsale.setVisibility(View.GONE);
            lin_emptystock.setVisibility(View.VISIBLE);
            lin_storehouse.setVisibility(View.GONE);

            lin_emptystock_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",item.getProduct_id());
                    bundle.putString("url","merchants_goods/publish_goods");
                    bundle.putString("name",context.getString(R.string.title_edit_product));
                    CommonUtil.startActivity(context, ActivityAddProduct.class,bundle);
                }
            });

            lin_emptystock_addstock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Add stock uses its own dialog method, not showDialogTips, with code 6.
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
                    mPresenter.showDialogTips(4,position,item.getProduct_id());
                }
            });
        }else if (status.equals("3")) {
            lin_upsale.setVisibility(View.GONE);
            lin_emptystock.setVisibility(View.GONE);
            lin_storehouse.setVisibility(View.VISIBLE);

            lin_storehouse_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",item.getProduct_id());
                    bundle.putString("url","merchants_goods/publish_goods");
                    bundle.putString("name",context.getString(R.string.title_edit_product));
                    CommonUtil.startActivity(context, ActivityAddProduct.class,bundle);
                }
            });

            lin_storehouse_upsale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

        // Multi-select mode hides the whole bottom action bar and shows the checkbox; normal mode
        // does the reverse.
        if (flag ) {
            rel_bottom.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
        }else {
            rel_bottom.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        }

        tvName.setText(item.getTitle());
        ImageLoader.getInstance().displayImage(img,item.getImg());
        // The comparison is exact on the string, so "0.00" or "0" shows "面议" while "0.0" shows "¥
        // 0.0", and "12.50" shows "¥ 12.50".
        tvPrice.setText(item.getPrice().equals("0.00") || item.getPrice().equals("0") ? "面议" : ("¥ "+item.getPrice()));
        count_stock.setText(item.getNum());
        count_sale.setText(item.getSale_num());

        // The listener is replaced before the checked state is restored below. Without that order,
        // a recycled checkbox would still hold the listener for the item it showed before and
        // would write the restored state into that item.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Stores the state on the item itself, which is how the selection survives
                // scrolling and recycling.
                if (isChecked) {
                    item.setCheck(true);
                }else {
                    item.setCheck(false);
                }
                // Called on every change, including one caused by the setChecked call below when a
                // recycled checkbox held a different state.
                checkBoxChangeListener.checkBoxChange();
            }
        });

        // Restores the checkbox from the item because recycled views keep the previous row's
        // checked state.
        if (item.isCheck()) {
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
    }

    //点击全选
    public interface CheckBoxChangeListener {
        /**
         * Called after the item's check flag has been updated, so the data list already reflects
         * the new selection when this runs.
         */
        void checkBoxChange();
    }
    /**
     * Must be set before flag is turned on, because every checkbox change calls this listener.
     */
    public void setCheckBoxChangeListener(CheckBoxChangeListener checkBoxChangeListener) {
        this.checkBoxChangeListener = checkBoxChangeListener;
    }


}
