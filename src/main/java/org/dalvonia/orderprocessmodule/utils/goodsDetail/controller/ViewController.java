/*
 * Base for goods detail controllers: the constructor stores the context, entity and page binding,
 * then derives hasSpec, so a subclass's constructor body already sees all of these fields set.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.controller;

import android.content.Context;

import org.dalvonia.orderprocessmodule.databinding.FragmentGoodsDetailBinding;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;

public abstract class ViewController {
    protected Context mContext;
    protected GoodsDetailEntity mEntity;
    protected boolean hasSpec;
    protected FragmentGoodsDetailBinding mBinding;

    public ViewController(Context context, GoodsDetailEntity entity,
                          FragmentGoodsDetailBinding binding) {
        mContext = context;
        mEntity = entity;
        mBinding = binding;
        initBase();
    }

    private void initBase() {
        // An empty spec list gives false; a null list or null entity parts throw
        // NullPointerException here.
        hasSpec = mEntity.getList().getSpec().size() != 0;
    }

    public abstract void fillData();

    public abstract void reset();

}
