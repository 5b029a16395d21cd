/*
 * Entry point for sharing. Each share call builds a new ShareUI with the optional result callback,
 * then shows its dialog for the given parameters, ShareAble and platforms.
 */
package org.dalvonia.utilslibrary.cardshare;

import android.content.Context;

import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;

public class ShareMediator {

    protected Context mContext;

    private ShareUI mUIDialog;


    /**
     * all and just_wx are shorthands that ShareUI expands into several tiles.
     */
    public enum Platform {
        wx, wxCircle, copy, save,all,just_wx
    }

    public ShareMediator(Context context){
        mContext = context;
    }

    public void share(BaseShareParam param, ShareAble shareAble,
                      Platform... platform) {
        share(param,shareAble,null, platform);
    }

    public void share(BaseShareParam param,ShareAble shareAble,
                      ShareResultCallback shareResultCallback, Platform... platform) {
        mUIDialog = new ShareUI(mContext, shareResultCallback);
        mUIDialog.showShareUI(param,shareAble, platform);
    }

}
