/*
 * Static helpers for Android apps: toasts, starting activities, screen metrics, input checks,
 * click throttling, clipboard, keyboard, view snapshots, MD5, coordinate conversion, package info,
 * the app market and WebView settings. The helpers do not call one another, except that
 * startActivity overloads chain together and goToMarket uses Toast.
 */
package org.dalvonia.utilslibrary.other;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * One timestamp shared by every isFastClick caller, so clicks on different buttons count
     * against each other.
     */
    private static long sLastClickTime;

    public static void Toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an Activity cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isPhone(String phone) {
        // Exactly eleven digits starting with 1: "13800000000" matches, while "+8613800000000" and
        // "1380000000" do not.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /**
     * 防止连续点击：距上次点击不足 500ms 时返回 true
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The timestamp is updated even on a fast click, so clicks at 0, 400 and 800 ms return
        // false, true, true.
        boolean fast = now - sLastClickTime < 500;
        sLastClickTime = now;
        return fast;
    }

    /**
     * 打开拨号界面并填好号码
     */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 与对方聊天（融云）。聊天服务不在本应用中，只提示
     */
    public static void ToRongYun(Context context, String targetId, String title) {
        Toast(context, "暂不支持与" + title + "聊天");
    }

    public static void copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 输入法已对该输入框打开时关闭，否则让其获得焦点并打开
     */
    public static void toggleKeyboard(Activity context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive(editText)) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void setRefreshing(final SwipeRefreshLayout swipe, final boolean refreshing) {
        // Posting runs the change after the view's pending layout, so it also takes effect when
        // called before the layout is measured.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(refreshing);
            }
        });
    }

    /**
     * 测量并布局未显示的 View；宽高不大于 0 时按内容大小
     */
    public static void layoutView(View view, int width, int height) {
        // Example: width 720 and height 0 measure exactly 720 px wide and as tall as the content
        // wants, then lay the view out at the origin.
        int w = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static Bitmap loadBitmapFromView(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so a view that has not been laid out
        // gives a 1×1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static String encryptByMd5(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            // The 16-byte digest becomes 32 lowercase hex characters; the mask gives each negative
            // byte two digits instead of a sign-extended value.
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes())) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return str;
        }
    }

    /**
     * 火星坐标(GCJ-02)转百度坐标(BD-09)，返回 {lat, lng}
     */
    public static double[] gcj02_To_Bd09(double lat, double lng) {
        double pi = Math.PI * 3000.0 / 180.0;
        // Treats (lng, lat) as a point in the plane: the radius and angle are each shifted
        // slightly by sine and cosine terms, then turned back to x and y, with fixed offsets
        // added.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * pi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * pi);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPhoneInFo() {
        return "品牌:" + Build.BRAND + " 型号:" + Build.MODEL + " 系统:" + Build.VERSION.RELEASE + " ";
    }

    public static String getAppInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return "包名:" + info.packageName + " 版本:" + info.versionName + "(" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 打开应用市场的详情页，没有应用市场时提示
     */
    public static void goToMarket(Context context, String packageName) {
        try {
            // The market: scheme opens the app store's details page; with no app to handle it,
            // startActivity throws, and the catch shows the toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast(context, "未安装应用市场");
        }
    }

    /**
     * Turns on JavaScript and DOM storage, and makes the page fit the view by using its viewport
     * width, zoomed out to the overview.
     */
    public static void initUsualWeb(WebView web) {
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
