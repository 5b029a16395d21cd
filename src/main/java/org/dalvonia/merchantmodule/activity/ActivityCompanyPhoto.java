/*
 * Shows and edits a company's photo album as a paged two-column grid of image URLs held in mList.
 * initData fetches a page from companys/album. onResponseSucceed appends the non-empty URLs and
 * posts message 1, whose handler builds the adapter on a first page or refresh and rebinds the
 * existing one on load-more. The edit switch reveals the add and delete controls. Picked photos
 * arrive in onGetImageSuccess and deletions drop checked positions, both only in mList. Switching
 * edit off posts the whole list as one comma-joined string to companys/album_manage.
 */
package org.dalvonia.merchantmodule.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.CompanyPhotoAdapter;
import org.dalvonia.merchantmodule.databinding.ActivityCompanyPhotoBinding;
import org.dalvonia.merchantmodule.entity.CompanyPhotoEntity;
import org.dalvonia.merchantmodule.entity.GetImageUrlEntity;
import org.dalvonia.utilsactivitylibrary.activity.MultiImageSelectActivity;
import org.dalvonia.utilsactivitylibrary.activity.PreviewImageActivity;
import org.dalvonia.utilsactivitylibrary.utils.GetImageSuccessCallback;
import org.dalvonia.utilsactivitylibrary.utils.ImageSelectModel;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe:公司相册
 */
public class ActivityCompanyPhoto extends MultiImageSelectActivity implements HttpCallback, GetImageSuccessCallback {
    /**
     * Set in onCreate and cleared in onDestroy, so while alive it points at the most recently created instance of this screen.
     */
    public static ActivityCompanyPhoto activityCompanyPhoto;
    /**
     * Public flag, set true while the edit switch is on and false after it is turned off; each
     * change is followed by a full adapter rebind.
     */
    public Boolean show = false;
    private List<Bitmap> list;
    private Intent mSelectPathdata;
    private ArrayList<String> mSelectPath;
    public ActivityCompanyPhotoBinding mBinding = null;
    private static final int REQUEST_ONE = 1;
    private static final int REQUEST_IMAGE = 2;
    private GetImageUrlEntity mEntitys = new GetImageUrlEntity();
    /**
     * Page number sent with each album request: starts at 1, is reset to 1 on refresh, is raised
     * by load-more and is lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Company id taken from the "id" extra and sent with both the album fetch and the save; it
     * keeps its initial value when the intent has no extras.
     */
    private String mCompanyId = "";
    private CompanyPhotoEntity mEntity = new CompanyPhotoEntity();
    /**
     * Photo URLs behind the grid: server pages and picked images are both appended here, and this
     * list is handed to the adapter, joined by saveAlbum and passed to the preview screen.
     */
    private List<String> mList;
    private CompanyPhotoAdapter mAdapter;
    /**
     * True while the latest album request came from load-more; the handler uses it to choose
     * between rebinding the current adapter and building a new one.
     */
    private Boolean isLoadMore = false;
    private String mImgUrl = "";
    /**
     * Most photos the add button lets the grid hold; refresh sets it back to 5, and nothing else
     * here changes it.
     */
    private int mMaxNum = 5;

