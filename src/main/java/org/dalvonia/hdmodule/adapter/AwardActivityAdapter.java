/*
 * Binds award campaign rows and styles the status tag by the type given at construction. Type 1
 * rows run a live countdown to the row's finish time, and type 2 rows show one of two award
 * messages and icons. Each countdown is a CountDown stored as a tag on its TextView, so a recycled
 * row cancels the previous timer before starting its own. Tapping any row opens ActivityWeb with
 * the row's web URL.
 */
package org.dalvonia.hdmodule.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.entity.AwardActivityEntity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.TimeUtils;

public class AwardActivityAdapter extends BaseQuickAdapter<AwardActivityEntity.ListBean.TableBean, BaseViewHolder> {
    /**
     * Set once per adapter; values other than 1 and 2 leave the tag with no background and the
     * rest-time view untouched.
     */
    private int type;

    public AwardActivityAdapter(int type, List<AwardActivityEntity.ListBean.TableBean> data) {
        super(R.layout.award_activity_list_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardActivityEntity.ListBean.TableBean item) {
        // The finish time is parsed as epoch seconds and compared with the current time in
        // seconds; a non-numeric value throws NumberFormatException. Example: a finish time 1000
        // seconds ahead gives restTime 1000.
        long restTime = Long.parseLong(item.getFinishTime()) - System.currentTimeMillis() / 1000;
        TextView tvRestTime = helper.getView(R.id.tv_rest_time);
        TextView tvStatus = helper.getView(R.id.tv_status);
        Drawable drawable = null;
        if (type == 1) {
            drawable = mContext.getResources().getDrawable(R.drawable.bg_app_red_small_radius_stroke);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.app_home_color));
            tvStatus.setText("进行中");
            // The tag keyed by this view's own id holds the timer from the view's previous
            // binding; cancelling it stops an older row's ticks from overwriting this row's text.
            Object oldTimer = tvRestTime.getTag(R.id.tv_rest_time);
            if (oldTimer instanceof CountDown) {
                ((CountDown) oldTimer).cancel();
            }
            // restTime is scaled back to milliseconds and ticks once a second. Example: restTime
            // 1000 gives a 1,000,000 ms countdown.
            CountDown countDown = new CountDown(restTime * 1000, 1000, tvRestTime);
            tvRestTime.setTag(R.id.tv_rest_time, countDown);
            countDown.start();
        } else if (type == 2) {
            drawable = mContext.getResources().getDrawable(R.drawable.bg_app_gray_small_radius_stroke);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
            tvStatus.setText("已结束");
            ImageView imgStatus = helper.getView(R.id.img_award_status);
            // Made visible again because a recycled row may have hidden it in the last branch
            // below.
            tvRestTime.setVisibility(View.VISIBLE);
            // "1" and "2" choose between two fixed messages and icons; any other value hides the
            // message and clears the icon.
            if(item.getAward().equals("1")){
                tvRestTime.setText("当前活动，未获得活动奖励");
                imgStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_award_not_get));
            }else if(item.getAward().equals("2")){
                tvRestTime.setText("当前活动，获得活动奖励");
                imgStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_award_has_got));
            }else{
                tvRestTime.setVisibility(View.GONE);
                imgStatus.setImageDrawable(null);
            }
        }
        // Null for types other than 1 and 2, which removes any background.
        tvStatus.setBackground(drawable);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_award_money, item.getRightMoney())
                .setText(R.id.tv_right_content, item.getRightContent());
        ImageView imageView = helper.getView(R.id.image);
        ImageLoader.getInstance().displayImage(imageView, item.getImg());
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getWebUrl());
                CommonUtil.startActivity(mContext, ActivityWeb.class, bundle);
            }
        });
    }

    private class CountDown extends CountDownTimer {
        private TextView tvTarget;

        public CountDown(long millisInFuture, long countDownInterval, TextView tvTarget) {
            super(millisInFuture, countDownInterval);
            this.tvTarget = tvTarget;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // TimeUtils splits the remaining seconds into four values, shown in order with day,
            // hour, minute and second labels.
            long[] temp = TimeUtils.getRestTime(millisUntilFinished / 1000);
            tvTarget.setText("距离活动结束".concat(temp[0] + "天" + temp[1] + "时" + temp[2] + "分" + temp[3] + "秒"));
        }

        @Override
        public void onFinish() {
        }
    }
}
