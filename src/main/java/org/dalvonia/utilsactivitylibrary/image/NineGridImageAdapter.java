/*
 * Grid adapter for image URLs. When exactly four URLs are held, it inserts an empty string at
 * index 2, so position 2 is blank and the images sit at positions 0, 1, 3 and 4. convert loads
 * each non-empty URL and gives every cell after position 2 a 5 dp top margin. A tap opens
 * PreviewImageActivity with only the non-empty URLs and the tapped image's index within them.
 */
package org.dalvonia.utilsactivitylibrary.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.utilsactivitylibrary.R;
import org.dalvonia.utilsactivitylibrary.activity.PreviewImageActivity;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class NineGridImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NineGridImageAdapter(List<String> datas) {
        super(R.layout.nine_grid__iamge_item, datas);
    }


    @Override
    public int getItemCount() {
        // The remove takes out at most one empty entry, and the placeholder is re-added only when
        // four URLs remain, so repeated calls keep a single placeholder. For example, [a,b,c,d]
        // becomes [a,b,"",c,d], and each later call gives the same list with count 5.
        mData.remove("");
        if (mData.size() == 4) {
            mData.add(2, "");
        }
        return super.getItemCount();
    }



    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.image);
        if (item.length() != 0) {
            ImageLoader.getInstance().displayImage(imageView, item);
        }
        int margin = CommonUtil.dip2px(mContext, 5.0f);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.convertView.getLayoutParams();
        if (helper.getAdapterPosition() > 2) {
            params.topMargin = margin;
        } else {
            params.topMargin = 0;
        }
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.length() == 0) {//item为空
                    return;
                }
                int layoutPosition = helper.getLayoutPosition();
                List<String> list = new ArrayList<>();
                int count = 0;
                // count is the number of placeholders before the tapped cell, and it turns a grid
                // position into a preview index. Tapping c at position 3 in [a,b,"",c,d] gives the
                // list [a,b,c,d], count 1 and preview position 2.
                for (int i = 0; i < mData.size(); i++) {
                    String url = mData.get(i);
                    if (url.length() == 0) {
                        if (layoutPosition > i) {
                            count++;
                        }
                    } else {
                        list.add(url);
                    }
                }
                Intent intent = new Intent(mContext, PreviewImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", (ArrayList<String>) list);
                bundle.putInt("position", layoutPosition - count);
                bundle.putString("flag", "flagtwo");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
