/*
 * Lazily created, process-wide pool with a fixed thread count and an unbounded queue.
 */
package com.fyp.routeapi;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The shared background pool for saving images, caching and downloads.
 */
public class DefaultThreadExecutor extends ThreadPoolExecutor {
    /**
     * Processor count plus one, but at least 4: 8 processors give 9, and 2 give 4.
     */
    private static final int CORE = Math.max(4, Runtime.getRuntime().availableProcessors() + 1);
    private static DefaultThreadExecutor instance;

    private DefaultThreadExecutor() {
        super(CORE, CORE, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Lets even core threads stop after 30 idle seconds; with core equal to max, extra tasks
        // queue rather than add threads.
        allowCoreThreadTimeOut(true);
    }

    public static synchronized DefaultThreadExecutor getInstance() {
        if (instance == null) {
            instance = new DefaultThreadExecutor();
        }
        return instance;
    }
}
