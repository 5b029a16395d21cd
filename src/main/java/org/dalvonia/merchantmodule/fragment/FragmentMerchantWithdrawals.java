/*
 * Shows a merchant commission withdrawal form and submits it for one of four payout sections,
 * chosen by the integer "pos" argument: 0 bank card, 1 balance, 2 Alipay, 3 WeChat. onLazyInit and
 * onResume call initData, which GETs merchants/merchant_cash as request type 1. onResponseSucceed
 * parses the reply into mEntity and posts message 1 to handler, which runs initView and then
 * initializeData. initializeData fills the views and calls userWithdrawalsPost, which sets the
 * shared fields mId, mType, mWithdrawal_type, mTruename, mAccount and flag for the current pos and
 * wires the submit button. confirm reads those fields to POST request type 3, while deleting a
 * bank card (type 2) and WeChat authorization (type 4) reset the state and reload.
 */
package org.dalvonia.merchantmodule.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityAddBankcard;
import org.dalvonia.merchantmodule.adapter.BankListAdapter;
import org.dalvonia.merchantmodule.databinding.BankListFooterBinding;
import org.dalvonia.merchantmodule.databinding.FragmentMerchantWithdrawalsBinding;
import org.dalvonia.merchantmodule.entity.WithDrawalsEntity;
import org.dalvonia.utilslibrary.base.BaseLazyFragment;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家佣金管理--提现
 */

