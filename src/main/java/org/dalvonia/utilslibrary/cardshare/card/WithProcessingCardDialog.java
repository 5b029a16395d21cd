/*
 * Wraps a CardDialog so the card appears only after its slow work finishes. setCard installs a
 * listener that marks completion and calls show. Before completion, show starts the activity's
 * loading indicator; afterwards it stops the indicator and shows the dialog. The context must be a
 * BaseActivity.
 */
package org.dalvonia.utilslibrary.cardshare.card;

import android.content.Context;
import android.support.annotation.NonNull;

import org.dalvonia.utilslibrary.base.BaseActivity;

/**
 * 带异步处理加载框的对话框
 */
public class WithProcessingCardDialog implements ICardDialog {

    private Context context;

    public WithProcessingCard mCard;

    private CardDialog mDialog;

    private boolean mCompleted;

    public WithProcessingCardDialog(@NonNull Context context) {
        this(context, CardDialog.Platform.wx, CardDialog.Platform.saveCard);
    }

    public WithProcessingCardDialog(@NonNull Context context, CardDialog.Platform... platforms) {
        this.context = context;
        mDialog = new CardDialog(context, platforms);
    }


    @Override
    public void setCard(Card card) {
        // Only a WithProcessingCard is accepted, because completion arrives through its listener.
        if (!(card instanceof WithProcessingCard)) {
            throw new IllegalArgumentException("you must provide a WithProcessingCard");
        }
        // The listener must be set before mDialog.setCard. That call runs getView, which for a
        // GoodsCard starts the work and reads mListener.
        mCard = (WithProcessingCard) card;
        mCard.setProcessingListener(new ProcessingListener() {
            @Override
            public void onStart() {
                // do nothing
            }

            @Override
            public void onComplete() {
                mCompleted = true;
                show();
            }
        });
        mDialog.setCard(card);
    }

    @Override
    public void show() {
        BaseActivity activity = (BaseActivity) context;
        if (!mCompleted) {
            // 耗时任务未完成，显示加载框
            activity.startLoad(0);

        } else {
            // 耗时任务已完成， 关闭加载框，显示对话框
            activity.stopLoad();
            mDialog.show();
        }
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
    }

}
