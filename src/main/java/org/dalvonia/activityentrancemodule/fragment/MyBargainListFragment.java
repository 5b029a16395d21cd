/*
 * Defers view creation wholly to BaseFragment's onCreateView and adds no state or behaviour of its
 * own.
 */
package org.dalvonia.activityentrancemodule.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.dalvonia.utilslibrary.base.BaseFragment;

public class MyBargainListFragment extends BaseFragment{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
