/*
 * Lists a user's favourites of one category in a RecyclerView, with per-row checkboxes for batch
 * selection, a swipe-revealed delete button and item click callbacks. onBindViewHolder fills each
 * row through initData, whose layout branch depends on the category fixed at construction.
 * Selection lives in two parallel stores: the position list selected and the static id list
 * mDataId. The select-all, clear-all, checkbox and delete paths update both together. Deleting a
 * row posts its collect id to the server with this adapter as callback and removes the row locally
 * at once, without waiting for the reply, which is only shown as a toast.
 */
package org.dalvonia.appextramodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.entity.CollectEntity;
import org.dalvonia.appextramodule.utils.ItemSlideHelper;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.TextViewPrice;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共的收藏文章详情适配器
 */

public class CommonCollectAdapter extends RecyclerView.Adapter<CommonCollectAdapter.MyViewHolder> implements ItemSlideHelper.Callback, View.OnClickListener, HttpCallback {
    private List<CollectEntity.ListBean.CollectBean> mList;
    private Context context;
    /**
     * Set only in the constructor, with no setter, so every row takes the same branch in initData;
     * that is why visibility changes made there never need undoing on recycled rows.
     */
    private int favorite_category;   //区分收藏的类别
    /**
     * When false, the checkbox area is hidden on every row; setOperable does not refresh rows, so
     * a change shows only on rows bound afterwards.
     */
    private boolean operable = false;   //选择是否可以点击
    private RecyclerView mRecyclerView;  //滑动删除
    /**
     * Adapter positions of checked rows, consulted for display only while select is 2.
     */
    private LinkedList<Integer> selected = new LinkedList<>();  //点击多选做标记
    /**
     * 选中数据的id集合  不选中删除
     */
    public static List<String> mDataId = new ArrayList<>();
    /**
     * A checkbox click always resets this to 2, after which rows show their state from selected.
     */
    private int select = 2;  //判断是否全选，确定全选为1，清空为0，可选择为2
    private LayoutInflater mLayoutInflater;

