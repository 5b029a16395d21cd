/*
 * Callback for slow card work. The callers shown here act only on onComplete.
 */
package org.dalvonia.utilslibrary.cardshare.card;

/**
 * 耗时任务监听
 */
public interface ProcessingListener {

    void onStart();

    void onComplete();



}
