/*
 * Turns a list of goods card parameters into image files, reusing files already saved and
 * rendering the rest. For each param it looks for a file named by the MD5 of shareUrl in the app's
 * folder under public Pictures. If none exists, a NormalGoodsCard is built and an ItemCardSaveTask
 * waits for it, renders its share view to a bitmap and hands that to SaveImageTask on a shared
 * executor. Each file found or saved is appended to mResult, and the whole list is passed to the
 * listener.
 */
package org.dalvonia.utilslibrary.cardshare.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.fyp.routeapi.DefaultThreadExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.dalvonia.utilslibrary.cardshare.SaveImageTask;
import org.dalvonia.utilslibrary.cardshare.card.NormalGoodsCard;
import org.dalvonia.utilslibrary.cardshare.card.ProcessingListener;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.other.CommonUtil;

//将多个View保存下来
public class MultiGoodsCardSave {
   /**
    * Grows across calls to save and is never cleared here, so its size is the progress count.
    * Cached files arrive at once, rendered ones in save-completion order.
    */
   private List<File> mResult=new ArrayList<>();
   private OnSavingProgressListener mListener;
   private ExecutorService mSaveService;
   private Context mContext;
   private int mSaveWidth;
  public interface OnSavingProgressListener{
        //保存进度发生了变化
        void onProgressChanged(List<File> result);
   }

   public void setOnSavingProgressListener(OnSavingProgressListener listener){
       mListener=listener;
    }

    public MultiGoodsCardSave(Context context) {
        mContext=context;
        mSaveService= DefaultThreadExecutor.getInstance();
        // Cards are saved at 75% of screen width, for example 810 px on a 1080 px screen.
        mSaveWidth = (int) (CommonUtil.getScreenWidth(mContext) * 0.75f);
    }

    public void  save(List<GoodsCardParam> params){
        //已经保存过的直接使用，否则生成卡片后保存到本地
        for (GoodsCardParam param:params){
            File file=findSavedFile(param.shareUrl);
            if(file!=null){
                //是否已经保存了
                mResult.add(file);
                setProgress();
                continue;
            }
            NormalGoodsCard card=new NormalGoodsCard(mContext,param);
            ItemCardSaveTask itemCardSaveTask=new ItemCardSaveTask(param.shareUrl);
            card.setProcessingListener(itemCardSaveTask);
            card.getView();
            // The task gets the card's share view after getView; onComplete renders that view.
            itemCardSaveTask.setView(card.getShareUI());
        }
    }

    //view准备好了
    private  class ItemCardSaveTask implements ProcessingListener{

        private  String name;
        private  View view;
        ItemCardSaveTask(String name){
            this.name=name;
        }
        public void setView(View view){
            this.view=view;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onComplete() {
            // The view is laid out at the save width before drawing, so the bitmap has that width.
            CommonUtil.layoutView(view, mSaveWidth, -1);
            Bitmap bitmap=CommonUtil.loadBitmapFromView(view);
            saveCard(bitmap,name);
        }
    }

    private void saveCard(Bitmap bitmap, String name) {
        // The file name is the MD5 of shareUrl, which is the same key findSavedFile looks up.
        mSaveService.execute(new SaveImageTask(mContext, bitmap, CommonUtil.encryptByMd5(name), new SaveImageTask.SaveImageCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Runs from the save task's callback; setProgress is synchronized.
                mResult.add(file);
                setProgress();
            }

        })
        );
    }

    //设置进度
    private synchronized void setProgress(){
       if(mListener!=null){
           mListener.onProgressChanged(mResult);
       }
    }

    //以url的md5作为文件名判断是否已经保存
    private File findSavedFile(String url){
        File  file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), mContext.getPackageName());
        if(file.exists()) {
            String[] names = file.list();
            // A null from list() is treated as an empty folder.
            for (String name : names == null ? new String[0] : names) {
                File saveFile = new File(name);
                // Compares the part of each name before its last dot, such as the hash in a name
                // like hash.png, with the MD5 of the url.
                if (CommonUtil.encryptByMd5(url).equals(saveFile.getName().substring(0, name.lastIndexOf(".")))) {
                    //相当于已经保存了
                   return new File(file, name);
                }
            }
        }
        return null;

    }
}
