/*
 * Wraps the app's default SharedPreferences behind one shared instance bound to the application
 * context, so callers can pass any Context. Getters read straight from the preference file. The
 * plain setters queue the write with apply and return at once, while the Sync variants block on
 * commit until the value is written.
 */
package org.dalvonia.utilslibrary.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用的 SharedPreferences；set*Sync 立即写入磁盘（commit），其余异步写入（apply）
 */
public class LSharePreference {

    private static LSharePreference sInstance;
    private Context mContext;
    private SharedPreferences mPreferences;

    private LSharePreference(Context context) {
        mContext = context;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized LSharePreference getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new instance is built only on first use or when the application context differs from
        // the one held, so repeated calls from activities or services reuse the same object.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new LSharePreference(app);
        }
        return sInstance;
    }

    public String getString(String key) {
        // A missing key reads as the empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void setStringSync(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void setBooleanSync(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }
}