    /**
     * initBundle runs before initData so the first request carries the company id, and initView
     * runs before it so mList exists before any response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_photo);
        activityCompanyPhoto = this;
        initBundle();
        initView();
        startLoad(4);
        initData();
        initClick();
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still points at this instance, so destroying
        // an older screen does not erase a newer one's.
        if (activityCompanyPhoto == this) {
            activityCompanyPhoto = null;
        }
        super.onDestroy();
    }

    private void initClick() {
        mBinding.ivAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an adapter no grid has been built yet, so the picker is opened for the
                // full limit.
                if (mAdapter == null) {
                    start(mMaxNum, REQUEST_IMAGE, null, ActivityCompanyPhoto.this);
                } else {
                    if (mAdapter.getItemCount() >= mMaxNum) {
                        // At or over the limit the picker stays closed, and the toast reports the
                        // current count.
                        Toast(getString(R.string.tips_imgmorechoose) + mAdapter.getItemCount() + getString(R.string.tips_zhang));
                    } else {
                        // Only the remaining room is passed on. With 5 allowed and 2 photos shown,
                        // the picker opens for 3, and the stored limit stays 5.
                        start(mMaxNum - mAdapter.getItemCount(), REQUEST_IMAGE, null, ActivityCompanyPhoto.this);
                    }
                }
            }
        });

        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning edit on reveals the add button and llLayout and rebinds every item so it
                // can reflect the edit state.
                if (isChecked) {
                    mBinding.ivAddImg.setVisibility(View.VISIBLE);
                    mBinding.llLayout.setVisibility(View.VISIBLE);
                    show = true;

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Turning edit off hides the same controls and sends the current list to the
                    // server through saveAlbum before show is cleared.
                    mBinding.ivAddImg.setVisibility(View.GONE);
                    Log(mImgUrl + "---");
                    mBinding.llLayout.setVisibility(View.GONE);
                    saveAlbum();
                    show = false;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });


        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all box. Checking marks every item through addCheck. Unchecking clears
                // the marks only when all items are marked, so an uncheck made while only some are
                // marked leaves those marks in place.
                if (mAdapter == null) {
                    return;
                }
                if (isChecked) {
                    mAdapter.addCheck(mList);
                } else {
                    if (mAdapter.checkPositionlist.size() == mList.size()) {
                        mAdapter.removeCheck(mList);
                    }
                }
                mAdapter.notifyItemRangeChanged(0, mList.size());
            }
        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdapter == null) {
                    return;
                }
                Log(mAdapter.checkPositionlist.toString());
                List<Integer> checkPosition = new ArrayList<>();
                // Walks the marked positions from the end and removes each by index, since pos is
                // an int and List.remove(int) is chosen. Example: marks [1, 3] on five photos
                // remove index 3, then index 1.
                for (int i = mAdapter.checkPositionlist.size() - 1; i >= 0; i--) {
                    int pos = mAdapter.checkPositionlist.get(i);
                    // 因为是递减循环删除，所以不用管前面的position不受影响
                    checkPosition.add(pos);
                    mList.remove(pos);
                }
                // Every marked position was just collected, so this leaves the adapter with no
                // marks and no stale indexes that would land on the shifted items.
                mAdapter.checkPositionlist.removeAll(checkPosition);
                mAdapter.notifyDataSetChanged();
                // Unchecking select-all runs its listener; with the marks now empty, that listener
                // takes the removeCheck path only when mList is empty too.
                if (mBinding.cbCheckBox.isChecked()) {
                    mBinding.cbCheckBox.setChecked(false);
                }
            }
        });
    }

    /**
     * Joins mList with commas and no trailing comma, e.g. [a.jpg, b.jpg, c.jpg] gives
     * "a.jpg,b.jpg,c.jpg", and posts it as album with the company id. The reply reaches
     * onResponseSucceed with what 0.
     */
    private void saveAlbum() {
        startLoad(4);
        mImgUrl = "";
        for (int i = 0; i < mList.size(); i++) {
            Log(mList.get(i).toString());
            if (i == mList.size() - 1) {
                mImgUrl += mList.get(i).toString();
            } else {
                mImgUrl += mList.get(i).toString() + ",";
            }
        }
        Log(mImgUrl + "----0000");
        Map<String, String> map = new HashMap<>();
        map.put("album", mImgUrl);
        map.put("id", mCompanyId);
        httpPostRequest("companys/album_manage", map, this, 0);
    }

