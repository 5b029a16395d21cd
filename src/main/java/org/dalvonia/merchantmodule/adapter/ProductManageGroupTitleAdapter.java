/*
 * Binds a list of strings to rows inflated from item_productmanage_grouptitle through
 * BaseQuickAdapter; the constructor hands the same list to the base class and keeps its own
 * reference in data, and convert looks up each row's checkbox and title view.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.R;

public class ProductManageGroupTitleAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private List<String> data = new ArrayList<>();

    public ProductManageGroupTitleAdapter(Context context, List<String> data) {
        super(R.layout.item_productmanage_grouptitle, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        TextView title = helper.getView(R.id.title);

    }
}
