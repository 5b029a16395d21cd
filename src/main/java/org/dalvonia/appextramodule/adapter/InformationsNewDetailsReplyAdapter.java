/*
 * Binds one reply row inside a comment's nested list: avatar, username, expandable content and
 * creation time. convert looks up the views and sets the background colour of the content's
 * show-more text. initData then fills in the image and text from the reply bean.
 */
package org.dalvonia.appextramodule.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.entity.InformationDetailsNewEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.viewlibrary.ClickShowMoreLayout;

public class InformationsNewDetailsReplyAdapter extends BaseQuickAdapter<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean.ReplyListBean, BaseViewHolder>{

    private Context mContext;

    public InformationsNewDetailsReplyAdapter(Context context, List<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean.ReplyListBean> data) {
        super(R.layout.listview_information_item_item, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean.ReplyListBean item) {

        ImageView ivHead= helper.getView(R.id.iv_head);//头像
        TextView tvUserName= helper.getView(R.id.tvUserName);//名字
        TextView tvCompany= helper.getView(R.id.tvCompany);//公司
        TextView tvLine= helper.getView(R.id.tvLine);//虚线
        ClickShowMoreLayout tvContent= helper.getView(R.id.tvContent);
        // Applied on every bind, before the content text is set in initData.
        tvContent.setShowMoreTextBackgroundColor(mContext.getResources().getColor(R.color.app_background));

        initData(helper,item,ivHead,tvUserName,tvContent);


    }
    private void initData(BaseViewHolder helper,InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean.ReplyListBean item,ImageView ivHead, TextView tvUserName,
                          ClickShowMoreLayout tvContent) {
        // The time view is looked up here from the holder rather than passed in by convert.
        TextView tvTime = helper.getView(R.id.tvTime);
        ImageLoader.getInstance().displayImage( ivHead, item.getHead_pic());
        tvUserName.setText(item.getUsername());
        tvContent.setText(item.getContent());
        tvTime.setText(item.getCreated_at());
    }
}
