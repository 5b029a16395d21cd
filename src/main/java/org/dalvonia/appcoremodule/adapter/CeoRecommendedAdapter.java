/*
 * A list of recommendation posts in which each row shows the poster's name, avatar, title, time
 * and content, plus a vertical nested RecyclerView. That nested list shows the post's goods
 * through CeoRecommendedItemAdapter.
 */
package org.dalvonia.appcoremodule.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.entity.CeoRecommendedEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.viewlibrary.RoundImageView;

public class CeoRecommendedAdapter extends BaseQuickAdapter<CeoRecommendedEntity.ListBean.GoodsBeanX, BaseViewHolder> {
    private Context mContext;
    /**
     * This field is overwritten on every bind, so it only ever refers to the nested adapter of the
     * most recently bound row.
     */
    private CeoRecommendedItemAdapter mItemAdapter;

    public CeoRecommendedAdapter(Context context, @Nullable List<CeoRecommendedEntity.ListBean.GoodsBeanX> data) {
        super(R.layout.rv_ceo_recommended, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CeoRecommendedEntity.ListBean.GoodsBeanX goodsBeanX) {
        baseViewHolder.setText(R.id.tv_name, goodsBeanX.getNickname())
                .setText(R.id.tv_title, goodsBeanX.getTitle())
                .setText(R.id.tv_time, goodsBeanX.getCreated_at())
                .setText(R.id.tv_content, goodsBeanX.getContent());
        RoundImageView imageView = baseViewHolder.getView(R.id.iv_img);
        ImageLoader.getInstance().displayImage(imageView, goodsBeanX.getAvatar());
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_list_item);
        // Each bind sets up a new layout manager and nested adapter, so a recycled row shows the
        // new post's goods and not the ones from before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mItemAdapter = new CeoRecommendedItemAdapter(mContext, goodsBeanX.getGoods());
        recyclerView.setAdapter(mItemAdapter);

    }
}
