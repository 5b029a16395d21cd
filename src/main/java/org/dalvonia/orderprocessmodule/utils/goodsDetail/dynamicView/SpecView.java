/*
 * Builds the spec-selection row of the goods detail page. getView inflates the row layout into
 * root, and fillData labels the row and installs a click handler. On click, the entity's button
 * status code is turned into a small status number, and that number picks how SelectGoodsDialog is
 * styled before it is shown. Every path opens the same dialog built from mContext and mEntity.
 * fillData depends on root having been set by getView first.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.controller.SelectGoodsDialog;

public class SpecView extends DynamicView {

    /**
     * Inflated by getView and read by fillData; it is null until getView runs.
     */
    private View root;

    public SpecView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        root = inflater.inflate(R.layout.goods_detail_spec_view, mParent, false);
        return root;
    }

    @Override
    public void fillData() {
        TextView tv = root.findViewById(R.id.tv);
        tv.setText("规格分类");
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks a button status code that matches none of the cases below, so it falls
                // through to the default branch. A null status throws NullPointerException from
                // the string switch.
                int status = -1;
                switch (mEntity.getList().getDetail().getButton_status()) {
                    case "20001":
                        status = 3;
                        break;
                    case "22017":
                        status = 1;
                        break;
                    case "22018":
                        status = 2;
                        break;
                    case "22013":
                        status = 5;
                        break;
                    case "22016":
                        status = 0;
                        break;
                    case "21001":
                        status = 4;
                        break;
                }
                // Statuses 0–2 share one style, 3 and 4 share a labelled style, and 5 behaves like
                // the default. For example, code "22013" maps to 5 and gets UIStyle(false, null),
                // exactly as an unknown code would.
                switch (status) {
                    case 0:
                    case 1:
                    case 2:
                        SelectGoodsDialog.getInstance(mContext, mEntity, null)
                                .create(null)
                                .UIStyle(new SelectGoodsDialog.UIStyle(true, null))
                                .show();
                        break;
                    case 3:
                    case 4:
                        // Statuses 3 and 4 (codes "20001" and "21001") get the add-to-cart label,
                        // function "0" and a fixed background drawable.
                        SelectGoodsDialog.UIStyle style = new SelectGoodsDialog.UIStyle(true, "加入购物车");
                        style.setFunction("0");
                        style.setBg(ContextCompat.getDrawable(mContext, R.drawable.bg_app_btn_9a979b));
                        SelectGoodsDialog.getInstance(mContext, mEntity, null)
                                .create(null)
                                .UIStyle(style)
                                .show();
                        break;
                    case 5:
                        SelectGoodsDialog.getInstance(mContext, mEntity, null)
                                .create(null)
                                .UIStyle(new SelectGoodsDialog.UIStyle(false, null))
                                .show();
                        break;
                    default:
                        SelectGoodsDialog.getInstance(mContext, mEntity, null)
                                .create(null)
                                .UIStyle(new SelectGoodsDialog.UIStyle(false, null))
                                .show();
                        break;
                }
            }
        });
    }
}
