/*
 * Shows the child categories as rows of a name and a logo. The row layout holds more views than
 * this adapter uses, so each bind hides the title, image, image container and price views and
 * shows only tvTitlef and ivImage2. The logo loads through the shared image loader. Clicks go to
 * an optional listener with the holder's current layout position.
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

/*第三级分类*/
public class LevelThreeAdapter extends RecyclerView.Adapter<LevelThreeAdapter.Holder> {
    private Context context;
    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show up on the
     * next bind and in getItemCount.
     */
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX.ChildBean> data;

    public LevelThreeAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX.ChildBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent for its layout params but not attached, because
        // the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        //标题
        holder.tvTitlef.setText(data.get(position).getName());
        holder.tvTitlef.setVisibility(View.VISIBLE);
        holder.tvTitle.setVisibility(View.GONE);
        holder.ivImage.setVisibility(View.GONE);
        holder.rl_img.setVisibility(View.GONE);
        holder.ivImage2.setVisibility(View.VISIBLE);
        holder.mLinearLayout.setVisibility(View.GONE);
        // A null or empty logo skips loading. In both cases ivImage2 is left cleared.
        try{
            String logo = data.get(position).getLogo();
            // Clearing first stops a recycled holder from showing the previous row's logo while
            // the new one loads.
            holder.ivImage2.setImageDrawable(null);
            if(logo != null && !logo.equals(""))
                ImageLoader.getInstance().displayImage(holder.ivImage2, logo);
        }catch (NullPointerException e){

        }

        //点击事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row was bound, so
                    // a row that has moved since then reports where it is now.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.OnItemClick(holder.itemView, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The six views are looked up once for each inflated row and then reused on every bind.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        RelativeLayout rl_img;
        ImageView ivImage2;
        TextView tvTitle;
        TextView tvTitlef;
        LinearLayout mLinearLayout;

        public Holder(View itemView) {
            super(itemView);
            rl_img = (RelativeLayout) itemView.findViewById(R.id.rl_img);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            ivImage2 = (ImageView) itemView.findViewById(R.id.ivImage2);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvTitlef = (TextView) itemView.findViewById(R.id.tvTitlef);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_price);
        }
    }

    /**
     * The listener stays null until setOnItemClickListener is called.
     */
    private LevelThreeAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(LevelThreeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The position passed here is the holder's layout position at click time.
         */
        void OnItemClick(View view, int postion);
    }
}
