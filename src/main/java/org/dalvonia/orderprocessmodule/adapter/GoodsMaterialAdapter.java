/*
 * Binds material posts with the author name and avatar, the post text, and a three-column image
 * grid. The save button copies the text to the clipboard and calls share with the flag set; the
 * share button calls share with it cleared. share builds a goods card from the list-wide share
 * info. Long-pressing the text shows a copy icon above it, and tapping the icon copies the current
 * text.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsMaterialEntity;
import org.dalvonia.orderprocessmodule.entity.GoodsMaterialEntity.ListBean;
import org.dalvonia.orderprocessmodule.utils.share.save.MaterialShareMediator;
import org.dalvonia.utilsactivitylibrary.image.NineGridImageAdapter;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class GoodsMaterialAdapter extends BaseQuickAdapter<GoodsMaterialEntity.ListBean.DatasBean, BaseViewHolder> {
    /**
     * Held apart from the base adapter's context; used for the layout managers, the clipboard, the
     * popups and sharing.
     */
    private Context mContext = null;
    /**
     * One share-info object for the whole list, read by share for every row's card.
     */
    private ListBean.ShareInfoBean mShareInfo;

    public GoodsMaterialAdapter(Context context, List<ListBean.DatasBean> data, ListBean.ShareInfoBean shareInfo) {
        super(R.layout.material_detail_list_item, data);
        this.mContext = context;
        this.mShareInfo = shareInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListBean.DatasBean item) {
        final TextView textView = helper.getView(R.id.tv_content);
        helper.setText(R.id.tv_username, item.getAuthor());
        textView.setText(item.getContent());

        ImageView headView = helper.getView(R.id.img_head);
        ImageLoader.getInstance().displayImage(headView, item.getAuthor_avatar(), new ImageConfig.Builder().corner(360).build());

        //素材图片
        RecyclerView recyclerView = helper.getView(R.id.image_list);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new grid adapter is set on every bind, so reused rows show only this item's images.
        recyclerView.setAdapter(new NineGridImageAdapter(item.getImages()));

        //一键保存
        helper.getView(R.id.ll_one_key_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.copy(item.getContent(), mContext);
                share(item, true);
            }
        });

        //长按复制
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ImageView view = new ImageView(mContext);
                view.setImageResource(R.mipmap.ic_pop_copy);

                // Measuring with unspecified sizes gives the icon's width and height before it is
                // shown, which the position sums below depend on.
                view.measure(0, 0);//必须测量
                final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                int[] location = new int[2];
                v.getLocationOnScreen(location);

                if (!popupWindow.isShowing()) {
                    // Centres the icon over the text and places it just above. With the text at
                    // x=100, y=500, width 200, and an icon 40 wide and 30 high, it lands at x=180,
                    // y=470.
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,
                            (location[0] + v.getWidth() / 2) - view.getMeasuredWidth() / 2,
                            location[1] - view.getMeasuredHeight());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            // Copies the view's current text rather than the item captured at
                            // bind.
                            CommonUtil.copy(textView.getText().toString(), mContext);
                            ToastUtils.showShortToast(mContext, "复制成功");
                        }
                    });
                }

                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });


        helper.getView(R.id.ll_shares).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(item, false);
            }
        });
    }


    /**
     * Empty URLs are dropped, so ["a", "", ""] shares only ["a"]. The card fields come from the
     * shared info, identical for every row, and mShareInfo must be non-null.
     */
    private void share(GoodsMaterialEntity.ListBean.DatasBean item, boolean isShareLine) {
        List<String> images = new ArrayList<>();
        for (String url : item.getImages()) {
            if (url.length() == 0) {
                continue;
            }
            images.add(url);
        }

        GoodsCardParam param = new GoodsCardParam();
        param.img = mShareInfo.getImg();
        param.price = mShareInfo.getPicture_price();
        param.oprice = mShareInfo.getOprice();
        param.shareUrl = mShareInfo.getShareUrl();
        param.shareTitle = mShareInfo.getTitle();

        // The flag passed in selects between the save path (true) and the plain share path
        // (false).
        MaterialShareMediator materialShareMediator = new MaterialShareMediator(mContext,isShareLine);
        materialShareMediator.share(images, param);
    }


}
