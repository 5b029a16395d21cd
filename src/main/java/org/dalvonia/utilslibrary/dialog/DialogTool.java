/*
 * Builds and shows a prompt from the dialog_tool binding: an optional title, content rendered as
 * HTML, an optional cancel button and an ok button. Each public show method passes to show, with
 * null for the parts it leaves out. Either button dismisses the dialog and then reports the tap to
 * the stored IDialogTool, if one is set.
 */
package org.dalvonia.utilslibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.databinding.DialogToolBinding;

/**
 * 通用提示框：标题（可无）、内容（支持 html）和一个或两个按钮
 */
public class DialogTool {

    public interface OnDialogClickListener extends IDialogTool {
    }

    private Context mContext;
    /**
     * May stay null; clicks then only dismiss the dialog.
     */
    private IDialogTool mListener;

    public DialogTool(Context context) {
        mContext = context;
    }

    public DialogTool(Context context, IDialogTool listener) {
        mContext = context;
        mListener = listener;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    public void dialogShow(String content) {
        // Uses the app's cancel and confirm strings as the button labels.
        dialogShow(content, mContext.getString(R.string.cancle), mContext.getString(R.string.confirm));
    }

    /**
     * @param cancel 左边（取消）按钮文字
     * @param ok     右边（确定）按钮文字
     */
    public void dialogShow(String content, String cancel, String ok) {
        show(null, content, cancel, ok);
    }

    public void dialogSingleBtnShow(String content, String ok) {
        // Passing null as cancel hides the left button.
        show(null, content, null, ok);
    }

    public void dialogSingleBtnShow(String title, String content, String ok) {
        show(title, content, null, ok);
    }

    private void show(String title, String content, String cancel, String ok) {
        // Each call creates a new Dialog and binding, so repeated calls show separate dialogs.
        final Dialog dialog = new Dialog(mContext, R.style.dialog_load_dim);
        DialogToolBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_tool, null, false);
        // A null title hides the title view; an empty title still shows it.
        binding.tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        binding.tvTitle.setText(title);
        // Null content becomes an empty string before HTML parsing, and tags such as <b> render as
        // styles.
        binding.tvContent.setText(Html.fromHtml(content == null ? "" : content));
        binding.tvCancel.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
        binding.tvCancel.setText(cancel);
        binding.tvOk.setText(ok);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener runs with the dialog already closed.
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onDialogCancelClick();
                }
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onDialogOkClick();
                }
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
