/*
 * Shows a paged group-buy goods list with pull-to-refresh and load-more, fetched through a
 * ViewModel from "group/index" with a page parameter. init wires up the list and the refresh
 * callbacks and then starts the first load. Every result passes through setResponseData, which
 * stops the loading state, hands the entity to the model for sharing, and either replaces or
 * appends the goods depending on mPage. A header with a banner image and a rules link is added to
 * the adapter once and refreshed on every successful response.
 */
package org.dalvonia.activityentrancemodule.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fyp.routeannotation.Route;

import java.util.HashMap;
import java.util.Map;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.adapter.SpellGroupListAdapter;
import org.dalvonia.activityentrancemodule.databinding.ActivitySpellGroupListBinding;
import org.dalvonia.activityentrancemodule.entity.SpellGroupListEntity;
import org.dalvonia.activityentrancemodule.model.SpellGroupListModel;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.base.NetEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

@Route("SPELL_GROUP_LIST_ACTIVITY")
public class SpellGroupListActivity extends BaseActivity {

    private SpellGroupListAdapter mAdapter;
    private ImageView mHead;
    /**
     * 1-based page to request; refresh resets it to 1, load-more increments it, and a failed load
     * rolls it back.
     */
    private int mPage = 1;
    private ActivitySpellGroupListBinding mBinding;
    /**
     * Latest successful response; it is null until the first one, which keeps the share button
     * inert.
     */
    private SpellGroupListEntity mEntity;
    SpellGroupListModel mModel;
    private TextView tvRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_spell_group_list);
        init();
    }

    private void init() {
        mModel = ViewModelProviders.of(this).get(SpellGroupListModel.class);
        mAdapter = new SpellGroupListAdapter(null,mModel);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvList.setAdapter(mAdapter);
        mBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more, which an earlier empty page turned off through
                // loadComplete.
                mBinding.refresh.loadMoreEnabled();
                mPage = 1;
                initData();
            }
        });
        mBinding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                initData();
            }
        });

        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until a response has loaded, because the model needs the entity that
                // setResponseData passes to it.
                if (mEntity == null)
                    return;
                mModel.shareList(SpellGroupListActivity.this.context);
            }
        });
        // Shows the spinner for the first load; the response handler stops it.
        mBinding.refresh.setRefreshing(true);
        initData();
    }

    private void initData() {
        Map<String ,String> map = new HashMap<>();
        map.put("page",String.valueOf(mPage));
        mModel.getData("group/index",map,SpellGroupListEntity.class).observe(SpellGroupListActivity.this, new Observer<NetEntity<SpellGroupListEntity>>() {
            @Override
            public void onChanged(@Nullable NetEntity<SpellGroupListEntity> netEntity) {
                setResponseData(netEntity);
            }
        });
    }

    private void setResponseData(NetEntity<SpellGroupListEntity> netEntity) {
        // Both loading indicators stop on success and on failure alike.
        mBinding.refresh.setRefreshing(false);
        mBinding.refresh.loadFinish();
        if (netEntity.getCode().equals("40000")) {
            mEntity = netEntity.getEntity();
            mModel.setEntity(mEntity);
            setData();
            String grade_id = mEntity.getUserInfo().getGradeId();
            // The user counts as a shopkeeper when the grade id is present and not "0": "2" is
            // one, while "0" or null is not.
            mAdapter.setShopKeeper(grade_id != null && !grade_id.equals("0"));
            // Page 1 (the initial load or a refresh) replaces the list; later pages append to it.
            if (mPage == 1) {
                mAdapter.setNewData(mEntity.getList().getGoods_list());
            } else {
                mAdapter.addData(mEntity.getList().getGoods_list());
            }
            // An empty page marks the end, and loadComplete stops further load-more until the next
            // refresh.
            if(mEntity.getList().getGoods_list().size() == 0){
                mBinding.refresh.loadComplete();
            }
        } else {
            // Rolls back the increment so the next load-more asks for the same page: a failed page
            // 3 leaves mPage at 2, and the next load-more requests page 3 again.
            if (mPage > 1) {
                mPage--;
            }
            Toast(netEntity.getHint());
        }
    }

    //设置数据
    private void setData() {
        // The toolbar title is set only once, from the first successful response.
        if (mBinding.toolbar.getTitle() == null) {
            initToolBar(mBinding.toolbar, mEntity.getList().getActivity_item().getTitle());
        }

        // The header is inflated and added only once; its views are kept in mHead and tvRule for
        // later responses.
        if (mAdapter.getHeaderLayoutCount() == 0) {
            View head = View.inflate(context, R.layout.group_list_head, null);
            mHead = head.findViewById(R.id.image);
            tvRule = head.findViewById(R.id.tv_rule);
            mAdapter.addHeaderView(head);
        }
        ImageLoader.getInstance().displayImage(mHead, mEntity.getList().getActivity_item().getImg());

        // The listener is set again on every response and reads mEntity at click time, so it opens
        // the latest rules URL.
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mEntity.getList().getRule());
                startActivity(ActivityWeb.class, bundle);
            }
        });
    }
}
