/*
 * Binds one row per shop group on an order confirmation screen, showing the group's goods in a
 * nested list and computing its freight, its coupon and the amount to pay, which is written back
 * into the row's entity. Each convert call runs calculateFreight first so the freight sum is
 * current, then a coupon step sets the shared field money, and the totals shown and stored are
 * built from money and that freight sum. mCouponppos keeps, per row, the indexes of coupons found
 * usable; it is filled by setCouponData and handed to the coupon dialog. Every bind ends by
 * posting a refresh event on EventBus.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.DetermineOrderEntity;
import org.dalvonia.orderprocessmodule.event.DetermineOrderEvent;
import org.dalvonia.orderprocessmodule.utils.DetermineOrderSelectDialog;
import org.dalvonia.utilsactivitylibrary.activity.CustomerServiceWebActivity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;

/**
 * Rows use index getLayoutPosition() - 1 for the nested adapter, mCouponppos and the dialog, so
 * layout position 1 maps to index 0.
 */
public class DetermineOrderAdapter extends BaseQuickAdapter<DetermineOrderEntity.ListBean.OrderListBean, BaseViewHolder> {

    /**
     * Replaced on every bind, so it only ever refers to the adapter of the most recently bound
     * row.
     */
    private DetermineOrderItemAdapter mItemAdapter = null;
    /**
     * Goods total minus the chosen coupon, without freight; shared by all rows, so it is only
     * meaningful between the coupon step and the total display inside one convert call.
     */
    private double money;
    /**
     * Outer index is the row index; inner lists hold indexes into that row's usable_coupon_list,
     * sorted but possibly with repeats.
     */
    final List<List<Integer>> mCouponppos = new ArrayList<>();
    /**
     * A new dialog is created on each tap of a row's coupon area.
     */
    private DetermineOrderSelectDialog mSelectDialog;


    public DetermineOrderAdapter(List<DetermineOrderEntity.ListBean.OrderListBean> data) {
        super(R.layout.rv_determine_order_item, data);

    }

