/*
 * A plain RecyclerView adapter shows one product per row. onCreateViewHolder inflates a row and
 * caches its four views in MyHolder. onBindViewHolder fills those views from the product at that
 * position and sets a tap that opens the detail screen, found through the
 * "ACTIVITY_PRODUCT_DETAIL" route, with the product id. getItemCount reads the list size on every
 * call, so the caller must notify the adapter after changing the list.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fyp.routeapi.RouteUtils;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.ProductEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * The shop's product list, one product a row; it shows the caller's list as it changes, and a
 * tap opens the product.
 */
public class SecondaryClassifyListAdapter extends RecyclerView.Adapter<SecondaryClassifyListAdapter.MyHolder> {
    /**
     * The list is kept by reference and not copied; getItemCount and onBindViewHolder both read it
     * directly.
     */
    private List<ProductEntity.ListBean.ProductListBean> mDatas;
    private Context context;
    private LayoutInflater mInflater;

    public SecondaryClassifyListAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> list) {
        this.context = context;
        this.mDatas = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params apply.
        return new MyHolder(mInflater.inflate(R.layout.item_secondary_classify_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // item is final so the click listener opens the product bound now. The listener is
        // replaced on every bind, so a recycled row never keeps a previous product's tap.
        final ProductEntity.ListBean.ProductListBean item = mDatas.get(position);
        holder.title.setText(item.getTitle());
        // Unlike the grid cell in FragmentCompanyNewProductAdapter, the price here has no space
        // after the sign.
        holder.price.setText("¥" + item.getPrice());
        holder.sales.setText(item.getShow_salenum());
        ImageLoader.getInstance().displayImage(holder.image, item.getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The four views are looked up once per row, so later binds need no findViewById calls.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        TextView sales;

        MyHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_product);
            title = itemView.findViewById(R.id.tv_title);
            price = itemView.findViewById(R.id.tv_price);
            sales = itemView.findViewById(R.id.tv_sales);
        }
    }
}
