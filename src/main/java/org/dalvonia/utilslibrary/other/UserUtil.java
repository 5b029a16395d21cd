/*
 * Keeps login state, the auth token, the shop-keeper grade and two guide values as keys in the
 * shared preference store. Login and logout write synchronously, so the flag and the token are on
 * disk before the call returns, while the guide values use the asynchronous setter. isLogin is a
 * gate for callers: when the flag is false, it also opens the login selection screen.
 */
package org.dalvonia.utilslibrary.other;

import android.content.Context;
import android.text.TextUtils;

import com.fyp.routeapi.RouteUtils;

/**
 * 登录状态、token 与店主身份，保存在 LSharePreference
 */
public class UserUtil {

    public static void Login(Context context) {
        LSharePreference.getInstance(context).setBooleanSync("login", true);
    }

    public static void OutLogin(Context context) {
        LSharePreference.getInstance(context).setBooleanSync("login", false);
        // Logging out also blanks the token, so getToken returns "" afterwards rather than the old
        // value.
        setToken(context, "");
    }

    public static boolean getLogin(Context context) {
        return LSharePreference.getInstance(context).getBoolean("login", false);
    }

    /**
     * 未登录时打开登录选择页并返回 false
     */
    public static boolean isLogin(Context context) {
        if (getLogin(context)) {
            return true;
        }
        CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("LOGIN_SELECT_ACTIVITY"));
        return false;
    }

    public static String getToken(Context context) {
        return LSharePreference.getInstance(context).getString("token");
    }

    public static void setToken(Context context, String token) {
        LSharePreference.getInstance(context).setStringSync("token", token);
    }

    /**
     * 店主标识 "SHOP_KEEPER_IDENTIFY" 为 grade id，"0" 或空为普通用户
     */
    public static boolean isShopKeeper(Context context) {
        String grade = LSharePreference.getInstance(context).getString("SHOP_KEEPER_IDENTIFY");
        // Only a non-empty value other than "0" counts. For example, "3" is true, while "" or a
        // missing key (read as "") is false.
        return !TextUtils.isEmpty(grade) && !"0".equals(grade);
    }

    public static String getGuideShop(Context context) {
        return LSharePreference.getInstance(context).getString("guide_shop");
    }

    public static void setGuideShop(Context context, String value) {
        LSharePreference.getInstance(context).setString("guide_shop", value);
    }

    public static String getGuideAdd(Context context) {
        return LSharePreference.getInstance(context).getString("guide_add");
    }

    public static void setGuideAdd(Context context, String value) {
        LSharePreference.getInstance(context).setString("guide_add", value);
    }
}
