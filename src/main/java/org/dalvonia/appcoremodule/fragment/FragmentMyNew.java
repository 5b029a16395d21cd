/*
 * Shows the "mine" page, whose data comes from "mine/index" through MyPresenterImpl, which reports
 * back through onSuccess, onError and onLoginOut. Data is fetched again on pull-to-refresh, on
 * resume while visible, when the fragment is unhidden and on failure retry. Each success parses
 * the JSON with fastjson into MyNewEntity and binds a new MyInfoParentAdapter. When the comment
 * status is "1", it also opens a rating dialog.
 */
package org.dalvonia.appcoremodule.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.adapter.MyInfoParentAdapter;
import org.dalvonia.appcoremodule.databinding.FragmentMyNewBinding;
import org.dalvonia.appcoremodule.entity.MyNewEntity;
import org.dalvonia.appcoremodule.presenter.MyPresenter;
import org.dalvonia.appcoremodule.presenter.MyPresenterImpl;
import org.dalvonia.appcoremodule.viewModel.onMyView;
import org.dalvonia.utilslibrary.base.BaseFragment;
import org.dalvonia.utilslibrary.base.MultiStatusView;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.other.UserUtil;

public class FragmentMyNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, onMyView {

	private FragmentMyNewBinding mBinding = null;
	private MyPresenter mMyPresenter;
	private MyNewEntity mEntity = null;
	private MyInfoParentAdapter mAdapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_new,container, false);
		return mBinding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView creates the presenter, so initData cannot run before it. onResume comes after
		// onActivityCreated in the lifecycle, which covers its call.
		setStatusBar();
		startLoad(1);
		initView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Becoming visible again resets the status bar color and reloads.
		if (!hidden) {
			setStatusBar();
			initData();
		}
	}

	/**
	 * 设置顶部状态栏颜色
	 */
	private void setStatusBar() {
		int color = getResources().getColor(R.color.app_home_color);
		Window window = context.getWindow();
		// setStatusBarColor exists only from API 21, so older devices keep their existing status
		// bar color.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.setStatusBarColor(color);
		}
	}

	public void initData() {
		HashMap<String,String> map = new HashMap<>();
		mMyPresenter.getMyUrlData("mine/index",map);
	}


	private void initView() {
		mMyPresenter = new MyPresenterImpl(this);
		mEntity = new MyNewEntity();
		mBinding.swipe.setOnRefreshListener(this);
		mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context,R.color.app_home_color));
		mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
	}

	@Override
	public void onRefresh() {
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skips the reload when the fragment is detached or hidden; unhiding reloads through
		// onHiddenChanged instead.
		if (isAdded()&&!isHidden()) {
			initData();
		}
	}

	@Override
	public void onSuccess(int type, String result) {
		stopLoad();
		mBinding.root.hideFailure();
		mBinding.swipe.setRefreshing(false);
		mEntity = JSON.parseObject(result, MyNewEntity.class);
		// A new adapter replaces the old one on every success, rebuilding the whole list.
		mAdapter =  new MyInfoParentAdapter(mEntity.getList().getSection(),mEntity);
		mBinding.rvView.setAdapter(mAdapter);
		//评价
		if (mEntity.getList().getComment() != null && "1".equals(mEntity.getList().getComment().getStatus())) {
			// The rating dialog appears on every successful load while the status stays "1",
			// including each refresh and resume.
			Dialog dialog = new Dialog(context, R.style.dialog_load_dim);
			View view = View.inflate(context, R.layout.fragment_my_dialog_evaluation, null);
			dialog.setContentView(view);
			ImageView iv_ok = (ImageView) view.findViewById(R.id.iv_ok);
			// A tap anywhere on the dialog content closes it without opening the store.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			iv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Opens the store listing for this app's own package, then closes the dialog.
					CommonUtil.goToMarket(context, context.getPackageName());
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}

	@Override
	public void onLoginOut() {
		Logger.e("onLoginOut");
		// The loading state is stopped before the logout call.
		stopLoad();
		UserUtil.OutLogin(context);
	}

	@Override
	public void onError() {
		stopLoad();
		mBinding.swipe.setRefreshing(false);
		// The retry repeats the same request with an empty parameter map.
		mBinding.root.addFailure(new MultiStatusView.OnFailureRefreshClickListener() {
			@Override
			public void onClick() {
				initData();
			}
		});
	}
}
