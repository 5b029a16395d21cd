/*
 * One share tile: a Platform paired with its label and icon. ShareUI creates these, ShareUIAdapter
 * draws them, and the click handler reads getPlatform to pick the action.
 */
package org.dalvonia.utilslibrary.cardshare;

import android.graphics.drawable.Drawable;

public class ShareUIPlatformEntity {
    private ShareMediator.Platform platform;
    private String text;
    private Drawable image;

    public ShareUIPlatformEntity(ShareMediator.Platform platform, String text, Drawable image) {
        this.platform = platform;
        this.text = text;
        this.image = image;
    }

    public ShareMediator.Platform getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    public Drawable getImage() {
        return image;
    }
}
