/*
 * Builds the customer service button of the goods detail bottom bar, with an icon and a label.
 * getView inflates the layout into root without attaching it. fillData then sets the icon, label
 * and click handler on that same view, so getView must run first. A click opens a web page whose
 * address comes from the entity's detail, but only when UserUtil reports a logged-in user.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView.bottomBtn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilsactivitylibrary.activity.CustomerServiceWebActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.UserUtil;

public class CustomerServiceView extends BottomBtn {

    private View root;

    public CustomerServiceView(Context context, GoodsDetailEntity entity) {
        super(context, entity);
    }

    @Override
    public View getView() {
        root = inflater.inflate(R.layout.goods_detail_bottom_text_btn, mParent, false);
        return root;
    }

    @Override
    protected void fillData() {
        TextView tv = root.findViewById(R.id.tv);
        ImageView img = root.findViewById(R.id.img);
        img.setImageResource(R.mipmap.ic_h_service);
        tv.setText("客服");
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the logged-in case reaches the page launch; otherwise this handler does
                // nothing more.
                if (UserUtil.isLogin(mContext)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mEntity.getList().getDetail().getCustomer());
                    CommonUtil.startActivity(mContext, CustomerServiceWebActivity.class, bundle);
                }
            }
        });
    }

}
