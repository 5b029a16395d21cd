/*
 * Shares a card without showing it. The card's view is still built with getView. It is then shared
 * at once, or for a WithProcessingCard only after its work completes, with a loading indicator
 * shown in the meantime.
 */
package org.dalvonia.utilslibrary.cardshare.card;

import android.content.Context;

import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.ShareAble;
import org.dalvonia.utilslibrary.cardshare.SharePlatform;

/**
 * 可无界面分享
 */
public class WithoutUICardShare implements ShareAble {
    private Context context;
    private Card card;

    public WithoutUICardShare(Context context,Card card){
        this.context=context;
        this.card=card;
    }

    @Override
    public void share(final SharePlatform platform) {
        if (card instanceof WithProcessingCard) {
            final BaseActivity activity = (BaseActivity) context;
            activity.startLoad(0);
            ((WithProcessingCard) card).setProcessingListener(new ProcessingListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {
                    activity.stopLoad();
                    card.share(platform);
                }
            });
           // getView is called after the listener is set, because it starts the processing. The
           // share waits for onComplete.
           card.getView();
        }else {
            // getView runs first so that the view returned by getShareUI has been built.
            card.getView();
            card.share(platform);
        }
    }
}
