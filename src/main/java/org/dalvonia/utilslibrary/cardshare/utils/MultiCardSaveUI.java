/*
 * Shows a blocking save dialog while several card images are produced, then a bottom sheet with
 * two share targets for the finished files. A caller constructs it with the expected total, calls
 * showProgress, feeds updateProgress as files arrive, then calls dismissProgress and finally
 * showShareUI with the file list. Choosing a target sends all files in one ACTION_SEND_MULTIPLE
 * intent to a fixed external activity and posts a RefreshDataEvent on the default EventBus.
 */
package org.dalvonia.utilslibrary.cardshare.utils;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.dialog.LoadDialog;
import org.dalvonia.utilslibrary.event.RefreshDataEvent;

//多图分享时的保存进度和分享UI
public class MultiCardSaveUI {
    private  Dialog mSaveDialog;//保存的对话框
    private Dialog mShareUIDialog;
    private TextView mSavedNum;
    private Context mContext;
    private ProgressBar mSaveProgressBar;
    /**
     * Optional view placed at the top of the share sheet's first child layout; null leaves the
     * sheet as inflated.
     */
    private View topView;
    /**
     * Maximum of the progress bar, meant to be the number of images the caller expects to save.
     */
    private int mTotalNum;
    private  boolean isShowProgress;  //是否需要显示加载进度

    /**
     * Only stores its arguments; no dialog is built until showProgress or showShareUI runs.
     */
    public MultiCardSaveUI(Context context, int totalNum,View topView,boolean isShowProgress) {
        this.mContext=context;
        this.mTotalNum=totalNum;
        this.isShowProgress=isShowProgress;
        this.topView=topView;
    }

    /**
     * A new save dialog is built on every call, and dismissProgress closes whichever one was built
     * last.
     */
    public void showProgress(){
        initSaveDialog();
        mSaveDialog.show();
    }

    public void dismissProgress(){
        // The null check covers a dismiss that comes before showProgress ever ran.
        if (mSaveDialog!=null){
            mSaveDialog.dismiss();
        }
    }

    /**
     * Precondition: showProgress ran with isShowProgress true, because only that branch sets the
     * text and bar views. currentNum is measured against mTotalNum, so 3 of 10 fills the bar to 30
     * percent.
     */
    public void updateProgress(String progressTip, int currentNum) {
       mSavedNum.setText(progressTip);
        mSaveProgressBar.setProgress(currentNum);

    }

    /**
     * The files list is captured by the item click listener and used only when a target is tapped.
     */
    public void  showShareUI(final List<File> files) {
        initShareDialog(files);
        mShareUIDialog.show();
    }

    private  void initSaveDialog(){
        // With progress wanted, the dialog gets a determinate bar and a count text; otherwise it
        // is a plain LoadDialog with neither view.
        if (isShowProgress) {
            mSaveDialog = new Dialog(mContext, R.style.dialog_load);
            mSaveDialog.setContentView(R.layout.dialog_save);
            mSaveProgressBar = mSaveDialog.findViewById(R.id.progressBar);
            mSaveProgressBar.setMax(mTotalNum);
            mSavedNum = mSaveDialog.findViewById(R.id.tv_total_num);
        } else {
            mSaveDialog = new LoadDialog(mContext);
        }
        // Not cancelable, so the user cannot close it with the back key while saving runs.
        mSaveDialog.setCancelable(false);
    }



    /**
     * Builds a bottom-anchored, screen-wide, transparent sheet holding a two-column grid with one
     * cell per entry in textData.
     */
    private  void  initShareDialog(final List<File> files){
        //窗口
        mShareUIDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        RelativeLayout mRelativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_share, null);
        //头部View加进去
        if(topView!=null){
            // The inflated layout's first child must be a LinearLayout; inserting at index 0 puts
            // the top view above its existing content.
            LinearLayout linearLayout= (LinearLayout) mRelativeLayout.getChildAt(0);
            linearLayout.addView(topView,0);
        }
        mShareUIDialog.setContentView(mRelativeLayout);
        Window window = mShareUIDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width in pixels so the sheet spans edge to edge, while the height
        // wraps the grid.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.Dialog_animstyle);
        mShareUIDialog.setCanceledOnTouchOutside(true);
        RecyclerView rvView= mShareUIDialog.findViewById(R.id.rv_view);
        TextView mBtnCancelText= mShareUIDialog.findViewById(R.id.btnCancel);
        TextView mShareTitleText= mShareUIDialog.findViewById(R.id.tv_title);
        mShareTitleText.setText("分享给好友或朋友圈");
        mBtnCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareUIDialog.dismiss();
            }
        });
        rvView.setLayoutManager(new GridLayoutManager(mContext,2));
        // The labels double as keys: convert picks the icon and the click listener picks the
        // platform by matching these exact strings, so a label changed here must change in both
        // switches.
        final List<String> textData = new ArrayList<>();
        textData.add("微信");
        textData.add("朋友圈");
        BaseQuickAdapter<String, BaseViewHolder>  mQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_share_item,textData) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name,item);
                ImageView imageView=helper.getView(R.id.iv_img);
                switch (item){
                    case "微信":{
                        imageView.setBackgroundResource(R.mipmap.ic_weixin);
                        break;
                    }
                    case "朋友圈":{
                        imageView.setBackgroundResource(R.mipmap.ic_weixinp);
                        break;
                    }
                }

            }
        };
        rvView.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes textData, the same list the adapter displays.
                String item=textData.get(position);
                switch (item){
                    case "微信":{
                        callWx(files,"WEIXIN");
                        // The sheet closes only after callWx has started the share activity.
                        mShareUIDialog.dismiss();
                        break;
                    }
                    case "朋友圈":{
                        callWx(files,"WEIXIN_CIRCLE");
                        mShareUIDialog.dismiss();
                        break;
                    }
                }
            }
        });

    }

    //调用微信
    private void  callWx(List<File> files,String platform){
        // The target screen depends on platform: "WEIXIN" opens the image share screen, and any
        // other value opens the timeline screen.
        Intent intent = new Intent();
        ComponentName comp;
        if ("WEIXIN".equals(platform)) {
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        } else {
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        }
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        ArrayList<Uri> uris=new ArrayList<>();
        // Keeps at most nine images. With 12 files the list becomes the first eight plus the
        // twelfth. A new list is built, so the caller's list is left as it was.
        if(files.size()>=9){
            //最多只能选9个
            File photoFile=files.get(files.size()-1);
            files=new ArrayList<>(files.subList(0,8));
            files.add(photoFile);
        }
        for(File file:files){
            // From Android N, file URIs cannot be handed to another app, so each image is inserted
            // into MediaStore and its content URI is sent instead. Files whose insert returns null
            // or throws FileNotFoundException are left out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                try {
                    String insertedUri = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), "");
                    if (insertedUri != null) {
                        uris.add(Uri.parse(insertedUri));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }else {
                // Before N the raw file URI is sent.
                uris.add(Uri.fromFile(file));
            }
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Starts the target activity, then posts a share_success RefreshDataEvent carrying the
        // platform string.
        mContext.startActivity(intent);
        //通知分享成功
        EventBus.getDefault().post(new RefreshDataEvent("share_success",platform));
    }
}
