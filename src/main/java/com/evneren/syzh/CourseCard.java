/*
 * Share card for the course dialog: getView inflates dialog_share_course without a parent and
 * binds it, storing the binding in mBinding, while getShareUI returns null rather than a view.
 */
package com.evneren.syzh;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.evneren.syzh.databinding.DialogShareCourseBinding;

import org.dalvonia.utilslibrary.cardshare.card.Card;

public class CourseCard extends Card {

    private DialogShareCourseBinding mBinding = null;

    public CourseCard(Context base) {
        super(base);
    }

    @Override
    public View getView() {
        View view = View.inflate(context, R.layout.dialog_share_course, null);
        mBinding = DataBindingUtil.bind(view);

        return view;
    }

    @Override
    public View getShareUI() {
                return null;
    }

}
