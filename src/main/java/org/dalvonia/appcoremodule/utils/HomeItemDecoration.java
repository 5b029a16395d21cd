/*
 * Adds horizontal spacing to home-page items laid out two or three per row, so each row keeps a
 * 12dp outer edge and even inner gaps. For each child it reads the layout type and the pos within
 * the row from the HomeParentAdapter's data list. Other layout types keep the offsets set by the
 * superclass.
 */
package org.dalvonia.appcoremodule.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import org.dalvonia.appcoremodule.adapter.HomeParentAdapter;
import org.dalvonia.appcoremodule.entity.HomeEntity;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This cast is unchecked, so the decoration only works on a RecyclerView whose adapter is
        // a HomeParentAdapter; any other adapter throws ClassCastException.
        HomeParentAdapter adapter = (HomeParentAdapter) parent.getAdapter();
        if(adapter.getData().size() == 0)return;
        List<HomeEntity.ListBean.SectionBean.SectionDatasBean> datas = adapter.getData();
        Context context = parent.getContext();
        int edgeMargin = CommonUtil.dip2px(context,12);// 距离边线12的dp值
        int margin_one_second = CommonUtil.dip2px(context,3);// 标签间距3的dp值
        int gapMargin = CommonUtil.dip2px(context,6);// 标签间距6的dp值
        int position = parent.getChildAdapterPosition(view);
        switch (datas.get(position).getLayoutType()) {
            case "label_two":
                // An even pos is the left cell, with 12dp outside and 6dp inward; an odd pos
                // mirrors it, so two cells sit 6+6 = 12dp apart.
                if(datas.get(position).getPos() % 2 == 0){
                    outRect.set(edgeMargin,0,gapMargin,0);
                }else{
                    outRect.set(gapMargin,0,edgeMargin,0);
                }
                break;
            case "label_three":
                // The left cell gets 12dp outside, the middle 6dp on each side and the right 12dp
                // outside, so each inner gap is 0+6 = 6dp. A pos other than 0 to 2 keeps the
                // superclass offsets.
                if(datas.get(position).getPos() == 0){
                    outRect.set(edgeMargin,0,0,0);
                }else if(datas.get(position).getPos() == 1){
                    outRect.set(gapMargin,0,gapMargin,0);
                }else if(datas.get(position).getPos() == 2){
                    outRect.set(0,0,edgeMargin,0);
                }
                break;
        }
    }
}
