// Stand-in for UpYun's UpProgressListener (no registry serves it): told how many bytes of an upload are sent.
package com.upyun.library.listener;

public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}
