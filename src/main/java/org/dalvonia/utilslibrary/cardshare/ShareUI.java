/*
 * Builds a bottom-anchored share dialog whose tiles come from the requested Platform values, then
 * turns a tap into an action. showShareUI stores the ShareAble in a field before initDialog builds
 * the view, and the click handler later reads that field. A tap first reports the chosen Platform
 * to the optional ShareResultCallback. It then runs a link share, a moments share, a clipboard
 * copy or a card save dialog, and dismisses the dialog. ShareUIAdapter draws each
 * ShareUIPlatformEntity as an icon with a label.
 */
package org.dalvonia.utilslibrary.cardshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.cardshare.ShareMediator.Platform;
import org.dalvonia.utilslibrary.cardshare.card.Card;
import org.dalvonia.utilslibrary.cardshare.card.CardDialog;
import org.dalvonia.utilslibrary.cardshare.card.ICardDialog;
import org.dalvonia.utilslibrary.cardshare.card.WithProcessingCard;
import org.dalvonia.utilslibrary.cardshare.card.WithProcessingCardDialog;
import org.dalvonia.utilslibrary.cardshare.card.WithoutUICardShare;
import org.dalvonia.utilslibrary.cardshare.param.BaseShareParam;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class ShareUI {

    private Context mContext;

    /**
     * Null when the one-argument constructor was used; platform choices are then not reported.
     */
    private ShareResultCallback callback;

    public ShareUI(Context context) {
        mContext = context;
    }

    public ShareUI(Context context, ShareResultCallback callback) {
        mContext = context;
        this.callback = callback;
    }

    /**
     * Assigned by showShareUI before initDialog and read only inside the tile click handler.
     */
    private ShareAble shareAble;

    public void showShareUI(BaseShareParam param,ShareAble shareAble, ShareMediator.Platform... platform
    ) {
         this.shareAble = shareAble;
        initDialog(param,platform);
    }

    /*********************************   获取到所选的平台   ********************************************************/
    private void setSharePlatformCallback(ShareMediator.Platform platform) {
        if (callback != null) {
            callback.onGetSharePlatform(platform);
        }
    }

    /**
     * Kept as a field so the cancel button and the tile click handler dismiss the same dialog.
     */
    private Dialog mShareUIDialog;
    private RecyclerView mShareList;

    private void initDialog(BaseShareParam param,ShareMediator.Platform... platform) {

        mShareUIDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share, null);
        mShareUIDialog.setContentView(view);
        // The window is anchored to the bottom and stretched to the full screen width in pixels,
        // with its height wrapping the content. Its background is transparent, so the layout's own
        // background shows. It also gets an enter and exit animation and closes on an outside
        // touch.
        Window window = mShareUIDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.Dialog_animstyle);
        mShareUIDialog.setCanceledOnTouchOutside(true);
        mShareList = (RecyclerView) view.findViewById(R.id.rv_view);
        TextView tvCancel = (TextView) view.findViewById(R.id.btnCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareUIDialog.dismiss();
            }
        });

        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        CharSequence shareTitle = param.dialogTitle;
        // With isShowUpgrade, the reward line is shown with the commission highlighted through an
        // HTML font tag, and tv_title keeps its layout text. Otherwise a null or empty dialogTitle
        // gets a default line, and a String title is parsed as HTML. Any other CharSequence, such
        // as a styled Spanned, is set as it is, so its spans are kept.
        if (param.isShowUpgrade) {
            TextView tvUpgrade = (TextView) view.findViewById(R.id.tv_upgrade_code);
            tvUpgrade.setVisibility(View.VISIBLE);
            String upgradeText = "好友成功购买，可获<font color='#ff3742'>" + param.commission + "</font>元奖励";
            tvUpgrade.setText(Html.fromHtml(upgradeText));
        } else if (shareTitle == null || shareTitle.length() == 0) {
            textView.setText("分享好友下单");
        } else {
            if (shareTitle instanceof String) {
                textView.setText(Html.fromHtml((String) shareTitle));
            } else {
                textView.setText(shareTitle);
            }
        }

       // All four tiles are built up front; the loop below picks which ones appear and in what
       // order.
       final List<ShareUIPlatformEntity> shareUIPlatformEntities = new ArrayList<>();
        ShareUIPlatformEntity uiPlatformEntity = new ShareUIPlatformEntity(ShareMediator.Platform.wx,
                "微信",mContext.getResources().getDrawable(R.mipmap.ic_weixin) );
        ShareUIPlatformEntity uiPlatformEntity2= new ShareUIPlatformEntity(ShareMediator.Platform.wxCircle,
                "朋友圈", mContext.getResources().getDrawable(R.mipmap.ic_weixinp));
        ShareUIPlatformEntity uiPlatformEntity3= new ShareUIPlatformEntity(ShareMediator.Platform.copy,
                "复制链接", mContext.getResources().getDrawable(R.mipmap.ic_copy));
        ShareUIPlatformEntity uiPlatformEntity4= new ShareUIPlatformEntity(ShareMediator.Platform.save,
                "保存图片", mContext.getResources().getDrawable(R.mipmap.ic_download));
        // Tiles follow the order of the varargs. all adds the four tiles and just_wx adds the two
        // WEIXIN tiles, and each of them ends the loop. Later items are dropped, but earlier ones
        // stay, so (copy, all) gives copy, wx, wxCircle, copy, save. A repeated value gives a
        // repeated tile.
        for (int i = 0;i<platform.length;i++){
            Platform item = platform[i];
            if (item == Platform.all){
                shareUIPlatformEntities.add(uiPlatformEntity);
                shareUIPlatformEntities.add(uiPlatformEntity2);
                shareUIPlatformEntities.add(uiPlatformEntity3);
                shareUIPlatformEntities.add(uiPlatformEntity4);
                break;
            }
            if (item == Platform.just_wx){
                shareUIPlatformEntities.add(uiPlatformEntity);
                shareUIPlatformEntities.add(uiPlatformEntity2);
                break;
            }
            if (item == Platform.wx){
                shareUIPlatformEntities.add(uiPlatformEntity);
            }
            if (item == Platform.wxCircle){
                shareUIPlatformEntities.add(uiPlatformEntity2);
            }
            if (item == Platform.copy){
                shareUIPlatformEntities.add(uiPlatformEntity3);
            }
            if (item == Platform.save){
                shareUIPlatformEntities.add(uiPlatformEntity4);
            }
        }

        ShareUIAdapter mAdapter = new ShareUIAdapter(shareUIPlatformEntities);
        // The column count is the tile count capped at 4, so two tiles give two columns and five
        // tiles give four columns plus a second row. At least one platform must be passed, because
        // GridLayoutManager rejects a span count of 0.
        mShareList.setLayoutManager(new GridLayoutManager(mContext, shareUIPlatformEntities.size() <= 4 ? shareUIPlatformEntities.size() : 4));
        mShareList.setAdapter(mAdapter);
        mShareUIDialog.show();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter holds, so it leads back to the tapped
                // tile's Platform.
                ShareMediator.Platform selected = shareUIPlatformEntities.get(position).getPlatform();
                // The callback hears the choice before the action runs, even if the action only
                // shows a toast.
                setSharePlatformCallback(selected);
                switch (selected){
                    case wx:
                        // wx always shares the link built from param, whatever ShareAble was
                        // passed.
                        new LinkShare(mContext,param).share(SharePlatform.WXFriend);
                        break;
                    case wxCircle:
                        // A Card is wrapped in WithoutUICardShare for the WXCircle target. Any
                        // other ShareAble, such as BitmapShare or LinkShare, shares itself.
                        if (shareAble instanceof Card){
                            new WithoutUICardShare(mContext, ((Card) shareAble)).share(SharePlatform.WXCircle);
                        }else{
                            shareAble.share(SharePlatform.WXCircle);
                        }
                        break;
                    case copy:
                        // The copied URL comes from param, not from the ShareAble.
                        CommonUtil.copy(param.shareUrl, mContext);
                        CommonUtil.Toast(mContext,mContext.getString( R.string.tips_copy_success));
                        break;
                    case save:
                        // Saving needs a Card. A WithProcessingCard gets its own dialog type and
                        // any other Card gets CardDialog; a ShareAble that is not a Card only gets
                        // an error toast.
                        if (shareAble instanceof  Card){
                            Card card = (Card) shareAble;
                            ICardDialog cardDialog;
                            if (card instanceof WithProcessingCard){
                                cardDialog = new WithProcessingCardDialog(mContext);
                            }else{
                                cardDialog = new CardDialog(mContext);
                            }
                            cardDialog.setCard(card);
                            cardDialog.show();
                        }else{
                            CommonUtil.Toast(mContext,"参数错误");
                        }
                        break;
                }
                // Runs after every branch, so the dialog closes whichever tile was tapped.
                mShareUIDialog.dismiss();
            }
        });
    }

    /**
     * Binds each entity's icon and label into rv_share_item. Being static, it holds no reference
     * to the enclosing ShareUI.
     */
    private static class ShareUIAdapter extends BaseQuickAdapter<ShareUIPlatformEntity,BaseViewHolder>{

        public ShareUIAdapter(@Nullable List<ShareUIPlatformEntity> data) {
            super(R.layout.rv_share_item,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareUIPlatformEntity item) {
            ImageView view = (ImageView) helper.getView(R.id.iv_img);
            TextView textView = (TextView) helper.getView(R.id.tv_name);
            view.setImageDrawable(item.getImage());
            textView.setText(item.getText());
        }
    }
}
