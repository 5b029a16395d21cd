/*
 * Binds second-level category entries into the shared classify item layout, one cell per entry.
 * Each cell shows only the alternate title view and the second image, which carries the entry's
 * logo. The other parts of the layout are hidden on every bind. A cell tap is passed to the
 * optional listener with the holder's current layout position.
 */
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

public class ClassifySecondAdapterNoThree extends RecyclerView.Adapter<ClassifySecondAdapterNoThree.Holder> {

    private Context context;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX> data;


    public ClassifySecondAdapterNoThree(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX> data) {
        this.context = context;
        this.data = data;
    }


    /**
     * Checked at bind time, so it has to be set before binding for cells to become clickable.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener pOnItemClickListener) {
        this.onItemClickListener = pOnItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // tvTitle still gets the name even though it is hidden two lines below; only tvTitlef is
        // visible.
        holder.tvTitle.setText(data.get(position).getName());
        // Every visibility is set explicitly on each bind, because recycled holders would
        // otherwise keep the state left by an earlier entry.
        holder.tvTitlef.setVisibility(View.VISIBLE);
        holder.tvTitlef.setText(data.get(position).getName());
        holder.tvTitle.setVisibility(View.GONE);
        holder.ivImage.setVisibility(View.GONE);
        holder.ivImage2.setVisibility(View.VISIBLE);
        holder.rl_img.setVisibility(View.GONE);
        holder.mLinearLayout.setVisibility(View.GONE);
        // An empty logo skips loading. A null logo throws on equals and the exception is
        // swallowed. In both cases ivImage2 stays cleared on this bind.
        holder.ivImage2.setImageDrawable(null);
        try {
            if (!data.get(position).getLogo().equals("")) {
                ImageLoader.getInstance().displayImage(holder.ivImage2, data.get(position).getLogo());
                // The fit-to-bounds scaling is applied only when a load was started, that is, when
                // the logo is non-null and non-empty.
                holder.ivImage2.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        } catch (NullPointerException e) {
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the layout position at click time instead of the bind-time index.
                    int position = holder.getLayoutPosition();
                    onItemClickListener.OnItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the layout's views once per inflated cell, so binding does no view lookups.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivImage;
        ImageView ivImage2;
        RelativeLayout rl_img;
        TextView tvTitlef;
        LinearLayout mLinearLayout;

        public Holder(View view) {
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
