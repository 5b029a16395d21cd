/*
 * Holds typed, non-null references to the four views of the fragment_material layout: a
 * RecyclerView, a RefreshLayout and two TextViews. It also offers static factories that build an
 * instance from a LayoutInflater or from a view tree that is already inflated. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the overload that
 * takes one, which passes R.layout.fragment_material to ViewDataBinding. The fields are final and
 * set once in the constructor, so callers reach the views directly instead of looking them up by
 * id.
 */
package org.dalvonia.orderprocessmodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class FragmentMaterialBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvPublish;

    /**
     * Protected, so only subclasses such as FragmentMaterialBindingImpl build it. They resolve the
     * views and pass them in, along with the number of observable fields, which the Impl gives as
     * 0.
     */
    protected FragmentMaterialBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            RecyclerView list,
            RefreshLayout refreshLayout,
            TextView tvNoData,
            TextView tvPublish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.tvNoData = tvNoData;
        this.tvPublish = tvPublish;
    }

    @NonNull
    public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMaterialBinding>inflateInternal(inflater, R.layout.fragment_material, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and no attaching, so the caller must add the binding's root
        // view to a container itself.
        return ViewDataBinding.<FragmentMaterialBinding>inflateInternal(inflater, R.layout.fragment_material, null, false, component);
    }

    public static FragmentMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMaterialBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding result of the lookup by layout id on the given
        // view.
        return (FragmentMaterialBinding)bind(component, view, R.layout.fragment_material);
    }
}
