/*
 * Binds the user's own coupons to the same row layout as the coupon claim list, with a type fixed
 * for the whole list. Type "1" draws usable rows with a "go use" button; any other type greys the
 * row out and shows a stamp. Taps on the button are passed to the adapter's child-click listener
 * instead of being handled here, while the triangle folds or unfolds the detail text locally.
 */
package org.dalvonia.activityentrancemodule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.activityentrancemodule.R;
import org.dalvonia.activityentrancemodule.entity.MyCouponListEntity;

public class MyDiscountCouponAdapter extends BaseQuickAdapter<MyCouponListEntity.ListBean.CompanyCouponListBean, BaseViewHolder> {
    /**
     * Both the row's look and the triangle backgrounds depend on this value.
     */
    private String type;//type "1":未使用（可用），其他为不可用
    private Context context;

    public MyDiscountCouponAdapter(Context context,List<MyCouponListEntity.ListBean.CompanyCouponListBean> data,String type) {
        super(R.layout.item_aty_discount_coupon, data);
        this.context=context;
        this.type=type;
    }

    /**
     * The detail text is set before the pre-draw check so that the check measures the text of this
     * item rather than a recycled one.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MyCouponListEntity.ListBean.CompanyCouponListBean item) {
        LinearLayout ll_item=helper.getView(R.id.ll_item);
        final TextView tv_money=helper.getView(R.id.tv_money);
        final TextView tv_num=helper.getView(R.id.tv_num);
        final TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_company=helper.getView(R.id.tv_product_company);
        TextView tv_start_date=helper.getView(R.id.tv_start_date);
        TextView tv_end_date=helper.getView(R.id.tv_end_date);
        TextView tv_content=helper.getView(R.id.tv_content);
        final TextView tv_explain=helper.getView(R.id.tv_explain);
        Button btn_get=helper.getView(R.id.btn_get);
        final CheckBox ckb_triangle=helper.getView(R.id.ckb_triangle);
        tv_explain.setText(item.getDetail_content());
        final RelativeLayout rl_img=helper.getView(R.id.rl_img);
        ImageView iv_image=helper.getView(R.id.iv_image);

        tv_explain.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {
                tv_explain.getViewTreeObserver().removeOnPreDrawListener(this);
                // For example, a 300-pixel view with text measuring 450 pixels shows the triangle;
                // text that fits hides it.
                if (tv_explain.getWidth() < tv_explain.getPaint().measureText(tv_explain.getText().toString()))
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

        // Button taps go to BaseQuickAdapter's OnItemChildClickListener, which is set by whoever
        // owns this adapter.
        helper.addOnClickListener(R.id.btn_get);

        // Each bind starts folded and unchecked, because rows are recycled.
        tv_explain.setLines(1);
        ckb_triangle.setChecked(false);

        if (type.equals("1"))
        {
            rl_img.setVisibility(View.GONE);
            ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_can_one);
            btn_get.setText("去使用");
            btn_get.setVisibility(View.VISIBLE);
            ckb_triangle.setButtonDrawable(R.drawable.checkbox_triangle_black);

            // Only an is_usable value of 0 gives the active button; any other value greys it out
            // and makes it unclickable.
            if (item.getIs_usable()==0)
            {
                btn_get.setBackgroundResource(R.drawable.bg_btnlogin);
            }
            else
            {
                btn_get.setBackgroundResource(R.drawable.bg_gray);
                btn_get.setClickable(false);
            }
        }
        else
        {
            rl_img.setVisibility(View.VISIBLE);
            tv_money.setTextColor(context.getResources().getColor(R.color.color_69));
            tv_num.setTextColor(context.getResources().getColor(R.color.color_69));
            tv_name.setTextColor(context.getResources().getColor(R.color.color_69));
            tv_explain.setTextColor(context.getResources().getColor(R.color.color_69));
            ckb_triangle.setButtonDrawable(R.drawable.checkbox_triangle_gray);
            ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_cant_one);
            // Type "2" shows the ic_img_used stamp and "3" shows ic_img_lost; other unusable types
            // keep whatever stamp image the view already has.
            if (type.equals("2"))
            {
                iv_image.setBackgroundResource(R.mipmap.ic_img_used);
            }
            else if (type.equals("3"))
            {
                iv_image.setBackgroundResource(R.mipmap.ic_img_lost);
            }
        }

        tv_num.setText(item.getMoney());
        tv_name.setText(item.getTitle());
        tv_company.setText(item.getDescribe());
        tv_content.setText(item.getShow_content());
        tv_start_date.setText(item.getUsable_start_at());
        tv_end_date.setText(item.getUsable_end_at());


        // The "can" or "cant" background follows the list type, and the one- or two-line variant
        // follows the checked state.
        ckb_triangle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (ckb_triangle.isChecked())
                {
                    tv_explain.setLines(2);
                    if (type.equals("1"))
                    {
                        ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_can_two);
                    }
                    else
                    {
                        ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_cant_two);
                    }
                }
                else
                {
                    tv_explain.setLines(1);
                    if (type.equals("1"))
                    {
                        ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_can_one);
                    }
                    else
                    {
                        ll_item.setBackgroundResource(R.mipmap.ic_aty_discount_coupon_cant_one);
                    }
                }
            }
        });

    }


}
