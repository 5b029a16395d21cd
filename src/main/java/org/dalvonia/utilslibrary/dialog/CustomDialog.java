/*
 * A message dialog with the dialog_load_dim theme, assembled by its Builder. The setters record
 * text and listeners, and create inflates dialog_custom, fills in the message and wires the
 * positive and negative buttons. The dialog is returned without being shown, so the caller must
 * call show.
 */
package org.dalvonia.utilslibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.dalvonia.utilslibrary.R;

/**
 * 提示框：一段提示加确定、取消按钮，由 Builder 创建
 */
public class CustomDialog extends Dialog {

    /**
     * Applies the dialog_load_dim theme; the content comes only from Builder.create.
     */
    public CustomDialog(Context context) {
        super(context, R.style.dialog_load_dim);
    }

    /**
     * Each setter returns the builder for chaining, and calling one twice keeps the last values.
     */
    public static class Builder {
        private Context context;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * 没有设置的按钮不显示
         */
        public CustomDialog create() {
            // Each create call builds a new dialog and inflates a fresh view from the builder's
            // current values.
            final CustomDialog dialog = new CustomDialog(context);
            View view = View.inflate(context, R.layout.dialog_custom, null);
            ((TextView) view.findViewById(R.id.tv_message)).setText(message);
            bindButton(dialog, (TextView) view.findViewById(R.id.tv_positive), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (TextView) view.findViewById(R.id.tv_negative), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * which is passed to the listener so that one listener can tell the buttons apart:
         * BUTTON_POSITIVE (-1) versus BUTTON_NEGATIVE (-2).
         */
        private void bindButton(final Dialog dialog, TextView button, String text, final DialogInterface.OnClickListener listener, final int which) {
            // A null label hides the button; an empty string still shows it.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a listener is set, closing is left to it, and the dialog stays open
                    // unless the listener dismisses it. Without a listener, a tap just dismisses
                    // the dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
