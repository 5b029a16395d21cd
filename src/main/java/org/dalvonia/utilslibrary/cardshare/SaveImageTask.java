/*
 * Writes a bitmap as a PNG file and reports through an optional callback. The two shorter
 * constructors chain to the full one, passing a null name and folder. run calls onStart, saves,
 * then calls onSuccess with the written file, or with null when an IOException stopped the write.
 * Both callbacks run on whatever thread runs the task.
 */
package org.dalvonia.utilslibrary.cardshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageTask implements Runnable {
    private Bitmap mTarget;
    private SaveImageCallback mCallback;
    private String mFileName;
    private Context mContext;
    private File mDesireFile;

    public SaveImageTask(Context context , Bitmap target , SaveImageCallback callback){
        this(context, target, null, callback);
    }
    public SaveImageTask(Context context , Bitmap target , String name, SaveImageCallback callback){
        this(context, target, name, null, callback);
    }

    public SaveImageTask(Context context , Bitmap target , String name, File desireFile, SaveImageCallback callback){
        this.mTarget = target;
        mCallback = callback;
        mFileName = name;
        mContext = context;
        mDesireFile = desireFile;
    }

    @Override
    public void run() {
        if (mCallback != null){
            mCallback.onStart();
        }
        File file = saveImage();
        if (mCallback != null){
            mCallback.onSuccess(file);
        }
    }

    private File saveImage(){

        File desireFile;
        try{
            if (mDesireFile != null)
                desireFile = mDesireFile;
            else
                desireFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + File.separator + mContext.getPackageName());
            // mkdir creates only the last folder level, so the parent folder must already exist.
            if (!desireFile.exists()){
                desireFile.mkdir();
            }

            File imgFile;
            // A null or empty name becomes the current time in milliseconds. Either way .png is
            // appended, and an existing file with that name is overwritten.
            if (mFileName == null || mFileName.length() == 0){
                imgFile = new File(desireFile, System.currentTimeMillis()  + ".png" );
            }else{
                imgFile = new File(desireFile, mFileName + ".png" );
            }

            FileOutputStream fos = new FileOutputStream(imgFile);
            // PNG is lossless, so the quality value of 100 has no effect.
            mTarget.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            // Only the default public Pictures folder is announced to the media scanner. A folder
            // chosen by the caller, such as a cache directory, is not scanned.
            if (mDesireFile == null)
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imgFile)));
            return imgFile;
        }catch (IOException e){
            e.printStackTrace();
            return null;
        }
    }

    public interface SaveImageCallback{
         void onStart();
         void onSuccess(File file);
    }
}
