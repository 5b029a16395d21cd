/*
 * Binds product search results with two row kinds: rows of type -1 are a white title row, and rows
 * of type 0 are full product cards. For a product row, convert fills the image, title, prices and
 * badges from the item and chooses which action buttons show from the button status. It also sets
 * three click handlers on the row. The share handler builds a goods card from the item and passes
 * it to the share mediator. The shelf handler posts to one of two store endpoints, picked by the
 * current up_status, and changes the item only on a success code before redrawing the whole list.
 * The row handler opens the product detail target by the item's id.
 */
package org.dalvonia.appcoremodule.adapter;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.entity.CommProductSearchEntity;
import org.dalvonia.utilslibrary.cardshare.ShareMediator;
import org.dalvonia.utilslibrary.cardshare.card.NormalGoodsCard;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The multi-item base adapter picks each row's layout from the item's type, so every item must
 * report 0 or -1 to match a layout registered in the constructor.
 */
public class CommProductSearchAdapter extends BaseMultiItemQuickAdapter<CommProductSearchEntity.ListBean.ProductListBean, BaseViewHolder> {
    public CommProductSearchAdapter(List<CommProductSearchEntity.ListBean.ProductListBean> data) {
        super(data);
        // Type 0 uses the product row layout and type -1 uses the recommend title layout.
        addItemType(0, R.layout.rv_comm_product_search_item);
        addItemType(-1, R.layout.search_recommend_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommProductSearchEntity.ListBean.ProductListBean item) {
        // Title rows get only a white background, plus a 10dp top margin when no header view is
        // added, and then return before any product binding.
        if(helper.getItemViewType() == -1){
            helper.itemView.setBackgroundColor(Color.WHITE);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)helper.itemView.getLayoutParams();
            if (getHeaderLayoutCount() == 0) {
                // dip2px turns 10dp into pixels for the current screen density.
                lp.topMargin = CommonUtil.dip2px(mContext,10.0F);
            }
            return;
        }
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_sale_num = helper.getView(R.id.tv_sale_num);
        TextView tvmPrice= helper.getView(R.id.tvmPrice);
        TextView tv_title= helper.getView(R.id.tv_title);
        TextView tv_pink= helper.getView(R.id.tv_pink);
        TextView tv_pink1= helper.getView(R.id.tv_pink1);
        TextView tv_buy= helper.getView(R.id.tv_buy);
        TextView tv_share= helper.getView(R.id.tv_share);
        TextView tv_shelves= helper.getView(R.id.tv_shelves);
        TextView tv_oprice= helper.getView(R.id.tv_oprice);
        TextView tv_the= helper.getView(R.id.tv_the);
        ImageView iv_is_presell= helper.getView(R.id.iv_is_presell);
        TextView tv_activity_info= helper.getView(R.id.tv_activity_info);
        String str=item.getTitle();
        ImageSpan gradeSpan = new ImageSpan(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_upgrade_gift), ImageSpan.ALIGN_BASELINE);
        // Six spaces are put before the title, and the icon span covers exactly indices 0 to 6, so
        // the gift icon is drawn in place of that padding. The bitmap is decoded again on every
        // bind.
        SpannableStringBuilder spannablestr = new SpannableStringBuilder("      "+str);
        spannablestr.setSpan(gradeSpan, 0, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ImageLoader.getInstance().displayImage(iv_img, item.getImg());
        // Only goods_state "41005" gets the title with the icon; every other state shows the plain
        // title.
        tv_title.setText(item.getGoods_state().equals("41005")?spannablestr:str);
        tvmPrice.setText("¥" + item.getPrice());
        // At most one of the two distribution price views shows: tv_pink when sale_num is
        // non-empty, tv_pink1 when it is empty, and neither when distribution_price is empty. For
        // example, price "5.00" with sale_num "" shows only tv_pink1.
        tv_pink.setVisibility(!item.getDistribution_price().equals("")&&!item.getSale_num().equals("")? View.VISIBLE:View.GONE);
        tv_pink.setText(item.getDistribution_price());
        tv_pink1.setText(item.getDistribution_price());
        tv_pink1.setVisibility(!item.getDistribution_price().equals("")&&item.getSale_num().equals("")? View.VISIBLE:View.GONE);
        // Each listed status shows its own buttons and hides the rest: 80003 shows share and
        // shelves together, and 80004 shows only tv_the. Any other status matches no case and
        // leaves the four views as the previous bind set them.
        switch (item.getButton_status()){
            case "80001"://购买
                tv_buy.setVisibility(View.VISIBLE);
                tv_share.setVisibility(View.GONE);
                tv_shelves.setVisibility(View.GONE);
                tv_the.setVisibility(View.GONE);
                break;
            case "80002"://分享
                tv_share.setVisibility(View.VISIBLE);
                tv_shelves.setVisibility(View.GONE);
                tv_buy.setVisibility(View.GONE);
                tv_the.setVisibility(View.GONE);
                break;
            case "80003":
                tv_share.setVisibility(View.VISIBLE);
                tv_shelves.setVisibility(View.VISIBLE);
                tv_buy.setVisibility(View.GONE);
                tv_the.setVisibility(View.GONE);
                break;
            case "80004":
                tv_the.setVisibility(View.VISIBLE);
                tv_buy.setVisibility(View.GONE);
                tv_share.setVisibility(View.GONE);
                tv_shelves.setVisibility(View.GONE);
                break;
        }
        // Only is_presell "1" shows the presale icon.
        iv_is_presell.setVisibility(item.getIs_presell().equals("1")?View.VISIBLE:View.GONE);
        tv_activity_info.setVisibility(item.getActivity_info().equals("")?View.GONE:View.VISIBLE);
        tv_activity_info.setText(item.getActivity_info());
        // The strike flag is OR-ed into the existing flags so the other paint flags are kept. The
        // original price is then hidden for shop keepers.
        tv_oprice.setPaintFlags(tv_oprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
        tv_oprice.setText("¥" + item.getOprice());
        tv_oprice.setVisibility(UserUtil.isShopKeeper(mContext) ? View.GONE : View.VISIBLE);
        // With a non-null up_status, "41001" gets the 下架 label and any other value gets 上架. A null
        // status leaves the label unchanged.
        if(item.getUp_status() !=null){
            tv_shelves.setText(item.getUp_status().equals("41001")?"下架":"上架");
        }
        // The listeners are replaced on every bind, so each one captures the item currently bound
        // to this row and not an earlier item of a recycled view.
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareMediator mediator = new ShareMediator(mContext);
                GoodsCardParam param = new GoodsCardParam();
                param.img = item.getImg(); //图片
                param.price = item.getPicture_price();
                param.oprice = item.getOprice(); //原价
                param.shareUrl = item.getUrl();
                param.shareTitle = item.getTitle();
                // An empty distribution price and "0.00" both give an empty dialog title. Any
                // other value, such as "12.50", is put in red inside an HTML font tag.
                param.dialogTitle = item.getDistribution_price().equals("") ? "" :
                        item.getDistribution_price().equals("0.00") ? "" : "分享好友下单   <font color='#ff3742'>" + item.getDistribution_price() + "</font>";
                // Only four activity codes add activity data to the card: 20001 and 21001 map to
                // the second-kill advance type, 70001 to buy-and-get in progress, and 70003 to
                // buy-and-get advance. activityTime comes from activity_picture only in these
                // cases.
                if ("20001".equals(item.getActivity_code())
                        || "21001".equals(item.getActivity_code())
                        || "70001".equals(item.getActivity_code())
                        || "70003".equals(item.getActivity_code())) {
                    if ("20001".equals(item.getActivity_code()) || "21001".equals(item.getActivity_code())) {
                        param.activityType = GoodsCardParam.ACTIVITY_SECOND_KILL_ADVANCE;
                    } else {
                        param.activityType = "70001".equals(item.getActivity_code()) ? GoodsCardParam.ACTIVITY_BUY_AND_GET_IN_PROGRESS : GoodsCardParam.ACTIVITY_BUY_AND_GET_ADVANCE;
                    }
                    param.activityTime = item.getActivity_picture();
                }
                // The same param fills the card and drives the share, which is offered on all
                // platforms.
                NormalGoodsCard card = new NormalGoodsCard(mContext, param);
                mediator.share(param, card, ShareMediator.Platform.all);
            }
        });
        tv_shelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("goods_id", item.getProduct_id());
                // up_status "41002" posts to shelf_goods, and any other value posts to
                // lower_goods. The body carries only goods_id.
                HttpFactory.createHttpRequest().postRequest(item.getUp_status().equals("41002") ? "store/goods/shelf_goods" : "store/goods/lower_goods", map, new HttpCallback() {
                    @Override
                    public void onRequestFailure(Request request, IOException e, int what) {

                    }

                    @Override
                    public void onResponseSucceed(String s, int what) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // The server hint is shown for every response that parses, whether or
                            // not the code is a success.
                            CommonUtil.Toast(mContext, object.optString("hint").toString());
                            // The status flips between "41002" and "41001" only when the server
                            // accepted the change. The full rebind below runs convert again, and
                            // that recomputes the label from the new up_status.
                            if (!"40000".equals(object.optString("code"))) {
                                return;
                            }
                            if (item.getUp_status().equals("41002")) {
                                tv_shelves.setText("上架");
                                item.setUp_status("41001");
                            } else if(item.getUp_status().equals("41001")){
                                item.setUp_status("41002");
                                tv_shelves.setText("下架");
                            }
                            CommProductSearchAdapter.this.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The item id goes under the key "id" to whatever class the route maps to
                // ACTIVITY_PRODUCT_DETAIL.
                bundle.putString("id",item.getId());
                CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_PRODUCT_DETAIL"),bundle);
            }
        });
    }
}