    public CommonCollectAdapter(List<CollectEntity.ListBean.CollectBean> mList, Context context, int favorite_category) {
        this.mList = mList;
        this.context = context;
        this.favorite_category = favorite_category;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 操作选择不同的checkbox
     */
    public CheckBoxChangeInterface checkBoxChangeInterface;

    //接口回调
    public void setCheckBoxChangeInterface(CheckBoxChangeInterface checkBoxChangeInterface) {
        this.checkBoxChangeInterface = checkBoxChangeInterface;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * 全部选中的时候得到所有选中item
     */
    public void selectOfAddAll() {
        // Both stores are cleared first so repeated calls add no duplicates. Afterwards selected
        // holds 0..size-1 and mDataId holds every row's id, which keeps them consistent when a
        // later checkbox click switches select to 2.
        mDataId.clear();
        selected.clear();
        for (int i = 0; i < mList.size(); i++) {/** 全部选中的时候得到所有选中的收藏id **/
            selected.add(i);
            mDataId.add(mList.get(i).getCollect_id());
        }

    }

    /**
     * 取消全部选中
     */
    public void selectOfRemoveAll() {
        selected.clear();
        mDataId.clear();
    }

    @Override
    public void onResponseSucceed(String result, int what) {
        // Every reply ends in a toast of its hint. For code "40000" the hint is read with
        // getString, which throws when it is absent and lands in the catch. Other codes fall back
        // to optString's empty string. A missing code also throws. The request code is not used.
        try {
            JSONObject jsObj = new JSONObject(result);

            if (jsObj.getString("code").equals("40000")) {

                CommonUtil.Toast(context, jsObj.getString("hint"));

            } else {
                CommonUtil.Toast(context, jsObj.optString("hint"));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int what) {
        // Network failures show the exception text; the row has already been removed locally
        // either way.
        CommonUtil.Toast(context, e.toString());
    }


    /**
     * 对外公用接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.recyclerview_common_collect_item, parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Listeners are attached on each bind only when a click listener is set, so a listener set
        // after rows are bound reaches only rows bound later.
        initData(holder, mList.get(position), position);

        //如果有点击事件
        if (mOnItemClickLitener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind argument,
                    // so it stays correct after rows above have been removed.
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, position);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }


    }

    /**
     * 初始化数据
     *
     * @param holder
     * @param collectBean
     */
    private void initData(final MyViewHolder holder, CollectEntity.ListBean.CollectBean collectBean, final int position) {
        holder.tvTitle.setText(collectBean.getTitle());
        holder.tvShortTitle.setText(collectBean.getShort_title());
        // Category 1 shows the comment icon, comment count and time. Categories 2 and 7 hide the
        // news block and show a price. Category 5 moves the short title into the comment text, and
        // 3 does the same and also hides the comment icon. Categories 4 and 6 show a price and
        // keep the news block. Any other value keeps the layout defaults.
        if (favorite_category == 1) {   //文章的
            holder.ivComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(collectBean.getComment_count());
            holder.tvTime.setText(collectBean.getCtime());
        } else if (favorite_category == 2 || favorite_category == 7) {
            holder.llNews.setVisibility(View.GONE);
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mPrice.setmPrice(collectBean.getPrice());
        } else if (favorite_category == 5) {
            holder.tvShortTitle.setVisibility(View.GONE);
            holder.tvComment.setText(collectBean.getShort_title());
        } else if (favorite_category == 3) {    //店铺的
            holder.tvShortTitle.setVisibility(View.GONE);
            holder.tvComment.setText(collectBean.getShort_title());
            holder.ivComment.setVisibility(View.GONE);
        }else if (favorite_category==6||favorite_category==4){
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mPrice.setmPrice(collectBean.getPrice());
        }
        // Rows without an image URL drop the image view entirely.
        if (CommonUtil.isEmpty(collectBean.getImg())) {
            holder.ivCollectImg.setVisibility(View.GONE);
        } else {
            holder.ivCollectImg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(holder.ivCollectImg, collectBean.getImg());
            holder.ivCollectImg.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (operable) {
            holder.rlCbx.setVisibility(View.VISIBLE);
        } else {
            holder.rlCbx.setVisibility(View.GONE);
        }
        // Values 1 and 0 override the stored selection for display only; neither changes selected
        // or mDataId, which the select-all methods handle.
        if (select == 1) {
            holder.cbx.setChecked(true);
        } else if (select == 0) {
            holder.cbx.setChecked(false);
        } else {
            if (selected.contains(position)) {
                holder.cbx.setChecked(true);
            } else {
                holder.cbx.setChecked(false);
            }
        }

        // The tag carries the bind-time position to the shared onClick below, which uses it to
        // look up the row's id.
        holder.cbx.setTag(position);
        holder.cbx.setOnClickListener(this);

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position here is the value captured at bind time. The full
                // notifyDataSetChanged below rebinds every row, so later delete listeners and
                // checkbox tags see the shifted positions.
                String id = mList.get(position).getCollect_id();
                deleteDataId(id);
                mDataId.remove(id);
                // Integer.valueOf makes this a removal by value, not by index. Every stored
                // position above the deleted one then moves down by one; e.g. with selected [1,
                // 4], deleting row 2 leaves [1, 3].
                selected.remove(Integer.valueOf(position));
                for (int i = 0; i < selected.size(); i++) {
                    if (selected.get(i) > position) {
                        selected.set(i, selected.get(i) - 1);
                    }
                }
                mList.remove(position);// 移除数据
                notifyItemRemoved(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView is kept for the slide helper's callbacks below, which resolve touched
        // children through it; it is null until the adapter is attached.
        mRecyclerView = recyclerView;
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(context, this));
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * 各类收藏通用的控件
         */
        RelativeLayout rlCbx;
        CheckBox cbx;
        ImageView ivCollectImg;
        TextView tvTitle;
        TextView tvShortTitle;
        LinearLayout llLayout;
        TextView tvDelete;
        TextViewPrice mPrice;

        /**
         * 文章专用的东西
         */
        LinearLayout llNews;
        TextView tvTime;
        TextView tvComment;
        ImageView ivComment;
        /**
         * 商品信息专用的东西
         */
        LinearLayout llCollectPrice;

        LinearLayout llPrice;
        TextView tvPrice4;
        TextView tvPrice3;
        TextView tvPrice2;
        TextView tvPrice1;
        TextView tvPrice;

        MyViewHolder(View view) {
            super(view);
            mPrice = view.findViewById(R.id.tvmPrice);
            rlCbx = view.findViewById(R.id.rl_cbx);
            cbx = view.findViewById(R.id.cbx);
            ivCollectImg = view.findViewById(R.id.iv_collect_img);
            tvTitle = view.findViewById(R.id.tv_title);
            tvShortTitle = view.findViewById(R.id.tv_short_title);
            llLayout = view.findViewById(R.id.ll_layout);
            tvDelete = view.findViewById(R.id.tv_delete);


            llNews = view.findViewById(R.id.ll_news);
            tvTime = view.findViewById(R.id.tv_time);
            tvComment = view.findViewById(R.id.tv_comment);
            ivComment = view.findViewById(R.id.iv_commment);


            llCollectPrice = view.findViewById(R.id.ll_collect_price);

            llPrice = view.findViewById(R.id.llPrice);
            tvPrice4 = view.findViewById(R.id.tvPrice4);
            tvPrice3 = view.findViewById(R.id.tvPrice3);
            tvPrice2 = view.findViewById(R.id.tvPrice2);
            tvPrice1 = view.findViewById(R.id.tvPrice1);
            tvPrice = view.findViewById(R.id.tvPrice);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        // Tells the slide helper how far a row can slide. When the row root is a LinearLayout with
        // exactly two children, this is the declared width of the second child; e.g. a content
        // part plus an 80 px delete button gives 80. Any other layout returns 0, so the row cannot
        // slide.
        if (holder.itemView instanceof LinearLayout) {
            ViewGroup viewGroup = (ViewGroup) holder.itemView;
            if (viewGroup.getChildCount() == 2) {
                return viewGroup.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Resolves a touched child view to its holder through the attached RecyclerView.
        return mRecyclerView.getChildViewHolder(childView);
    }


    @Override
    public void onClick(View v) {
        // Only clicks on the checkbox id are handled. By the time onClick runs, the CheckBox has
        // already toggled, so isChecked gives the new state.
        if (v.getId() == R.id.cbx) {
            if (select != 2) {
                select = 2;
            }
            CheckBox checkBox = (CheckBox) v;
            Object obj = v.getTag();
            if (obj instanceof Integer) {
                Integer objPosition = (Integer) obj;
                if (checkBox.isChecked()) {
                    // Checking appends the row's id and position. Unchecking removes the id's
                    // first occurrence and, since objPosition is an Integer, removes the position
                    // by value.
                    mDataId.add(mList.get(objPosition).getCollect_id());
                    selected.add(objPosition);
                } else {
                    mDataId.remove(mList.get(objPosition).getCollect_id());
                    selected.remove(objPosition);
                }
            }
            // The listener is called without a null check, so setCheckBoxChangeInterface must run
            // before any checkbox can be clicked.
            checkBoxChangeInterface.checkBoxChange();


        }

    }

    public void setOperable(boolean operable) {
        this.operable = operable;
    }

    public interface CheckBoxChangeInterface {
        //操作选择不同的checkbox
        void checkBoxChange();
    }

    @Override
    public View findTargetView(float x, float y) {
        // Finds the row under the touch point for the slide helper, using coordinates in the
        // RecyclerView's own space.
        return mRecyclerView.findChildViewUnder(x, y);
    }

    /**
     * 删除收藏
     */
    private void deleteDataId(String collectId) {
        // Only this one id is sent, with request code 0.
        Map<String, String> mRequestParams = new HashMap<>();
        // The reply comes back to this adapter's onResponseSucceed or onRequestFailure.
        mRequestParams.put("id", collectId);
        HttpFactory.createHttpRequest().postRequest("collect/collect_del", mRequestParams, this, 0);
    }

}
