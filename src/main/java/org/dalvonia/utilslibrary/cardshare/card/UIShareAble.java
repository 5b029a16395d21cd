/*
 * Adds getShareUI to ShareAble: the view to render when sharing.
 */
package org.dalvonia.utilslibrary.cardshare.card;

import android.view.View;

import org.dalvonia.utilslibrary.cardshare.ShareAble;

/**
 * 基于View的分享
 */
public interface UIShareAble extends ShareAble{

    View getShareUI();
}
