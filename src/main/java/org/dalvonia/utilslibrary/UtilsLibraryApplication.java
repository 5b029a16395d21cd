/*
 * Lazily created singleton that holds the Context passed to onCreate. The static getContext
 * returns that context, or null until onCreate has run. getInstance is synchronized, so concurrent
 * first calls still create one instance.
 */
package org.dalvonia.utilslibrary;

import android.annotation.SuppressLint;
import android.content.Context;

public class UtilsLibraryApplication {

    @SuppressLint("StaticFieldLeak")
    private static UtilsLibraryApplication sInstance;

    private Context mContext;

    public static synchronized UtilsLibraryApplication getInstance() {
        if (null == sInstance) {
            sInstance = new UtilsLibraryApplication();
        }
        return sInstance;
    }

    private UtilsLibraryApplication() {
    }

    public void onCreate(Context context) {
        this.mContext = context;
        init();
    }

    private void init() {
    }

    public static Context getContext() {
        return getInstance().getApplicationContext();
    }

    private Context getApplicationContext() {
        return mContext;
    }
}
