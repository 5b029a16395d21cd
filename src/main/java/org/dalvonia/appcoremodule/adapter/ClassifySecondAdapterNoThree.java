package org.dalvonia.appcoremodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.entity.ClassifyEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

/**
 * Adapter for second-level categories shown as logo tiles. It uses a layout shared with other
 * lists, so on every bind it hides all views except tvTitlef and ivImage2.
 */
public class ClassifySecondAdapterNoThree extends RecyclerView.Adapter<ClassifySecondAdapterNoThree.Hodler> {

    private Context context;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX> data;


    public ClassifySecondAdapterNoThree(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX> data) {
        this.context = context;
        this.data = data;
    }


    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener pOnItemClickListener) {
        this.onItemClickListener = pOnItemClickListener;
    }

    @Override
    public Hodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Hodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Hodler hodler, int position) {
        hodler.tvTitle.setText(data.get(position).getName());
        // Every visibility is set on each bind so a recycled view never keeps another row's state.
        // tvTitle gets the name but stays hidden.
        hodler.tvTitlef.setVisibility(View.VISIBLE);
        hodler.tvTitlef.setText(data.get(position).getName());
        hodler.tvTitle.setVisibility(View.GONE);
        hodler.ivImage.setVisibility(View.GONE);
        hodler.ivImage2.setVisibility(View.VISIBLE);
        hodler.rl_img.setVisibility(View.GONE);
        hodler.mLinearLayout.setVisibility(View.GONE);
        // An empty logo skips loading. A null logo throws on equals and the exception is
        // swallowed. In both cases ivImage2 stays cleared on this bind.
        hodler.ivImage2.setImageDrawable(null);
        try {
            if (!data.get(position).getLogo().equals("")) {
                ImageLoader.getInstance().displayImage(hodler.ivImage2, data.get(position).getLogo());
                hodler.ivImage2.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        } catch (NullPointerException e) {
        }
        if (onItemClickListener != null) {
            hodler.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position at click time, not at bind time, so clicks still map to
                    // the right item after the list changes.
                    int position = hodler.getLayoutPosition();
                    onItemClickListener.OnItemClick(hodler.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Hodler extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivImage;
        ImageView ivImage2;
        RelativeLayout rl_img;
        TextView tvTitlef;
        LinearLayout mLinearLayout;

        public Hodler(View view) {
            super(view);
            rl_img = view.findViewById(R.id.rl_img);
            ivImage = view.findViewById(R.id.ivImage);
            ivImage2 = view.findViewById(R.id.ivImage2);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTitlef = view.findViewById(R.id.tvTitlef);
            mLinearLayout = view.findViewById(R.id.ll_price);
        }
    }
}
