/*
 * Binds each material entry to a list row showing its title, price, head image, a three-column
 * image grid and content text led by a review-status icon, and lets the user delete the entry.
 * Deleting first asks for confirmation. On OK, a loading dialog covers a POST of the entry id to
 * the delete endpoint, then the server's hint is toasted and the hosting activity reloads its
 * list. Rows are recycled, so convert resets every per-row view on each bind.
 */
package org.dalvonia.orderprocessmodule.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.activity.MyMaterialActivity;
import org.dalvonia.orderprocessmodule.entity.MyMaterialEntity;
import org.dalvonia.utilsactivitylibrary.image.NineGridImageAdapter;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.dialog.IDialogTool;
import org.dalvonia.utilslibrary.dialog.LoadDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.HApi;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are built from the DatasBean items of the parsed material response, one row per item.
 */
public class MyMaterialAdapter extends BaseQuickAdapter<MyMaterialEntity.ListBean.DatasBean, BaseViewHolder> {

    /**
     * 构造方法中的参数为数据集合
     * @param data 需要展示的数据
     */
    public MyMaterialAdapter(List<MyMaterialEntity.ListBean.DatasBean> data) {
        // Every row inflates my_material_list_item, and the passed list becomes the adapter's
        // data.
        super(R.layout.my_material_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,
                           final MyMaterialEntity.ListBean.DatasBean dataBean) {
        baseViewHolder.setText(R.id.tv_title, dataBean.getGoodsTitle())
                .setText(R.id.tv_price, "¥" + dataBean.getGoodsPrice());
        final TextView contentView = (TextView) baseViewHolder.getView(R.id.tv_content);

        // 载入图片
        ImageLoader.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.img_head),
                dataBean.getGoodsImg());

        RecyclerView imageList = (RecyclerView) baseViewHolder.getView(R.id.image_list);
        // A fresh layout manager and NineGridImageAdapter are set on every bind, so a recycled row
        // never keeps the previous entry's images.
        imageList.setLayoutManager(new GridLayoutManager(mContext, 3));

        imageList.setAdapter(new NineGridImageAdapter(dataBean.getImages()));

        //内容前留出六个空格，用于放置审核状态图标
        SpannableStringBuilder ssb =new SpannableStringBuilder("      " + dataBean.getContent());

        // 复用的条目可能曾隐藏删除按钮，先恢复显示
        baseViewHolder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);

        // Status "1" also hides the delete button, which is why it is made visible again above. A
        // status other than "0", "1" or "2" leaves bit null.
        Bitmap bit = null;     //根据审核状态选择相应的图标
        if (dataBean.getStatus().equals("0")) {
            bit = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_my_material_checking);
        } else if (dataBean.getStatus().equals("1")) {
            bit = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_my_material_selected);
            baseViewHolder.getView(R.id.tv_delete).setVisibility(View.GONE);
        } else if (dataBean.getStatus().equals("2")) {
            bit = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_my_material_unselected);
        }

        //用状态图标替换前六个空格
        ssb.setSpan(new ImageSpan(mContext,bit, ImageSpan.ALIGN_BASELINE), 0, 6,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The span covers indices 0 to 6, exactly the six leading spaces, so the content text
        // itself is never covered by the icon.
        contentView.setText(ssb);

        // 删除
        baseViewHolder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the OK callback does any work; cancelling closes the dialog and leaves the
                // row untouched.
                new DialogTool(mContext, new IDialogTool() {
                    @Override
                    public void onDialogOkClick() {
                        final LoadDialog dialog = new LoadDialog(mContext);
                        // The dialog cannot be dismissed by the user while the request runs; each
                        // of the two callbacks dismisses it.
                        dialog.setCancelable(false);
                        dialog.show();

                        Map<String, String> params = new HashMap<>();
                        // The id comes from the entry captured when this row was bound, so the
                        // entry that was bound to the row is the one deleted.
                        params.put("id",dataBean.getId());
                        HttpFactory.createHttpRequest().postRequest(HApi.DELETE_MY_MATERIAL, params,
                                new HttpCallback() {
                            @Override
                            public void onResponseSucceed(String response, int requestCode) {
                                // Dismissing before parsing closes the dialog even when the
                                // response turns out not to be valid JSON.
                                dialog.dismiss();

                                // The reply must be a JSON object with a "hint" string. If parsing
                                // fails or the key is missing, the catch shows the network-error
                                // toast and skips the refresh. Refreshing casts the context, so
                                // this adapter needs a MyMaterialActivity as its context.
                                try {
                                    JSONObject data = new JSONObject(response);
                                    ToastUtils.showShortToast(mContext, data.getString("hint"));
                                    ((MyMaterialActivity) mContext).refreshData();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtils.showShortToast(mContext, "网络错误");
                                }
                            }

                            @Override
                            public void onRequestFailure(Request request, IOException e, int requestCode) {
                                // On failure the dialog closes and a message is shown; the
                                // list is left as is.
                                dialog.dismiss();
                                ToastUtils.showShortToast(mContext, "网络错误");
                            }
                        });
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                }).dialogShow("确定要删除素材么");
            }
        });
    }
}
