/*
 * Renders one row of a feedback form section, using the item's type string to decide which widgets
 * are shown: "textarea", "submit_btn", "edit_text", "title" or "img_view". Text typed into the
 * name field or the text area is not kept in this adapter's own list. It is written straight into
 * the static ActivityFeedBack.mEntity, at section mPosition and this row's layout position. A
 * horizontal nested list shows the item's values through FeedBackImageAdapter. The send button and
 * the add-image icon post AddImageEvent on the default EventBus for a subscriber to handle.
 */
package org.dalvonia.appextramodule.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.activity.ActivityFeedBack;
import org.dalvonia.appextramodule.entity.FeedBackEntity;
import org.dalvonia.appextramodule.event.AddImageEvent;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.Logger;

public class FeedBackItemAdapter extends BaseQuickAdapter<FeedBackEntity.ListBean.SectionBean, BaseViewHolder> {

    /**
     * Index of this adapter's section inside ActivityFeedBack.mEntity's section list. The watchers
     * pair it with the row position to find the value slot to overwrite, and the add-image event
     * also carries it.
     */
    private int mPosition;

    public FeedBackItemAdapter(List<FeedBackEntity.ListBean.SectionBean> data,int position) {
        super(R.layout.feedback_item_item, data);
        this.mPosition= position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FeedBackEntity.ListBean.SectionBean item) {
        final EditText edit_feedback= helper.getView(R.id.edit_feedback);//建议框
        Button btn_send_feedback= helper.getView(R.id.btn_send_feedback);//发送按钮
        LinearLayout llimage= helper.getView(R.id.llimage);
        TextView tv_xing= helper.getView(R.id.tv_xing);
        TextView tv_placeholder= helper.getView(R.id.tv_placeholder);
        ImageView img_add_detail= helper.getView(R.id.img_add_detail);
        RecyclerView rv_image = helper.getView(R.id.rv_image);
        TextView tv_xings= helper.getView(R.id.tv_xings);
        TextView tvTitle= helper.getView(R.id.tv_title);
        EditText etName= helper.getView(R.id.et_name);
        ImageView ivArrows= helper.getView(R.id.iv_arrows);
        LinearLayout ll_items = helper.getView(R.id.ll_items);
        // Recycled rows still hold the watcher from their last binding in a tag. It must be
        // removed before the setText calls below. Otherwise that old watcher would write this
        // row's text into the previous row's slot, and watchers would pile up with each rebind.
        if (etName.getTag(R.id.et_name) instanceof TextWatcher) {
            etName.removeTextChangedListener((TextWatcher) etName.getTag(R.id.et_name));
        }
        if (edit_feedback.getTag(R.id.edit_feedback) instanceof TextWatcher) {
            edit_feedback.removeTextChangedListener((TextWatcher) edit_feedback.getTag(R.id.edit_feedback));
        }
        // Captured once per bind as a final value, so the watchers and the add-image click use
        // this index into the shared entity's section.
        final int position= helper.getLayoutPosition();
        // The layout manager and image adapter are rebuilt on every bind, so the nested list
        // always shows the current item's value list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);//新建一个RecyclerView水平布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//给管理器设置一个横向的布局
        rv_image.setLayoutManager(linearLayoutManager);//给RV设置一个布局管理器

        Logger.e("FeedBack" + item.getValue() );
        FeedBackImageAdapter imageAdapter = new FeedBackImageAdapter(mContext, item.getValue(),mPosition,position,"FeedBack");
        rv_image.setAdapter(imageAdapter);
        if(item.getType().equals("textarea")){
            edit_feedback.setVisibility(View.VISIBLE);
            // Only the first value is shown and edited, so a textarea item needs at least one
            // element in its value list.
            edit_feedback.setText(item.getValue().get(0));
            edit_feedback.setHint(item.getPlaceholder());
        }else {
            edit_feedback.setVisibility(View.GONE);
        }

        if(item.getType().equals("submit_btn")){
            btn_send_feedback.setVisibility(View.VISIBLE);
        }else {
            btn_send_feedback.setVisibility(View.GONE);
        }
        if(item.getType().equals("edit_text")){
            ll_items.setVisibility(View.VISIBLE);
            // The title is set first and then replaced by the first value when the list is
            // non-empty. A null or empty value list therefore leaves the title as the field's
            // text.
            etName.setText(item.getTitle());
            etName.setVisibility(View.VISIBLE);
            etName.setHint(item.getPlaceholder());
            ivArrows.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_items.getLayoutParams();
            // The row titled "手机号" gets a phone keypad and the app_line dimension as top margin.
            // Every other edit_text row gets a 10dp top margin. The params object is changed in
            // place.
            if(item.getTitle().equals("手机号")){
                etName.setInputType(InputType.TYPE_CLASS_PHONE);
                    params.topMargin=(int) mContext.getResources().getDimension(R.dimen.app_line);
            }else {
                params.topMargin= CommonUtil.dip2px(mContext,10);
            }
            if (item.getValue()!=null&&item.getValue().size()>0)
            {
                etName.setText(item.getValue().get(0).toString());
            }
        }else {
            ivArrows.setVisibility(View.VISIBLE);
            etName.setVisibility(View.INVISIBLE);
        }
        // Here only "0" hides the required star, and any other value shows it. The image block
        // below uses the opposite test: only "1" shows its star.
        if (item.getRequired().equals("0")){
            tv_xings.setVisibility(View.GONE);
        }else {
            tv_xings.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(item.getTitle());
        // Title rows hide the arrow after the non-edit_text branch above has made it visible.
        if(item.getType().equals("title")){
            ivArrows.setVisibility(View.INVISIBLE);
        }

        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The type check limits writes to edit_text rows, although the watcher is attached
                // to every row. set(0, ...) needs an existing first element in the entity's value
                // list.
                if(item.getType().equals("edit_text")){
                    ActivityFeedBack.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0,s.toString());
                }
            }
        };
        // Keyed by the view id so the next bind of this recycled view can find and remove this
        // watcher.
        etName.setTag(R.id.et_name, nameWatcher);
        etName.addTextChangedListener(nameWatcher);

        if(item.getType().equals("img_view")){
            llimage.setVisibility(View.VISIBLE);
            if (item.getRequired().equals("1")){
                tv_xing.setVisibility(View.VISIBLE);
            }else {
                tv_xing.setVisibility(View.GONE);
            }
            tv_placeholder.setText(item.getTitle());
        }else {
            llimage.setVisibility(View.GONE);
        }

        TextWatcher feedbackWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(item.getType().equals("textarea")){
                    // Same write-back as the name field, but only for textarea rows. It replaces
                    // the first value in the shared entity.
                    ActivityFeedBack.mEntity.getList().getSection().get(mPosition).get(position).getValue().set(0,editable.toString());
                }
            }
        };
        edit_feedback.setTag(R.id.edit_feedback, feedbackWatcher);
        edit_feedback.addTextChangedListener(feedbackWatcher);
        btn_send_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a fixed event whose first argument is 1. The add-image icon posts 2 with
                // the item's num and the section and row indices, so a subscriber can tell the two
                // apart by that first value.
                EventBus.getDefault().post(new AddImageEvent(1,"1",0,1));
            }
        });

        img_add_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddImageEvent(2,item.getNum()+"",mPosition,position));
            }
        });

    }
}
