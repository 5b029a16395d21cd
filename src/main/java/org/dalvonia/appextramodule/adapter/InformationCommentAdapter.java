/*
 * ListView adapter for the replies to one information comment. Each row shows avatar, username,
 * time and content. The last row swaps its divider line for a bottom spacer view.
 */
package org.dalvonia.appextramodule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.entity.InformationReplyNewEntity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;

public class InformationCommentAdapter extends BaseAdapter {
    private Context context;
    private List<InformationReplyNewEntity.ListBean.CommentBean.ReplyListBean> list;

    public InformationCommentAdapter(Context context, List<InformationReplyNewEntity.ListBean.CommentBean.ReplyListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns the boxed position, not the reply bean, so callers get an Integer back.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and ignores convertView. Because of this, the last-row
        // visibility changes below never carry over into other rows.
        ViewHolder holder = new ViewHolder();
        View view = View.inflate(context, R.layout.list_informationreply_item, null);
        holder.imageView = (ImageView) view.findViewById(R.id.avatar);
        holder.userA= (TextView) view.findViewById(R.id.userA);
        holder.time= (TextView) view.findViewById(R.id.time);
        holder.content= (TextView) view.findViewById(R.id.content);
        holder.linebottom=  view.findViewById(R.id.linebottom);
        holder.viewbottom = view.findViewById(R.id.viewbottom);
        view.setTag(holder);
        InformationReplyNewEntity.ListBean.CommentBean.ReplyListBean replyListBean = list.get(position);
        // Only the final row hides linebottom and shows viewbottom. Earlier rows keep the layout's
        // default visibility.
        if (position == getCount()-1)
        {
            holder.linebottom.setVisibility(View.GONE);
            holder.viewbottom.setVisibility(View.VISIBLE);
        }
        holder.userA.setText(replyListBean.getUsername());
        ImageLoader.getInstance().displayImage(holder.imageView, replyListBean.getHead_pic());
        holder.time.setText(replyListBean.getCreated_at());
        holder.content.setText(replyListBean.getContent());
        return view;
    }


    /**
     * Holds the looked-up row views and is stored on the row through setTag.
     */
    class ViewHolder {
        private ImageView imageView;
        private TextView userA;
        private TextView time;
        private TextView content;
        private View linebottom;
        private  View viewbottom;
    }
}
