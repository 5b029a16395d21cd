/*
 * Lets the user pick up to five product categories from a three-level tree and hands the picks
 * back to the caller. onCreate runs initData first, which seeds the selection from the mClassId
 * and mClassName extras and parses the urlString extra, and then initOnClick. The parsed tree
 * reaches the expandable list through mHandler, so the adapter is built on a later looper pass,
 * after initOnClick has assigned gridOnItemClickListener. Every tap goes through addCategoryName,
 * which toggles one entry in saveIdAndName and rebuilds the shown text, and the OK button turns
 * that map into paired id and name lists.
 */
package org.dalvonia.merchantmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.adapter.SortThreeClassifyAdapter;
import org.dalvonia.merchantmodule.adapter.ThreeLevelExpandableAdapter;
import org.dalvonia.merchantmodule.databinding.ActivitySelectionSortBinding;
import org.dalvonia.merchantmodule.entity.EditProductEntity;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择分类
 */
public class ActivitySelectionSort extends BaseActivity {
    private static final int REQUEST_ID = 3;
    private ActivitySelectionSortBinding binding;
    private String productJson = "";//传入的json
    //选择分类
    private SortThreeClassifyAdapter adapter;
    /**
     * Holds every selected name joined together, as shown in tv2; the OK button reads an empty
     * value as nothing selected.
     */
    private String productCategory = "";   //用于展示的多选结果
    private String categoryId = "";  //分类ID
    /**
     * Entries added by taps are keyed by id plus a trailing comma and hold the quoted name plus a
     * space; whether a key is present decides if a tap adds or removes.
     */
    private HashMap<String, String> saveIdAndName = new HashMap<>();//记录选择结果
    //三级IDandName
    private ArrayList<String> listClassId = new ArrayList<>();
    private ArrayList<String> listClassName = new ArrayList<>();
    private List<EditProductEntity.ListBean.CategoryBean> items;
    private ThreeLevelExpandableAdapter.GridOnItemClickListener gridOnItemClickListener;
    private EditProductEntity mEditProductEntity;
    //解析json后刷新UI线程 mHandler
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 2 is sent only by initData after a successful parse. items is filled here,
            // so the group-expand and grid listeners can index it only once the adapter exists.
            if (msg.what == 2) {
                //加载图片
                LoadImage(binding.img, mEditProductEntity.getList().getDetail().getCategory_pic());
                binding.expandlist.setGroupIndicator(null);
                items = mEditProductEntity.getList().getCategory();
                adapter = new SortThreeClassifyAdapter(context, gridOnItemClickListener, mEditProductEntity.getList().getCategory());
                binding.expandlist.setAdapter(adapter);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selection_sort);
        initToolBar(binding.toolbar);
        initData();
        initOnClick();
    }

    private void initOnClick() {
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text means nothing is selected, so the screen closes without setting a
                // result.
                if (productCategory.length() == 0) {//如果一个都没选中就直接退出
                    finish();
                    return;
                }
                // Up to five selections are allowed; with six or more the toast shows and the
                // screen stays open so the user can deselect.
                if (saveIdAndName.size() > 5) {
                    Toast(getString(R.string.title_category_more));
                } else {
                    listClassId = new ArrayList<>();
                    listClassName = new ArrayList<>();
                    // HashMap order is not tap order, but each key and value come from the same
                    // entry, so index i in both lists belongs to one category.
                    for (Map.Entry<String, String> entry : saveIdAndName.entrySet()) {
                        listClassId.add(entry.getKey());
                        listClassName.add(entry.getValue());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("id", listClassId);
                    bundle.putStringArrayList("name", listClassName);
                    setResult(REQUEST_ID, bundle);
                    finish();
                }
            }
        });
        binding.expandlist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                EditProductEntity.ListBean.CategoryBean categoryBean = items.get(groupPosition);
                // A top-level category can be picked only when it has no children, and it is
                // toggled on every expand, so collapsing it and expanding it again removes it.
                if (categoryBean.getChild().size() == 0) {
                    addCategoryName(categoryBean.getName(), categoryBean.getCid());
                }
            }
        });
        gridOnItemClickListener = new ThreeLevelExpandableAdapter.GridOnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, int gridPosition) {

                // -1 marks a level that was not tapped: a second-level tap has gridPosition -1,
                // anything else is read as a third-level cell.
                if (childPosition != -1 && gridPosition == -1) {
                    EditProductEntity.ListBean.CategoryBean.ChildBean childBean = items.get(groupPosition).getChild().get(childPosition);
                    addCategoryName(childBean.getName(), childBean.getCid());
                } else {
                    EditProductEntity.ListBean.CategoryBean.ChildBean.ThreeBeen threeBeen = items.get(groupPosition).getChild().get(childPosition).getChild().get(gridPosition);
                    addCategoryName(threeBeen.getName(), threeBeen.getCid());
                }

            }
        };
    }

    /**
     * 记录ClassifyList和Classify（未进行分类处理）
     */
    private void initData() {
        // getExtras() returns null when the activity was started without extras, and this call is
        // outside the try, so the urlString extra is required.
        productJson = getIntent().getExtras().getString("urlString");
        try {
            listClassId = getIntent().getExtras().getStringArrayList("mClassId");
            listClassName = getIntent().getExtras().getStringArrayList("mClassName");
            // When a list extra is missing, getStringArrayList returns null and size() throws; the
            // catch below then leaves the selection empty. Ids and names are stored as given, so a
            // later tap matches them only if they already carry the comma and quoting that
            // addCategoryName adds, as the lists this screen returns do.
            for (int i = 0; i < listClassId.size(); i++) {
                categoryId = categoryId + listClassId.get(i);
                productCategory = productCategory + listClassName.get(i);
                saveIdAndName.put(listClassId.get(i), listClassName.get(i));
            }
            binding.tv2.setText(productCategory);
        } catch (NullPointerException e) {//数据为空
        }
        try {
            JSONObject jsonObject = new JSONObject(productJson);
            // Code 40000 is the success case; any other code shows the server's hint and leaves
            // the list empty.
            if (jsonObject.optString("code").equals("40000")) {
                mEditProductEntity = JSON.parseObject(productJson, EditProductEntity.class);
                mHandler.sendEmptyMessage(2);
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加商品品类
     */
    private void addCategoryName(String name, String categoryId) {

        //记录分类点击结果，方便回显
        //保证id和name一一对应，添加“，”，方便activity回传时能分开
        String temName = "\"" + name + "\" ";
        // For name Tea and id 12, the key is "12," and the shown piece is Tea in double quotes
        // followed by a space. The first tap appends both, and a second tap removes both by string
        // replacement.
        String temId = categoryId + ",";
        try {
            if (!saveIdAndName.containsKey(temId)) {
                saveIdAndName.put(temId, temName);
                this.categoryId = this.categoryId + temId;
                this.productCategory = this.productCategory + temName;
                binding.tv2.setText(this.productCategory);
            } else {
                saveIdAndName.remove(temId);
                this.categoryId = this.categoryId.replace(temId, "");
                // The text is rebuilt from tv2 rather than from the field; the two hold the same
                // string because every change sets them together.
                this.productCategory = binding.tv2.getText().toString().replace(temName, "");
                binding.tv2.setText(this.productCategory);
            }
        } catch (NullPointerException e) {
        }

    }
}
