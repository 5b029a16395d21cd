/*
 * Keeps a shared, static selection of categories at three nesting levels and toggles one entry per
 * call. If the entry's cid is already in mSelectedCids, its name and cid are removed and the
 * tapped TextView goes back to the dark text color. Otherwise both are appended and the text takes
 * the highlight color. After either change, the selected names are written, comma-separated, into
 * the category activity's static binding. Because the lists are static, every caller shares one
 * selection, and nothing here clears it.
 */
package org.dalvonia.merchantmodule.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityAddProduCtselectCategory;
import org.dalvonia.merchantmodule.entity.AddProductEntity;

public class AddProductSelectCategoryMip {

    public static String mNames = "";

    /**
     * Kept in step: each toggle adds or removes a name and its cid together. Removal is by value
     * and drops the first equal entry in each list.
     */
    public static List<String> mSelectedNames = new ArrayList<>();
    public static List<String> mSelectedCids = new ArrayList<>();

    /**
     * Precondition: ActivityAddProduCtselectCategory.mBinding must already be set, since it is
     * written without a null check.
     */
    public static void initData(Context context, AddProductEntity.ListBean.CategoryBean info, TextView view) {
        String foundCid = "";
        // After the loop, foundCid equals info's cid if any selected cid matches it, and otherwise
        // stays at its initial value.
        for (int i = 0; i < mSelectedCids.size(); i++) {
            if (TextUtils.equals(mSelectedCids.get(i), info.getCid())) {
                foundCid = mSelectedCids.get(i);
            }
        }
        if (TextUtils.equals(foundCid, info.getCid())) {
            mSelectedNames.remove(info.getName());
            mSelectedCids.remove(info.getCid());
            // toString gives "[A, B]", and substring(1, length - 1) drops the brackets to leave
            // "A, B"; an empty list's "[]" becomes an empty label.
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mSelectedNames.toString()
                    .substring(1, mSelectedNames.toString().length() - 1));
            view.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
        } else {
            mSelectedNames.add(info.getName());
            mSelectedCids.add(info.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mSelectedNames.toString()
                    .substring(1, mSelectedNames.toString().length() - 1));
            view.setTextColor(ContextCompat.getColor(context, R.color.app_home_color));
        }
    }

    /**
     * Same toggle as initData, for the second-level child entry type.
     */
    public static void initDataTwo(Context context, AddProductEntity.ListBean.CategoryBean.ChildBean info, TextView view) {
        String foundCid = "";
        for (int i = 0; i < mSelectedCids.size(); i++) {
            if (TextUtils.equals(mSelectedCids.get(i), info.getCid())) {
                foundCid = mSelectedCids.get(i);
            }
        }
        if (TextUtils.equals(foundCid, info.getCid())) {
            mSelectedNames.remove(info.getName());
            mSelectedCids.remove(info.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mSelectedNames.toString()
                    .substring(1, mSelectedNames.toString().length() - 1));
            view.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
        } else {
            mSelectedNames.add(info.getName());
            mSelectedCids.add(info.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mSelectedNames.toString()
                    .substring(1, mSelectedNames.toString().length() - 1));
            view.setTextColor(ContextCompat.getColor(context, R.color.app_home_color));
        }
    }

    /**
     * Same toggle for the third level. All three levels share one pair of lists, so a cid selected
     * at one level counts as selected at the others.
     */
    public static void initDataThree(Context context, AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans info, TextView view) {
        String foundCid = "";
        for (int i = 0; i < mSelectedCids.size(); i++) {
            if (TextUtils.equals(mSelectedCids.get(i), info.getCid())) {
                foundCid = mSelectedCids.get(i);
            }
        }
        if (TextUtils.equals(foundCid, info.getCid())) {
            mSelectedNames.remove(info.getName());
            mSelectedCids.remove(info.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mSelectedNames.toString()
                    .substring(1, mSelectedNames.toString().length() - 1));
            view.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
        } else {
            mSelectedNames.add(info.getName());
            mSelectedCids.add(info.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mSelectedNames.toString()
                    .substring(1, mSelectedNames.toString().length() - 1));
            view.setTextColor(ContextCompat.getColor(context, R.color.app_home_color));
        }
    }
}
