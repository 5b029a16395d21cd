/*
 * Extends UIShareAble with a save step that takes a View.
 */
package org.dalvonia.utilslibrary.cardshare;

import android.view.View;

import org.dalvonia.utilslibrary.cardshare.card.UIShareAble;

public interface SaveAble extends UIShareAble {
    void save(View view);
}
