/*
 * Shows one news comment with its news item and replies, and lets the user reply, praise or
 * unpraise it, or delete it. onCreate reads the comment id and calls initData, whose GET with
 * request code 0 returns to onResponseSucceed. On code "40000", setUI fills the views and stores
 * the comment in mComment, which the send and praise handlers need. A reply is posted with request
 * code 1, while praise and delete go through InformationsModel, whose results arrive in onRefeshs.
 * Each success either reloads the detail or closes the screen, and posts an
 * InformationsDetailsRefresh event on EventBus.
 */
package org.dalvonia.appextramodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.adapter.InformationCommentAdapter;
import org.dalvonia.appextramodule.databinding.ActivityInformationReplyBinding;
import org.dalvonia.appextramodule.entity.InformationReplyNewEntity;
import org.dalvonia.appextramodule.model.InformationsModel;
import org.dalvonia.appextramodule.viewModel.IInformationsRefesh;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.dialog.IDialogTool;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：资讯评论详情：资讯、这条评论和它的回复；回复、点赞、删除自己的评论。
 * 资讯详情页的评论行点开，extras 中 "id" 为评论 id。
 */
public class ActivityInformationReply extends BaseActivity implements HttpCallback, IInformationsRefesh, IDialogTool {

    private ActivityInformationReplyBinding mBinding = null;
    /**
     * Null until the first successful load. Only setUI sets it, replacing it on each reload, which
     * is why the send and praise handlers return early while it is null.
     */
    private InformationReplyNewEntity.ListBean.CommentBean mComment = null;
    private InformationsModel mModel = null;
    private DialogTool mDialogTool = null;
    /**
     * Keeps its initial value when the intent has no extras. Otherwise it takes getString("id"),
     * which returns null when that key is absent.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_information_reply);
        initToolBar(mBinding.toolbar);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            id = b.getString("id");
        }
        mModel = new InformationsModel(context, this);
        mDialogTool = new DialogTool(context, this);
        mBinding.chooseEmoticonView.setEditText(mBinding.editText);
        mBinding.refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        initClick();
        startLoad(1);
        initData();
    }

    /**
     * Runs on the first load, on pull to refresh, after a reply and after a praise change. Request
     * code 0 sends the answer to setUI.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("comment_id", id);
        httpGetRequest("news/comment_detail", map, this, 0);
    }

    private void initClick() {
        //回复
        mBinding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before the first load, or while UserUtil.isLogin reports false, are
                // dropped without any message.
                if (mComment == null || !UserUtil.isLogin(context)) {
                    return;
                }
                String content = mBinding.editText.getText().toString().trim();
                if (CommonUtil.isEmpty(content)) {
                    Toast(getString(R.string.tips_input_my_comment));
                    return;
                }
                // The check runs after trim, and length() counts UTF-16 units. So 300 units are
                // sent, 301 get the toast, and a character outside the Basic Multilingual Plane
                // counts as two.
                if (content.length() > 300) {
                    Toast(getString(R.string.tips_words_size300));
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("news_id", mComment.getNews_id());
                map.put("comment_id", id);
                map.put("content", content);
                startLoad(0);
                httpPostRequest("news/comment", map, ActivityInformationReply.this, 1);
            }
        });
        //点赞/取消点赞
        mBinding.praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mComment == null || !UserUtil.isLogin(context)) {
                    return;
                }
                // setUI uses the same two codes to pick the icon: "40007" shows praisefalse and a
                // tap adds a praise, while "40008" shows praisetrue and a tap removes it. Any
                // other code does nothing.
                if (mComment.getPraise_code().equals("40007")) {
                    mModel.praiseAdd(mComment.getNews_id(), id, 0);
                } else if (mComment.getPraise_code().equals("40008")) {
                    mModel.praiseDel(mComment.getNews_id(), id, 0);
                }
            }
        });
        //删除自己的评论
        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only opens the confirmation, and onDialogOkClick sends the delete, so
                // cancelling leaves the comment in place.
                mDialogTool.dialogShow(getString(R.string.tips_delete));
            }
        });
    }

    private void setUI(InformationReplyNewEntity.ListBean list) {
        InformationReplyNewEntity.ListBean.NewsBean news = list.getNews();
        mComment = list.getComment();
        // The news item has two parallel view groups, and exactly one is shown, chosen by whether
        // the image string is empty. A change to the news fields must update both groups.
        if (CommonUtil.isEmpty(news.getImg())) {
            mBinding.hasimg.setVisibility(View.GONE);
            mBinding.noimg.setVisibility(View.VISIBLE);
            mBinding.nameNoimg.setText(news.getTitle());
            mBinding.newsNoimg.setText(news.getShort_title());
            mBinding.commentnumNoimg.setText(news.getComment_count());
            mBinding.newtimeNoimg.setText(news.getAddtime());
        } else {
            mBinding.hasimg.setVisibility(View.VISIBLE);
            mBinding.noimg.setVisibility(View.GONE);
            LoadImage(mBinding.img, news.getImg());
            mBinding.name.setText(news.getTitle());
            mBinding.news.setText(news.getShort_title());
            mBinding.commentnum.setText(news.getComment_count());
            mBinding.newtime.setText(news.getAddtime());
        }

        LoadImage(mBinding.avatar, mComment.getHead_pic());
        mBinding.nick.setText(mComment.getUsername());
        mBinding.itemTextField.setText(mComment.getContent());
        mBinding.itemTextField.setShowMoreTextBackgroundColor(getResources().getColor(R.color.app_background));
        mBinding.createTime.setText(mComment.getCreated_at());
        mBinding.delete.setVisibility(mComment.getDelect_code().equals("40010") ? View.VISIBLE : View.GONE);
        mBinding.commentNum.setText(mComment.getReply_count());
        mBinding.praiseNum.setText(mComment.getPraise_count());
        if (mComment.getPraise_code().equals("40007")) {
            mBinding.praise.setImageResource(R.mipmap.praisefalse);
        } else if (mComment.getPraise_code().equals("40008")) {
            mBinding.praise.setImageResource(R.mipmap.praisetrue);
        }
        // The triangle marker shows only when there is at least one reply. The adapter is rebuilt
        // on each load, so the list always matches the latest response.
        boolean hasReply = mComment.getReply_list().size() > 0;
        mBinding.triangle.setVisibility(hasReply ? View.VISIBLE : View.GONE);
        mBinding.listview.setAdapter(new InformationCommentAdapter(context, mComment.getReply_list()));
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        // Both indicators are ended here because the request may have come from the first load, a
        // reply or a pull to refresh.
        stopLoad();
        mBinding.refresh.setRefreshing(false);
        try {
            JSONObject json = new JSONObject(result);
            // For either request code, any code other than "40000" shows the hint and leaves the
            // views as they were.
            if (!json.getString("code").equals("40000")) {
                Toast(json.getString("hint"));
                return;
            }
            if (what == 0) {
                // The body is read twice: org.json for the code check, then fastjson to map it
                // onto InformationReplyNewEntity.
                setUI(JSON.parseObject(result, InformationReplyNewEntity.class).getList());
            } else if (what == 1) {
                //回复成功：清空输入框，重新加载回复，资讯详情页的评论列表也刷新
                Toast(json.getString("hint"));
                mBinding.editText.setText("");
                initData();
                EventBus.getDefault().post(new RefreshDataEvent("InformationsDetailsRefresh"));
            }
        } catch (JSONException e) {
            // A malformed body is only logged, so the screen keeps its previous state.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        stopLoad();
        mBinding.refresh.setRefreshing(false);
    }

    /**
     * InformationsModel 的回调：1 点赞，2 取消点赞，3 删除评论
     */
    @Override
    public void onRefeshs(String result, int type, int position) {
        try {
            JSONObject json = new JSONObject(result);
            if (!json.getString("code").equals("40000")) {
                Toast(json.getString("hint"));
                return;
            }
            // Type 3 closes the screen after notifying listeners, since the comment it shows is
            // gone. Any other type reloads the detail instead, and position is not used here.
            if (type == 3) {
                //资讯详情页重新加载，去掉这条评论
                EventBus.getDefault().post(new RefreshDataEvent("InformationsDetailsRefresh"));
                finish();
            } else {
                initData();
                EventBus.getDefault().post(new RefreshDataEvent("InformationsDetailsRefresh"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDialogOkClick() {
        // Sends the delete for the comment id through InformationsModel, the same model whose
        // results reach onRefeshs.
        mModel.commentDel(id, 0);
    }

    @Override
    public void onDialogCancelClick() {
    }
}