    /**
     * Order matters: freight is computed before the total is formatted, and money must be set by
     * the coupon branch before it is read for the total.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final DetermineOrderEntity.ListBean.OrderListBean item) {
        //可用优惠券的索引集合
        ArrayList<Integer> couponpos = new ArrayList<>();
        //商品分组名
        helper.setText(R.id.group_name, item.getCompany_name());
        //公司logo
        ImageView imageView = helper.getView(R.id.group_img);
        ImageLoader.getInstance().displayImage(imageView, item.getCompany_logo());
        //快递费
        final TextView freightPrice = helper.getView(R.id.tv_kd_price);
        //优惠券布局
        LinearLayout couponLL = helper.getView(R.id.ll_coupon);
        //优惠券价格
        final TextView couponPrice = helper.getView(R.id.tv_youhui_price);
        //说明文字
        final TextView instructionsView = helper.getView(R.id.tv_instructions);
        //合计
        final TextView allPrice = helper.getView(R.id.tv_heji_price);
        //包邮标识
        final TextView freightHint = helper.getView(R.id.tv_freight);
        //客服
        TextView kefuRelation = helper.getView(R.id.btn_relation);
        //留言
        EditText editBiaozhu = helper.getView(R.id.edit_liu);
        // A recycled EditText still carries the watcher of the entity it showed before; removing
        // it stops typing here from overwriting another group's buyer message.
        if (editBiaozhu.getTag(R.id.edit_liu) instanceof TextWatcher) {
            editBiaozhu.removeTextChangedListener((TextWatcher) editBiaozhu.getTag(R.id.edit_liu));
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setBuyer_message(editable.toString());
            }
        };
        editBiaozhu.addTextChangedListener(watcher);
        // The watcher is kept in a tag keyed by the field's id, so the next bind of this view can
        // find and remove it.
        editBiaozhu.setTag(R.id.edit_liu, watcher);
        // A rebound row shows the message stored for its group, and the watcher keeps it.
        editBiaozhu.setText(item.getBuyer_message());
        kefuRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The customer service page receives the group's customer URL under the key "url".
                bundle.putString("url", item.getCompany_customer_url());
                CommonUtil.startActivity(mContext, CustomerServiceWebActivity.class, bundle);
            }
        });
        //计算运费
        calculateFreight(helper, item);
        RecyclerView recyclerView = helper.getView(R.id.rv_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The nested adapter gets this row's goods and the row index, computed the same way as the
        // mCouponppos index.
        mItemAdapter = new DetermineOrderItemAdapter(item.getGoods_list(), helper.getLayoutPosition() - 1);
        recyclerView.setAdapter(mItemAdapter);
        // With no usable coupons the coupon row and its divider are hidden and money is the plain
        // goods total.
        if (item.getUsable_coupon_list().size() == 0) {
            //没有优惠券则选择不显示优惠券列表
            couponLL.setVisibility(View.GONE);
            helper.getView(R.id.tv_lin).setVisibility(View.GONE);
            money = getAmount(item);//获取合计 （未加运费）
        } else {
            //有优惠券则对优惠券进行计算
            switch (item.getmCouponpoIdType()) {
                // The coupon mode string chooses the branch: "0" no coupon, "1" compute the best
                // coupon, "2" apply the coupon already stored on the entity.
                case "0":
                    //不使用优惠券
                    item.setmCouponpoId("0");
                    couponPrice.setText("未使用优惠券");
                    money = getAmount(item);//获取合计 （未加运费）
                    break;
                case "1":
                    //最优优惠券
                    setCouponData(helper, item, couponPrice, couponpos, getGroupGoods(item));
                    break;
                case "2":
                    //指定对象使用的优惠券
                    item.setmCouponpoId(item.getCoupon_id());
                    couponPrice.setText(item.getmCouponpoOPrice());
                    // Only the numeric mCouponpoPrice is subtracted; the text shown comes from
                    // mCouponpoOPrice.
                    money = getAmount(item) - Double.valueOf(item.getmCouponpoPrice());
                    break;
            }
        }

        //包邮标识是否显示
        for (int i = 0; i < item.getGoods_list().size(); i++) {
            // Any good with at least one freight template makes the hint visible; this loop only
            // ever sets it visible.
            if (item.getGoods_list().get(i).getFreight_templates().size() > 0) {
                //新运费页面显示提示信息
                freightHint.setVisibility(View.VISIBLE);
            }
        }
        //包邮还差多少钱判断
        if (Double.parseDouble(item.getFreight_free()) > 0 && getAmount(item) >= Double.parseDouble(item.getFreight_free())) {
            //已满足包邮条件
            freightPrice.setText("¥0.00");

            //改变合计
            allPrice.setText(money >= 0 ? "¥" + String.format("%.2f", money) : "¥0.00");
            // A negative total is clamped to "0.00". The amount is written with a decimal point,
            // whatever the device's locale, since it is parsed back as a number.
            item.setPay_amount(money >= 0 ? String.format(Locale.US, "%.2f", money) : "0.00");
            // Free shipping uses the goods total before any coupon, so a coupon can bring money
            // below the threshold while freight stays zero.
            freightHint.setText("(满" + item.getFreight_free() + "元包邮，" + "已满足包邮条件)");
        } else {
            //快递费
            freightPrice.setText("¥" + String.format("%.2f", Double.parseDouble(item.getFreight_price_sum())));
            //合计
            allPrice.setText(money >= 0 ? "¥" + String.format("%.2f", money + Double.parseDouble(item.getFreight_price_sum())) : "¥0.00");
            // Example: money 80 and freight sum 12 give a pay amount of "92.00"; a negative money
            // gives "0.00" with no freight added.
            item.setPay_amount(money >= 0 ? String.format(Locale.US, "%.2f", money + Double.parseDouble(item.getFreight_price_sum())) : "0.00");
            // The remaining amount is threshold minus goods total, e.g. threshold 99 and goods 80
            // show "还差19.00"; a threshold of 0 or less shows an empty hint.
            freightHint.setText(Double.parseDouble(item.getFreight_free()) > 0 ? "(满" + item.getFreight_free() + "元包邮，还差" + String.format("%.2f", Double.parseDouble(item.getFreight_free()) - getAmount(item)) + "元)" : "");

        }

        //优惠券弹框
        couponLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDialog = new DetermineOrderSelectDialog();
                // This needs an entry in mCouponppos at this index; rows without one get an empty
                // entry.
                while (mCouponppos.size() < helper.getLayoutPosition()) mCouponppos.add(new ArrayList<Integer>());
                // The dialog gets the coupons, the current coupon id, the row index, the
                // pre-coupon goods total and this row's usable indexes.
                mSelectDialog.initShow(mContext, item.getUsable_coupon_list(), item.getmCouponpoId(), helper.getLayoutPosition() - 1, getAmount(item), mCouponppos.get(helper.getLayoutPosition() - 1));
            }
        });
        // Posted on every bind, including rebinds caused by scrolling.
        EventBus.getDefault().post(new DetermineOrderEvent("", "orderRefres"));
    }

    /**
     * 计算运费
     */
    private void calculateFreight(BaseViewHolder helper, DetermineOrderEntity.ListBean.OrderListBean bean) {
        // Freight equals the sum of fixed prices of goods without templates, plus one first-piece
        // price (the highest among templated goods' first templates), plus continuation fees for
        // every templated good.
        double freightPrice = 0;
        double fixedFreightPrice = 0;
        //按模板计算的运费
        double templateFreight = 0;

        // Reads the first good directly, so the goods list must not be empty.
        int size = bean.getGoods_list().get(0).getFreight_templates().size();
        if (size > 0) {
            freightPrice = Double.parseDouble(bean.getGoods_list().get(0).getFreight_templates().get(0).getFirst_price());
        }
        Logger.e(freightPrice + "------0000");
        // Because the comparison is strict, index stays at the earliest good with the highest
        // first price, and at 0 if none exceeds good 0's.
        int index = 0;
        //1.快递费（固定）跟最高的首件价格
        for (int i = 0; i < bean.getGoods_list().size(); i++) {
            if (bean.getGoods_list().get(i).getFreight_templates().size() > 0) {
                if (freightPrice < Double.valueOf(bean.getGoods_list().get(i).getFreight_templates().get(0).getFirst_price())) {
                    freightPrice = Double.valueOf(bean.getGoods_list().get(i).getFreight_templates().get(0).getFirst_price());
                    index = i;//首件价格最高的商品索引

                }
            } else {
                // Goods without templates add their fixed freight price and take no part in
                // template fees.
                fixedFreightPrice += Double.valueOf(bean.getGoods_list().get(i).getFreight_price());//快递费固定价格
            }
        }
        //2. 运费=快递费（固定）+最高首件价格+各模板商品的续件费用
        for (int i = 0; i < bean.getGoods_list().size(); i++) {
            // Only the first template of each good is used, even when a good has several.
            int templateCount = bean.getGoods_list().get(i).getFreight_templates().size();//商品模板的数量
            if (templateCount > 0) {
                //模板数量大于0的时候 先获取数量
                int num = Integer.valueOf(bean.getGoods_list().get(i).getBuy_num());//购买数量
                //取第一个模板
                double otherPrice = Double.valueOf(bean.getGoods_list().get(i).getFreight_templates().get(0).getOther_price());//续件价格
                // Continuation and first-piece counts are parsed as doubles so the divisions below
                // are not integer divisions.
                double otherNum = Double.valueOf(bean.getGoods_list().get(i).getFreight_templates().get(0).getOther_num());//续件数量
                double firstNum = Double.valueOf(bean.getGoods_list().get(i).getFreight_templates().get(0).getFirst_num());//首件数量
                // Weight is used only by templates whose type is not "1", where the quantity
                // becomes quantity times weight.
                double weight = Double.parseDouble(bean.getGoods_list().get(i).getWeight());//取得重量
                // If num is below firstNum, the continuation count is held at zero, so the
                // first-piece price is still charged in full.
                if (index == i) {
                    //模板类型为"1"时按数量计算，否则按数量*重量计算
                    if ("1".equals(bean.getGoods_list().get(i).getFreight_templates().get(0).getType())) {
                        //首件价格 + （数量-首件）/续件 向上取整 * 续价
                        templateFreight = templateFreight + freightPrice + Math.max(0, Math.ceil((num - firstNum) / otherNum)) * otherPrice;
                    } else {
                        //首件价格 + （数量*重量-首件）/续件 向上取整 * 续价
                        templateFreight = templateFreight + freightPrice + Math.max(0, Math.ceil((num * weight - firstNum) / otherNum)) * otherPrice;
                    }
                } else {
                    // Goods other than the leading one pay continuation on their whole quantity,
                    // e.g. quantity 3, continuation count 2, price 5 gives ceil(1.5) × 5 = 10; the
                    // leading one with first price 10, first count 1, quantity 3, continuation
                    // count 1, price 4 gives 10 + 2 × 4 = 18.
                    if ("1".equals(bean.getGoods_list().get(i).getFreight_templates().get(0).getType())) {
                        //数量/续件 向上取整 * 续价
                        templateFreight = templateFreight + Math.ceil(num / otherNum) * otherPrice;
                    } else {
                        //数量*重量/续件 向上取整 * 续价
                        templateFreight = templateFreight + Math.ceil(num * weight / otherNum) * otherPrice;
                    }
                }
            }
        }
        // Stored as a double's string form, such as "22.0", and parsed again in convert.
        bean.setFreight_price_sum(String.valueOf(fixedFreightPrice + templateFreight));
    }

