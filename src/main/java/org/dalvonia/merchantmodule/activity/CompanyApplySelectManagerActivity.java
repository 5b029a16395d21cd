/*
 * Shows a list of category choices and sends back the one the user taps. init reads two indices
 * and a JSON "data" string from the extras and parses the string into ChildBean objects.
 * ManagerAdapter builds a plain TextView row for each one. A tap posts a type-3 MsgsEvent carrying
 * the row index and the two indices unchanged, then closes the screen.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.databinding.ActivityCompanySelectManagerBinding;
import org.dalvonia.merchantmodule.entity.AddProductEntity;
import org.dalvonia.merchantmodule.event.MsgsEvent;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class CompanyApplySelectManagerActivity extends BaseActivity {

    private ActivityCompanySelectManagerBinding mBinding;
    /**
     * These are not used here; they are only sent back in the event so the receiver can find the
     * field that is being edited.
     */
    private int subPos,parentPos;
    private List<AddProductEntity.ListBean.SectionBean.ChildBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_company_select_manager);
        init();
    }

    private void init(){
        initToolBar(mBinding.toolbar, "请选择主营类目");

        Bundle bundle = getIntent().getExtras();
        subPos = bundle.getInt("product_position");
        parentPos = bundle.getInt("product_position0");
        // Parsed with fastjson; the row count and the row titles come straight from this list.
        data = JSON.parseArray(bundle.getString("data"), AddProductEntity.ListBean.SectionBean.ChildBean.class);

        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        mBinding.list.setAdapter(new ManagerAdapter());
    }

    private class ManagerAdapter extends RecyclerView.Adapter<ManagerAdapter.VH>{
        @NonNull
        @Override
        public org.dalvonia.merchantmodule.activity.CompanyApplySelectManagerActivity.ManagerAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is 44dp tall, with a 1dp bottom margin that leaves a gap between rows and
            // start padding of app_edge.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(context,44));
            lp.bottomMargin = CommonUtil.dip2px(context,1);
            int padding = (int) getResources().getDimension(R.dimen.app_edge);
            TextView v = new TextView(context);
            v.setBackgroundColor(Color.WHITE);
            v.setPadding(padding,0,0,0);
            v.setGravity(Gravity.CENTER_VERTICAL);
            v.setLayoutParams(lp);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull org.dalvonia.merchantmodule.activity.CompanyApplySelectManagerActivity.ManagerAdapter.VH holder, final int position) {
            TextView tv = (TextView) holder.convertView;
            tv.setText(data.get(position).getTitle());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is sent as a string; the type-3 handler in CompanyApplyActivity
                    // reads its choice back with Integer.parseInt(getNum()).
                    EventBus.getDefault().post(new MsgsEvent(3, position + "", parentPos, subPos));
                    // EventBus delivers a post made on the main thread straight to a MAIN-mode
                    // subscriber, so the form has been updated before this screen finishes.
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Extends BaseViewHolder only for its convertView field, which onBindViewHolder casts back
         * to the TextView.
         */
        class VH extends BaseViewHolder {

            VH(View itemView) {
                super(itemView);
            }
        }
    }
}
