/*
 * Builds a SKU picker inside a given LinearLayout. start replaces the layout's children with a
 * RecyclerView and, when the goods have spec combinations, fills it with a RowAdapter. Row titles
 * come from the first combination's title fields, and row values come from the list bean's
 * spec1..specN String lists, both read by reflection. selectFirst and setOnItemSelectedListener
 * use mContainer, so start must be called first. When there are no spec combinations no adapter
 * exists, and both calls then do nothing.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.sku;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;

public class Sku {
    private Context mContext;
    /**
     * 库存字段名：库存大于0的规格组合才可选
     */
    private String stockField;
    private RecyclerView mContainer;

    public Sku(Context context) {
        this(context, "stock_num");
    }

    /**
     * legalTogetherField names the SpecBean field that holds the stock count; null falls back to
     * stock_num. When specs exist, the name must match a declared field or RowAdapter's
     * constructor throws.
     */
    public Sku(Context context, String legalTogetherField) {
        mContext = context;
        stockField = legalTogetherField == null ? "stock_num" : legalTogetherField;
    }

    /**
     * 获取各个规格的名称
     */
    private List<String> getTitles(GoodsDetailEntity data) {
        // Reads only spec.get(0). Each declared field whose name starts with "title" and holds
        // non-empty text becomes a row title, in the order getDeclaredFields returns.
        List<String> titles = new ArrayList<>();
        GoodsDetailEntity.ListBean.SpecBean spec = data.getList().getSpec().get(0);
        Field[] fields = spec.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                if (field.getName().startsWith("title")) {
                    String title = (String) field.get(spec);
                    if (title != null && title.length() != 0) {
                        titles.add(title);
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return titles;
    }

    /**
     * 开始
     */
    public void start(LinearLayout top, GoodsDetailEntity data) {
        mContainer = generateContainer();
        top.removeAllViews();
        top.addView(mContainer);
        // 没有规格时直接返回
        if (data.getList().getSpec().size() == 0) {
            return;
        }
        List<String> titles = getTitles(data);
        List<List<Item>> specs = new ArrayList<>();
        GoodsDetailEntity.ListBean listBean = data.getList();
        // For row i (1-based), reads listBean.spec<i> as a List of Strings and makes Item(i, j,
        // text, title) for the value at position j. A missing field stops the loop, leaving fewer
        // rows in specs than titles.
        for (int i = 1; i <= titles.size(); i++) {
            try {
                Field specField = listBean.getClass().getDeclaredField("spec" + i);
                specField.setAccessible(true);
                List<String> specValues = (List<String>) specField.get(listBean);
                List<Item> specItems = new ArrayList<>();
                for (int j = 0; j < specValues.size(); j++) {
                    specItems.add(new Item(i, j, specValues.get(j), titles.get(i - 1)));
                }
                specs.add(specItems);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                break;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                break;
            }
        }
        mContainer.setLayoutManager(new LinearLayoutManager(mContext));
        // 填充数据
        mContainer.setAdapter(new RowAdapter(mContext, titles, specs, data.getList().getSpec(), stockField));
    }

    /**
     * 选中第一个有库存的规格组合
     */
    public void selectFirst() {
        // Waits for the next global layout so the rows are bound and RowAdapter's layout list is
        // filled. It then runs once and removes itself.
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RowAdapter adapter = (RowAdapter) mContainer.getAdapter();
                if (adapter != null) {
                    adapter.selectFirst();
                }
                mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 选中某个 item 回调
     */
    public void setOnItemSelectedListener(RowAdapter.OnItemSelectedListener listener) {
        // Applies only to the adapter already created by start.
        RowAdapter adapter = (RowAdapter) mContainer.getAdapter();
        if (adapter != null) {
            adapter.setOnItemSelectedListener(listener);
        }
    }

    private RecyclerView generateContainer() {
        return new RecyclerView(mContext);
    }
}
