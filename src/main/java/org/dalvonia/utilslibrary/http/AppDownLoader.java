/*
 * Downloads one URL into a local file by splitting it into byte ranges that are fetched in
 * parallel on DefaultThreadExecutor. downloadFile deletes any old file, reads the content length
 * on a background task, and starts one DownLoadTask per range; each task writes its range at its
 * own offset. Synchronized methods share the progress total, the count of unfinished tasks and the
 * isDownLoad flag, which cancel or the first failure clears so that every task stops at its next
 * read.
 */
package org.dalvonia.utilslibrary.http;

import com.fyp.routeapi.DefaultThreadExecutor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.dalvonia.utilslibrary.other.Logger;

public class AppDownLoader {

    public interface OnDownloadListener {

        void onDownLoadComplete(File file);

        void onDownloadUpdate(float progress);

        void onDownloadFailure();
    }

    private OnDownloadListener mListener;
    private long mTotalLength;
    private long mDownloadedLength;
    private String path;
    /**
     * Tasks still running; countDown reports completion when this reaches zero.
     */
    private int mActiveThreadCount;
    /**
     * volatile so that tasks on other threads see cancel or fail clear it between reads.
     */
    private volatile boolean isDownLoad;

    public void setOnDownloadListener(OnDownloadListener listener) {
        this.mListener = listener;
    }

    /**
     * Relies on the path set by an earlier downloadFile; the file is deleted at once, while tasks
     * stop only at their next read.
     */
    public void cancel() {
        isDownLoad = false;
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    class DownLoadTask implements Runnable {

        String path;
        String url;
        long start;
        long end;

        DownLoadTask(String path, String url, long start, long end) {
            this.path = path;
            this.url = url;
            this.start = start;
            this.end = end;
        }

        @Override
        public void run() {
            try {
                URL url = new URL(this.url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // The Range end is inclusive, so "bytes=0-99" asks for 100 bytes. A negative end
                // asks for everything from start on.
                connection.setRequestProperty("Range", "bytes=" + start + "-" + (end < 0 ? "" : end));
                Logger.e("线程开始下载 " + start + "  ---  " + end);
                int responseCode = connection.getResponseCode();
                // Any status other than 206, including a 200 with the full body, is treated as a
                // failure, since writing a full body at start would put bytes in the wrong place.
                if (responseCode != HttpURLConnection.HTTP_PARTIAL) {
                    connection.disconnect();
                    throw new IOException("Range not honoured, response code " + responseCode);
                }

                InputStream inputStream = connection.getInputStream();
                if (inputStream != null) {
                    RandomAccessFile accessFile = null;
                    File file = new File(path);
                    accessFile = new RandomAccessFile(file, "rwd");
                    try {
                        if (file.exists()) {
                            // Each task seeks to its own range start, so the tasks write disjoint
                            // slices of the one file without coordinating.
                            accessFile.seek(start);
                        }

                        byte[] buffer = new byte[1024];
                        int hasRead;
                        while ((hasRead = inputStream.read(buffer)) != -1) {
                            if (!isDownLoad) {
                                inputStream.close();
                                break;
                            }
                            accessFile.write(buffer, 0, hasRead);
                            updateDownloadLength(hasRead);
                        }
                    } finally {
                        accessFile.close();
                    }
                    // Reached after a cancel break as well; countDown then decrements the count
                    // but reports nothing, because isDownLoad is false.
                    countDown();
                    Logger.e("线程结束下载 " + start + "  ---  " + end);
                }
            } catch (IOException e) {
                e.printStackTrace();
                fail();
            }
        }
    }

    private synchronized void updateDownloadLength(long length) {
        mDownloadedLength += length;
        // Percentage over all tasks: for example, 512 of 2048 bytes gives 25.0. The listener is
        // called on the task's own thread while the lock is held.
        float progress = (float) mDownloadedLength / mTotalLength * 100;
        // Without a known length there is no percentage to report.
        if (mListener != null && mTotalLength > 0) {
            mListener.onDownloadUpdate(progress);
        }
    }

    private synchronized void countDown() {
        mActiveThreadCount--;
        // Completion requires every task to have finished with no cancel or failure in between.
        if (mListener != null && mActiveThreadCount == 0 && isDownLoad) {
            mListener.onDownLoadComplete(new File(path));
        }
    }

    /**
     * The first failure ends the download: the listener hears of it once, and the other tasks stop
     * at their next read.
     */
    private synchronized void fail() {
        if (isDownLoad) {
            isDownLoad = false;
            if (mListener != null) {
                mListener.onDownloadFailure();
            }
        }
    }

    public void downloadFile(String path, final String url) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }

        this.path = path;


        isDownLoad = true;
        final DefaultThreadExecutor executor = DefaultThreadExecutor.getInstance();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL myUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) myUrl.openConnection();
                    // getContentLength is -1 when the server sends no length, which leads to the
                    // single-task branch below.
                    mTotalLength = connection.getContentLength();
                    connection.disconnect();
                    // Without a length, one task fetches the whole file.
                    if (mTotalLength <= 0) {
                        mActiveThreadCount = 1;
                        executor.execute(new DownLoadTask(path, url, 0, -1));
                        return;
                    }
                    //以3个线程为例
                    mActiveThreadCount = mTotalLength % 3 != 0 ? 4 : 3;
                    long size = mTotalLength / 3;
                    for (int i = 0; i < 3; i++) {
                        executor.execute(new DownLoadTask(path, url, i * size, (i + 1) * size - 1));
                    }
                    //处理剩余字节
                    if (mTotalLength % 3 != 0) {
                        long start = 3 * size;
                        long end = mTotalLength - 1;
                        // The count already includes this extra task, so completion waits for it too.
                        executor.execute(new DownLoadTask(path, url, start, end));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    fail();
                }
            }
        });
    }
}
