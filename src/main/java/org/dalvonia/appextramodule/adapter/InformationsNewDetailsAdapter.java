/*
 * Binds the comments under a news item, each with a nested reply list, a praise toggle and a
 * delete action. Taps on praise and delete go through InformationsModel, which is built with this
 * adapter as its callback. Results come back in onRefeshs as type 1 (sets code "40008" and adds
 * one to the count), 2 (sets "40007" and subtracts one) or 3 (removes the row). Deletion is
 * confirmed first through DialogTool. Its OK callback sends the delete for mDeletePosition, the
 * index saved by the last delete tap. Praise code "40007" shows the praisefalse image and "40008"
 * the praisetrue image. Delete code "40009" hides the delete label and "40010" shows it.
 */
package org.dalvonia.appextramodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.activity.ActivityInformationReply;
import org.dalvonia.appextramodule.entity.InformationDetailsNewEntity;
import org.dalvonia.appextramodule.model.InformationsModel;
import org.dalvonia.appextramodule.viewModel.IInformationsRefesh;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.dialog.IDialogTool;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.dalvonia.viewlibrary.ClickShowMoreLayout;

public class InformationsNewDetailsAdapter extends BaseQuickAdapter<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean, BaseViewHolder> implements IInformationsRefesh,IDialogTool{


    private Context mContext;
    private List<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean> mData;
    /**
     * Replaced on every bind, so it only holds the reply adapter of the most recently bound row.
     */
    private InformationsNewDetailsReplyAdapter mAdapter = null;
    private InformationsModel mModel=null;
    private DialogTool mDialogTool=null;
    /**
     * Shared by three steps: the delete tap writes it, the dialog OK sends it to commentDel, and
     * the type 3 callback removes that index.
     */
    private int mDeletePosition;

