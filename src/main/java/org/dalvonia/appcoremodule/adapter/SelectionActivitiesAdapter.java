/*
 * Binds each product entry of a list to a card layout. convert fills in the image, price, title,
 * badges and a line that shows either the commission or the original price, and it makes the whole
 * card open a detail screen for the entry's id. Both constructor flags stay fixed for the life of
 * the adapter. isShowNewPerson applies to every row alike. haveDiffColumn is read once, when the
 * adapter is attached, and if it is set the adapter installs a span lookup that mixes wide and
 * narrow cells on a GridLayoutManager.
 */
package org.dalvonia.appcoremodule.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;

import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.entity.SelectionActivitiesEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class SelectionActivitiesAdapter extends BaseQuickAdapter<SelectionActivitiesEntity.ListBeanX.ListBean, BaseViewHolder> {

    /**
     * Read only in onAttachedToRecyclerView, so its value at attach time is the one that counts.
     */
    private boolean haveDiffColumn;/*是否有差分列*/
    /**
     * Gives every row the same badge visibility; no item field changes it.
     */
    private boolean isShowNewPerson;
    public SelectionActivitiesAdapter(@Nullable List<SelectionActivitiesEntity.ListBeanX.ListBean> data, boolean haveDiffColumn, boolean isShowNewPerson) {
        super(R.layout.activities_product_item, data);
        this.haveDiffColumn = haveDiffColumn;
        this.isShowNewPerson = isShowNewPerson;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelectionActivitiesEntity.ListBeanX.ListBean item) {
        ImageLoader.getInstance().displayImage(((ImageView) helper.getView(R.id.image)), item.getImg());
        helper.setText(R.id.tv_price, "¥" + item.getPrice())/*价格*/
                .setText(R.id.tv_title, item.getTitle())/*标题*/;

        // 是否显示新人专享
        helper.setVisible(R.id.iv_new_person, isShowNewPerson);

        final TextView tv_price_info = (TextView) helper.getView(R.id.tv_price_info);//收益
        ImageView iv_is_presell = (ImageView) helper.getView(R.id.iv_is_presell);//预售
        // The badge shows only when the flag is exactly the string "1". A null flag or any other
        // value hides it, and GONE also removes the space it took.
        iv_is_presell.setVisibility(("1".equals(item.getIs_presell()) ? View.VISIBLE : View.GONE));
        // A null or empty commission falls back to the original price, shown in a muted color with
        // strike-through. Otherwise the commission text replaces it in the highlight color.
        if (item.getCommission() == null || item.getCommission().length() == 0) {
            tv_price_info.setTextColor(mContext.getResources().getColor(R.color.app_text_light));
            tv_price_info.setPaintFlags(tv_price_info.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_price_info.setText("¥" + item.getOprice());
        } else {
            tv_price_info.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
            // recycled views may still carry the strike-through from the original-price case
            tv_price_info.getPaint().setFlags(tv_price_info.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tv_price_info.setText(item.getCommission());
        }

        // The listener is replaced on every bind, so a recycled card always opens the entry it
        // currently shows. The entry's id travels under the key "id" to whatever class the route
        // key resolves to.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_PRODUCT_DETAIL"), bundle);
            }
        });


    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Requires the RecyclerView to already use a GridLayoutManager, because the cast fails
        // otherwise. With the flag off, the span setup already in place is left alone.
        if (haveDiffColumn) {
            final GridLayoutManager gridManager = ((GridLayoutManager) recyclerView.getLayoutManager());
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Counting from the first position after the header count, every third item
                    // takes 2 spans and the two after it take 1 each. With one header: position 0
                    // gets 2, 1 gets 2, 2 and 3 get 1, and 4 gets 2. With no header: 0 gets 2, 1
                    // and 2 get 1, and 3 gets 2.
                    if (position == 0 && getHeaderLayoutCount() != 0) {
                        return 2;
                    } else if ((position - getHeaderLayoutCount()) % 3 == 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });

        }
    }
}
