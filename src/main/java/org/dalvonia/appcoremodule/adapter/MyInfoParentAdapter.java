/*
 * Binds a list of section beans into a two-type recycler list. View type 0 is a member header card
 * with avatar, invite code, unread badge, settings and message links and an optional share QR
 * dialog; the other type draws a titled section whose nested grid or list is chosen by its
 * section_type. The header reads member data from the shared mEntity, not from its bean. convert
 * dispatches by view type, and the share path runs from the QR button to a dialog, then
 * handleWXAccount, then saveWx or a bitmap share.
 */
package org.dalvonia.appcoremodule.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fyp.routeapi.RouteUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.activity.ActivityMyMessage;
import org.dalvonia.appcoremodule.activity.MyPersonalInfoSettingActivity;
import org.dalvonia.appcoremodule.entity.MyNewEntity;
import org.dalvonia.utilslibrary.cardshare.SharePlatform;
import org.dalvonia.utilslibrary.cardshare.ShareUtils;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * Rows take their layout from the bean's item type, using the two layouts registered in the
 * constructor.
 */
public class MyInfoParentAdapter extends BaseMultiItemQuickAdapter<MyNewEntity.ListBean.SectionBean, BaseViewHolder> {
    /**
     * Whole response object, read on every header bind and again inside click handlers, so clicks
     * see its values at click time.
     */
    private MyNewEntity mEntity;
    /**
     * Replaced on each normal-row bind, so it holds only the nested adapter of the section bound
     * last.
     */
    private MyInfoSubAdapter mAdapter = null;

    public MyInfoParentAdapter(List<MyNewEntity.ListBean.SectionBean> data, MyNewEntity mEntity) {
        super(data);
        this.mEntity = mEntity;
        // Type 0 is the member header; the bean's normal constant is every other section.
        addItemType(0, R.layout.rv_my_new_item_member_info_item);
        addItemType(MyNewEntity.ListBean.SectionBean.normal, R.layout.rv_my_new_item);
    }