    /**
     * @return 返回分组商品
     */
    public List<SameGoodsBean> getGroupGoods(DetermineOrderEntity.ListBean.OrderListBean bean) {
        //分组后的值
        List<SameGoodsBean> sameGoodses = new ArrayList<>();
        // Goods with equal ids land in one group; groups keep the order in which each id first
        // appears, found by a linear search per good.
        for (DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean result : bean.getGoods_list()) {
            SameGoodsBean goods = getSameGoods(sameGoodses, result.getId());
            if (goods != null) {
                // An existing group for this id just gains the good.
                goods.goods.add(result);//2.相同id获取对象，然后加入集合
            } else {
                // First occurrence of an id starts a new group.
                SameGoodsBean sameGoods = new SameGoodsBean();
                sameGoods.goods.add(result);//1.相同goodsId分在一起
                sameGoods.id = result.getId();
                sameGoodses.add(sameGoods);
            }
        }

        return sameGoodses;
    }

    /**
     * 计算相同id的总价
     */
    private List<Double> getAllPrice(List<SameGoodsBean> sameGoodses) {
        // One subtotal per group, in group order, each the sum of price times quantity of the
        // group's goods.
        List<Double> allPrice = new ArrayList<>();
        for (SameGoodsBean good : sameGoodses) {
            double price = 0.00;
            for (DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean goodsListBean : good.goods) {
                price += Double.valueOf(goodsListBean.getPrice()) * Integer.valueOf(goodsListBean.getBuy_num());
            }
            allPrice.add(price);
        }

        return allPrice;
    }

