/*
 * Wraps a context and BaseShareParam as a ShareAble; share passes them to ShareUtils.shareLink,
 * which builds a web link share for the chosen platform.
 */
package org.dalvonia.utilslibrary.cardshare;

import android.content.Context;

import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;

public class LinkShare implements ShareAble {

    private Context context;
    private BaseShareParam param;

    public LinkShare(Context context, BaseShareParam param) {
        this.context = context;
        this.param = param;
    }
    @Override
    public void share(SharePlatform platform) {
        new ShareUtils().shareLink(context, param, platform);
    }
}
