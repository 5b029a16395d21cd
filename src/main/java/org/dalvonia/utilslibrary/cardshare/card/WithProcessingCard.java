/*
 * A card whose getView can start slow work through processing, which reports to the listener
 * stored by setProcessingListener.
 */
package org.dalvonia.utilslibrary.cardshare.card;

import android.content.Context;

public abstract class WithProcessingCard extends Card {

    protected ProcessingListener mListener;

    public WithProcessingCard(Context context) {
        super(context);
    }

    protected abstract void processing( ProcessingListener listener);

    public void setProcessingListener(ProcessingListener mListener) {
        this.mListener = mListener;
    }


}
