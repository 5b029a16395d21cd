/*
 * Renders a goods SKU picker as a RecyclerView with one row per spec type; each row is a
 * TagFlowLayout whose tags come from RowTagAdapter. At construction it reads every spec
 * combination by reflection and keeps those whose stock field parses above zero. It stores all
 * subsets of each kept combination in canSelectedSubList. Selecting or unselecting a tag updates
 * mSelected; changeSelect then walks every bound row and enables only tags that fit some in-stock
 * subset together with the other rows' selections. After each change the listener receives the
 * selected texts, the unselected titles and, once every row has a selection, the matching
 * SpecBean.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.sku;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class RowAdapter extends RecyclerView.Adapter<RowAdapter.VH> {
    private Context mContext;
    /**
     * 全部规格组合数据
     */
    private List<GoodsDetailEntity.ListBean.SpecBean> mAllSpecData;
    /**
     * Optional; it is null-checked before each callback.
     */
    private OnItemSelectedListener mListener;
    /**
     * 每一列的标题
     */
    private List<String> mTitles;
    /**
     * 规格数据
     */
    private List<List<Item>> mSpecs;
    /**
     * 可以选择的规格排列
     * <p>
     * 外层List：每个有库存的规格组合
     * 第二层List：该组合的所有子集
     */
    private List<List<List<Item>>> canSelectedSubList = new ArrayList<>();
    /**
     * 当前选中的规格
     */
    private List<Item> mSelected = new ArrayList<>();
    /**
     * 每一行规格的布局
     */
    private List<TagFlowLayout> mLayout = new ArrayList<>();
    /**
     * 规格种类数
     */
    private int mSpecSize;
    /**
     * 规格库存关联的字段名
     */
    private String stockField;

    /**
     * titles and specs must be index-aligned, with specs.get(i) holding row i's Items, and
     * mSpecSize is taken from titles. stockField is assigned before setCanSelectedSubList because
     * that call reads it through reflection.
     */
    public RowAdapter(Context context, List<String> titles, List<List<Item>> specs, List<GoodsDetailEntity.ListBean.SpecBean> allSpecData, String stockField) {
        mContext = context;
        mTitles = titles;
        mSpecs = specs;
        mAllSpecData = allSpecData;
        mSpecSize = mTitles.size();
        this.stockField = stockField;
        setCanSelectedSubList(allSpecData);
    }

    /**
     * 根据库存大于0的规格组合生成可选的子集
     *
     * @param allSpecData 全部规格组合
     */
    private void setCanSelectedSubList(List<GoodsDetailEntity.ListBean.SpecBean> allSpecData) {
        // Each combination's stock field must hold a String that parses as an int. A missing
        // field, a non-String value or unparsable text is rethrown as IllegalArgumentException,
        // which aborts construction. Example: spec1="Red", spec2="L" with stock "3" keeps [Red,
        // L], while stock "0" drops the combination.
        List<List<Item>> inStockCombinations = new ArrayList<>();
        /*
         * 遍历所有规格，依次取出组合规格
         */
        for (int i = 0; i < allSpecData.size(); i++) {
            GoodsDetailEntity.ListBean.SpecBean spec = allSpecData.get(i);
            try {
                Class c = spec.getClass();
                Field numField = c.getDeclaredField(stockField);
                numField.setAccessible(true);// 设置属性可以访问
                int num = Integer.parseInt((String) numField.get(spec));
                // 有库存的组合才可选中
                if (num > 0) {
                    // 当前组合的规格
                    List<Item> newSpec = new ArrayList<>();
                    Field[] fields = c.getDeclaredFields();
                    for (Field field : fields) {
                        field.setAccessible(true);// 设置属性可以访问
                        // Every declared field whose name starts with "spec" is taken. Order does
                        // not matter, since the combination is only used with containsAll. Text
                        // not found in its row adds null.
                        if (field.getName().startsWith("spec")) {
                            String suffix = field.getName().substring(4);
                            // For field spec2 the suffix is "2", giving row 1. A field named just
                            // "spec", or one with a non-numeric suffix, gets row -1 and falls back
                            // to searching every row.
                            int row = suffix.matches("\\d+") ? Integer.parseInt(suffix) - 1 : -1;
                            newSpec.add(getItem(row, (String) field.get(spec)));
                        }
                    }
                    inStockCombinations.add(newSpec);
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new IllegalArgumentException("stockFiled miss");
            }
        }
        // Subsets are built only after every combination has been read: one list of 2^n subsets
        // per kept combination.
        for (List<Item> combination : inStockCombinations) {
            canSelectedSubList.add(getSubList(combination));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sku_item, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int i) {
        vh.title.setText(mTitles.get(i));
        // A fresh RowTagAdapter wraps this row's Item list on each bind; its callbacks write into
        // the shared mSelected.
        RowTagAdapter rowTagAdapter = new RowTagAdapter(mSpecs.get(i));
        // Records the row layout so that changeSelect and selectFirst can reach it. selectFirst
        // treats list index i as row i.
        mLayout.add(vh.row);
        vh.row.setAdapter(rowTagAdapter);
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }

    /**
     * 由规格文字获取Item
     */
    private Item getItem(String value) {
        // Scans the rows in order and returns the first Item whose text equals value, so a text
        // repeated across rows resolves to the earliest row; no match gives null.
        Iterator<List<Item>> iterator = mSpecs.iterator();
        while (iterator.hasNext()) {
            List<Item> next = iterator.next();
            Iterator<Item> iterator1 = next.iterator();
            while (iterator1.hasNext()) {
                Item item = iterator1.next();
                if (item.getText().equals(value)) {
                    return item;
                }
            }
        }
        return null;
    }

    private Item getItem(int row, String value) {
        // An in-range row is searched alone, and a miss returns null without falling back. Rows
        // out of range, such as -1, use the all-rows search.
        if (row >= 0 && row < mSpecs.size()) {
            for (Item item : mSpecs.get(row)) {
                if (item.getText().equals(value)) {
                    return item;
                }
            }
            return null;
        }
        return getItem(value);
    }

    /**
     * 获取这个集合的所有子集
     */
    private List<List<Item>> getSubList(List<Item> sub) {
        // Each j from 0 to 2^n-1 is a bitmask: bit k set keeps sub.get(k). For [A, B], j=0 gives
        // [], 1 gives [A], 2 gives [B] and 3 gives [A, B]. The empty subset is included and
        // canSelect skips it.
        if (sub.size() == 0) return null;
        List<List<Item>> result = new ArrayList<>();
        // 子集总数
        double subsetCount = Math.pow(2d, sub.size());
        for (int j = 0; j < subsetCount; j++) {
            List<Item> subList = new ArrayList<>();
            int t = j;
            for (int k = 0; k < sub.size(); k++) {
                if ((t & 1) == 1) {
                    subList.add(sub.get(k));
                }
                t >>= 1;
            }
            result.add(subList);
        }
        return result;
    }

    /**
     * Starts from all titles and removes the title of each selected Item, leaving rows with no
     * selection.
     */
    private Set<String> getUnselected() {
        Set<String> all = new HashSet<>();
        all.addAll(mTitles);
        Set<String> selectedTitle = new HashSet<>();
        for (Item item : mSelected) {
            selectedTitle.add(item.getTitle());
        }
        all.removeAll(selectedTitle);
        return all;
    }

    /**
     * Returns null until mSelected holds at least mSpecSize Items. After that it returns the first
     * combination whose spec1..specN texts all appear among the selected texts. The comparison is
     * by text only, not by row.
     */
    private GoodsDetailEntity.ListBean.SpecBean getSelectSpecBean() {
        if (mSelected.size() < mSpecSize) {
            return null;
        }
        for (int i = 0; i < mAllSpecData.size(); i++) {
            Set<String> textMSpecs = new HashSet<>();
            GoodsDetailEntity.ListBean.SpecBean spec = mAllSpecData.get(i);
            Class<? extends GoodsDetailEntity.ListBean.SpecBean> aClass = spec.getClass();
            for (int j = 0; j < mSpecSize; j++) {
                try {
                    // A missing or inaccessible field is logged and skipped, which leaves a
                    // smaller text set to match.
                    Field field = aClass.getDeclaredField("spec" + (j + 1));
                    field.setAccessible(true);// 设置属性可以访问
                    textMSpecs.add((String) field.get(spec));
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            if (getSelectedText().containsAll(textMSpecs)) {
                return mAllSpecData.get(i);
            }
        }
        return null;
    }

    private Set<String> getSelectedText() {
        Set<String> str = new HashSet<>();
        for (Item item : mSelected) {
            str.add(item.getText());
        }
        return str;
    }

    /**
     * Applies either the selected look (white text on bg_btnlogin) or the normal look (dark text
     * on bg_spec_normal).
     */
    private void changeBg(TextView text, boolean selected) {
        if (selected) {
            text.setTextColor(mContext.getResources().getColor(R.color.app_text_white));
            text.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btnlogin));
        } else {
            text.setTextColor(mContext.getResources().getColor(R.color.app_text_color_333333));
            text.setBackground(mContext.getResources().getDrawable(R.drawable.bg_spec_normal));
        }
    }

    /**
     * 全局变换选中状态
     *
     * @param item 当前选中
     */
    private void changeSelect(Item item) {
        // 正在判断的规格文字
        TextView textView;
        // 正在判断的规格标签
        TagView tagView;
        // 本条规格可被选中
        boolean can;
        // 子组件个数
        int countFather;
        // 当前行的布局
        TagFlowLayout flowParent;
        /*
         * 遍历每一行规格
         */
        for (int i = 0; i < mLayout.size(); i++) {
            // For every bound row and each of its tags, canSelect decides the state from the whole
            // of mSelected. A tag that cannot be picked gets prompt-colored text and becomes
            // unclickable. A tag coming back from unclickable has its normal look restored. Tags
            // that were already clickable keep their look, so a selected tag keeps its highlight.
            flowParent = mLayout.get(i);
            countFather = flowParent.getChildCount();
            /*
             * 遍历该行的所有规格，逐个判断是否可选
             */
            for (int j = 0; j < countFather; j++) {
                tagView = (TagView) flowParent.getChildAt(j);
                textView = (TextView) tagView.getChildAt(0);
                // Child j of the flow layout is paired with item j of that row's adapter data.
                can = canSelect(((RowTagAdapter) flowParent.getAdapter()).getData().get(j), item);
                if (!can) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.app_text_prompt));
                } else if (!tagView.isClickable()) {
                    changeBg(textView, false);
                }
                tagView.setClickable(can);
            }
        }
    }

    private boolean canSelect(Item curr, Item selected) {
        // 外层：每个有库存的组合
        for (List<List<Item>> subsets : canSelectedSubList) {
            // 内层：该组合的每个子集
            for (List<Item> subset : subsets) {
                // curr is selectable when some non-empty in-stock subset contains curr plus every
                // selected Item with a different parent id. Selections sharing curr's parent id
                // are left out, so switching within a row stays possible. Example: in stock [Red,
                // L] and [Blue, M], with Red selected: L passes through {Red, L} and M fails.
                if (subset.size() == 0) {
                    continue;
                }
                // 创建当前需要判断的规格组合
                HashSet<Item> items = new HashSet<>();
                // 其他行已选中的规格
                for (Item ed : mSelected) {
                    if (curr.getParentId() != ed.getParentId()) {
                        items.add(ed);
                    }
                }
                items.add(curr);
                if (subset.containsAll(items)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 生成规格标签
     */
    private TextView generateSpec() {
        // Builds each tag with 15sp text, 12dp horizontal and 7dp vertical padding, and 10dp right
        // and bottom margins, in the normal look.
        TextView t = new TextView(mContext);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        t.setIncludeFontPadding(false);
        int h = CommonUtil.dip2px(mContext, 12f);
        int v = CommonUtil.dip2px(mContext, 7f);
        t.setTextColor(mContext.getResources().getColor(R.color.app_text_color_333333));
        t.setBackground(mContext.getResources().getDrawable(R.drawable.bg_spec_normal));
        t.setPadding(h, v, h, v);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.rightMargin = CommonUtil.dip2px(mContext, 10f);
        layoutParams.bottomMargin = CommonUtil.dip2px(mContext, 10f);
        t.setLayoutParams(layoutParams);
        return t;
    }

    /**
     * allSelect holds the selected texts and allUnselect the titles of rows without a selection.
     * specBean stays null until every row has one, and specSize is the number of spec types.
     */
    public interface OnItemSelectedListener {
        /**
         * 本次操作改变的状态
         */
        void onSelectedChanged(Set<String> allSelect, Set<String> allUnselect, GoodsDetailEntity.ListBean.SpecBean specBean, int specSize);
    }

    class VH extends RecyclerView.ViewHolder {
        TextView title;
        TagFlowLayout row;

        VH(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            row = view.findViewById(R.id.flow);
        }
    }

    /**
     * Finds the first combination whose stock is above zero and takes its Item in each row through
     * spec1..specN. It then selects those Items as if they had been tapped. If no combination has
     * stock, every tag is greyed and made unclickable. Reflection errors are only logged, so a bad
     * combination is skipped and the search continues.
     */
    void selectFirst() {
        // 规格种类数
        int count = mSpecSize;
        // 第一个有库存组合的规格
        List<Item> itemList = new ArrayList<>(count);
        GoodsDetailEntity.ListBean.SpecBean spec;
        boolean hasSelected = false;
        for (int i = 0; i < mAllSpecData.size(); i++) {
            // 当前规格
            spec = mAllSpecData.get(i);
            // 判断当前规格是否可选中
            try {
                Class cls = spec.getClass();
                Field numField = cls.getDeclaredField(stockField);
                // 设置属性可以访问
                numField.setAccessible(true);
                int num = Integer.parseInt((String) numField.get(spec));
                // 有库存则选中该组合
                if (num > 0) {
                    for (int j = 0; j < count; j++) {
                        Field field = cls.getDeclaredField("spec" + (j + 1));
                        field.setAccessible(true);
                        itemList.add(getItem(j, (String) field.get(spec)));
                    }
                    hasSelected = true;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!hasSelected) {
            // 没有可选组合时全部置为不可点
            int specLayout = mLayout.size();
            TagFlowLayout tagFatherLayout;
            for (int i = 0; i < specLayout; i++) {
                tagFatherLayout = mLayout.get(i);
                int tagCount = tagFatherLayout.getChildCount();
                for (int j = 0; j < tagCount; j++) {
                    TagView tagView = (TagView) tagFatherLayout.getChildAt(j);
                    TextView textView = (TextView) tagView.getChildAt(0);
                    tagView.setClickable(false);
                    textView.setTextColor(mContext.getResources().getColor(R.color.app_text_prompt));
                }
            }
        }
        // Each pick goes through the row adapter's onSelected, which adds to mSelected, refreshes
        // every tag and notifies the listener, so the listener fires once per row.
        // getChildAt(curr.getId()) treats the Item's id as its position in the row.
        for (int i = 0; i < itemList.size(); i++) {
            Item curr = itemList.get(i);
            // 所在的行
            TagFlowLayout layout = mLayout.get(i);
            TagView tag = (TagView) layout.getChildAt(curr.getId());
            TextView textView = (TextView) tag.getChildAt(0);
            RowAdapter.RowTagAdapter adapter = (RowAdapter.RowTagAdapter) layout.getAdapter();
            adapter.onSelected(curr.getId(), textView);
            // 同步TagFlowLayout内部的选中记录
            try {
                // onSelected was called directly rather than through a tap. The layout's private
                // mSelectedView set is therefore updated by reflection to include this position as
                // well.
                Field selectedViewField = layout.getClass().getDeclaredField("mSelectedView");
                selectedViewField.setAccessible(true);
                HashSet<Integer> selectedView = (HashSet<Integer>) selectedViewField.get(layout);
                selectedView.add(curr.getId());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bridges TagFlowLayout callbacks to the outer adapter. Each tag view is generated from an
     * Item, and selection changes update the shared mSelected and every row.
     */
    private class RowTagAdapter extends TagAdapter<Item> {
        private TagFlowLayout mParent;
        private List<Item> mData;

        public RowTagAdapter(List<Item> datas) {
            super(datas);
            mData = datas;
        }

        @Override
        public View getView(FlowLayout parent, int position, Item t) {
            // Keeps the first layout that requests a view.
            if (mParent == null) {
                mParent = (TagFlowLayout) parent;
            }
            TextView spec = generateSpec();
            spec.setText(t.getText());
            return spec;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            TextView text = (TextView) view;
            // mSelected is updated first so that changeSelect and the listener both see the new
            // selection; changeBg then highlights the tapped tag.
            mSelected.add(mData.get(position));
            // 变换选中状态
            changeSelect(mData.get(position));
            // 变换背景色
            changeBg(text, true);
            if (mListener != null) {
                mListener.onSelectedChanged(getSelectedText(), getUnselected(), getSelectSpecBean(), mSpecSize);
            }
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            TextView text = (TextView) view;
            // remove drops the first equal Item from mSelected. changeSelect then re-enables tags
            // that the removed choice had blocked and restores their normal look.
            mSelected.remove(mData.get(position));
            // 变换选中状态
            changeSelect(mData.get(position));
            // 变换背景色
            changeBg(text, false);
            if (mListener != null) {
                mListener.onSelectedChanged(getSelectedText(), getUnselected(), getSelectSpecBean(), mSpecSize);
            }
        }

        List<Item> getData() {
            return mData;
        }

        TagFlowLayout getParent() {
            return mParent;
        }
    }

    /**
     * 设置选中变化监听
     *
     * @param listener 监听者
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // Replaces any earlier listener; passing null stops the callbacks.
        mListener = listener;
    }
}
