/*
 * Saves a batch of remote images plus one generated goods card to files, with progress shown and a
 * share screen at the end. Image loads put bitmaps into a queue under a lock. A consumer task on
 * the shared executor drains that queue, waits on a condition when it is empty, and starts one
 * SaveImageTask per bitmap. Each finished image or card save calls updateProgress. When the count
 * reaches the number of URLs plus one, progress is dismissed and the saved image files are shown.
 * The context must be an Activity, because UI updates go through runOnUiThread.
 */
package org.dalvonia.orderprocessmodule.utils.share.save;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fyp.routeapi.DefaultThreadExecutor;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.utilslibrary.cardshare.SaveImageTask;
import org.dalvonia.utilslibrary.cardshare.param.GoodsCardParam;
import org.dalvonia.utilslibrary.cardshare.utils.MultiCardSaveUI;
import org.dalvonia.utilslibrary.cardshare.utils.MultiGoodsCardSave;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.http.image.LoadListener;

public class MaterialShareMediator {
    private Context mContext;
    /**
     * Count of expected saves, set by share: one per URL plus one for the goods card.
     */
    private int mTotalNum;
    /**
     * Guarded by this object's monitor, the same one that guards additions to mResult.
     */
    private int mCurrentSaveProgress;
    private ExecutorService mSaveService;
    private MultiCardSaveUI multiCardSaveUI;
    private List<File> mResult;
    /**
     * Guarded by lock; bitmaps wait here between loading and dispatch to a save task.
     */
    private Queue<Bitmap> mImageBitmaps;
    private Lock lock;
    private Condition condition;
    /**
     * Controls both the header view and the per-step progress text.
     */
    private boolean AddText;

    public MaterialShareMediator(Context context,boolean addText) {
        mContext = context;
        mSaveService = DefaultThreadExecutor.getInstance();
        mResult = new ArrayList<>();
        mImageBitmaps = new ArrayDeque<>();
        this.AddText=addText;
        lock = new ReentrantLock();
        condition = lock.newCondition();
    }

    /**
     * Shows progress first, then starts the consumer before any load so it is already waiting for
     * bitmaps. For example, 3 URLs give mTotalNum 4: three image saves and one card save.
     */
    public void share(List<String> url, GoodsCardParam param) {
        mTotalNum = url.size() + 1;
        // The header text view exists only when AddText is set; otherwise the UI gets null.
        View view =AddText?View.inflate(mContext, R.layout.material_share_top_text,null):null;
        multiCardSaveUI = new MultiCardSaveUI(mContext, mTotalNum, view,AddText);
        multiCardSaveUI.showProgress();
        mSaveService.execute(new SaveImage());
        requestImages(url);
        saveGoodsCard(param);
    }

    private class SaveImage implements Runnable {

        @Override
        public void run() {
            try {
                realSaveImage();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called once per completed save from several threads; synchronized keeps the count and the
     * final check consistent.
     */
    private synchronized void updateProgress() {
        mCurrentSaveProgress++;
        if (AddText) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The shown total includes the goods card, matching the progress count.
                    multiCardSaveUI.updateProgress(String.format("正在保存第%d张,共%d张", mCurrentSaveProgress, mTotalNum), mCurrentSaveProgress);

                }
            });
        }
        // Matches exactly once, on the last of the mTotalNum saves, so the share UI opens a single
        // time.
        if (mCurrentSaveProgress == mTotalNum) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    multiCardSaveUI.dismissProgress();
                    multiCardSaveUI.showShareUI(mResult);
                }
            });
        }
    }

    // 保存商品卡片
    private void saveGoodsCard(GoodsCardParam param) {
        // The card save only advances the count; its listener's file list is not added to mResult.
        List<GoodsCardParam> input = new ArrayList<>();
        input.add(param);
        MultiGoodsCardSave multiGoodsCardSave = new MultiGoodsCardSave(mContext);
        multiGoodsCardSave.setOnSavingProgressListener(new MultiGoodsCardSave.OnSavingProgressListener() {
            @Override
            public void onProgressChanged(List<File> list) {
                updateProgress();
            }
        });
        multiGoodsCardSave.save(input);
    }

    /**
     * Runs on an executor thread. It takes one bitmap per pass, hands the actual write to another
     * task, and stops once every image has been dispatched.
     */
    private void realSaveImage() throws InterruptedException {
        lock.lock();
        // Runs once per URL, since mTotalNum includes the card.
        for (int dispatched = 0; dispatched < mTotalNum - 1; dispatched++) {
            Bitmap bitmap = mImageBitmaps.poll();
            // await releases the lock so addImageBitmaps can enqueue and signal; the queue is
            // polled again after waking.
            if (bitmap == null) {
                condition.await();
                bitmap = mImageBitmaps.poll();
            }
            mSaveService.execute(new SaveImageTask(mContext, bitmap,
                    System.currentTimeMillis() + "-" + bitmap.hashCode(), new SaveImageTask.SaveImageCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File saveImageFile) {
                    // Save callbacks from separate tasks can finish concurrently, so additions
                    // share updateProgress's monitor.
                    synchronized (MaterialShareMediator.this) {
                        mResult.add(saveImageFile);
                    }
                    updateProgress();
                }
            }));
        }
        lock.unlock();
    }

    /**
     * Offers and signals under the lock so a consumer blocked in await is woken for the new
     * bitmap.
     */
    private void addImageBitmaps(Bitmap b) {
        lock.lock();
        mImageBitmaps.offer(b);
        condition.signal();
        lock.unlock();
    }

    // 请求网络图片
    private void requestImages(List<String> urls) {
        ImageLoader loader = ImageLoader.getInstance();
        for (String url : urls) {
            loader.loadImageData(mContext, url, new LoadListener() {
                @Override
                public void onLoadSuccess(Bitmap bitmap, Drawable drawable) {
                    addImageBitmaps(bitmap);
                }

                @Override
                public void onLoadFailed(Drawable drawable) {
                    // A failed load still supplies a placeholder bitmap, so the consumer receives
                    // one bitmap per URL and the progress can reach its total.
                    addImageBitmaps(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_placeholder_hd_square));
                }
            });
        }
    }

}
