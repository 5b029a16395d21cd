/*
 * Binds a list of second-level categories into rows, one row per entry, each showing the entry's
 * name. When an entry has children, its row also shows a nested three-column grid driven by a
 * LevelThreeAdapter. Tapping a grid cell opens CommProductSearchActivity with that child's cid as
 * "category_id". Tapping the row itself goes to the optional outer listener. The fields
 * levelAdapter and threeBeenList are shared across rows and are reassigned on every bind that has
 * children.
 */
package org.dalvonia.appcoremodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.activity.CommProductSearchActivity;
import org.dalvonia.appcoremodule.entity.ClassifyEntity;

/**
 * Holds the second-level entries; each entry's getChild() list becomes the data of that row's
 * inner grid.
 */
public class ClassifyProductAdapterWithThree extends RecyclerView.Adapter<ClassifyProductAdapterWithThree.MyHolder> {
    protected Context context;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX> data;
    private LevelThreeAdapter levelAdapter;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX.ChildBean> threeBeenList;


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Read at bind time, so it must be set before rows are bound for those rows to get a row click
     * handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public ClassifyProductAdapterWithThree(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBeanX> data) {
        this.context = context;
        this.data = data;
        // Calls data.size(), so a null list throws here instead of later in getItemCount.
        Log.e("data.size========", data.size() + "");
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_twoclassify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        holder.classifytitle.setText(data.get(position).getName());
        // Holders are recycled, so the grid is hidden first; otherwise a row without children
        // would keep showing the grid from an earlier entry.
        holder.rvProduct.setVisibility(View.GONE);

        // getChild() must be non-null for every entry, because size() is called on it directly.
        if (data.get(position).getChild().size() > 0) {
            holder.rvProduct.setVisibility(View.VISIBLE);
            initStyleGridNum3(holder.rvProduct);
            threeBeenList = data.get(position).getChild();
            levelAdapter = new LevelThreeAdapter(context, threeBeenList);
            holder.rvProduct.setAdapter(levelAdapter);
            // Must run after levelAdapter is assigned above, because LevelItemOnClick attaches its
            // listener to whatever the field holds at that moment.
            LevelItemOnClick(position);
        }
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time from the holder rather than taken from
                    // the bind argument, so it matches the current layout even if rows have moved
                    // since binding.
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView classifytitle;
        RecyclerView rvProduct;

        public MyHolder(View view) {
            super(view);
            classifytitle = view.findViewById(R.id.classifytitle);
            rvProduct = view.findViewById(R.id.rvProduct);

        }
    }

    /**
     * A new GridLayoutManager with span count 3 is installed on every bind, so nine children lay
     * out as three rows of three.
     */
    private void initStyleGridNum3(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * pos is captured by the anonymous listener, so each inner grid keeps the index of its own
     * outer row.
     */
    private void LevelItemOnClick(int pos) {
        levelAdapter.setOnItemClickListener(new LevelThreeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // The child list is fetched again from data at click time, because later binds
                // overwrite threeBeenList with another row's children.
                threeBeenList = data.get(pos).getChild();
                Bundle bundle = new Bundle();
                bundle.putString("category_id", threeBeenList.get(position).getCid());
                StartActivity(CommProductSearchActivity.class, bundle);

            }
        });
    }

    /**
     * The bundle's extras are added to the intent, and the activity is started from the adapter's
     * own context.
     */
    protected void StartActivity(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent(context, pClass);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
