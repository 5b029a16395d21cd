/*
 * Shows group-buy records with nickname, count, avatar and a countdown per row. When a row's time
 * is zero or below, or its countdown ends, the join button turns grey and reads as ended, and the
 * row stops taking clicks. Remaining times come from the list given to updateTime when it is set,
 * otherwise from each record's own time.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeannotation.Route;

import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

@Route("GroupDataAdapter")
public class GroupDataAdapter extends BaseQuickAdapter<GoodsDetailEntity.ListBean.GroupBean.RecordBean, BaseViewHolder> {

    /**
     * Milliseconds remaining per row, indexed by layout position, so it needs an entry for every
     * bound row. It stays null until updateTime is called.
     */
    private List<Long> time;

    public GroupDataAdapter(@Nullable List<GoodsDetailEntity.ListBean.GroupBean.RecordBean> data) {
        super(R.layout.rv_product_detail_activity_spell_group_item, data);
    }

    public void updateTime(List<Long> time) {
        this.time = time;
        // Rebinds every row so each countdown restarts from the new list.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsDetailEntity.ListBean.GroupBean.RecordBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_num, item.getNum());
        ImageLoader.getInstance().displayImage((ImageView) helper.getView(R.id.iv_img), item.getHeadimgurl());
        CountdownView countdownView = (CountdownView) helper.getView(R.id.cv_countdownView);

        long cdTime;
        if (this.time != null) {
            cdTime = this.time.get(helper.getLayoutPosition());
        } else {
            // The record's time is multiplied by 1000; 90 becomes 90000 milliseconds for start.
            cdTime = item.getTime() * 1000L;
        }
        countdownView.start(cdTime);

        // Reset on every bind because rows are reused and an ended row turned clickable off and
        // restyled the join button.
        helper.itemView.setClickable(true);
        TextView joinView = (TextView) helper.getView(R.id.tv_join);
        // The tag is written only on a holder's first bind, before any restyle, so it captures the
        // layout's own text, background and colours for the restore below.
        if (joinView.getTag() == null) {
            joinView.setTag(new Object[]{joinView.getText(), joinView.getBackground(), joinView.getTextColors()});
        }
        Object[] joinDefaults = (Object[]) joinView.getTag();
        joinView.setText((CharSequence) joinDefaults[0]);
        joinView.setBackground((Drawable) joinDefaults[1]);
        joinView.setTextColor((ColorStateList) joinDefaults[2]);
        // Zero or less means the group has already ended, so the ended style is applied at once
        // without waiting for the end listener.
        if (cdTime <= 0) {
            TextView tv_join = (TextView) helper.getView(R.id.tv_join);
            tv_join.setText("已结束");
            tv_join.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_btn_solid_cccccc));
            tv_join.setTextColor(Color.WHITE);

            //条目不可点击
            helper.itemView.setClickable(false);
        }

        //设置倒计时结束监听
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                TextView tv_join = (TextView) helper.getView(R.id.tv_join);
                tv_join.setText("已结束");
                tv_join.setBackground(mContext.getResources().getDrawable(R.drawable.bg_app_btn_solid_cccccc));
                tv_join.setTextColor(Color.WHITE);

                //条目不可点击
                helper.itemView.setClickable(false);
            }
        });

    }
}
