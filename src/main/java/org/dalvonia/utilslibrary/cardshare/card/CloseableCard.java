/*
 * Implemented by cards that expose a view which CardDialog wires to dismiss.
 */
package org.dalvonia.utilslibrary.cardshare.card;

import android.view.View;

/**
 * 可关闭的分享卡片
 */

public interface CloseableCard {

    View getCloseView();

}
