/*
 * Shows a paged home feed for one navigation id, loaded from "store/index" through
 * FragmentHomeModel and observed as LiveData. Each response's sections are flattened by
 * setAdapterData into typed rows for HomeParentAdapter, with a divider row, a title row and data
 * rows per section. The first page replaces the list and runs one-time extras: the shopkeeper
 * hint, the stored event dialog, the double-twelve background and the batch-share button. Later
 * pages append. The shared page field decides which of these paths a response takes, and
 * pull-to-refresh, load-more, failure retry and the "home_refresh" event all change it before
 * calling initData. A scroll listener tracks the total offset to show a return-to-top button.
 */
package org.dalvonia.appcoremodule.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.adapter.HomeParentAdapter;
import org.dalvonia.appcoremodule.databinding.Fragment1Binding;
import org.dalvonia.appcoremodule.entity.HomeEntity;
import org.dalvonia.appcoremodule.model.FragmentHomeModel;
import org.dalvonia.appcoremodule.utils.HomeItemDecoration;
import org.dalvonia.appcoremodule.utils.dialog.HomeEventDialog;
import org.dalvonia.appcoremodule.utils.dialog.HomeShopkeeper;
import org.dalvonia.utilslibrary.base.BaseLazyFragment;
import org.dalvonia.utilslibrary.base.MultiStatusView;
import org.dalvonia.utilslibrary.base.NetEntity;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHome extends BaseLazyFragment {

	private Fragment1Binding mBinding = null;

	private FragmentHomeModel mModel;

	private HomeEntity mEntity = null;

	private HomeParentAdapter mAdapter = null;

	/**
	 * Current page number sent to the server; 1 means replace the adapter data, and any higher
	 * value means append.
	 */
	private int page = 1;

	/**
	 * Navigation id from the "id" argument, sent as navId with every request.
	 */
	private String mNavigation;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment1,container, false);
		return mBinding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		initClick();
	}

	@Override
	public void onLazyInit() {
		super.onLazyInit();
		// Shows the spinner and starts from page 1; this is the only caller that passes true to
		// initData.
		mBinding.refresh.setRefreshing(true);
		page = 1;
		initData(true);
	}

	/**
	 * 判断组件类型
	 */
	private boolean isSupportType(String type) {
		// Sections whose type is not in this list are dropped entirely in setAdapterData,
		// including their divider and title rows.
		if (type.equals("carousel") || type.equals("scroll") ||
				type.equals("table") || type.equals("label_one") ||
				type.equals("label_two") || type.equals("label_three") ||
				type.equals("label_theme") || type.equals("page") ||
				type.equals("seckill") || type.equals("group") ||
				type.equals("activity_theme") || type.equals("activityTwelve") ||
				type.equals("bargain") || type.equals("recharge")
				) {
			return true;
		}
		return false;
	}

	private void setAdapterData(List<HomeEntity.ListBean.SectionBean> list) {
		List<HomeEntity.ListBean.SectionBean.SectionDatasBean> items = new ArrayList<>();
		HomeEntity.ListBean.SectionBean.SectionDatasBean mDatasBean;
		for (int i = 0; i < list.size(); i++) {
			HomeEntity.ListBean.SectionBean mBean = list.get(i);
			// A section becomes rows in this order: optional top "line", optional "title", its
			// data items, then an optional bottom "line". For example, a "table" section with 3
			// items, section_top "10", title shown and no bottom line gives 5 rows: line, title,
			// table 0, table 1, table 2.
			if (isSupportType(mBean.getSection_type())) {
				//+++++++++++++++++++顶部线条++++++++++++++++++++++++
				if (mBean.getSection_top().equals("10")) {
					mDatasBean = new HomeEntity.ListBean.SectionBean.SectionDatasBean();
					mDatasBean.setParent(mBean);
					mDatasBean.setLayoutType("line");
					items.add(mDatasBean);
				}
				//+++++++++++++++++++真正数据+++++++++++++++++++++++
				if (mBean.getSection_title_show().equals("1")) {
					mDatasBean = new HomeEntity.ListBean.SectionBean.SectionDatasBean();
					mDatasBean.setParent(mBean);
					mDatasBean.setLayoutType("title");
					items.add(mDatasBean);
				}
				// Each data row keeps its parent section, its index as pos, and the section type
				// as its layout type.
				for (int j = 0; j < mBean.getSection_datas().size(); j++) {
					mDatasBean = mBean.getSection_datas().get(j);
					mDatasBean.setParent(mBean);
					items.add(mDatasBean);
					String sectionType = mBean.getSection_type();
					mDatasBean.setPos(j);
					mDatasBean.setLayoutType(sectionType);
					// A carousel with 4 items therefore yields a single row, holding the first
					// item at pos 0.
					if (sectionType.equals("carousel") || sectionType.equals("scroll") || sectionType.equals("activityTwelve")) {
						//这些类型只添加第一条数据
						break;
					}
				}
				//+++++++++++++++++++底部线条++++++++++++++++++++++++
				if (mBean.getSection_bottom().equals("10")) {
					mDatasBean = new HomeEntity.ListBean.SectionBean.SectionDatasBean();
					mDatasBean.setParent(mBean);
					items.add(mDatasBean);
					mDatasBean.setLayoutType("line");
				}
			}
		}
		// Page 1 replaces all rows, so a pull-to-refresh discards previously appended pages.
		if (page == 1) {
			mAdapter.setNewData(items);
		} else {
			mAdapter.addData(items);
		}
	}

	private void showFirstPage(List<HomeEntity.ListBean.SectionBean> list) {
		setAdapterData(list);
		initEventDialog();
		setDouble12Bg();
		// The batch-share button is shown only when is_batch_share is 1, and is otherwise removed
		// from layout.
		mBinding.icHBatchShare.setVisibility(mEntity.getList().getIs_batch_share() == 1 ? View.VISIBLE : View.GONE);
	}

	/**
	 * 如果是双十二设置双十二背景
	 */
	private void setDouble12Bg() {
		String is_twelve = mEntity.getList().getTwelveBackground();
		mAdapter.setSupportDouble12(is_twelve != null && is_twelve.equals("1"));
	}
	/**
	 * Static, so it is shared by every instance in the process: the event dialog appears at most
	 * once until onDestroy clears it.
	 */
	private static boolean isShowEventDialog;
	private void initEventDialog() {
		if (isShowEventDialog){
			//已显示过则不再显示
			return;
		}
		String data = LSharePreference.getInstance(context).getString("home_event_data");
		// With no stored data, the flag stays false and the next first-page load checks again.
		if ( data == null){
			return;
		}
		try {
			JSONObject mJson = new JSONObject(data);
			// A status of 0 also returns before the flag is set, so a later first-page load reads
			// the stored data again.
			if (mJson.getInt("sataus") == 0){
				return;
			}
			// The dialog receives the raw JSON string rather than the parsed object.
			new HomeEventDialog(context, data).show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached after the dialog is shown or after a parse failure, so neither case is tried
		// again.
		isShowEventDialog = true;
	}

	private void initClick() {
		mBinding.icHBatchShare.setOnClickListener(v -> startActivity(org.dalvonia.appcoremodule.activity.BatchShareActivity.class));
		mBinding.icHReturnToTheTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBinding.rvView.scrollToPosition(0);
				// Resetting the offset keeps the button hidden until the user has again scrolled
				// past the two-screen threshold.
				mTotalScrollOffset = 0;
				mBinding.icHReturnToTheTop.setVisibility(View.GONE);
			}
		});
	}

	private void initData(boolean isFirstData) {
		Map<String, String> map = new HashMap<>();
		map.put("page", String.valueOf(page));
		map.put("navId", mNavigation);
		map.put("homeVersion", "1");
		mModel.getData("store/index", map, HomeEntity.class, this,isFirstData).observe(this, new Observer<NetEntity<HomeEntity>>() {
			@Override
			public void onChanged(@Nullable NetEntity<HomeEntity> mEntityNetEntity) {
				// Both refresh and load-more indicators are stopped on every response, whether it
				// succeeded or failed.
				mBinding.refresh.setRefreshing(false);
				mBinding.refresh.loadFinish();
				// A null entity means the request failed; the retry then reuses whatever page is
				// current.
				mEntity = mEntityNetEntity.getEntity();
				if (mEntity != null) {
					mBinding.root.hideFailure();
					if (page == 1) {
						String is_show_dialog = mEntity.getList().getSuperstorekeeper_hints();
						if (is_show_dialog != null && is_show_dialog.equals("1")) {
							new HomeShopkeeper(context);
						}
						showFirstPage(mEntity.getList().getSection());
					} else {
						// On later pages, an empty section list, or a last section with no data,
						// ends paging. For example, if page 3 returns sections whose last one has
						// 0 datas, loadComplete runs and nothing is appended.
						if (mEntity.getList().getSection().size() == 0 || mEntity.getList().getSection().get(mEntity.getList().getSection().size() - 1).getSection_datas().size() == 0) {
							mBinding.refresh.loadComplete();
						} else {
							setAdapterData(mEntity.getList().getSection());
						}
					}
				} else {
					mBinding.root.addFailure(new MultiStatusView.OnFailureRefreshClickListener() {
						@Override
						public void onClick() {
							initData(false);
						}
					});
				}
			}
		});
	}

	private void initView() {
		mModel = ViewModelProviders.of(this).get(FragmentHomeModel.class);
		// Paired with unregister in onDestroy; "home_refresh" events reload from page 1.
		EventBus.getDefault().register(this);
		// Requires an arguments bundle; the "id" value becomes the navId parameter.
		mNavigation = getArguments().getString("id");
		mBinding.rvView.setLayoutManager(new GridLayoutManager(context, 60));
		mBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Load-more is re-enabled before reloading page 1.
				mBinding.refresh.loadMoreEnabled();
				page = 1;
				initData(false);
			}
		});
		mBinding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// The page is advanced before the request, so the observer sees the new page and
				// appends.
				page += 1;
				initData(false);
			}
		});
		mAdapter = new HomeParentAdapter(null);
		mBinding.rvView.setAdapter(mAdapter);
		mBinding.rvView.addItemDecoration(new HomeItemDecoration());
		mRvListScrollListener = new ListScrollListener();
		mBinding.rvView.addOnScrollListener(mRvListScrollListener);

	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		// The static flag is reset only when the host activity is being destroyed too, so
		// recreating this fragment inside the same activity does not show the dialog again.
		if (getActivity().isDestroyed()){
			isShowEventDialog = false;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(RefreshDataEvent event) {
		if (event.getMsg().equals("home_refresh")) {
			mBinding.refresh.loadMoreEnabled();
			page = 1;
			initData(false);
		}
	}


	//+++++++++++++++++++++++++上滑按钮+++++++++++++++++++++++++++++++++++++
	private ListScrollListener mRvListScrollListener;

	private int mTotalScrollOffset = 0;
	private class ListScrollListener extends RecyclerView.OnScrollListener {

		/**
		 * The threshold is two screen heights: with a 1920 px screen, max is 3840, and the button
		 * appears once the absolute summed dy exceeds 3840.
		 */
		int max = CommonUtil.getScreenHeight(context) * 2;
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			mTotalScrollOffset+=dy;
			mBinding.icHReturnToTheTop.setVisibility(Math.abs(mTotalScrollOffset) > max?View.VISIBLE:View.GONE);
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			if (mBinding.icHBatchShare.getVisibility() == View.VISIBLE){
				// While a fling is settling, the batch-share button slides 50 dp to the right.
				// Every other scroll state slides it back to 0. Nothing animates if the button is
				// hidden.
				if(newState == RecyclerView.SCROLL_STATE_SETTLING){
					mBinding.icHBatchShare.animate().translationX(CommonUtil.dip2px(context,50)).start();
				}else{
					mBinding.icHBatchShare.animate().translationX(0).start();
				}
			}
		}
	}
}
