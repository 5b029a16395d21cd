package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.orderprocessmodule.utils.goodsDetail.model.DynamicViewModel;

/**
 * One section of the goods detail page. attachToContainer builds the section's view in its parent
 * (getView), fills it from the entity (fillData) and adds it at the given index; -1 appends it.
 */
public abstract class DynamicView {
    protected Context mContext;
    protected GoodsDetailEntity mEntity;
    protected ViewGroup mParent;
    protected LayoutInflater inflater;
    protected DynamicViewModel mModel;
    private View mView;

    public DynamicView(Context context, GoodsDetailEntity entity) {
        mContext = context;
        mEntity = entity;
        inflater = LayoutInflater.from(context);
        mModel = new DynamicViewModel();
    }

    public abstract View getView();

    protected abstract void fillData();

    /**
     * A null params keeps the layout params that the view was inflated with.
     */
    public void attachToContainer(ViewGroup parent, ViewGroup.LayoutParams params, int index) {
        mParent = parent;
        mView = getView();
        fillData();
        if (params != null) {
            parent.addView(mView, index, params);
        } else {
            parent.addView(mView, index);
        }
    }

    public void detachFromContainer() {
        if (mParent != null && mView != null) {
            mParent.removeView(mView);
        }
    }
}
