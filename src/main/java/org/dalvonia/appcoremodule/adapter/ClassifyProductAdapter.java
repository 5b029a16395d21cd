/*
 * A plain RecyclerView adapter for a category's product grid. It holds the caller's list by
 * reference, and getItemCount and onBindViewHolder both read it. Each row shows a title, image,
 * price, presale badge, activity text and distribution price. An optional listener gets taps along
 * with the row's current position.
 */
package org.dalvonia.appcoremodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.entity.ClassifyProductEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.viewlibrary.RoundImageView;

public class ClassifyProductAdapter extends RecyclerView.Adapter<ClassifyProductAdapter.MyHolder> {
    private List<ClassifyProductEntity.ListBean.ProductListBean> mDatas;
    protected Context context;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private String mPrice = "";


    public ClassifyProductAdapter(Context context, List<ClassifyProductEntity.ListBean.ProductListBean> listBeans) {
        // The list is not copied, so when the caller changes it, it must also call the adapter's
        // notify methods for the grid to match.
        this.mDatas = listBeans;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(mInflater.inflate(
                R.layout.recyclerview_classify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        ClassifyProductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);

        holder.mTvTitle.setText(productListBean.getTitle());

        ImageLoader.getInstance().displayImage(holder.mImageView, productListBean.getImg());

        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mTextViewPrice.setText("¥" + productListBean.getPrice());

        // is_presell and activity_info are compared by calling equals on them, so both must be
        // non-null; an empty activity_info hides its text.
        holder.iv_is_presell.setVisibility(productListBean.getIs_presell().equals("1") ? View.VISIBLE : View.GONE);
        holder.tv_activity_info.setVisibility(productListBean.getActivity_info().equals("") ? View.GONE : View.VISIBLE);
        holder.tv_activity_info.setText(productListBean.getActivity_info());


        // A null or empty distribution price hides tv_pink.
        if (productListBean.getDistribution_price() != null) {
            holder.tv_pink.setText(productListBean.getDistribution_price());
            holder.tv_pink.setVisibility(productListBean.getDistribution_price().equals("") ? View.GONE : View.VISIBLE);
        } else {
            holder.tv_pink.setText("");
            holder.tv_pink.setVisibility(View.GONE);
        }


        // The click handler is attached only if a listener was already set when the row is bound,
        // so rows bound before setOnItemClickLitener stay unclickable until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it stays correct after rows move without being rebound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Looks up the row's views once per inflated item, so later binds reuse them without calling
     * findViewById again.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        RoundImageView mImageView;
        TextView tv_activity_info;
        TextView mTvTitle;
        ImageView iv_is_presell;
        TextView mTextViewPrice;
        TextView tv_pink;

        public MyHolder(View itemView) {

            super(itemView);
            tv_activity_info = itemView.findViewById(R.id.tv_activity_info);
            mImageView = itemView.findViewById(R.id.ivImage);
            iv_is_presell = itemView.findViewById(R.id.iv_is_presell);
            mTvTitle = itemView.findViewById(R.id.tvTitle);
            mTextViewPrice = itemView.findViewById(R.id.tv_price);
            tv_pink = itemView.findViewById(R.id.tv_pink);

        }


    }


}