    /**
     * 根据id获取对象
     */
    private SameGoodsBean getSameGoods(List<SameGoodsBean> goodses, String goodsId) {
        // Returns the first group with this id, or null so the caller creates one.
        for (SameGoodsBean good : goodses) {
            if (good.id.equals(goodsId)) {
                return good;
            }
        }

        return null;
    }

    /**
     * 计算最优优惠券
     */
    private void setCouponData(BaseViewHolder helper, DetermineOrderEntity.ListBean.OrderListBean bean, TextView couponPrice, List<Integer> couponpos, List<SameGoodsBean> sameGoodsBeen) {
        // Any goods/coupon pair that does not match resets the row to "no coupon" through
        // clearCoupon. Only a non-empty couponpos at the end overrides that reset.
        Logger.e("进来了--------" + helper.getLayoutPosition());

        //满足优惠券的商品的集合
        for (int i = 0; i < bean.getGoods_list().size(); i++) {
            // A good with no coupon ids resets the row to no coupon, even if other goods do have
            // coupons.
            if (bean.getGoods_list().get(i).getGoods_coupon_id().size() > 0) {
                //有可用优惠券的商品
                for (int j = 0; j < bean.getUsable_coupon_list().size(); j++) {
                    //所有优惠券遍历
                    for (int k = 0; k < bean.getGoods_list().get(i).getGoods_coupon_id().size(); k++) {
                        //商品对应的优惠券遍历

                        if (bean.getUsable_coupon_list().get(j).getId().equals(bean.getGoods_list().get(i).getGoods_coupon_id().get(k))) {
                            //如果满足条件优惠券id等于商品对应的优惠券id 则判断商品的数量是否大于一 判断满减是否满足
                            if (bean.getGoods_list().size() > 1) {
                                //对相同id的商品价格进行分组，然后找到所有对象，找到可用优惠券,看购买数量与优惠券的满减是否匹配，如果相同id则加起来然后判断与优惠券金额是否匹配
                                Logger.e("1111---" + getAllPrice(sameGoodsBeen));
                                // l indexes groups here, and the coupon ids are read from the
                                // first good of group l.
                                for (int l = 0; l < getAllPrice(sameGoodsBeen).size(); l++) {
                                    // A group's subtotal meeting the threshold makes coupon j
                                    // usable once for each matching id on the group's first good,
                                    // which can add j several times.
                                    if (getAllPrice(sameGoodsBeen).get(l) >= Double.valueOf(bean.getUsable_coupon_list().get(j).getUsable_threshold_money())) {
                                        //匹配的相同id就是可用优惠券
                                        for (int m = 0; m < sameGoodsBeen.get(l).goods.get(0).getGoods_coupon_id().size(); m++) {
                                            if (bean.getUsable_coupon_list().get(j).getId().equals(sameGoodsBeen.get(l).goods.get(0).getGoods_coupon_id().get(m))) {
                                                couponpos.add(j);
                                            }
                                        }
                                    } else {
                                        //商品的价格
                                        double price = Double.valueOf(bean.getGoods_list().get(i).getPrice()) * Integer.valueOf(bean.getGoods_list().get(i).getBuy_num());
                                        // When the group subtotal falls short, the single good i's
                                        // own subtotal is tried against the threshold instead.
                                        if (price >= Double.valueOf(bean.getUsable_coupon_list().get(j).getUsable_threshold_money())) {
                                            couponpos.add(j);
                                        } else {
                                            clearCoupon(bean, couponPrice);
                                        }
                                    }
                                }
                            } else {
                                //只有一个商品的情况
                                //商品的价格
                                double price = Double.valueOf(bean.getGoods_list().get(i).getPrice()) * Integer.valueOf(bean.getGoods_list().get(i).getBuy_num());
                                // With one good, its price times quantity is checked against the
                                // threshold directly.
                                if (price >= Double.valueOf(bean.getUsable_coupon_list().get(j).getUsable_threshold_money())) {
                                    Logger.e(Double.valueOf(bean.getGoods_list().get(i).getPrice()) + "-33333-" + Integer.valueOf(bean.getGoods_list().get(i).getBuy_num()) + "可用优惠券id---" + bean.getUsable_coupon_list().get(j).getId() + "----" + j);
                                    couponpos.add(j);
                                } else {
                                    clearCoupon(bean, couponPrice);
                                }
                            }
                        } else {

                            //该商品对应的优惠券id不是当前可用优惠券id
                            clearCoupon(bean, couponPrice);
                        }

                    }
                }
            } else {
                //该商品没有可用的优惠券
                clearCoupon(bean, couponPrice);
            }
        }
        //对优惠券索引进行从小到大的排序
        Collections.sort(couponpos);
        //重复的优惠券数据移除
        Set<Integer> set = new HashSet<>(couponpos);

        // Logs the list as found, then its distinct values.
        Logger.e("位置---" + couponpos);
        Logger.e("新位置---" + set);
        // The shop's entry is set at its index; shops before it without one get an empty entry.
        while (mCouponppos.size() < helper.getLayoutPosition()) mCouponppos.add(new ArrayList<Integer>());
        // The stored list is the sorted couponpos with repeats kept; only the choice below uses
        // the distinct set.
        mCouponppos.set(helper.getLayoutPosition() - 1, couponpos);
        // manjian holds the largest discount picked so far; with <=, an equal amount from a
        // later-visited coupon replaces the earlier one.
        Double manjian = 0.00;
        for (Integer s : set) {
            //与当前已选优惠券的金额比较
            if (manjian <= Double.valueOf(bean.getUsable_coupon_list().get(s).getMoney())) {
                couponPrice.setText("满" + bean.getUsable_coupon_list().get(s).getUsable_threshold_money() + "减" + bean.getUsable_coupon_list().get(s).getMoney());
                manjian = Double.valueOf(bean.getUsable_coupon_list().get(s).getMoney());
                // money is the goods total minus the coupon amount, e.g. 120 − 20 = 100.
                money = getAmount(bean) - Double.valueOf(bean.getUsable_coupon_list().get(s).getMoney());
                bean.setmCouponpoId(bean.getUsable_coupon_list().get(s).getId());
                //把优惠券id赋值给商户的coupon_id
                bean.setCoupon_id(bean.getmCouponpoId());
                Logger.e("最优的优惠券id----" + bean.getmCouponpoId());
            }
        }

        //满足门槛、类型为"3"且金额不低于已选满减的优惠券
        List<Integer> zhekou = new ArrayList<>();
        // A second pass takes coupons of usable type "3" whose threshold is met by the whole
        // group's total, not by single goods, and whose amount is at least the current pick.
        for (int i = 0; i < bean.getUsable_coupon_list().size(); i++) {
            if (getAmount(bean) >= Double.valueOf(bean.getUsable_coupon_list().get(i).getUsable_threshold_money()) && bean.getUsable_coupon_list().get(i).getUsable_type().equals("3") && Double.valueOf(bean.getUsable_coupon_list().get(i).getMoney()) >= manjian) {
                zhekou.add(i);
            }
        }
        for (int j = 0; j < zhekou.size(); j++) {
            // Any such coupon with an amount at least manjian overrides the pick from the first
            // pass, updating the text, money and both coupon ids.
            if (manjian <= Double.valueOf(bean.getUsable_coupon_list().get(zhekou.get(j)).getMoney())) {
                couponPrice.setText("满" + bean.getUsable_coupon_list().get(zhekou.get(j)).getUsable_threshold_money() + "减" + bean.getUsable_coupon_list().get(zhekou.get(j)).getMoney());
                manjian = Double.valueOf(bean.getUsable_coupon_list().get(zhekou.get(j)).getMoney());
                money = getAmount(bean) - Double.valueOf(bean.getUsable_coupon_list().get(zhekou.get(j)).getMoney());
                bean.setmCouponpoId(bean.getUsable_coupon_list().get(zhekou.get(j)).getId());
                //把优惠券id赋值给商户的coupon_id
                bean.setCoupon_id(bean.getUsable_coupon_list().get(zhekou.get(j)).getId());
            }
        }
    }

