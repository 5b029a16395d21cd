/*
 * Binds each company coupon to a row that shows its amount, title, dates and detail text, with a
 * claim button and a triangle that folds the detail text open or shut. On every bind, convert
 * resets the recycled views first, picks the row's look from the item's coupon_button code, then
 * fills in the text and attaches the triangle listener. Tapping the claim button posts the coupon
 * id, and the response's coupon_status then sets the row's look and replaces the triangle
 * listener. One loading dialog and the constructor's context are shared by every row.
 */
package org.dalvonia.activityentrancemodule.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.entity.CouponAdapterEntity;
import org.dalvonia.activityentrancemodule.entity.GetCompanyCouponEntity;
import org.dalvonia.utilslibrary.dialog.LoadDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class AtyDiscountCouponAdapter extends BaseQuickAdapter<GetCompanyCouponEntity.ListBean.CompanyCouponListBean, BaseViewHolder> {

    private Context context;
    /**
     * Created on the first claim tap and then reused by every row; each claim shows it and either
     * callback cancels it.
     */
    private LoadDialog mLoadDialog;

    /**
     * The context supplies colours, the loading dialog and toasts.
     */
    public AtyDiscountCouponAdapter(List<GetCompanyCouponEntity.ListBean.CompanyCouponListBean> data,Context context) {
        super(R.layout.item_aty_discount_coupon, data);
        this.context=context;
    }

    /**
     * The order of the steps matters: views are reset before any state is applied, and the text is
     * set before the pre-draw check measures it.
     */
    @Override
    protected void convert(BaseViewHolder helper, final GetCompanyCouponEntity.ListBean.CompanyCouponListBean item) {


        final LinearLayout ll_item=helper.getView(R.id.ll_item);
        final TextView tv_money=helper.getView(R.id.tv_money);
        final TextView tv_num=helper.getView(R.id.tv_num);
        final TextView tv_name=helper.getView(R.id.tv_name);
        final TextView tv_company=helper.getView(R.id.tv_product_company);
        TextView tv_start_date=helper.getView(R.id.tv_start_date);
        TextView tv_end_date=helper.getView(R.id.tv_end_date);
        TextView tv_content=helper.getView(R.id.tv_content);
        final TextView tv_explain=helper.getView(R.id.tv_explain);
        final Button btn_get=helper.getView(R.id.btn_get);
        final CheckBox ckb_triangle=helper.getView(R.id.ckb_triangle);
        final RelativeLayout rl_img=helper.getView(R.id.rl_img);
        ImageView iv_image=helper.getView(R.id.iv_image);

        // Rows are recycled, so the stamp image, the one-line explanation, the collapsed
        // triangle and the text colours are reset on every bind.
        iv_image.setBackgroundResource(R.mipmap.ic_img_gone);
        tv_explain.setLines(1);
        ckb_triangle.setChecked(false);
        resetTextColor(tv_money);
        resetTextColor(tv_num);
        resetTextColor(tv_name);
        resetTextColor(tv_explain);

        // Shows the expand triangle only when the detail text is wider than the explanation view,
        // meaning it cannot fit on one line. The check runs on the next pre-draw and then removes
        // itself, and returning true lets the draw go ahead.
        tv_explain.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {
                tv_explain.getViewTreeObserver().removeOnPreDrawListener(this);
                // For example, a 300-pixel-wide explanation view whose detail text measures 450
                // pixels shows the triangle, while 200-pixel text hides it.
                if (tv_explain.getWidth() < tv_explain.getPaint().measureText(item.getDetail_content()))
                {
                    ckb_triangle.setVisibility(View.VISIBLE);
                }
                else
                {
                    ckb_triangle.setVisibility(View.GONE);
                }
                return true;
            }
        });

        // Only code 42000 gets a claim button here; 42002 turns it back on further down.
        if (item.getCoupon_button().equals("42000"))
        {
            btn_get.setVisibility(View.VISIBLE);
        }
        else
        {
            btn_get.setVisibility(View.GONE);
        }

        // Only code 42001 shows the stamp overlay.
        if (item.getCoupon_button().equals("42001"))
        {
            rl_img.setVisibility(View.VISIBLE);
        }
        else
        {
            rl_img.setVisibility(View.GONE);
        }

        // These aliases point to the same views as ckb_triangle and tv_explain.
        final CheckBox checkBoxFinal = ckb_triangle;
        final TextView explainFinal = tv_explain;
        if (item.getCoupon_button().equals("42000"))
        {
            ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_can_one);
            ckb_triangle.setButtonDrawable(R.drawable.checkbox_triangle_black);
            btn_get.setText("立即领取");
            btn_get.setBackgroundResource(R.drawable.bg_btnlogin);
            // Because setOnClickListener also makes the button clickable, a row that was greyed
            // out and unclickable becomes clickable again when it is rebound to a 42000 coupon.
            btn_get.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if (mLoadDialog == null)
                    {
                        mLoadDialog = new LoadDialog(context);
                    }
                    // The dialog is shown before the post, and both callbacks cancel it.
                    mLoadDialog.show();


                    Map<String,String> params=new HashMap<>();
                    // The request carries only coupon_id, which is posted to store/goods/receive.
                    params.put("coupon_id",item.getId());

                    HttpFactory.createHttpRequest().postRequest("store/goods/receive", params, new HttpCallback() {
                        @Override
                        public void onResponseSucceed(String result, int reqCode) {
                            mLoadDialog.cancel();
                            // The response is kept in a local variable, so each row's listener
                            // reads its own response.
                            final CouponAdapterEntity entity= JSONObject.parseObject(result,CouponAdapterEntity.class);
                            String code=entity.getCode();
                            // The fold state is read when the response arrives, so the new
                            // background matches it: the "two" backgrounds are used when the row
                            // is expanded and the "one" backgrounds when it is folded.
                            boolean expanded=ckb_triangle.isChecked();
                            // Any other code leaves the row as it was and only toasts the server's
                            // hint.
                            if (code.equals("40000"))
                            {
                                if (entity.getList().getCoupon_status().equals("52002"))  //已领完
                                {
                                    btn_get.setVisibility(View.GONE);
                                    rl_img.setVisibility(View.VISIBLE);

                                    tv_money.setTextColor(context.getResources().getColor(R.color.color_69));
                                    tv_num.setTextColor(context.getResources().getColor(R.color.color_69));
                                    tv_name.setTextColor(context.getResources().getColor(R.color.color_69));
                                    tv_explain.setTextColor(context.getResources().getColor(R.color.color_69));

                                    if (expanded)
                                    {
                                        ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_cant_two);
                                    }
                                    else
                                    {
                                        ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_cant_one);
                                    }
                                }
                                else
                                {
                                    rl_img.setVisibility(View.GONE);

                                    if (entity.getList().getCoupon_status().equals("52001"))  //已领取
                                    {
                                        btn_get.setBackgroundResource(R.drawable.bg_gray);
                                        btn_get.setText("已领取");
                                        // Making the button unclickable stops repeat claims from
                                        // this row view until it is bound again.
                                        btn_get.setClickable(false);
                                    }

                                    if (expanded)
                                    {
                                        ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_can_two);
                                    }
                                    else
                                    {
                                        ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_can_one);
                                    }
                                }
                                // This replaces the listener set at bind time, so the backgrounds
                                // now follow the response's coupon_status of 52002 instead of
                                // coupon_button; it lasts until the row is bound again.
                                ckb_triangle.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        if (ckb_triangle.isChecked())
                                        {
                                            tv_explain.setLines(2);
                                            if (entity.getList().getCoupon_status().equals("52002"))  //已领完
                                            {
                                                ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_cant_two);
                                            }
                                            else
                                            {
                                                ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_can_two);
                                            }
                                        }
                                        else
                                        {
                                            tv_explain.setLines(1);
                                            if (entity.getList().getCoupon_status().equals("52002"))  //已领完
                                            {
                                                ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_cant_one);
                                            }
                                            else
                                            {
                                                ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_can_one);
                                            }
                                        }
                                    }
                                });

                                // On success the server's content text is shown as a toast.
                                Toast(entity.getList().getContent());
                            }
                            else {
                                Toast(entity.getHint());
                            }
                        }

                        @Override
                        public void onRequestFailure(Request request, IOException e, int reqCode) {
                            mLoadDialog.cancel();
                        }

                    }, 0);
                }
            });
        }
        else
        {
            // Rows with code 42001 turn grey; resetTextColor puts the original colours back when
            // the view is bound to another item.
            if (item.getCoupon_button().equals("42001")) //已领完
            {
                ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_cant_one);
                checkBoxFinal.setButtonDrawable(R.drawable.checkbox_triangle_gray);

                tv_money.setTextColor(context.getResources().getColor(R.color.color_69));
                tv_num.setTextColor(context.getResources().getColor(R.color.color_69));
                tv_name.setTextColor(context.getResources().getColor(R.color.color_69));
                explainFinal.setTextColor(context.getResources().getColor(R.color.color_69));

            }
            else if (item.getCoupon_button().equals("42002")) //已领取
            {
                // Rows with code 42002 keep the normal background and black triangle, but the
                // button is greyed out and cannot be clicked.
                ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_can_one);

                ckb_triangle.setButtonDrawable(R.drawable.checkbox_triangle_black);

                btn_get.setVisibility(View.VISIBLE);
                btn_get.setBackgroundResource(R.drawable.bg_gray);
                btn_get.setClickable(false);
            }
        }

        // The button label set in the 42000 branch is replaced here by the item's coupon_content.
        tv_num.setText(item.getMoney());
        tv_name.setText(item.getTitle());
        tv_company.setText(item.getDescribe());
        tv_start_date.setText(item.getUsable_start_at());
        tv_end_date.setText(item.getUsable_end_at());
        tv_content.setText(item.getShow_content());
        explainFinal.setText(item.getDetail_content());
        btn_get.setText(item.getCoupon_content());



        // The bind-time triangle listener picks the "cant" backgrounds only for code 42001 and the
        // "can" backgrounds for every other code.
        checkBoxFinal.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (checkBoxFinal.isChecked())
                {
                    // When expanded, the explanation gets two lines and the row switches to the
                    // two-line background so the extra text fits.
                    explainFinal.setLines(2);
                    if (item.getCoupon_button().equals("42001")) //已领完
                    {
                        ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_cant_two);
                    }
                    else
                    {
                        ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_can_two);
                    }

                }
                else
                {
                    explainFinal.setLines(1);
                    if (item.getCoupon_button().equals("42001")) //已领完
                    {
                        ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_cant_one);
                    }
                    else
                    {
                        ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_can_one);
                    }
                }
            }
        });

    }

    /**
     * Shows a toast using the adapter's context.
     */
    private void Toast(String Content)
    {
        CommonUtil.Toast(context,Content);
    }

    /**
     * Keeps the inflated text colours of a view and restores them when the view is bound again.
     */
    private void resetTextColor(TextView view)
    {
        // R.id.tv_money serves only as the tag key for all four views. On the first bind the tag
        // is null, so the inflated colours are stored; on later binds they are restored, which
        // undoes the grey set for a 42001 row.
        Object original = view.getTag(R.id.tv_money);
        if (original == null)
        {
            view.setTag(R.id.tv_money, view.getTextColors());
        }
        else
        {
            view.setTextColor((ColorStateList) original);
        }
    }
}
