/*
 * A full-width dialog anchored to the bottom of the screen lets the user pick a goods spec and a
 * quantity, then buy or add to the cart, with one cached instance per goods entity. Callers get it
 * from getInstance, chain create(stockField), optionally group and UIStyle, then call show. create
 * builds a Sku over the spec container and registers this dialog as its listener, so
 * onSelectedChanged fills in the price, stock and purchase limits and rebinds the button handlers.
 * The add/reduce buttons and the separate quantity dialog share the limit fields and specId, and
 * buying or adding to the cart is blocked while specId is null.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.controller;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Set;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.FragmentGoodsDetailBinding;
import org.dalvonia.orderprocessmodule.databinding.GoodsDetailMainDialogLayoutBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.sku.RowAdapter;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.sku.Sku;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.util.Utils;
import org.dalvonia.utilslibrary.databinding.DialogChangeNumBinding;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;

public class SelectGoodsDialog extends ViewController implements RowAdapter.OnItemSelectedListener {

    /**
     * Stays set until destroy() or reset() clears it, or another goods page's entity replaces it.
     */
    private static SelectGoodsDialog sInstance;

    //stockField: 传给 Sku 的字段名,变化时重新初始化规格
    private String stockField = "-----";

    private Dialog mSelectGoodsDialog;
    private GoodsDetailMainDialogLayoutBinding mMainDialogBinding;

    // 最小购买数
    private int mBuyMin;
    // 单次购买上限数
    private int mBuyMax;
    // 总限购数
    private int mBuyTotal;
    //当前规格下的库存数量
    private int curStockNum;

    /**
     * When non-null, buy goes through groupBuy, and the group price and limits are shown when the
     * activity type is "3".
     */
    private GroupParams mGroupParams;
    private UIStyle mUIStyle;

    /**
     * Null until every spec group has a value; buy, cart and the quantity dialog all check it.
     */
    private String specId;

    /**
     * Built on first use by showChangeNumDialog and reused afterwards; its listeners read the
     * limit fields at click time, so limits from later selections still apply.
     */
    private Dialog mChangeNumDialog;
    private DialogChangeNumBinding mChangeNumBinding;

    /**
     * The layout is inflated without a parent and the window background is made transparent so the
     * layout's own background shows; the width is widened to MATCH_PARENT after setContentView and
     * applied with setAttributes.
     */
    private SelectGoodsDialog(Context context, GoodsDetailEntity entity,
                              FragmentGoodsDetailBinding binding) {
        super(context, entity, binding);
        mSelectGoodsDialog = new Dialog(mContext);
        mMainDialogBinding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.goods_detail_main_dialog_layout, null, false);
        Window window = mSelectGoodsDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Dialog_animstyle);
        mSelectGoodsDialog.setContentView(mMainDialogBinding.getRoot());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * A new dialog is made for another goods page's entity; the same page's later calls return
     * the cached dialog.
     */
    public static SelectGoodsDialog getInstance(Context context, GoodsDetailEntity entity,
                                                FragmentGoodsDetailBinding binding) {
        // Compares entity references, not contents, so a new entity object for the same goods also
        // builds a fresh dialog.
        if (sInstance == null || sInstance.mEntity != entity) {
            sInstance = new SelectGoodsDialog(context, entity, binding);
        }
        return sInstance;
    }

    public static void destroy() {
        sInstance = null;
    }

    /**
     * Throws once sInstance has been cleared by destroy() or reset(), even though this object
     * still exists.
     */
    public SelectGoodsDialog create(String stockField) {
        if (sInstance == null) {
            throw new IllegalArgumentException("please init");
        }

        if (!TextUtils.equals(this.stockField, stockField)) {
            this.stockField = stockField;
            init();
        }

        return sInstance;
    }

    /**
     * Prices and limits read mGroupParams only inside onSelectedChanged, so calling this after a
     * selection affects the next selection change, not what is already shown.
     */
    public SelectGoodsDialog group(GroupParams params) {
        if (sInstance == null) {
            throw new IllegalArgumentException("please init");
        }

        mGroupParams = params;
        return sInstance;
    }

    /**
     * A new Sku is built on every call; the listener is attached before selectFirst() so a
     * callback from the default selection reaches this dialog.
     */
    private void init() {
        Sku sku = new Sku(mContext, stockField);
        sku.start(mMainDialogBinding.specContainer, mEntity);
        sku.setOnItemSelectedListener(this);
        //默认选中第一个规格
        sku.selectFirst();
    }

    public void show() {
        mSelectGoodsDialog.show();
    }

    public void dismiss() {
        mSelectGoodsDialog.dismiss();
    }

    @Override
    public void fillData() {
    }

    @Override
    public void reset() {
        // Only drops the cached reference; the dialog is not dismissed, and the next getInstance
        // builds a new one.
        sInstance = null;
    }

    @Override
    public void onSelectedChanged(Set<String> selectedSpecs, Set<String> unselectedSpecs,
                                  GoodsDetailEntity.ListBean.SpecBean bean, int specSize) {
        // A selection is complete only when every spec group has a chosen value and Sku supplied
        // the matching bean.
        if (selectedSpecs.size() == specSize && bean != null) {
            // For a set printing as "[Red, XL]", the commas become spaces and the brackets are
            // dropped, giving "Red  XL" with two spaces.
            String selectedStr = selectedSpecs.toString().replace(",", " ")
                    .replace("[", "").replace("]", "");
            mMainDialogBinding.tvSelectSpec.setText(mContext.getString(R.string.tips_has_select) + selectedStr);
            // Group values need all three conditions; with group params but another activity type,
            // the normal price is shown while buy still takes the group path.
            if (mGroupParams != null && mGroupParams.groupOperation.length() != 0 && "3".equals(mEntity.getList().getDetail().getActivity_type())) {
                mMainDialogBinding.tvNum.setText(bean.getGroupStockShow());
                mMainDialogBinding.tvPrice.setText("¥" + bean.getGroupPrice());
                // These parses are not caught, so non-numeric text in the bean throws
                // NumberFormatException here.
                mBuyMax = Integer.parseInt(bean.getGroupBuymaxDay());
                mBuyTotal = Integer.parseInt(bean.getGroupBuymaxTotal());
                curStockNum = Integer.parseInt(bean.getGroupStock());
            } else {
                mMainDialogBinding.tvNum.setText(bean.getStock());
                mMainDialogBinding.tvPrice.setText("¥" + bean.getPrice());
                mBuyMax = Integer.parseInt(bean.getBuymax());
                mBuyTotal = Integer.parseInt(bean.getBuymax_total());
                curStockNum = Integer.parseInt(bean.getStock_num());
            }
            ImageLoader.getInstance().displayImage(mMainDialogBinding.image, bean.getImg());
            specId = bean.getId();
            mBuyMin = Integer.parseInt(bean.getBuymin());
            // The quantity resets to the minimum on each complete selection, so reduce starts
            // disabled.
            mMainDialogBinding.etNum.setText("" + mBuyMin);
            mMainDialogBinding.tvReduce.setEnabled(false);
            // The per-order limit is capped at the stock: buymax 10 with stock 3 gives mBuyMax 3,
            // and with buymin 1 add stays enabled; with stock 0 or mBuyMax ≤ mBuyMin, add is
            // disabled.
            if (mBuyMax > curStockNum) {
                mBuyMax = curStockNum;
            }
            mMainDialogBinding.tvAdd.setEnabled(mBuyMax > mBuyMin);
        } else {
            String unSelectedStr = unselectedSpecs.toString().replace(",", " ")
                    .replace("[", "").replace("]", "") + " ";
            mMainDialogBinding.tvSelectSpec.setText(mContext.getString(R.string.tips_choose) + unSelectedStr);
            // The -1 values make numChange refuse to step; curStockNum keeps the value from the
            // last complete selection.
            mBuyMin = -1;
            mBuyMax = -1;
            mBuyTotal = -1;
            specId = null;
        }

        // Handlers are reassigned on every selection change, each replacing the previous listener
        // on the same view.
        mMainDialogBinding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The opposite button is passed as target so it can be re-enabled once the count
                // leaves its limit.
                numChange(v, mMainDialogBinding.tvReduce, mMainDialogBinding.etNum, true);
            }
        });
        mMainDialogBinding.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numChange(v, mMainDialogBinding.tvAdd, mMainDialogBinding.etNum, false);
            }
        });
        // 关闭
        mMainDialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mMainDialogBinding.tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, nothing is ordered but the dialog still closes; a failed
                // spec or stock check returns before dismiss, leaving it open.
                if (UserUtil.isLogin(mContext)) {
                    if (specId == null) {
                        CommonUtil.Toast(mContext, mContext.getString(R.string.tips_choose_product_subid));
                        return;
                    }
                    if (curStockNum == 0) {
                        CommonUtil.Toast(mContext, "库存不足");
                        return;
                    }
                    // Group params alone choose groupBuy, whatever the activity type.
                    if (mGroupParams != null) {
                        Utils.groupBuy(mContext, mEntity.getList().getDetail().getId(),
                                mMainDialogBinding.etNum.getText().toString(),
                                specId, mGroupParams.groupId, mGroupParams.groupOperation);
                    } else {
                        Utils.buy(mContext, mEntity.getList().getDetail().getId(),
                                mMainDialogBinding.etNum.getText().toString(),
                                specId,
                                mEntity.getList().getDetail().getActivity_type());
                    }
                }
                dismiss();
            }
        });
        mMainDialogBinding.tvAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtil.isLogin(mContext)) {
                    if (specId == null) {
                        CommonUtil.Toast(mContext, mContext.getString(R.string.tips_choose_product_subid));
                        return;
                    }
                    if (curStockNum == 0) {
                        CommonUtil.Toast(mContext, "库存不足");
                        return;
                    }
                    Utils.addToShopCar(mContext,
                            mEntity.getList().getDetail().getId(), specId,
                            mMainDialogBinding.etNum.getText().toString());
                }
                dismiss();
            }
        });
        mMainDialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtil.isLogin(mContext)) {
                    // Requires UIStyle() to have been called first. Function "0" reuses
                    // tvAddShopCar's handler. Any other value reuses tvBuyNow's handler. Both
                    // include their spec and stock checks.
                    if (mUIStyle.function != null && mUIStyle.function.equals("0")) {
                        mMainDialogBinding.tvAddShopCar.performClick();
                    } else {
                        mMainDialogBinding.tvBuyNow.performClick();
                    }
                }
                // Runs after the delegated click, so the dialog closes even when that handler
                // returned early on a failed check.
                dismiss();
            }
        });
        mMainDialogBinding.etNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangeNumDialog();
            }
        });
    }

    //修改购买数量
    private void showChangeNumDialog() {
        // Limits are only valid after a complete selection, so the dialog is refused until specId
        // is set.
        if (specId == null) {
            CommonUtil.Toast(mContext, mContext.getString(R.string.tips_choose_subid));
            return;
        }
        if (mChangeNumDialog == null) {
            mChangeNumBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.dialog_change_num, null, false);
            mChangeNumDialog = new AlertDialog.Builder(mContext)
                    .setView(mChangeNumBinding.getRoot()).create();
            mChangeNumBinding.linAdd.setImageDrawable(mContext.getResources()
                    .getDrawable(R.drawable.bg_add_num_operation_btn));
            mChangeNumBinding.linSub.setImageDrawable(mContext.getResources()
                    .getDrawable(R.drawable.bg_reduce_num_operation_btn));
            mChangeNumBinding.linAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    numChange(v, mChangeNumBinding.linSub, mChangeNumBinding.tvCountEdit, true);
                }
            });
            mChangeNumBinding.linSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    numChange(v, mChangeNumBinding.linAdd, mChangeNumBinding.tvCountEdit, false);
                }
            });
            mChangeNumBinding.cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChangeNumDialog.dismiss();
                }
            });
            mChangeNumBinding.confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepts only whole numbers within [mBuyMin, mBuyMax]: with min 1 and max 3,
                    // entering 5 shows "限购3件" and keeps the dialog open.
                    String content = mChangeNumBinding.tvCountEdit.getText().toString();
                    int num;
                    try {
                        num = Integer.parseInt(content);
                    } catch (NumberFormatException e) {
                        CommonUtil.Toast(mContext, "请输入一个数字");
                        return;
                    }

                    if (num < mBuyMin) {
                        CommonUtil.Toast(mContext, mContext.getString(R.string.tips_buy_num0) + mBuyMin);
                        return;
                    } else if (num > mBuyMax) {
                        // A zero per-order limit shows the total limit in the message instead.
                        int max = mBuyMax != 0 ? mBuyMax : mBuyTotal;
                        CommonUtil.Toast(mContext, "限购" + max + "件");
                        return;
                    }
                    mChangeNumDialog.dismiss();
                    // The main count and its buttons use the same bounds, so add is disabled at
                    // max and reduce at min.
                    mMainDialogBinding.etNum.setText(String.valueOf(num));
                    mMainDialogBinding.tvAdd.setEnabled(num < mBuyMax);
                    mMainDialogBinding.tvReduce.setEnabled(num > mBuyMin);
                }
            });
        }

        // The edit field is seeded from the main count each time the dialog opens, and its buttons
        // follow the same bounds as confirm.
        int num = Integer.parseInt(mMainDialogBinding.etNum.getText().toString());
        mChangeNumBinding.tvCountEdit.setText(String.valueOf(num));
        mChangeNumBinding.linAdd.setEnabled(num < mBuyMax);
        mChangeNumBinding.linSub.setEnabled(num > mBuyMin);
        mChangeNumDialog.show();
    }

    /**
     * With showOne the two-button row is hidden and btnOk is shown, using "确定" when no text is
     * given and replacing the background only when bg is set; linCount follows isShowSelectNum in
     * both modes.
     */
    public SelectGoodsDialog UIStyle(UIStyle uiStyle) {
        mUIStyle = uiStyle;
        if (uiStyle.showOne) {
            mMainDialogBinding.LinTwo.setVisibility(View.GONE);
            mMainDialogBinding.btnOk.setVisibility(View.VISIBLE);
            if (uiStyle.text == null) {
                mMainDialogBinding.btnOk.setText("确定");
            } else {
                mMainDialogBinding.btnOk.setText(uiStyle.text);
            }
            if (uiStyle.bg != null) {
                mMainDialogBinding.btnOk.setBackground(uiStyle.bg);
            }
        } else {
            mMainDialogBinding.LinTwo.setVisibility(View.VISIBLE);
            mMainDialogBinding.btnOk.setVisibility(View.GONE);
        }
        mMainDialogBinding.linCount.setVisibility(uiStyle.isShowSelectNum ? View.VISIBLE : View.GONE);
        return sInstance;
    }

    /**
     * v is the pressed button and target the opposite one; the count moves by one without
     * clamping, relying on buttons being disabled at the limits. With min 1, max 3 and count 2,
     * add gives 3, disables add and shows "限购3件"; reduce from 2 gives 1 and disables reduce.
     */
    private void numChange(View v, View target, TextView tvCount, boolean isAdd) {
        if (mBuyMax == -1 || mBuyMin == -1) {
            CommonUtil.Toast(mContext, "请先选择规格");
            return;
        }
        int num;
        try {
            num = Integer.parseInt(tvCount.getText().toString());
        } catch (NumberFormatException e) {
            CommonUtil.Toast(mContext, "请输入一个数字");
            return;
        }
        num = isAdd ? num + 1 : num - 1;
        tvCount.setText(String.valueOf(num));
        if (isAdd) {
            // Stepping up from the minimum re-enables reduce if it was disabled.
            if (num > mBuyMin && !target.isEnabled()) {
                target.setEnabled(true);
            }

            if (num == mBuyMax) {
                v.setEnabled(false);
                int max = mBuyMax != 0 ? mBuyMax : mBuyTotal;
                CommonUtil.Toast(mContext, "限购" + max + "件");
            }
        } else {
            // Stepping down below the maximum re-enables add if it was disabled.
            if (num < mBuyMax && !target.isEnabled()) {
                target.setEnabled(true);
            }

            if (num == mBuyMin) {
                v.setEnabled(false);
            }
        }
    }

    /**
     * The constructor takes groupOperation first and groupId second; a non-empty groupOperation is
     * needed for group prices to be shown.
     */
    public static class GroupParams {
        private String groupId;
        private String groupOperation;

        public GroupParams(String groupOperation, String groupId) {
            this.groupId = groupId;
            this.groupOperation = groupOperation;
        }
    }

    /**
     * isShowSelectNum defaults to true; a null or non-"0" function makes btnOk act as buy, and "0"
     * makes it add to the cart.
     */
    public static class UIStyle {
        private boolean showOne;
        private String function;
        private String text;
        private Drawable bg;
        private boolean isShowSelectNum = true;

        public UIStyle(boolean showOne, String text) {
            this.showOne = showOne;
            this.text = text;
        }

        public void setFunction(String function) {
            this.function = function;
        }

        public void setShowSelectNum(boolean show) {
            isShowSelectNum = show;
        }

        public void setBg(Drawable bg) {
            this.bg = bg;
        }
    }
}
