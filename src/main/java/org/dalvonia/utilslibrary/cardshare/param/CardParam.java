/*
 * Adds the list of share platforms that a card dialog should show.
 */
package org.dalvonia.utilslibrary.cardshare.param;

import org.dalvonia.utilslibrary.cardshare.card.CardDialog;

public class CardParam extends BaseShareParam {

    public CardDialog.Platform[] platforms;// 需要显示的平台


}
