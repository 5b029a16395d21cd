/*
 * Holds seven views of a search input layout as non-null final fields: a back area, the search
 * input, go-search and switch-search-type texts, a clear text, a history container, and a
 * TagFlowLayout for history tags.
 */
package org.dalvonia.appcoremodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityInputSearchTitleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LinearLayout llHistoryContainer;
    @NonNull
    public final RelativeLayout rlBack;
    /**
     * TagFlowLayout comes from a flow layout library, not the platform.
     */
    @NonNull
    public final TagFlowLayout tagHistory;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvGoSearch;
    @NonNull
    public final TextView tvSwitchSearchType;

    /**
     * The subclass finds the views and passes them in this order, and each is stored once;
     * _localFieldCount is the number of observed fields given to ViewDataBinding.
     */
    protected ActivityInputSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch
        , LinearLayout llHistoryContainer
        , RelativeLayout rlBack
        , TagFlowLayout tagHistory
        , TextView tvClear
        , TextView tvGoSearch
        , TextView tvSwitchSearchType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.llHistoryContainer = llHistoryContainer;
        this.rlBack = rlBack;
        this.tagHistory = tagHistory;
        this.tvClear = tvClear;
        this.tvGoSearch = tvGoSearch;
        this.tvSwitchSearchType = tvSwitchSearchType;
    }
}
