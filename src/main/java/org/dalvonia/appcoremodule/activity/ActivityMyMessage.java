package org.dalvonia.appcoremodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fyp.routeannotation.Route;

import java.io.IOException;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.databinding.ActivityMyMessageBinding;
import org.dalvonia.appcoremodule.entity.MyMessageEntity;
import org.dalvonia.utilsactivitylibrary.activity.CustomerServiceWebActivity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.HApi;
import org.json.JSONException;
import org.json.JSONObject;

@Route("ACTIVITY_MY_MESSAGE")
public class ActivityMyMessage extends BaseActivity implements HttpCallback {

    public static ActivityMyMessage activityMyMessage;

    public ActivityMyMessageBinding mBindng = null;

    private String mCustomerUrl = "";
    private String mServiceUrl = "";
    private MyMessageEntity entity;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindng = DataBindingUtil.setContentView(this, R.layout.activity_my_message);
        initToolBars();
        activityMyMessage = this;
        initClick();
    }

    private void initData() {
        //请求数据
        startLoad(1);
        httpGetRequest(HApi.GET_MESSAGE_MINE, null, this, 0);
    }

    private void initToolBars() {
        mBindng.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBindng.toolbar.setNavigationIcon(R.mipmap.ic_back);
        mBindng.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(3);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        activityMyMessage = null;
        super.onDestroy();
    }

    private void initClick() {
        //客服
        mBindng.rlService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mServiceUrl);
                startActivity(CustomerServiceWebActivity.class, bundle);
            }
        });
        //线上客服
        mBindng.rlOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mCustomerUrl);
                startActivity(CustomerServiceWebActivity.class, bundle);
            }
        });
        //粉丝消息
        mBindng.rlFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ComMsgActivityToolbar", "粉丝消息");
                startActivity(ComMsgActivity.class, bundle);
            }
        });
        //商品审核
        mBindng.rlGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ComMsgActivityToolbar", "商品审核");
                startActivity(ComMsgActivity.class, bundle);
            }
        });
        //交易物流
        mBindng.rlLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ComMsgActivityToolbar", "交易物流");
                startActivity(ComMsgActivity.class, bundle);
            }
        });
        //系统消息
        mBindng.rlSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ComMsgActivityToolbar", "系统消息");
                startActivity(ComMsgActivity.class, bundle);
            }
        });

        mBindng.mailProperty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ComMsgActivityToolbar", "我的资产");
                startActivity(ComMsgActivity.class, bundle);
            }
        });

        mBindng.group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ComMsgActivityToolbar", "我的拼团");
                startActivity(ComMsgActivity.class, bundle);
            }
        });

        mBindng.bargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ComMsgActivityToolbar", "我的助力减");
                startActivity(ComMsgActivity.class, bundle);
            }
        });

        mBindng.charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ComMsgActivityToolbar", "余额消息");
                startActivity(ComMsgActivity.class, bundle);
            }
        });

    }

    public String formatCount(String message_count) {
        int count = 0;
        try {
            count = Integer.parseInt(message_count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (count > 99) {
            return "99+";
        } else {
            return String.valueOf(count);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        stopLoad();
        switch (what) {
            case 0:
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optString("code").equals("40000")) {
                        entity = JSON.parseObject(result, MyMessageEntity.class);
                        //线上客服
                        mBindng.tvOnline.setText(formatCount(entity.getList().getCustomer_count()));
                        mBindng.tvOnline.setVisibility(entity.getList().getCustomer_count().equals("0") ? View.GONE : View.VISIBLE);
                        //粉丝消息
                        mBindng.rlFans.setVisibility(entity.getList().getFuns_message().equals("0") ? View.GONE : View.VISIBLE);
                        mBindng.tvFans.setText(formatCount(entity.getList().getFuns_count()));
                        mBindng.tvFans.setVisibility(entity.getList().getFuns_count().equals("0") ? View.GONE : View.VISIBLE);
                        //物流消息
                        mBindng.tvLogistics.setText(formatCount(entity.getList().getOrder_count()));
                        mBindng.tvLogistics.setVisibility(entity.getList().getOrder_count().equals("0") ? View.GONE : View.VISIBLE);
                        mBindng.rlLogistics.setVisibility(entity.getList().getOrder_message().equals("0") ? View.GONE : View.VISIBLE);
                        //商品审核
                        mBindng.rlGoods.setVisibility(entity.getList().getGoods_message().equals("0") ? View.GONE : View.VISIBLE);
                        mBindng.tvGoods.setText(formatCount(entity.getList().getGoods_count()));
                        mBindng.tvGoods.setVisibility(entity.getList().getGoods_count().equals("0") ? View.GONE : View.VISIBLE);
                        //系统消息
                        mBindng.tvSystem.setText(formatCount(entity.getList().getSystem_count()));
                        mBindng.tvSystem.setVisibility(entity.getList().getSystem_count().equals("0") ? View.GONE : View.VISIBLE);
                        mBindng.rlSystem.setVisibility(entity.getList().getSystem_message().equals("0") ? View.GONE : View.VISIBLE);
                        // 资产消息
                        mBindng.tvProperty.setText(formatCount(entity.getList().getAssets_count()));
                        mBindng.tvProperty.setVisibility(entity.getList().getAssets_count().equals("0") ? View.GONE : View.VISIBLE);
                        mBindng.mailProperty.setVisibility(entity.getList().getAssets_message().equals("0") ? View.GONE : View.VISIBLE);
                        //拼团消息
                        mBindng.tvGroup.setText(formatCount(entity.getList().getGroup_count()));
                        mBindng.tvGroup.setVisibility(entity.getList().getGroup_count().equals("0") ? View.GONE : View.VISIBLE);
                        mBindng.group.setVisibility(entity.getList().getGroup_message().equals("0") ? View.GONE : View.VISIBLE);
                        //助力砍信息
                        mBindng.tvBargainMsg.setText(formatCount(entity.getList().getBargain_count()));
                        mBindng.tvBargainMsg.setVisibility(entity.getList().getBargain_count().equals("0") ? View.GONE : View.VISIBLE);
                        mBindng.bargain.setVisibility(entity.getList().getBargain_message().equals("0") ? View.GONE : View.VISIBLE);
                        //充值消息
                        mBindng.tvChargeMsg.setText(formatCount(entity.getList().getBalance_count()));
                        mBindng.tvChargeMsg.setVisibility(entity.getList().getBalance_count().equals("0") ? View.GONE : View.VISIBLE);
                        mBindng.charge.setVisibility(entity.getList().getBalance_message().equals("0") ? View.GONE : View.VISIBLE);

                        if (entity.getList().getCompany_customer().getLink() == null || entity.getList().getCompany_customer().getLink().equals("")) {
                            mBindng.llService.setVisibility(View.GONE);
                        } else {
                            mBindng.llService.setVisibility(View.VISIBLE);
                            mBindng.tvName.setText(entity.getList().getCompany_customer().getName());
                            mBindng.tvService.setText(formatCount(entity.getList().getCompany_customer().getCount()));
                            mBindng.tvService.setVisibility(entity.getList().getCompany_customer().getCount().equals("0") ? View.GONE : View.VISIBLE);

                            mServiceUrl = entity.getList().getCompany_customer().getLink();
                            ImageLoader.getInstance().displayImage(mBindng.ivService, entity.getList().getCompany_customer().getLogo());
                        }
                        mCustomerUrl = entity.getList().getCustomer();
                    } else {
                        Toast(object.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        stopLoad();
    }
}
