/*
 * A spinner dialog with the dialog_load theme and layout; a touch outside the dialog does not
 * close it.
 */
package org.dalvonia.utilslibrary.dialog;

import android.app.Dialog;
import android.content.Context;

import org.dalvonia.utilslibrary.R;

/**
 * 加载中的转圈对话框
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context) {
        super(context, R.style.dialog_load);
        setContentView(R.layout.dialog_load);
        setCanceledOnTouchOutside(false);
    }
}