    public InformationsNewDetailsAdapter(Context context, List<InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean> data) {
        super(R.layout.listview_information_item, data);
        this.mContext=context;
        this.mData = data;
        // Both helpers take this adapter as their callback target, which is how dialog clicks and
        // model results come back here.
        mDialogTool=new DialogTool(mContext,this);
        mModel=new InformationsModel(mContext,this);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean item) {

        ImageLoader.getInstance().displayImage(helper.getView(R.id.iv_head), item.getHead_pic());
        ImageView ivPraise= helper.getView(R.id.ivPraise);
        ClickShowMoreLayout textField= helper.getView(R.id.item_text_field);
        textField.setText(item.getContent());
        textField.setShowMoreTextBackgroundColor(mContext.getResources().getColor(R.color.app_background));
        TextView tvUserName= helper.getView(R.id.tvUserName);
        TextView tvCompany= helper.getView(R.id.tvCompany);
        TextView tvTime= helper.getView(R.id.tvTime);
        TextView tvDelete= helper.getView(R.id.tvDelete);
        TextView tvCommentCount= helper.getView(R.id.tvCommentCount);
        TextView tvPraiseCount= helper.getView(R.id.tvPraiseCount);
        TextView tvLine= helper.getView(R.id.tvLine);
        RecyclerView rvView = helper.getView(R.id.rv_view);
        // Each bind builds a fresh layout manager and reply adapter for this comment's reply_list.
        rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter= new InformationsNewDetailsReplyAdapter(mContext,item.getReply_list());
        rvView.setAdapter(mAdapter);

        initData(item,ivPraise,tvUserName,tvCompany,tvTime,tvDelete,tvCommentCount,tvPraiseCount,tvLine);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // A true result from CommonUtil.isFastClick() drops this tap.
                if (CommonUtil.isFastClick()){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                CommonUtil.startActivity(mContext, ActivityInformationReply.class, bundle);
            }
        });
        ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the user is not logged in or the praise code is neither
                // value. The index passed is the adapter position minus one, for example position
                // 3 maps to mData index 2. The model hands it back to onRefeshs.
                if(UserUtil.isLogin(mContext)){
                    if(item.getPraise_code().equals("40007")){
                        mModel.praiseAdd(item.getNews_id(), item.getId(), helper.getAdapterPosition()-1);
                    }else if(item.getPraise_code().equals("40008")){
                        mModel.praiseDel(item.getNews_id(), item.getId(), helper.getAdapterPosition()-1);
                    }
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same minus-one offset as praise. With only one comment left the index is forced
                // to 0, whatever the position gave.
                mDeletePosition = helper.getAdapterPosition()-1;
                if (mData.size() == 1){
                    mDeletePosition = 0;
                }
                // Only shows the confirmation. The request is sent from onDialogOkClick.
                mDialogTool.dialogShow(mContext.getString(R.string.tips_delete));
            }
        });


    }

    //    点赞/评论数量/点赞数量
    private void initData(InformationDetailsNewEntity.ListBean.NewsBean.CommentListBean item,ImageView ivPraise, TextView tvUserName,
                          TextView tvCompany, TextView tvTime, TextView tvDelete, TextView tvCommentCount, TextView tvPraiseCount,
                          TextView tvLine) {
        // A praise code other than these two leaves the background unchanged.
        if(item.getPraise_code().equals("40007")){ivPraise.setBackgroundResource(R.mipmap.praisefalse);
        }else if(item.getPraise_code().equals("40008")){
            ivPraise.setBackgroundResource(R.mipmap.praisetrue);
        }
        tvUserName.setText(item.getUsername());
        tvTime.setText(item.getCreated_at());
        // A delete code other than these two leaves the label's visibility unchanged.
        if (item.getDelect_code().equals("40009")){
            tvDelete.setVisibility(View.GONE);
        }else if(item.getDelect_code().equals("40010")){
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText(mContext.getString(R.string.delete));
        }
        // Counts arrive as strings, and parseInt throws on empty or non-numeric text. Values above
        // 999 show "999+". Zero or less stays visible: the reply count with no text, the praise
        // count with its own.
        int reply_count= Integer.parseInt(item.getReply_count());
        if (reply_count > 0 && reply_count<= 999) {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(reply_count + "");
        } else if (reply_count > 999) {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText("999+");
        } else {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText("");
        }
        int praise_count= Integer.parseInt(item.getPraise_count());
        // Unlike the reply count, zero or a negative number is shown as its digits.
        if (praise_count > 0 && praise_count <= 999) {
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText(praise_count + "");
        } else if (praise_count > 999) {
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText("999+");
        } else {
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText(praise_count + "");
        }
    }

    @Override
    public void onRefeshs(String response, int type,int position) {
        Logger.e(mData);
        if (type==1) {
            // Praise succeeded: mark it as praised and increase the string count, so "12" becomes
            // "13". Integer.valueOf throws on non-numeric text.
            mData.get(position).setPraise_code("40008");
            mData.get(position).setPraise_count((Integer.valueOf(mData.get(position).getPraise_count())+1)+"");
            notifyDataSetChanged();
        } else if (type==2) {
            // Praise removed: mark it as not praised and decrease the count, so "12" becomes "11".
            mData.get(position).setPraise_code("40007");
            mData.get(position).setPraise_count((Integer.valueOf(mData.get(position).getPraise_count())-1)+"");
            notifyDataSetChanged();
        }else if(type == 3){
            // remove() works on the list handed to the base constructor, the same object held in
            // mData. The event with key "InformationsDetails" lets subscribers elsewhere refresh,
            // and notifyDataSetChanged then rebinds every row.
            remove(mDeletePosition);
            EventBus.getDefault().post(new RefreshDataEvent("InformationsDetails"));
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDialogOkClick() {
        // Sends the id of the comment at mDeletePosition, along with that index, which the model
        // returns to onRefeshs as the type 3 position.
        mModel.commentDel(mData.get(mDeletePosition).getId(),mDeletePosition);
    }

    /**
     * Cancel sends nothing. mDeletePosition keeps its value until the next delete tap overwrites
     * it.
     */
    @Override
    public void onDialogCancelClick() {
    }
}
