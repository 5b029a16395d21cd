/*
 * Binds news list rows in one of two layouts, chosen by the view type each item reports: 444 shows
 * a single image, 555 shows three images. The three image heights and the time label's left margin
 * are computed from the screen width at bind time. All images are loaded through the shared
 * ImageLoader.
 */
package org.dalvonia.appextramodule.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.entity.InformationEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class InformationAdapter extends BaseMultiItemQuickAdapter<InformationEntity.ListBean.NewslistBean, BaseViewHolder> {

    /**
     * Kept from the constructor and used for the screen width and dp conversions below.
     */
    private Context mContext;

    public InformationAdapter(Context context, List<InformationEntity.ListBean.NewslistBean> data) {
        super(data);
        this.mContext=context;
        addItemType(444, R.layout.rv_information_item_single_image);
        addItemType(555, R.layout.rv_information_item_three_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationEntity.ListBean.NewslistBean item) {
        helper.setText(R.id.tvTitle,item.getTitle())
                .setText(R.id.tvTitleaSsistant,item.getShort_title())
                .setText(R.id.tvComment,item.getComment_count())
                .setText(R.id.tvTime,item.getAddtime());
        ImageView ivImage= helper.getView(R.id.ivImage);
        ImageView ivImage1 = helper.getView(R.id.ivImage1);
        ImageView ivImage2 = helper.getView(R.id.ivImage2);
        ImageView ivImage3 = helper.getView(R.id.ivImage3);

        if(helper.getItemViewType() == 444){
            // The single image is loaded only when the list has at least one URL. An empty list
            // skips loading.
            if (item.getImage().size()>0) {
                ImageLoader.getInstance().displayImage(ivImage,item.getImage().get(0));
            }
        }else if(helper.getItemViewType() == 555){

            // Each image height is (screen width − 36dp) / 3. For example, a 1080px screen at 3x
            // density gives (1080 − 108) / 3 = 324px.
            ViewGroup.LayoutParams linearParams1 = ivImage1.getLayoutParams();
            linearParams1.height=(CommonUtil.getScreenWidth(mContext)-CommonUtil.dip2px(mContext,36))/3;
            ivImage1.setLayoutParams(linearParams1);
            ViewGroup.LayoutParams linearParams2 = ivImage2.getLayoutParams();
            linearParams2.height=(CommonUtil.getScreenWidth(mContext)-CommonUtil.dip2px(mContext,36))/3;
            ivImage2.setLayoutParams(linearParams2);
            ViewGroup.LayoutParams linearParams3 = ivImage3.getLayoutParams();
            linearParams3.height=(CommonUtil.getScreenWidth(mContext)-CommonUtil.dip2px(mContext,36))/3;
            ivImage3.setLayoutParams(linearParams3);

            TextView tvTime= helper.getView(R.id.tvTime);
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams)tvTime.getLayoutParams();
            // The left margin is (screen width − 126dp) / 3. On the same 1080px, 3x screen this is
            // (1080 − 378) / 3 = 234px.
            params.setMargins((CommonUtil.getScreenWidth(mContext) - CommonUtil.dip2px(mContext, 126)) / 3, 0, 0, 0);
            tvTime.setLayoutParams( params);
            // The three-image layout reads indices 0, 1 and 2 with no size check, so these items
            // need at least three URLs.
            ImageLoader.getInstance().displayImage(ivImage1,item.getImage().get(0));
            ImageLoader.getInstance().displayImage(ivImage2,item.getImage().get(1));
            ImageLoader.getInstance().displayImage(ivImage3,item.getImage().get(2));
        }
    }
}