    /**
     * Sets the row to no coupon with money equal to the full goods total; it may run many times in
     * one pass, and a later pick in setCouponData overrides it.
     */
    private void clearCoupon(DetermineOrderEntity.ListBean.OrderListBean bean, TextView couponPrice) {
        bean.setmCouponpoId("0");
        bean.setCoupon_id(bean.getmCouponpoId());
        couponPrice.setText("未使用优惠券");//说明没有优惠券
        money = getAmount(bean);
    }

    /**
     * 获取商品合计（没有加入运费）
     */
    private double getAmount(DetermineOrderEntity.ListBean.OrderListBean bean) {
        // Sum of price times quantity over all goods, with quantity parsed as a double; an empty
        // list gives 0, and goods 10.5 × 2 and 4 × 3 give 33.0.
        double price = 0;
        for (int i = 0; i < bean.getGoods_list().size(); i++) {
            price += Double.valueOf(bean.getGoods_list().get(i).getPrice()) * Double.valueOf(bean.getGoods_list().get(i).getBuy_num());
        }
        return price;
    }


    /**
     * 同id商品的集合
     */
    private class SameGoodsBean {

        /**
         * Id shared by all goods in this group, set from the first good added.
         */
        public String id = "";
        /**
         * Goods with this id, in the order they appear in the group's goods list.
         */
        public List<DetermineOrderEntity.ListBean.OrderListBean.GoodsListBean> goods = new ArrayList<>();

    }

}
