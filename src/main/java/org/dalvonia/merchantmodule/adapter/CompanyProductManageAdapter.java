package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.entity.CompanyPrductEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

/**
 * The shop's products in a grid, each with a check box. mDataId holds the ids of the checked
 * products, which the manage screen deletes or sends to an activity.
 */
public class CompanyProductManageAdapter extends RecyclerView.Adapter<CompanyProductManageAdapter.MyHolder> {
    public static List<String> mDataId = new ArrayList<>();
    private List<CompanyPrductEntity.ListBean.ProductListBean> mDatas;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private Map<Integer, Boolean> checkMap = new HashMap<>();

    public CompanyProductManageAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> list) {
        mDatas = list;
        mInflater = LayoutInflater.from(context);
        configCheckMap(false);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    /** Checks or clears every row. */
    public void configCheckMap(boolean checked) {
        mDataId.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            checkMap.put(i, checked);
            if (checked && !mDataId.contains(mDatas.get(i).getProduct_id())) {
                mDataId.add(mDatas.get(i).getProduct_id());
            }
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(mInflater.inflate(R.layout.item_company_product_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final CompanyPrductEntity.ListBean.ProductListBean item = mDatas.get(position);
        holder.title.setText(item.getTitle());
        holder.price.setText("¥" + item.getPrice());
        ImageLoader.getInstance().displayImage(holder.image, item.getImg());
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(Boolean.TRUE.equals(checkMap.get(position)));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkMap.put(position, isChecked);
                if (isChecked) {
                    if (!mDataId.contains(item.getProduct_id())) {
                        mDataId.add(item.getProduct_id());
                    }
                } else {
                    mDataId.remove(item.getProduct_id());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        CheckBox checkBox;

        MyHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_product);
            title = itemView.findViewById(R.id.tv_title);
            price = itemView.findViewById(R.id.tv_price);
            checkBox = itemView.findViewById(R.id.cb_check);
        }
    }
}
