/*
 * Dialog contract for a Card: attach it with setCard, then call show or dismiss.
 */
package org.dalvonia.utilslibrary.cardshare.card;

public interface ICardDialog {

    void setCard(Card card);
    void show();
    void dismiss();

}
