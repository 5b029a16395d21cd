/*
 * Renders the group-buy section of a goods detail page: the number of open groups, up to two of
 * them inline, and dialogs for the full list and for joining one group. fillData binds the inline
 * list and starts a seconds counter, which both dialogs subtract from each group's remaining time
 * so their countdowns stay current. A click on any listed group opens showOtherGroupInfo, and its
 * join button calls participateOtherGroup, which either buys directly or opens a spec picker. The
 * counter stops when the hosting LifecycleOwner reaches ON_DESTROY.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fyp.routeapi.RouteUtils;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.adapter.GroupDataAdapter;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailActivitySpellGroupBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.SelectGoodsDialog;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class GroupView extends DynamicView {
    private GoodsDetailActivitySpellGroupBinding mBinding;
    /**
     * Created in fillData. Its elapsed seconds are subtracted from each record's time so
     * countdowns reflect the time since the page was filled.
     */
    private CountDownGroupTimeTask countDownGroupTimeTask;
    /**
     * Built on the first showMoreGroup call and reused afterwards; later calls only refresh its
     * countdown times.
     */
    private Dialog mMoreDataDialog;

    public GroupView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.goods_detail_activity_spell_group, mParent, false);
        return mBinding.getRoot();
    }

    @Override
    protected void fillData() {
        // The arrow appears only when there are more records than the two shown inline.
        mBinding.tvArrows.setVisibility(mEntity.getList().getGroup().getRecord().size() > 2 ? View.VISIBLE : View.GONE);
        mBinding.tvNum.setText(mEntity.getList().getGroup().getRecordCount() + "人");
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // subList(0, 2) keeps the first two records, so an inline position equals the index in the
        // full record list that showOtherGroupInfo reads.
        GroupDataAdapter dataAdapter = new GroupDataAdapter(mEntity.getList().getGroup().getRecord().size() > 2 ? mEntity.getList().getGroup().getRecord().subList(0, 2) : mEntity.getList().getGroup().getRecord());
        mBinding.rvList.setAdapter(dataAdapter);
        mBinding.rvList.setNestedScrollingEnabled(false);
        countDownGroupTimeTask = new CountDownGroupTimeTask();
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showOtherGroupInfo(position);
            }
        });
        mBinding.llGroupMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreGroup();
            }
        });

        // mContext must implement LifecycleOwner, or this cast throws ClassCastException.
        final LifecycleOwner owner = (LifecycleOwner) mContext;
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                // Removing the pending tick ends the once-a-second repost chain. The observer then
                // unregisters itself so it runs only once.
                countDownGroupTimeTask.stop();
                owner.getLifecycle().removeObserver(this);
            }
        });
    }

    /**
     * position indexes the full record list. The dialog is built anew on each call and is not
     * kept.
     */
    public void showOtherGroupInfo(final int position) {
        final Dialog dialog = new Dialog(mContext);
        Window window = dialog.getWindow();
        // requestFeature has to come before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_other_group_info);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        ImageView iv = dialog.findViewById(R.id.iv_cancel);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        GoodsDetailEntity.ListBean.GroupBean.RecordBean recordBean = mEntity.getList().getGroup().getRecord().get(position);
        RecyclerView rv = dialog.findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The avatar adapter is created by name through RouteUtils, with the record's avatar list
        // passed as its single List constructor argument.
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) RouteUtils.getInstance(mContext)
                .getTargetInstance("GroupHeadListAdapter",
                        new Object[]{recordBean.getAvatar()},new Class<?>[]{List.class});
        rv.setAdapter(adapter);
        dialog.findViewById(R.id.tv_participate_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                participateOtherGroup(position);
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.tv_username)).setText(recordBean.getNickname());
        CountdownView countdownView = dialog.findViewById(R.id.time);
        // Remaining milliseconds are the record's time in seconds minus the seconds counted since
        // fillData. For a time of 3600 after 120 seconds, the countdown starts at 3,480,000 ms.
        countdownView.start((recordBean.getTime() - countDownGroupTimeTask.getTimePassed()) * 1000);
        ((TextView) dialog.findViewById(R.id.tv_rest_num)).setText(recordBean.getNumDetail() + "");
        dialog.show();
    }

    private void participateOtherGroup(int position) {
        // A record whose is_mine is "1" is the user's own group, so only a toast is shown.
        if ("1".equals(mEntity.getList().getGroup().getRecord().get(position).getIs_mine())) {
            CommonUtil.Toast(mContext,"你已经参与了该团~");
            return;
        }
        // Without specs there is nothing to pick, so groupBuy is called directly with quantity 1
        // and the record's group id. Otherwise SelectGoodsDialog opens in groupStock mode and
        // carries the same id in GroupParams.
        if (mEntity.getList().getSpec().size() == 0){
            Utils.groupBuy(mContext,mEntity.getList().getDetail().getId(),String.valueOf(1),null,
                    mEntity.getList().getGroup().getRecord().get(position).getGroup_record_id(),"2");
        }else
            SelectGoodsDialog.getInstance(mContext,mEntity,null).create("groupStock")
                    .group(new SelectGoodsDialog.GroupParams("2",mEntity.getList().getGroup().getRecord()
                            .get(position).getGroup_record_id()))
                    .UIStyle(new SelectGoodsDialog.UIStyle(true,null)).show();
    }

    private void showMoreGroup() {
        // The dialog and its adapter are set up only once; the code after this block runs on every
        // call.
        if (mMoreDataDialog == null) {
            mMoreDataDialog = new Dialog(mContext);
            Window window = mMoreDataDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            mMoreDataDialog.setContentView(R.layout.dialog_product_detail_activity_spell_group);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            RecyclerView rv = mMoreDataDialog.findViewById(R.id.rv_list);
            mMoreDataDialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMoreDataDialog.dismiss();
                }
            });
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            GroupDataAdapter dataAdapter = new GroupDataAdapter(mEntity.getList().getGroup().getRecord());
            rv.setAdapter(dataAdapter);
            // The prompt stays hidden when there are fewer than five records.
            mMoreDataDialog.findViewById(R.id.ll_prompt)
                    .setVisibility(mEntity.getList().getGroup().getRecord().size() < 5 ? View.GONE : View.VISIBLE);
            dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions here also index the full record list, because this adapter holds
                    // all records.
                    showOtherGroupInfo(position);
                    mMoreDataDialog.dismiss();
                }
            });
        }
        // Each countdown is recomputed from the counter and clamped at zero. With 100 seconds
        // passed, a time of 300 gives 200,000 ms and a time of 90 gives 0.
        List<Long> times = new ArrayList<>();
        long timePassed = countDownGroupTimeTask.getTimePassed();
        for (GoodsDetailEntity.ListBean.GroupBean.RecordBean recordBean : mEntity.getList().getGroup().getRecord()) {
            long result = recordBean.getTime() - timePassed;
            if (result < 0) result = 0;
            times.add(result * 1000);
        }
        ((GroupDataAdapter) ((RecyclerView) mMoreDataDialog.findViewById(R.id.rv_list)).getAdapter()).updateTime(times);
        mMoreDataDialog.show();
    }

    /**
     * Counts seconds from construction. A Handler posts message 1 after one second, and handling
     * it increments the count and posts again. The no-argument Handler binds to the Looper of the
     * constructing thread, so construction must happen on a thread that has one.
     */
    private static class CountDownGroupTimeTask{
        TimeHandler handler;
        private long timePassed;

        CountDownGroupTimeTask() {
            start();
        }

        private void start() {
            handler = new TimeHandler();
            handler.sendEmptyMessageDelayed(1,1000);
        }

        void stop(){
            // Only the pending message is removed, so timePassed keeps its last value. Nothing
            // restarts the counter, because start is private and only the constructor calls it.
            handler.removeMessages(1);
        }

        long getTimePassed() {
            return timePassed;
        }

        private class TimeHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1){
                    // The count is approximate, since each repost waits one second after the
                    // previous message was handled.
                    timePassed++;
                    sendEmptyMessageDelayed(1,1000);
                }
            }
        }

    }
}
