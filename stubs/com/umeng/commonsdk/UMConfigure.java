// Stand-in for UMeng common's UMConfigure: the served jar (com.umeng.umsdk:common) fails bytecode verification once
// Robolectric instruments it, so the analytics set-up is replaced by this plain one that only keeps what it is told.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static Context sContext;
    private static boolean sLog;

    public static void init(Context context, int deviceType, String pushSecret) {
        sContext = context.getApplicationContext();
    }

    public static void setLogEnabled(boolean enabled) {
        sLog = enabled;
    }
}
