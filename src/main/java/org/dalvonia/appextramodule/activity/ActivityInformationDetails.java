/*
 * Shows one news item as a web page header above a paged list of comments, with buttons to collect
 * or uncollect the item, share it and post a comment. The item id comes from the intent extras.
 * initData sends a "news/item" request that carries the current page as its callback flag, and the
 * success callback either rebuilds the list and header for page 1 or appends the comments of a
 * later page. Collecting goes through Collects, which answers in Collect. Posting goes through
 * InformationsModel, which answers in onRefeshs, and that reloads page 1. EventBus events either
 * lower the shown comment count or force a reload.
 */
package org.dalvonia.appextramodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.fyp.routeannotation.Route;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.adapter.InformationsNewDetailsAdapter;
import org.dalvonia.appextramodule.collect.Collects;
import org.dalvonia.appextramodule.collect.ICollects;
import org.dalvonia.appextramodule.databinding.ActivityInformationsDetailsBinding;
import org.dalvonia.appextramodule.databinding.RvInformationsHadeItemBinding;
import org.dalvonia.appextramodule.entity.InformationDetailsNewEntity;
import org.dalvonia.appextramodule.model.InformationsModel;
import org.dalvonia.appextramodule.viewModel.IInformationsRefesh;
import org.dalvonia.utilsactivitylibrary.activity.PreviewImageActivity;
import org.dalvonia.utilsactivitylibrary.utils.X5WebView;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.LinkShare;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.InputMethodUtils;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：资讯详情
 */

@Route("ACTIVITY_INFORMATION_DETAIL")
public class ActivityInformationDetails extends BaseActivity implements HttpCallback, RefreshLayout.OnRefreshListener, ICollects, IInformationsRefesh {

    private ActivityInformationsDetailsBinding mBinding = null;
    /**
     * Replaced by every successful response, so after a load-more it holds only that page's data.
     * The collect code, comment count and share info are all read from here.
     */
    private InformationDetailsNewEntity mEntity = null;
    private InformationsNewDetailsAdapter mAdapter = null;
    /**
     * Binding of the current list header. It stays null until the first page loads, which is why
     * getHeadView and onDestroy check it.
     */
    private RvInformationsHadeItemBinding mHadeItemBinding = null;