    /**
     * Only the href "all_order" does anything: it resolves the target class through the
     * "ACTIVITY_ORDER" route key. Any other href is ignored.
     */
    private void initClick(MyNewEntity.ListBean.SectionBean items) {
        if (items.getSection_href().equals("all_order")) {
            CommonUtil.startActivity(mContext, RouteUtils.getInstance(mContext).getTargetClass("ACTIVITY_ORDER"));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNewEntity.ListBean.SectionBean item) {
        // The view type comes from the bean's item type, matched against the types registered in
        // the constructor.
        int viewType = helper.getItemViewType();
        if (viewType == 0) initMemberInfo(helper, item);
        else initNormal(helper, item);
    }

    /**
     * Holders are recycled, so every visibility is set again here; otherwise a row hidden for one
     * section would stay hidden for the next.
     */
    private void initNormal(BaseViewHolder helper, MyNewEntity.ListBean.SectionBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        RecyclerView rv_view = helper.getView(R.id.rv_view);
        TextView tv_lins = helper.getView(R.id.tv_lins);
        TextView tv_lin = helper.getView(R.id.tv_lin);
        tv_title.setText(item.getSection_title());
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getSection_sub());
        ImageView iv_arrows = helper.getView(R.id.iv_arrows);
        // An empty subtitle hides the arrow.
        iv_arrows.setVisibility(item.getSection_sub().equals("") ? View.GONE : View.VISIBLE);
        // Reset everything to visible first, so the two hide rules below only ever remove views.
        tv_title.setVisibility(View.VISIBLE);
        tv_lins.setVisibility(View.VISIBLE);
        tv_lin.setVisibility(View.VISIBLE);
        ll_item.setVisibility(View.VISIBLE);
        // section_bottom must be empty or an integer string; the empty check comes first so it is
        // never parsed. For example, "0" hides both lines and the header row, while "2" keeps
        // them.
        if (item.getSection_bottom().equals("") || Integer.valueOf(item.getSection_bottom()) <= 0) {
            tv_lins.setVisibility(View.GONE);
            tv_lin.setVisibility(View.GONE);
            ll_item.setVisibility(View.GONE);
        }
        // An empty title hides the title, header row and tv_lin, but leaves tv_lins as the rule
        // above set it.
        if (item.getSection_title().equals("")) {
            tv_title.setVisibility(View.GONE);
            ll_item.setVisibility(View.GONE);
            tv_lin.setVisibility(View.GONE);
        }

        // section_type picks the layout manager, item layout and label for the nested list; an
        // unmatched type leaves rv_view's manager and adapter as they were.
        if (item.getSection_type().equals("row_five")) {
            rv_view.setLayoutManager(new GridLayoutManager(mContext, 5));
            mAdapter = new MyInfoSubAdapter(mContext, R.layout.rv_my_new_item_row_five_item, item.getSection_items(), "我的订单");
            rv_view.setAdapter(mAdapter);
        } else if (item.getSection_type().equals("row_four")) {
            rv_view.setLayoutManager(new GridLayoutManager(mContext, 4));
            mAdapter = new MyInfoSubAdapter(mContext, R.layout.rv_my_new_item_row_four_item, item.getSection_items(), "常用工具");
            rv_view.setAdapter(mAdapter);

        } else if (item.getSection_type().equals("row_five_text")) {
            // Column count equals the item count, so every item sits in one row; for example, 3
            // items give 3 columns.
            rv_view.setLayoutManager(new GridLayoutManager(mContext, item.getSection_items().size()));
            mAdapter = new MyInfoSubAdapter(mContext, R.layout.rv_my_new_item_row_five_text_item, item.getSection_items(), "我的钱包");
            rv_view.setAdapter(mAdapter);
        } else if (item.getSection_type().equals("generalize_invite_code")) {
            rv_view.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new MyInfoSubAdapter(mContext, R.layout.rv_my_new_item_switch_item, item.getSection_items(), "switch");
            rv_view.setAdapter(mAdapter);
        } else if (item.getSection_type().equals("column")) {
            rv_view.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new MyInfoSubAdapter(mContext, R.layout.rv_my_new_item_row_one_item, item.getSection_items(), "column");
            rv_view.setAdapter(mAdapter);
        }
        // Set again on each bind so the listener captures this binding's item.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUtil.isFastClick() returns true, the tap is dropped.
                if (CommonUtil.isFastClick())
                    return;
                initClick(item);
            }
        });

    }

    /**
     * The bean's title is the user name and its icon is the avatar; the invite code and flags come
     * from mEntity.
     */
    private void initMemberInfo(BaseViewHolder helper, MyNewEntity.ListBean.SectionBean item) {
        helper.setText(R.id.tv_username, item.getSection_title());
        TextView TvNum = helper.getView(R.id.TvNum);
        ImageView iv = helper.getView(R.id.ivHead);
        ImageLoader.getInstance().displayImage(iv, item.getSection_icon());
        final String inviteCode = mEntity.getList().getMember_info().getInvite_code();
        TextView tv_invite_code = helper.getView(R.id.tv_invite_code);
        ImageView iv_champions = helper.getView(R.id.iv_champions);
        // Only the exact string "1" counts; null or any other value hides the badge.
        boolean isOwner = "1".equals(mEntity.getList().getMember_info().getIs_community_leader());
        iv_champions.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        if (isOwner) {
            final TextView userName = helper.getView(R.id.tv_username);
            // After measuring, a name wider than its view gets weight 1 so it takes only the
            // leftover width. A shorter name gets weight 0 and wraps its content. Returning true
            // lets the draw go ahead. The listener removes itself, so this check runs once per
            // binding.
            userName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so the width check runs once rather than before every frame.
                    userName.getViewTreeObserver().removeOnPreDrawListener(this);
                    float measureText = userName.getPaint().measureText(item.getSection_title());
                    float measuredWidth = userName.getMeasuredWidth();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userName.getLayoutParams();
                    // For example, a name measuring 300px in a 200px view gets weight 1; at 150px
                    // it gets weight 0.
                    if (measureText > measuredWidth) layoutParams.weight = 1;
                    else layoutParams.weight = 0;
                    userName.requestLayout();
                    return true;
                }
            });
        }

        // The code is appended to the view's original text, such as a label set in the
        // layout.
        if (tv_invite_code.getTag() == null) tv_invite_code.setTag(tv_invite_code.getText().toString());
        // The tag keeps the layout's label, so each rebind produces label plus code once instead
        // of appending codes repeatedly; a null or empty code leaves the text unchanged.
        if (inviteCode != null && inviteCode.length() != 0)
            tv_invite_code.setText(((String) tv_invite_code.getTag()).concat(inviteCode));
        final View tv_copy = helper.getView(R.id.tv_copy);
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the code captured at bind time.
                CommonUtil.copy(inviteCode, mContext);
                CommonUtil.Toast(mContext, "复制成功");
            }
        });
        // The first section item's num drives the badge: "150" shows "99+", "5" shows "5", and "0"
        // or "" hides it. The length check keeps an empty string from being parsed.
        String num = item.getSection_items().get(0).getNum();
        if (num.length() != 0 && Integer.valueOf(num) > 0) {
            TvNum.setVisibility(View.VISIBLE);
            TvNum.setText(Integer.valueOf(num) > 99 ? "99+" : num);
        } else {
            TvNum.setVisibility(View.GONE);
        }
        ImageView img_setting = helper.getView(R.id.img_setting);
        ImageView message = helper.getView(R.id.message);
        img_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "设置");
                // The third section item's children go to the settings screen as JSON, together
                // with the spread-invite flag read at click time.
                bundle.putString("data", new Gson().toJson(item.getSection_items().get(2).getChild()));
                bundle.putString("is_open_invite", mEntity.getList().getMember_info().getIs_spread_invite_code());
                CommonUtil.startActivity(mContext, MyPersonalInfoSettingActivity.class, bundle);
            }
        });
        helper.getView(R.id.rl_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startActivity(mContext, ActivityMyMessage.class);
            }
        });
        ImageView img_scan_qr = helper.getView(R.id.img_scan_qr);
        // Only is_share equal to 1 shows the QR button; any other value hides it.
        if (mEntity.getList().getMember_info().getIs_share() == 1) {
            img_scan_qr.setVisibility(View.VISIBLE);
            // translationY moves the button to an absolute offset of 20dp.
            img_scan_qr.animate().translationY(CommonUtil.dip2px(mContext, 20)).start();
            img_scan_qr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 弹出shareView,dialog
                    final Dialog dialog = new Dialog(mContext);
                    // The content view is set before the lookups below, which search that layout.
                    dialog.setContentView(R.layout.dialog_focus_wx_official_account);
                    // A transparent window background lets the layout's own background shape show.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    TextView tv_title = dialog.findViewById(R.id.tv_title);
                    tv_title.setText(mEntity.getList().getMember_info().getPublic_share_title());
                    ImageView img_qr_code = dialog.findViewById(R.id.img_qr_code);
                    // The public_account field is loaded as the QR image source.
                    ImageLoader.getInstance().displayImage(img_qr_code, mEntity.getList().getMember_info().getPublic_account());
                    handleWXAccount(dialog);
                }
            });
        } else {
            img_scan_qr.setVisibility(View.GONE);
        }
        // Tapping the leader badge shows the leader prompt in a single-button dialog.
        iv_champions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogTool(mContext).dialogSingleBtnShow(mEntity.getList().getMember_info().getCommunity_leader_prompt(), "我知道了");
            }
        });
    }

    /**
     * Both buttons render ll_root when clicked, so the bitmap holds whatever the dialog shows at
     * that moment, including the QR image if it has loaded.
     */
    private void handleWXAccount(final Dialog dialog) {
        TextView iv_download = dialog.findViewById(R.id.iv_download);
        TextView iv_weixin = dialog.findViewById(R.id.iv_weixin);
        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWx(dialog);
            }
        });
        iv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the dialog's root layout and hands the bitmap to ShareUtils for the
                // WXFriend platform.
                Bitmap bitmap = CommonUtil.loadBitmapFromView((dialog.findViewById(R.id.ll_root)));
                new ShareUtils().shareBitmap(mContext, bitmap, SharePlatform.WXFriend);
            }
        });
    }

    /**
     * Renders the dialog into a PNG under the public Pictures directory, in a folder named after
     * the package. The file name is fixed, so each save replaces the previous image.
     */
    private void saveWx(Dialog dialog) {
        Bitmap bitmap = CommonUtil.loadBitmapFromView((LinearLayout) dialog.findViewById(R.id.ll_root));
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), mContext.getPackageName());
        // mkdir creates only the last level of the path; its result is not checked.
        if (!appDir.exists()) appDir.mkdir();
        String fileName = "evneren_wx_official_account.png";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // The scan broadcast registers the new file so gallery apps list it.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showShortToast(mContext, "保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not writing succeeded.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
