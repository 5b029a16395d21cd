/*
 * Lets the user file or revise an after-sales request for one order item and posts it to the
 * server. onCreate binds the layout, and init then builds the image grid, requests the existing
 * request data with `what` 0, and wires the clicks. When the `what` 0 response arrives, setDatas
 * fills the goods-status and reason picker arrays and pre-fills every field. Those pickers have no
 * options until then. The submit button checks both pickers, and postSubmit sends the form with
 * `what` 1; success posts an EventBus event and closes the screen. The `data` list of image URLs
 * is shared by the adapter, setDatas, the image picker callback and postSubmit.
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityApplyForAfterSalesBinding;
import org.dalvonia.orderprocessmodule.entity.ApplyForAfterSalesEntity;
import org.dalvonia.orderprocessmodule.event.CommEventBus;
import org.dalvonia.orderprocessmodule.utils.CommWheelView;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.image.UploadImageAdapter;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请售后
 */
public class ApplyForAfterSalesActivity extends MultiImageSelectActivity implements
		HttpCallback, GetImageSuccessCallback {

	private static final int REQUEST_IMAGE = 2;
	private ActivityApplyForAfterSalesBinding mBinding;
	/**
	 * Built over the same `data` list, so changing that list and calling notifyDataSetChanged
	 * updates the grid.
	 */
	private UploadImageAdapter adapter = null;
	/**
	 * Image URLs: the server's existing images plus any the user picks, serialized into the `img`
	 * field on submit.
	 */
	private ArrayList<String> data = new ArrayList<>();
	private int mMaxNum = 5;
	private ApplyForAfterSalesEntity mEntity = null;
	/**
	 * Reason picker options; null until setDatas runs.
	 */
	private String[] mRufundReason = null;
	/**
	 * Goods-status picker options; null until setDatas runs.
	 */
	private String[] mGoodsStatus = null;
	/**
	 * Fallback text for the type label when the server returns an empty type.
	 */
	private String mTypeName = "";

	/**
	 * initView must create the adapter before a load response reaches setDatas, which appends to
	 * it.
	 */
	protected void init(Bundle savedInstanceState) {
		mTypeName = getIntent().getExtras().getString("typename", "");
		initView();
		initData();
		initClick();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = (ActivityApplyForAfterSalesBinding) DataBindingUtil
				.setContentView(this, R.layout.activity_apply_for_after_sales);
		init(savedInstanceState);
	}

	private void initData() {
		startLoad(1);
		Map<String, String> map = new HashMap<>();
		map.put("order_id", getIntent().getExtras().getString("order_id", ""));
		map.put("goods_id", getIntent().getExtras().getString("goods_id", ""));
		map.put("sku_id", getIntent().getExtras().getString("sku_id", ""));
		// A missing refund_id extra is sent as an empty string.
		map.put("refund_id", getIntent().getExtras().getString("refund_id") != null ?
				getIntent().getExtras().getString("refund_id") : "");
		// `what` 0 marks this as the initial load in onResponseSucceed.
		httpGetRequest("refund/apply", map, this, 0);
	}

	private void initClick() {
		mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 提交申请
				if (mBinding.tvGoodsStatus.getText().equals("请选择")) {
					Toast("请选择货物状态");
				} else if (mBinding.tvReason.getText().equals("请选择")) {
					Toast("请选择售后原因");
				} else {
					postSubmit();
				}
			}
		});

		//申请售后
		mBinding.llApplyForAfterSales.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The type picker offers two fixed string resources rather than server data.
				String[] data = {getString(R.string.tips_return_product),
						getString(R.string.tips_return_product_refund)};
				new CommWheelView(context, data, 1, new CommWheelView.ICommWheelView() {
					@Override
					public void getWheelViewData(int code, String data) {
						mBinding.tvApplyForAfterSales.setText(data);
					}
				});
			}
		});

		//货物状态
		mBinding.llGoodsStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new CommWheelView(context, mGoodsStatus, 2,
						new CommWheelView.ICommWheelView() {
							@Override
							public void getWheelViewData(int code, String data) {
								mBinding.tvGoodsStatus.setText(data);
							}
						});
			}
		});

		//售后原因
		mBinding.llReason.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new CommWheelView(context, mRufundReason, 3,
						new CommWheelView.ICommWheelView() {
							@Override
							public void getWheelViewData(int code, String data) {
								mBinding.tvReason.setText(data);
							}
						});
			}
		});

		//输入的文字
		mBinding.etInstructions.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Above 500 characters a toast is shown and the counter keeps its last value; e.g.
				// 120 characters shows "120/500".
				int num = s.length();
				if (num > 500) {
					Toast("最多500字");
				} else {
					mBinding.tvWordsnumber.setText(num + "/500");
				}
			}
		});
	}

	private void postSubmit() {
		startLoad(1);
		Map<String, String> map = new HashMap<>();
		map.put("goods_id", getIntent().getExtras().getString("goods_id", ""));
		map.put("order_id", getIntent().getExtras().getString("order_id", ""));
		// Sends "1" only when the label reads exactly "仅退款"; any other text, including the
		// fallback type name, sends "2".
		map.put("type",
				mBinding.tvApplyForAfterSales.getText().toString().equals("仅退款") ?
						"1" : "2");
		map.put("goods_status", mBinding.tvGoodsStatus.getText().toString());
		map.put("reason", mBinding.tvReason.getText().toString());
		map.put("money", mBinding.tvMoney.getText().toString().trim());
		map.put("num", mBinding.tvNum.getText().toString().trim());
		map.put("explain", mBinding.etInstructions.getText().toString().trim());
		map.put("sku_id", getIntent().getExtras().getString("sku_id", ""));
		map.put("refund_id", getIntent().getExtras().getString("refund_id", ""));

		// Each URL is wrapped in quotes, and ArrayList.toString joins them, so [a.jpg, b.jpg]
		// becomes ["a.jpg", "b.jpg"], a JSON-style array string.
		if (data.size() > 0) {
			List<String> mData = new ArrayList<>();
			for (int i = 0; i < data.size(); i++) {
				mData.add("\"" + data.get(i) + "\"");
			}
			map.put("img", mData.toString());
			Logger.e(mData.toString());
		} else {
			// With no images the field is sent as an empty string rather than omitted.
			map.put("img", "");
		}
		httpPostRequest("refund/submit", map, this, 1);
	}

	private void initView() {
		initToolBar(mBinding.toolbar, "申请售后");
		mEntity = new ApplyForAfterSalesEntity();
		adapter = new UploadImageAdapter(data, mMaxNum);
		// Four-column vertical staggered grid.
		mBinding.rvView.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
		mBinding.rvView.setAdapter(adapter);
	}

	@Override
	public void onResponseSucceed(String data, int what) {
		stopLoad();
		try {
			JSONObject jsonObject = new JSONObject(data);
			// Only the code string "40000" is acted on; any other code only shows the server's
			// hint.
			if (jsonObject.optString("code").equals("40000")) {
				if (what == 0) {
					// fastjson parses the same text into the entity, which setDatas reads for
					// reasons and the existing request; goods_status is read from the raw
					// JSONObject.
					mEntity = JSON.parseObject(data, ApplyForAfterSalesEntity.class);
					setDatas(jsonObject);
				} else {
					// The caller's "type" extra chooses the event string that subscribers receive:
					// "AfterTheDetailsActivity" for that caller and "finish" for every other
					// caller.
					if (getIntent().getExtras().getString("type", "").equals("AfterTheDetailsActivity")) {
						EventBus.getDefault().post(new CommEventBus("AfterTheDetailsActivity"));
					} else {
						EventBus.getDefault().post(new CommEventBus("finish"));
					}
					Toast(jsonObject.optString("hint"));
					finish();
				}
			} else {
				Toast(jsonObject.optString("hint"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestFailure(Request request, IOException e, int what) {
		stopLoad();
		Toast("网络请求失败，请重试");
	}

	private void setDatas(JSONObject jsonObject) throws JSONException {
		JSONObject object = jsonObject.optJSONObject("list");
		JSONArray jsonArray = object.optJSONArray("goods_status");
		mGoodsStatus = new String[jsonArray.length()];
		for (int i = 0; i < jsonArray.length(); i++) {
			mGoodsStatus[i] = jsonArray.get(i).toString();
		}

		// Copies the reason list element by element into the array that CommWheelView takes.
		mRufundReason = new String[mEntity.getList().getRefund_reason().size()];
		for (int i = 0; i < mEntity.getList().getRefund_reason().size(); i++) {
			mRufundReason[i] = mEntity.getList().getRefund_reason().get(i);
		}

		// An empty stored reason shows the placeholder so that submit validation catches it.
		mBinding.tvReason.setText(mEntity.getList().getOrder_refund_item().getReason().equals("") ?
				"请选择" : mEntity.getList().getOrder_refund_item().getReason());
		mBinding.tvGoodsStatus.setText(!mEntity.getList().getOrder_refund_item().getGoods_status()
				.equals("") ? mEntity.getList().
				getOrder_refund_item().getGoods_status() : "请选择");
		mBinding.etInstructions.setText(mEntity.getList().getOrder_refund_item().getExplain());
		mBinding.tvNum.setText(mEntity.getList().getOrder_refund_item().getNum());
		mBinding.tvMoney.setText(mEntity.getList().getOrder_refund_item().getMoney());

		// Empty type falls back to mTypeName; "1" shows "仅退款"; any other value, e.g. "2", shows
		// "退货退款".
		mBinding.tvApplyForAfterSales.setText(mEntity.getList().getOrder_refund_item().getType().equals("") ?
				mTypeName :
				mEntity.getList().getOrder_refund_item().getType().equals("1") ? "仅退款" : "退货退款");

		// Appends the server's saved images so they are resubmitted along with any newly picked
		// ones.
		data.addAll(mEntity.getList().getOrder_refund_item().getImg());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> infoList) {
		// Appends each picked image's URL to the list that postSubmit serializes.
		for (int i = 0; i < infoList.size(); i++) {
			data.add(infoList.get(i).getUrl());
			adapter.notifyDataSetChanged();
		}
	}
}
