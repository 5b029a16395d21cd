/*
 * Keeps one process-wide list of activities, so they can be finished together or looked up by
 * class name. Entries arrive through addActivity and leave through finishActivity or
 * finishAllActivity, and the list holds strong references until then.
 */
package org.dalvonia.utilslibrary.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的 Activity，便于统一关闭
 */
public class ActivityManager {

    private static final ActivityManager sInstance = new ActivityManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * 从记录中移除并关闭
     */
    public void finishActivity(Activity activity) {
        // Only an activity found in the list is finished, and one that is already finishing is not
        // finished again.
        if (mActivities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        // The loop runs over a copy, so changes to the list during finishing cannot disturb it.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }

    /**
     * className 为 Activity 的完整类名
     */
    public boolean checkActivityExist(String className) {
        for (Activity activity : mActivities) {
            // Compares canonical names such as "org.example.MainActivity", so a match on any entry
            // returns true.
            if (activity.getClass().getCanonicalName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
