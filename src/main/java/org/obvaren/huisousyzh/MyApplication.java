/*
 * Application entry point that turns debug logging off, stores itself as a static instance and
 * then runs init. init starts the utilities library and the sharing setup, installs a default VM
 * policy on newer API levels, and then configures crash handling, routing and the X5 web core, in
 * that order.
 */
package org.obvaren.huisousyzh;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.fyp.routeapi.RouteUtils;
import com.tencent.smtt.sdk.QbSdk;

import org.dalvonia.appcoremodule.activity.ErrorActivity;
import org.dalvonia.utilslibrary.UtilsLibraryApplication;
import org.dalvonia.utilslibrary.cardshare.UMInitConfig;
import org.dalvonia.utilslibrary.other.Logger;

public class MyApplication extends MultiDexApplication {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.setDebug(false);
        // Assigned before init, so getInstance already returns this object while the libraries
        // start.
        instance = this;
        init();
    }

    /**
     * True when the current process name equals the package name, which is the default name of an
     * app's main process.
     */
    private boolean isMainProcess() {
        return getPackageName().equals(getMainProcessName());
    }

    /**
     * Scans the running processes for the entry whose pid equals this process's pid and returns
     * null if none matches.
     */
    private String getMainProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    private void init() {
        UtilsLibraryApplication.getInstance().onCreate(getApplicationContext());
        UMInitConfig.init(getApplicationContext());
        // On API 24 and above this installs a VmPolicy built with no options, so it enables no VM
        // checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        configCrash();
        initRoute();
        initX5();
    }
    private void initX5(){
        // The callback only logs whether X5 view initialisation succeeded, and the core-finished
        // event is ignored.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调
                Logger.e(" onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5內核初始化接口
        QbSdk.initX5Environment(this, cb);
    }

    private void initRoute() {
        RouteUtils routeUtils = RouteUtils.getInstance(getApplicationContext());
        routeUtils.setDebug(false);
        routeUtils.init();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    private void configCrash() {
        // Crashes are handled silently in the background, activities are tracked, ErrorActivity is
        // the error screen and ErrorListener receives its events.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .trackActivities(true)
                .errorActivity(ErrorActivity.class)
                .eventListener(new ErrorListener()).apply();
    }
}
