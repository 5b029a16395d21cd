/*
 * dataProcessing must run each time the dialog is filled: it rebuilds the tags inside the bound
 * dialog view and only then asks the host to show it. select is shared by the initial choice and
 * by every tap. The host gets showModifyDialog once per fill and setModifySpecData once per
 * choice.
 */
package org.dalvonia.orderprocessmodule.present;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.dalvonia.orderprocessmodule.databinding.DialogShoppingChangetypeBinding;
import org.dalvonia.orderprocessmodule.entity.ShoppingCarChildEntity;
import org.dalvonia.orderprocessmodule.entity.ShoppingCarTypeEntityNew;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * Fills the cart's spec dialog with the specs a cart row can switch to, one tag a spec, the row's
 * own spec chosen first. Choosing a tag shows its price and stock and hands its values to the
 * host; the host is then told to show the dialog.
 */
public class ModifySpecPresenter {
    private Context context;
    private ModifySpecInterface modifySpecInterface;

    public ModifySpecPresenter(Context context, ModifySpecInterface modifySpecInterface) {
        this.context = context;
        this.modifySpecInterface = modifySpecInterface;
    }

    public void dataProcessing(ShoppingCarTypeEntityNew entity, ViewGroup dialogView, ShoppingCarChildEntity child) {
        // getBinding returns the binding already attached to dialogView, or null if none was, and
        // every later step uses it; the other spec rows are hidden and tagSpec1 is cleared so a
        // refill does not stack old tags.
        final DialogShoppingChangetypeBinding binding = DataBindingUtil.getBinding(dialogView);
        final List<ShoppingCarTypeEntityNew.ListBean.SpecListBean> specs = entity.getList().getSpec_list();
        binding.tvTitleName.setText(child.getTitle());
        binding.sducr.setVisibility(View.GONE);
        binding.tagSpec2.setVisibility(View.GONE);
        binding.linSpec3.setVisibility(View.GONE);
        binding.tagSpec1.removeAllViews();
        int padding = CommonUtil.dip2px(context, 8);
        for (final ShoppingCarTypeEntityNew.ListBean.SpecListBean spec : specs) {
            TextView tag = new TextView(context);
            tag.setText(spec.getTitle());
            tag.setPadding(padding, padding, padding, padding);
            tag.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
            tag.setTextColor(Color.parseColor("#FF333333"));
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(binding, specs, spec);
                }
            });
            // Added before the match check because select finds tags by child index; later tags
            // are not added yet, so getChildAt returns null for them and they keep the default
            // colours. For example, with specs A, B, C and the row's sku_id equal to B's id, B is
            // added at index 1 and selected, index 2 is skipped, then C is added grey. If no spec
            // matches, nothing starts chosen and the host gets no data until a tap.
            binding.tagSpec1.addView(tag);
            if (spec.getId().equals(child.getSku_id())) {
                select(binding, specs, spec);
            }
        }
        modifySpecInterface.showModifyDialog();
    }

    private void select(DialogShoppingChangetypeBinding binding, List<ShoppingCarTypeEntityNew.ListBean.SpecListBean> specs,
                        ShoppingCarTypeEntityNew.ListBean.SpecListBean spec) {
        for (int i = 0; i < specs.size(); i++) {
            TextView tag = (TextView) binding.tagSpec1.getChildAt(i);
            if (tag != null) {
                // Compared by reference, so child index i matches specs.get(i) only while tags are
                // added in list order.
                boolean chosen = specs.get(i) == spec;
                tag.setBackgroundColor(chosen ? Color.parseColor("#FFFF3742") : Color.parseColor("#FFF2F2F2"));
                tag.setTextColor(chosen ? Color.WHITE : Color.parseColor("#FF333333"));
            }
        }
        binding.tvType.setText("已选：" + spec.getTitle());
        binding.tvSize.setText("¥" + spec.getPrice());
        binding.tvNum.setText("库存" + spec.getStock());
        modifySpecInterface.setModifySpecData(spec.getTitle(), spec.getId(), spec.getImg(), spec.getPrice(), spec.getStock());
    }
}
