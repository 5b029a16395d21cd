/*
 * Shows an update prompt as soon as it is constructed, at full screen width on a transparent
 * background. Tapping update hides the button, shows a progress bar and a percentage, and starts
 * an AppDownLoader that writes an .apk into the app's files directory. Progress and failure
 * callbacks switch to the UI thread, and completion hands the file to AndPermission's installer.
 * However the dialog closes, the dismiss listener cancels a download that was started and then
 * notifies the caller.
 */
package org.dalvonia.utilslibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yanzhenjie.permission.AndPermission;

import java.io.File;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.http.AppDownLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * 版本更新框：创建即显示，点击更新后下载安装包并显示进度，下载完成后安装；关闭时取消下载并回调
 */
public class AppUpdateDialog {

    /**
     * Called from the dialog's dismiss listener, after any started download has been cancelled.
     */
    public interface IUpdateDialogDismiss {
        void DialogDismiss();
    }

    /**
     * Set on the first update tap and never reset. It blocks a second download and tells onDismiss
     * that there is a downloader to cancel.
     */
    private boolean isDownLoad;
    private AppDownLoader mDownLoader;

    /**
     * context must be an Activity, because the download callbacks cast it to post UI work.
     */
    public AppUpdateDialog(final Context context, final String url, final IUpdateDialogDismiss dismiss) {
        final Dialog dialog = new Dialog(context);
        final View root = View.inflate(context, R.layout.dialog_app_update, null);
        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDownLoad) {
                    return;
                }
                isDownLoad = true;
                view.setVisibility(View.GONE);
                final ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
                final TextView tvCurProgress = (TextView) root.findViewById(R.id.tv_cur_progress);
                progressBar.setVisibility(View.VISIBLE);
                tvCurProgress.setVisibility(View.VISIBLE);
                mDownLoader = new AppDownLoader();
                mDownLoader.setOnDownloadListener(new AppDownLoader.OnDownloadListener() {
                    @Override
                    public void onDownloadUpdate(final float progress) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Progress is a float percentage truncated for display: 42.7 shows
                                // as 42% and sets the bar to 42.
                                tvCurProgress.setText((int) progress + "%");
                                progressBar.setProgress((int) progress);
                            }
                        });
                    }

                    @Override
                    public void onDownLoadComplete(File file) {
                        AndPermission.with(context).install().file(file).start();
                    }

                    @Override
                    public void onDownloadFailure() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtil.Toast(context, "网络请求失败");
                                dialog.dismiss();
                            }
                        });
                    }
                });
                // The target path is the files directory, a separator, the package name and .apk;
                // for package a.b that is <files>/a.b.apk.
                mDownLoader.downloadFile(context.getFilesDir().getAbsolutePath()
                        + File.separator + context.getPackageName() + ".apk", url);
            }
        });
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // mDownLoader exists only once isDownLoad is set, so this guard avoids calling
                // cancel on null.
                if (isDownLoad) {
                    mDownLoader.cancel();
                }
                dismiss.DialogDismiss();
            }
        });
        dialog.show();
        // The width is set after show, from the window's current attributes, to stretch the dialog
        // to the screen width.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = CommonUtil.getScreenWidth(context);
        dialog.getWindow().setAttributes(layoutParams);
    }
}