    /**
     * Requests one album page for the current page number; the reply reaches onResponseSucceed
     * with what 1.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mCompanyId);
        map.put("page", String.valueOf(page));
        httpGetRequest("companys/album", map, this, 1);

    }

    //    创建Handler
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is acted on; it is posted after an album page has been appended to
            // mList.
            if (msg.what == 1) {
                // The edit switch is made visible only when the parsed entity's edit code equals
                // 40012.
                if (mEntity.getList().getEdit_code().equals("40012")) {
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }
                // When the list is empty there is nothing to show, so only loadComplete is called.
                if (mList.size() == 0 || mList == null) {
                    mBinding.refresh.loadComplete();
                } else {
                    // isLoadMore is true for load-more, so the existing adapter is refreshed instead of
                    // replaced.
                    if (isLoadMore) {
                        mAdapter.notifyDataSetChanged();
                        // While select-all is on, newly appended items are marked as well.
                        if (mBinding.cbCheckBox.isChecked()) {
                            mAdapter.addCheck(mList);
                        }
                    } else {
                        if (mBinding.cbCheckBox.isChecked()) {
                            mBinding.cbCheckBox.setChecked(false);
                        }
                        // A first page of fewer than 10 photos ends paging. For example, 7 photos
                        // call loadComplete, while 10 or more enable load-more.
                        if (mList.size() < 10) {
                            mBinding.refresh.loadComplete();
                        } else {
                            mBinding.refresh.loadMoreEnabled();
                        }
                        setRecycleView();
                    }
                }
            }
        }
    };

    /**
     * Builds a new adapter over mList on a two-column grid, replacing the 60-span manager set in
     * initView. Tapping an item opens PreviewImageActivity with the whole list, the tapped
     * position and the flag flagtwo.
     */
    private void setRecycleView() {
        mAdapter = new CompanyPhotoAdapter(context, mList);
        mBinding.rvPhoto.setLayoutManager(new GridLayoutManager(context, 2));
        mBinding.rvPhoto.setAdapter(mAdapter);
        mBinding.rvPhoto.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickLitener(new CompanyPhotoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, PreviewImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", (ArrayList<String>) mList);
                bundle.putInt("position", position);
                bundle.putString("flag", "flagtwo");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Creates mList and wires pull-to-refresh and load-more. Both end in initData and differ only
     * in whether the list is cleared and the page reset.
     */
    private void initView() {
        initToolBar(mBinding.toolbar);
        mList = new ArrayList<>();
        mBinding.rvPhoto.setLayoutManager(new GridLayoutManager(context, 60));
        mBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over: the list is emptied, page returns to 1 and the limit to 5.
                // Since isLoadMore is false, the reply builds a fresh adapter.
                if (mList != null) {
                    mList.clear();
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                isLoadMore = false;
                page = 1;
                mMaxNum = 5;
                initData();
            }
        });
        mBinding.refresh.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                page++;
                initData();
            }
        });
        mBinding.refresh.loadComplete();
    }

    private void initBundle() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
        }
    }

    /**
     * Both requests share this callback; what 0 is the album save and what 1 an album page.
     */
    @Override
    public void onResponseSucceed(String result, int what) {
        stopLoad();
        if (what == 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // On success message 2 is sent, which the handler does not act on; the server's
                // hint is shown in either case.
                if (jsonObject.optString("code").equals("40000")) {
                    mHandler.sendEmptyMessage(2);
                    Toast(jsonObject.optString("hint"));
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (what == 1) {
            mBinding.refresh.setRefreshing(false);
            mBinding.refresh.loadFinish();
            Log(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(result, CompanyPhotoEntity.class);
                    // URLs are read from list.album in the raw JSON, while the fastjson-parsed
                    // mEntity is kept for its edit code. Blank entries are skipped, so ["a.jpg",
                    // "", "b.jpg"] adds two URLs.
                    JSONArray jsonArray = jsonObject.optJSONObject("list").optJSONArray("album");
                    // An empty page stops paging at once, but message 1 is still sent below.
                    if (jsonArray.length() == 0) {
                        mBinding.refresh.loadComplete();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (!jsonArray.get(i).toString().equals("")) {
                            mList.add(jsonArray.get(i).toString());
                            Log(mList.get(mList.size() - 1).toString());
                        }
                    }
                    mHandler.sendEmptyMessage(1);
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        // Clears the indicators and undoes a failed load-more's page step. mList is left as it was.
        if (what == 1 && isLoadMore) {
            page--;
        }
        stopLoad();
        mBinding.refresh.setRefreshing(false);
        mBinding.refresh.loadFinish();
    }

    /**
     * Appends the picked images' URLs to mList. The first pick on an empty grid builds the
     * adapter, and later picks only rebind it. Nothing is uploaded until the edit switch is turned
     * off.
     */
    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> data) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            urls.add(data.get(i).getUrl());
        }
        if (mAdapter != null) {
            mList.addAll(urls);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(urls);
            setRecycleView();
        }

    }

}