public class FragmentMerchantWithdrawals extends BaseLazyFragment implements HttpCallback {
    /**
     * Inflated in onCreateView; every method reaches its views through this binding, so none of
     * them may run before onCreateView.
     */
    private FragmentMerchantWithdrawalsBinding mBinding = null;
    /**
     * Replaced on each successful type-1 response; click handlers read through
     * getList().getAccount_info() when they fire, so they use the latest data.
     */
    private WithDrawalsEntity mEntity = new WithDrawalsEntity();
    private ViewGroup dialogView = null;//dialog 布局
    private RecyclerView recyclerView;
    private BankListAdapter mAdapter = null;
    private BankListFooterBinding mFooterBinding = null;
    /**
     * Assigned only in showDialog, so the delete response and the add-bank click, which both
     * dismiss it, rely on the bank-list dialog having been opened first.
     */
    private Dialog mDialog;
    private ImageView ivClose;
    /**
     * Read from arguments in onLazyInit; afterwards forced to 0 by a successful delete and to 3 by
     * a successful authorization.
     */
    private int pos;
    //第一选中默认第一个bankAccount
    private boolean isFirst = false;
    //id
    private String mId = "";
    //提现方式
    private String mType = "";
    //提现类型 1为手动，2为系统
    private String mWithdrawal_type = "";
    /**
     * Sent as truename and account by confirm whenever pos is not 2 and flag is not "hand"; set
     * from the chosen bank card or from the WeChat account data.
     */
    private String mTruename = "";
    private String mAccount = "";
    /**
     * Set to "hand" or "self" only by the WeChat code paths; confirm uses it to choose between the
     * WeChat edit fields and mTruename/mAccount.
     */
    private String flag = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_withdrawals, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // getInt yields 0 when the key is missing, which selects the bank section; a null
        // arguments Bundle would throw here.
        pos = getArguments().getInt("pos");
        initData();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // No query parameters; the reply arrives in onResponseSucceed with requestType 1.
        httpGetRequest("merchants/merchant_cash", null, this, 1);
    }

    /**
     * 初始化布局
     */
    public void initView() {
        mBinding.llMoney.setVisibility(View.VISIBLE);
        mBinding.btnTi.setVisibility(View.VISIBLE);
        // For pos 0 to 3 exactly one of the four sections is visible; any other value hides all
        // four, while the amount row and submit button stay visible.
        if (pos == 0) {
            mBinding.includeBank.llBank.setVisibility(View.VISIBLE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        } else if (pos == 1) {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.VISIBLE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        } else if (pos == 2) {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.VISIBLE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        } else if (pos == 3) {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.VISIBLE);
        } else {
            mBinding.includeBank.llBank.setVisibility(View.GONE);
            mBinding.includeBalance.llBalance.setVisibility(View.GONE);
            mBinding.includeAlipay.llAlipay.setVisibility(View.GONE);
            mBinding.includeWx.llWx.setVisibility(View.GONE);
        }
    }

    private void initializeData() {
        // Auto-selects the first bank card only once, guarded by isFirst, so later reloads do not
        // overwrite a card the user picked; with an empty list nothing is set and isFirst stays
        // false.
        if (mEntity.getList().getAccount_info().getBank_list().size() > 0) {
            if (!isFirst) {
                ImageLoader.getInstance().displayImage(mBinding.includeBank.ivImg, mEntity.getList().getAccount_info().getBank_list().get(0).getImg());
                mBinding.includeBank.tvBankAccount.setText(mEntity.getList().getAccount_info().getBank_list().get(0).getTitle());
                mId = mEntity.getList().getAccount_info().getBank_list().get(0).getId();
                mTruename = mEntity.getList().getAccount_info().getBank_list().get(0).getTruename();
                mAccount = mEntity.getList().getAccount_info().getBank_list().get(0).getAccount();
                isFirst = true;
            }
        }
        //展示银行卡列表dialog
        mBinding.includeBank.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                //设置数据
                mAdapter = new BankListAdapter(mEntity.getList().getAccount_info().getBank_list());
                //点击事件
                mAdapter.setOnItemClickLitener(new BankListAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(final View view, final int position) {
                        //全部设置空
                        mAdapter.refresh(true);
                        // Toggles the check flag of the tapped card after the adapter reset above,
                        // then redraws the list.
                        if (mEntity.getList().getAccount_info().getBank_list().get(position).isCheck()) {
                            mEntity.getList().getAccount_info().getBank_list().get(position).setCheck(false);
                        } else {
                            mEntity.getList().getAccount_info().getBank_list().get(position).setCheck(true);
                        }
                        mAdapter.notifyDataSetChanged();
                        // The form takes the tapped card only when isFirst is true, that is, once
                        // a first card was auto-selected; otherwise the tap changes only the check
                        // mark.
                        if (isFirst) {
                            ImageLoader.getInstance().displayImage(mBinding.includeBank.ivImg, mEntity.getList().getAccount_info().getBank_list().get(position).getImg());
                            mBinding.includeBank.tvBankAccount.setText(mEntity.getList().getAccount_info().getBank_list().get(position).getTitle());
                            mId = mEntity.getList().getAccount_info().getBank_list().get(position).getId();
                            mTruename = mEntity.getList().getAccount_info().getBank_list().get(position).getTruename();
                            mAccount = mEntity.getList().getAccount_info().getBank_list().get(position).getAccount();
                        }

                    }

                    @Override
                    public void onItemLongClick(View view, final int position) {
                        // A long press asks for confirmation; position is captured so the positive
                        // button deletes the card at that index.
                        CustomDialog.Builder builder = new CustomDialog.Builder(context);
                        builder.setMessage(context.getString(R.string.tips_confirm_delete_bank))
                                .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String id = mEntity.getList().getAccount_info().getBank_list().get(position).getId();
                                        //处理删除银行卡逻辑
                                        delete(id);
                                        dialog.dismiss();

                                    }
                                }).setNegativeButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                        builder.create().show();
                    }
                });
                //底部布局
                mAdapter.addFooterView(getFooterView());
                // getFooterView runs before setAddBank because setAddBank uses mFooterBinding,
                // which getFooterView assigns.
                recyclerView.setAdapter(mAdapter);
                //点击事件
                setAddBank();
            }
        });
        // Prefills the Alipay and WeChat fields from the server so that confirm, which reads those
        // fields back, sends the stored values unless the user edits them.
        mBinding.editMoney.setHint("可转到卡" + mEntity.getList().getAccount_info().getWithdrawals_money() + "元");
        mBinding.includeAlipay.etAlipayName.setText(mEntity.getList().getAccount_info().getAlipay().getTruename());
        mBinding.includeAlipay.etAlipayAccount.setText(mEntity.getList().getAccount_info().getAlipay().getAccount());
        mBinding.includeWx.etWxAccount.setText(mEntity.getList().getAccount_info().getHand_wx().getAccount());
        mBinding.includeWx.etWxName.setText(mEntity.getList().getAccount_info().getHand_wx().getTruename());
        // Must run after the bank auto-selection, because for pos 1 it overwrites mId, mTruename
        // and mAccount.
        userWithdrawalsPost();
    }

    private void setAddBank() {
        mFooterBinding.llAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-card screen; when the user returns, onResume reloads the data so a
                // new card can appear in the list.
                startActivity(ActivityAddBankcard.class);
                mDialog.dismiss();
            }
        });
    }

    /**
     * 数据显示在dialog
     */
    private void showDialog() {
        // Inflated without a parent; the layout params are given to setContentView instead.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_bank_list, null);
        mDialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_view);
        ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //dialog window设置
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The window sits at x 0 and its y offset equals the display height, with full width and
        // content height.
        lp.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置坐标，大小，动画
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

    }

    private View getFooterView() {
        // Inflated without a root and bound so setAddBank can reach llAddBank through
        // mFooterBinding.
        View view = View.inflate(context, R.layout.bank_list_footer, null);
        mFooterBinding = DataBindingUtil.bind(view);
        return view;
    }

    /**
     * 删除银行卡
     */
    private void delete(String id) {
        // Sent as request type 2; on success the selection is cleared and the data reloaded.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        httpPostRequest("commission/account_del", params, this, 2);
    }

    /**
     * 提现
     */
    private void userWithdrawalsPost() {
        // Sets per-section parameters: pos 0 gives type "2", withdrawal_type "1" and keeps the
        // selected card's id; pos 1 gives id "0", empty name and account, type "4",
        // withdrawal_type "3"; pos 2 takes the Alipay id with type "1", withdrawal_type "1"; pos 3
        // delegates to getWx; any other pos leaves the fields unchanged.
        if (pos == 0) {
            mType = "2";
            mWithdrawal_type = "1";
        } else if (pos == 1) {
            mId = "0";
            mTruename = "";
            mAccount = "";
            mType = "4";
            mWithdrawal_type = "3";
        } else if (pos == 2) {
            mId = mEntity.getList().getAccount_info().getAlipay().getId();
            mType = "1";
            mWithdrawal_type = "1";
        } else if (pos == 3) {
            getWx();
        }
        mBinding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the amount field with the full withdrawable amount from the loaded data.
                mBinding.editMoney.setText(mEntity.getList().getAccount_info().getWithdrawals_money());
            }
        });
        mBinding.btnTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * Sets up the WeChat section: hand mode is applied first through getParame, and the radio
     * buttons then switch between the self and hand parameter sets.
     */
    private void getWx() {
        mBinding.includeWx.rbSelfMotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.includeWx.llSelfMotion.setVisibility(View.VISIBLE);
                mBinding.includeWx.llHandMovement.setVisibility(View.GONE);
                getParames();
            }
        });
        // Applies the same type, withdrawal_type, id and flag as getParame but leaves mTruename
        // and mAccount alone; with flag "hand" confirm reads the WeChat edit fields instead, so
        // they are not sent.
        mBinding.includeWx.rbHandMovement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.includeWx.llSelfMotion.setVisibility(View.GONE);
                mBinding.includeWx.llHandMovement.setVisibility(View.VISIBLE);
                mType = "3";
                mWithdrawal_type = "1";
                mId = mEntity.getList().getAccount_info().getHand_wx().getId();
                flag = "hand";
            }
        });
        mBinding.includeWx.llAuthorization.setVisibility(View.GONE);//隐藏
        getParame();
        mBinding.includeWx.llAuthorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {

                }
            }
        });
    }

    private void getParames() {
        // mId is taken from self_wx, matching the name and account below.
        mType = "3";
        mWithdrawal_type = "2";
        mId = mEntity.getList().getAccount_info().getSelf_wx().getId();
        mTruename = mEntity.getList().getAccount_info().getSelf_wx().getTruename();
        mAccount = mEntity.getList().getAccount_info().getSelf_wx().getAccount();
        flag = "self";
    }

    /**
     * Default WeChat parameters used before the user picks a radio button, with flag "hand".
     */
    private void getParame() {
        mType = "3";
        mWithdrawal_type = "1";
        mId = mEntity.getList().getAccount_info().getHand_wx().getId();
        mTruename = mEntity.getList().getAccount_info().getSelf_wx().getTruename();
        mAccount = mEntity.getList().getAccount_info().getSelf_wx().getAccount();
        flag = "hand";
    }

    /**
     * Builds the withdrawal POST: pos 2 sends the Alipay edit fields, flag "hand" sends the WeChat
     * edit fields, and every other case sends mTruename and mAccount; for pos 1 those are empty
     * strings.
     */
    private void confirm() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        params.put("type", mType);
        // The amount is sent as typed after trimming, with no numeric check in this method.
        params.put("commission", mBinding.editMoney.getText().toString().trim());
        params.put("withdrawal_type", mWithdrawal_type);
        if (pos == 2) {
            params.put("truename", mBinding.includeAlipay.etAlipayName.getText().toString().trim());
            params.put("account", mBinding.includeAlipay.etAlipayAccount.getText().toString().trim());
        } else {
            if (flag.equals("hand")) {
                params.put("truename", mBinding.includeWx.etWxName.getText().toString().trim());
                params.put("account", mBinding.includeWx.etWxAccount.getText().toString().trim());
            } else {
                params.put("truename", mTruename);
                params.put("account", mAccount);
            }
        }
        // Request type 3; on success the hint is shown and the hosting activity is finished.
        httpPostRequest("merchants/merchant_cash", params, this, 3);
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestType) {

    }

    /**
     * Created without a Looper, so it binds to the looper of the thread that constructs the
     * fragment; message 1 runs initView and then initializeData there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initView();
                initializeData();
            }
        }
    };

    @Override
    public void onResponseSucceed(String result, int requestType) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // "40000" marks success; any other code only shows the server's hint.
            if (jsonObject.optString("code").equals("40000")) {
                if (requestType == 1) {//获取数据
                    // mEntity is replaced here, but the views are updated later through handler
                    // message 1.
                    mEntity = new Gson().fromJson(result, WithDrawalsEntity.class);
                    handler.sendEmptyMessage(1);
                }
                if (requestType == 2) {//删除
                    Toast(jsonObject.optString("hint"));
                    mDialog.dismiss();
                    // Clears the selection and isFirst so the first remaining card is
                    // auto-selected on reload, and sets pos to 0 to show the bank section.
                    isFirst = false;
                    mId = "";
                    mTruename = "";
                    mAccount = "";
                    pos = 0;
                    initData();
                }
                if (requestType == 3) {//提现
                    Toast(jsonObject.optString("hint"));
                    getActivity().finish();
                }
                if (requestType == 4) {
                    Toast(jsonObject.optString("hint"));
                    // getJSONObject throws if "list" is missing, which the catch below handles;
                    // otherwise the account id is kept, the WeChat section is selected and the
                    // data reloaded.
                    mId = jsonObject.getJSONObject("list").optString("account_id");
                    pos = 3;
                    initData();
                }

            } else {
                Toast(jsonObject.optString("hint"));
            }
            // Checked outside the success-code test, so it runs whatever code the reply carries.
            if (requestType == 10087) {
                authorizeWx(jsonObject.optString("openid"), jsonObject.optString("nickname"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信授权 添加到提现账户中
     */
    private void authorizeWx(String open_id, String nick_name) {
        // Posts the WeChat identity as request type 4; the success branch then switches to pos 3.
        Map<String, String> params = new HashMap<>();
        params.put("open_id", open_id);
        params.put("nickname", nick_name);
        httpPostRequest("commission/authorize", params, this, 4);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after returning from the add-card screen.
        initData();
    }
}
