/*
 * Global defaults kept in mutable static fields. The project id is read through a stored setting,
 * with PROJECT_ID as the fallback.
 */
package org.dalvonia.utilslibrary.other;

import android.content.Context;

/**
 * 全局配置。ActivityWelcome 启动时用设置 "app_base_url"、"http_need_encrypt"、"project_id" 覆盖这些默认值。
 */
public class Constant {

    public static String APP_BASE_URL = "https://www.shop.example/app/";

    public static boolean IS_NEED_ENCRYPT = true;

    public static String PROJECT_ID = "1";

    public static String getProjectId(Context context) {
        // Reads the "project_id" setting each time it is called, so a stored value takes priority
        // over the field.
        return LSharePreference.getInstance(context).getString("project_id", PROJECT_ID);
    }
}
