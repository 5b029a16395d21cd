/*
 * Search entry screen that switches between product search and shop search and shows the server's
 * search history for the current type as tappable tags. The history is fetched on every resume and
 * after each type switch. Clearing posts with request code 1, and its success triggers a fresh
 * fetch under code 0. Tapping a tag or the search button opens CommProductSearchActivity or
 * SearchShopActivity with the text under "title" and empties the input.
 */
package org.dalvonia.appcoremodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.databinding.ActivityInputSearchTitleBinding;
import org.dalvonia.appcoremodule.entity.SearchHistoryEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class InputSearchTitleActivity extends BaseActivity implements HttpCallback {
    private ActivityInputSearchTitleBinding mBinding;
    // 1: 商品搜索, 2: 店铺搜索
    private int searchType = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_input_search_title);
        init();
    }

    private void init() {
        setClick();
    }

    private void setClick() {
        mBinding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mBinding.tvGoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goSearch(mBinding.etSearch.getText().toString());
            }
        });
        mBinding.tvSwitchSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // XOR with 3 swaps between the two types: 1 ^ 3 = 2 and 2 ^ 3 = 1, so searchType
                // has to stay 1 or 2 for the switch to work.
                searchType ^= 3;
                // The label names the type a tap would switch to, not the current one.
                if (searchType == 1) mBinding.tvSwitchSearchType.setText("店铺搜索");
                else mBinding.tvSwitchSearchType.setText("商品搜索");
                // The history shown must belong to the new type, so it is fetched again.
                requestHistory();
            }
        });
        mBinding.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLoad(0);
                Map<String, String> map = new HashMap<>();
                map.put("type",String.valueOf(searchType));
                // Request code 1: its success shows nothing and only reloads the history for the
                // same type.
                httpPostRequest("index/search_history_clear",map,InputSearchTitleActivity.this,1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so history from a search made just before shows up
        // at once.
        requestHistory();
    }
    /**
     * Uses request code 0, which onResponseSucceed treats as history data; the type sent is
     * whatever searchType holds at the time of the call.
     */
    private void requestHistory() {
        startLoad(0);
        Map<String, String> map = new HashMap<>();
        map.put("type",String.valueOf(searchType));
        httpGetRequest("index/search_history",map,this,0);
    }

    private void setHistory(final List<String> list) {
        // An empty list hides the history container.
        int visibility = list.size() > 0 ? View.VISIBLE : View.GONE;
        mBinding.llHistoryContainer.setVisibility(visibility);
        // A new adapter is set on every fetch, replacing the old tags.
        mBinding.tagHistory.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(context);
                tv.setBackground(context.getResources().getDrawable(R.drawable.bg_search_history));
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(13);
                tv.setTextColor(context.getResources().getColor(R.color.app_text_color_999999));
                tv.setText(s);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                int dp15 = CommonUtil.dip2px(context, 15);
                int dp5 = CommonUtil.dip2px(context, 5);
                tv.setPadding(dp15, dp5, dp15, dp5);
                // Each tag is at most a third of the screen wide; longer text is cut to one line
                // that ends in an ellipsis.
                tv.setMaxWidth(CommonUtil.getScreenWidth(context) / 3);
                ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // Left and top margins of 12 dp space the tags in the flow layout.
                mlp.leftMargin = mlp.topMargin = CommonUtil.dip2px(context, 12);
                tv.setLayoutParams(mlp);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // Selecting a tag searches its text directly, using the type active at that
                // moment.
                goSearch(list.get(position));
            }
        });
        mBinding.tagHistory.setMaxSelectCount(1);
    }

    private void goSearch(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // searchType 1 opens the product results; any other value opens the shop results.
        if (searchType == 1) startActivity(CommProductSearchActivity.class, bundle);
        else startActivity(SearchShopActivity.class, bundle);
        // The input is emptied after each search, so returning shows a blank field.
        mBinding.etSearch.setText("");
    }

    @Override
    public void onResponseSucceed(String result, int requestCode) {
        // Code 0 carries history data, and its loader is stopped before parsing; code 1 is the
        // clear reply and only triggers a reload.
        if (requestCode == 0){
            stopLoad();
            setHistory(JSON.parseObject(result,SearchHistoryEntity.class).getList().getSearch_list());
        }else{
            if (requestCode == 1){
                requestHistory();
            }
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // Any failure only hides the loader; the tags already shown stay.
        stopLoad();
    }
}
