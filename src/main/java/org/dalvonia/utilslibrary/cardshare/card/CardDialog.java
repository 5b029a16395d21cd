/*
 * Hosts a Card in a dim-styled Dialog with up to three buttons: share to SharePlatform.WXFriend,
 * share to WXCircle, or save the card image. The constructor inflates the layout at a fixed width
 * and shows only the buttons for the requested platforms. setCard then puts the card's view in the
 * container and wires its close view, if it has one. Each button acts on the current card and then
 * dismisses the dialog.
 */
package org.dalvonia.utilslibrary.cardshare.card;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.cardshare.SharePlatform;

public class CardDialog implements ICardDialog {

    /**
     * Actions the dialog can offer. Each one maps to one button and to one bit of the flag in
     * initView.
     */
    public enum Platform {
        wx,
        wxCircle,
        saveCard
    }

    private Card mCard;
    private Dialog dialog;

    /**
     * Defaults to the wx and saveCard buttons.
     */
    public CardDialog(@NonNull Context context) {
        this(context,
                new Platform[]{Platform.wx, Platform.saveCard});
    }


    public CardDialog(@NonNull Context context, Platform... platforms) {
        // The default width is 75% of the screen width, so 1440 px gives 1080.
        this(context, (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75f), platforms);
    }

    public CardDialog(@NonNull Context context, int width, Platform... platforms) {
        dialog = new Dialog(context, R.style.dialog_load_dim);
        dialog.setContentView(View.inflate(context, R.layout.dialog_card, null), new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        // The window background is transparent, so only the inflated layout shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(platforms);
    }

    private void initView(Platform... platforms) {
        TextView tvWxFriend = (TextView) dialog.findViewById(R.id.tv_wx_friend);
        TextView tvWxCircle = (TextView) dialog.findViewById(R.id.tv_wx_circle);
        TextView tvDownload = (TextView) dialog.findViewById(R.id.tv_download);
        // Bit 1 is wx, 2 is wxCircle and 4 is saveCard, and a duplicate just sets the same bit
        // again. For example {wx, saveCard} gives 5, so the friend and download buttons show and
        // the circle button is gone. An empty array hides all three.
        int flag = 0;
        for (Platform p : platforms) {
            if (p == Platform.wx) {
                flag |= 1;
            }
            if (p == Platform.wxCircle) {
                flag |= 2;
            }
            if (p == Platform.saveCard) {
                flag |= 4;
            }
        }
        tvWxFriend.setVisibility((flag & 1) == 1 ? View.VISIBLE : View.GONE);
        tvWxCircle.setVisibility((flag & 2) == 2 ? View.VISIBLE : View.GONE);
        tvDownload.setVisibility((flag & 4) == 4 ? View.VISIBLE : View.GONE);
        // The handlers read mCard when clicked, so setCard must be called before any button is
        // tapped.
        tvWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCard.share(SharePlatform.WXCircle);
                dialog.dismiss();
            }
        });
        tvWxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCard.share(SharePlatform.WXFriend);
                dialog.dismiss();
            }
        });
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the view from getShareUI, not the one from getView.
                mCard.save(mCard.getShareUI());
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setCard(Card mCard) {
        this.mCard = mCard;
        // Calling getView here is what builds a GoodsCard's binding and starts its image loading.
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.container);
        View view = mCard.getView();
        frameLayout.addView(view);
        // A card that implements CloseableCard gets its close view wired to dismiss the dialog.
        if (this.mCard instanceof CloseableCard) {
            CloseableCard closeAble = (CloseableCard) this.mCard;
             closeAble.getCloseView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