    /**
     * Longer input only triggers a toast in afterTextChanged; the text itself is left as typed.
     */
    private static final int MAX_COMMENT_LENGTH = 300;
    private static final int ONE = 1;
    private String id = "";                                                                         //id
    /**
     * Also sent as the request flag, so each response can be matched to the page it asked for.
     */
    private int page = 1;                                                                           //页码
    private boolean flag = false;
    private Collects mCollects = null;
    private InformationsModel mModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_informations_details);
        initToolBar(mBinding.toolbar);

        // The loading indicator shown here is stopped by whichever response callback arrives first
        // for the current page. initView must run before initData because it sets id.
        startLoad(ONE);
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For 301 characters only the toast appears and the send button keeps its state.
                // For 1 to 300 the send button replaces the comment label, and for 0 the label
                // comes back.
                if (mBinding.etComment.length() > MAX_COMMENT_LENGTH) {
                    Toast(getString(R.string.tips_words_size300));
                } else if (mBinding.etComment.length() >= ONE) {
                    mBinding.btn.setVisibility(View.VISIBLE);
                    mBinding.tvComment.setVisibility(View.GONE);
                } else {
                    mBinding.btn.setVisibility(View.GONE);
                    mBinding.tvComment.setVisibility(View.VISIBLE);
                }

            }
        });

        //0.收藏
        mBinding.ivCollec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserUtil.isLogin(context)) {
                    // "40005" is paired with the not-collected icon and "40006" with the collected
                    // icon in initAssignment. For any other code a click does nothing.
                    if (mEntity.getList().getNews().getCollect_code().equals("40005")) {

                        startLoad(ONE);
                        // Type ONE (1) asks for a collect. Collect() later receives the same flag
                        // and switches the icon and code to "40006".
                        mCollects.collect(context, "", "1", id, ONE);
                    } else if (mEntity.getList().getNews().getCollect_code().equals("40006")) {

                        startLoad(ONE);
                        // Type 2 asks for an uncollect. Collect() takes any flag other than ONE as
                        // the uncollect path and restores "40005".
                        mCollects.collect(context, null, "1", id, 2);
                    }
                }
            }
        });

        //1.分享
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareMediator mediator = new ShareMediator(context);

                BaseShareParam param = new BaseShareParam();
                // The share fields come from the most recently parsed entity. The link is offered
                // to the wx and wxCircle platforms and to copy.
                param.shareTitle = mEntity.getList().getShareInfo().getShareTitle();
                param.shareContent = mEntity.getList().getShareInfo().getShareDesc();
                param.shareUrl = mEntity.getList().getShareInfo().getShareUrl();
                param.img = mEntity.getList().getShareInfo().getShareImg();
                param.dialogTitle = "分享好友";

                mediator.share(param, new LinkShare(context, param), ShareMediator.Platform.wx, ShareMediator.Platform.wxCircle, ShareMediator.Platform.copy);

            }
        });

        //2.发表评论
        mBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserUtil.isLogin(context)) {
                    // The text is sent as typed. InformationsModel reports the result back through
                    // onRefeshs.
                    mModel.sendComment(mBinding.etComment.getText().toString(), id);
                }
            }
        });

        //3.加载更多
        mBinding.swipe.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // The page is raised before the request so it carries the new number. A failure or
                // a non-success code lowers it again, so the next load-more retries the same page.
                page++;
                initData();

            }
        });
    }

    private void initView() {

        // Paired with the unregister in onDestroy; it is needed for onEventMainThread to receive
        // events.
        EventBus.getDefault().register(this);

        //初始化实体类
        mEntity = new InformationDetailsNewEntity();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Without extras, id stays the empty string it was given in its declaration.
            id = b.getString("id");
            Log("====---" + id);

            if (CommonUtil.isEmpty(id)) {
                Toast("资讯已被删除");
                finish();
            }
        }

        mCollects = new Collects(this);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));

        // The activity is passed as the callback that receives comment results in onRefeshs.
        mModel = new InformationsModel(context, this);
    }

    /**
     * 添加头部视图
     *
     * @return 头部视图
     */
    private View getHeadView() {

        // Every first-page load (start, pull-to-refresh, after a post, refresh event) builds a new
        // header. The old WebView is detached and destroyed so it is not left running behind the
        // new one.
        if (mHadeItemBinding != null) {
            WebView oldWebView = mHadeItemBinding.webView;
            if (oldWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) oldWebView.getParent()).removeView(oldWebView);
            }
            oldWebView.destroy();
        }

        View headView = View.inflate(context, R.layout.rv_informations_hade_item, null);
        mHadeItemBinding = DataBindingUtil.bind(headView);

        return headView;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, so showFirstPage rebuilds the adapter and header.
        page = 1;
        flag = false;
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("news_id", id);
        map.put("page", "" + page);
        // Passing page as the flag lets both callbacks drop answers to requests the user has since
        // moved past.
        httpGetRequest("news/item", map, this, page);
    }

    @Override
    public void onResponseSucceed(String result, int flag) {

        // A response for a page other than the current one is out of date and is dropped.
        if (flag != page) return;

        // The request could have come from the first load, a refresh or a load-more, so all three
        // indicators are ended.
        stopLoad();
        mBinding.swipe.loadFinish();
        mBinding.swipe.setRefreshing(false);

        try {
            JSONObject json = new JSONObject(result);
            // "40000" is the success code. For example, if loading page 3 returns another code,
            // page goes back to 2 and the server's hint is shown.
            if (json.getString("code").equals("40000")) {

                mEntity = new Gson().fromJson(result, InformationDetailsNewEntity.class);

                if (page == 1) {
                    mBinding.swipe.loadMoreEnabled();
                    showFirstPage();
                } else {
                    appendPage();
                }
            } else {
                if (page > 1) page--;
                Toast(json.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int flag) {
        // Same stale-response check as the success path. A failed load-more rolls the page back so
        // it can be retried.
        if (flag != page) return;
        stopLoad();
        mBinding.swipe.loadFinish();
        mBinding.swipe.setRefreshing(false);
        if (page > 1) page--;
    }

    private void appendPage() {
        // Comments are added rather than replaced because mEntity holds only the new page. A page
        // with no comments ends load-more through loadComplete.
        mAdapter.addData(mEntity.getList().getNews().getComment_list());
        if (mEntity.getList().getNews().getComment_list().size() == 0)
            mBinding.swipe.loadComplete();
    }

    private void showFirstPage() {

        // Each first page gets a fresh adapter, so a reload after posting or refreshing drops the
        // comments appended earlier.
        mAdapter = new InformationsNewDetailsAdapter(context, mEntity.getList().getNews().getComment_list());
        mAdapter.addHeaderView(getHeadView());

        X5WebView webView = mHadeItemBinding.webView;
        webView.setOnLoadListener(new X5WebView.OnLoadListenerAdapter() {
            @Override
            public boolean onClickUrl(WebView webView, String url) {
                // Clicks on images inside the page open the preview; other links are left to
                // handleWebUrlClick's false result.
                return handleWebUrlClick(url);
            }

            @Override
            public void onReceiveTitle(WebView webView, String s) {
                super.onReceiveTitle(webView, s);
                mBinding.tvTitle.setText(s);

                // The list stays as it was until the page reports its title, then becomes visible.
                mBinding.rvView.setVisibility(View.VISIBLE);
            }
        });

        webView.loadUrl(mEntity.getList().getNews().getWeburl());

        mBinding.rvView.setAdapter(mAdapter);

        //初始化赋值
        initAssignment();

        // Footers are cleared so a rebuilt first page starts without any load-more footer.
        mAdapter.removeAllFooterView();
    }

    /**
     * 网页中点击图片时打开图片预览
     *
     * @param url 点击的链接
     * @return 是否已处理
     */
    private boolean handleWebUrlClick(String url) {

        // For a URL ending in "flag=clickimg&index=2", splitting on "&index=" leaves "2", so the
        // preview opens at position 2 of the content image list. Any other URL returns false.
        if (url.contains("flag=clickimg&index=")) {
            int position = Integer.parseInt(url.split("&index=")[1]);
            Bundle bun = new Bundle();
            bun.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getNews().getContent_img());
            bun.putInt("position", position);
            bun.putString("flag", "flagtwo");
            startActivity(PreviewImageActivity.class, bun);
            return true;
        }
        return false;
    }

    /**
     * 初始化赋值
     */
    private void initAssignment() {

        if (mEntity.getList().getNews().getCollect_code().equals("40005")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
        } else if (mEntity.getList().getNews().getCollect_code().equals("40006")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }

        // With a count of 12, the header shows "(12)" and the bottom label shows the comment
        // string followed by 12.
        mHadeItemBinding.tvCommentNum.setText("(" + mEntity.getList().getNews().getComment_count() + ")");

        mBinding.tvComment.setText(getString(R.string.comment) + mEntity.getList().getNews().getComment_count());
    }

    @Override
    public void Collect(int flag) {
        stopLoad();

        // ONE comes from the collect branch of the click handler. Every other flag is treated as
        // an uncollect, and the stored code is switched so the next click takes the opposite
        // branch.
        if (flag == ONE) {
            Toast(getString(R.string.tips_collect_confirm));
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
            mEntity.getList().getNews().setCollect_code("40006");
        } else {
            Toast(getString(R.string.tips_collect_cancle));
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
            mEntity.getList().getNews().setCollect_code("40005");
        }
    }

    @Override
    public void onRefeshs(String result, int flag, int position) {
        try {
            JSONObject json = new JSONObject(result);
            // The hint is shown whatever the code field says. Clearing the input then triggers the
            // TextWatcher, which hides the send button again.
            Toast(json.getString("hint"));

            mBinding.etComment.setText("");

            // Resetting to page 1 makes initData rebuild the whole list, so the new comment
            // appears and earlier appended pages are dropped.
            page = 1;

            clearFouse();

            initData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空焦点回复文字焦点
     */

    private void clearFouse() {

        // The keyboard is hidden only once the window has a decor view.
        if (getWindow().peekDecorView() != null) {
            InputMethodUtils.hideInputMethod(mBinding.etComment);
        }

        // The bottom bar must be focusable in touch mode to take focus away from the comment box.
        mBinding.llBottom.setFocusable(true);
        mBinding.llBottom.setFocusableInTouchMode(true);
        mBinding.llBottom.requestFocus();
    }

    @Override
    protected void onDestroy() {

        // 头部视图只在首次加载成功后创建
        if (mHadeItemBinding != null) {
            // Cache and history are cleared first, then the header's WebView is destroyed before
            // the activity itself.
            final WebView webView = mHadeItemBinding.webView;
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDataEvent event) {

        if (event.getMsg().equals("InformationsDetails")) {

            // The count is lowered locally without a reload. For example, "5" becomes 4 in both
            // labels and is stored back as "4", so a later event counts down from there.
            int i = Integer.valueOf(mEntity.getList().getNews().getComment_count()) - 1;
            mHadeItemBinding.tvCommentNum.setText("(" + i + ")");

            mBinding.tvComment.setText(getString(R.string.comment) + i);

            mEntity.getList().getNews().setComment_count("" + i);
        } else if (event.getMsg().equals("InformationsDetailsRefresh")) {
            // This event reloads from page 1, which rebuilds the header and the comment list.
            page = 1;
            initData();
        }
    }
}
