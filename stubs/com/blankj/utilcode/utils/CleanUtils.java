// Stand-in for blankj utilcode 1.x's CleanUtils (no registry serves it): deletes the contents of the app's cache and files directories.
package com.blankj.utilcode.utils;

import android.content.Context;

import java.io.File;

public class CleanUtils {

    public static boolean cleanInternalCache(Context context) {
        return deleteContents(context.getCacheDir());
    }

    public static boolean cleanInternalFiles(Context context) {
        return deleteContents(context.getFilesDir());
    }

    public static boolean cleanExternalCache(Context context) {
        return deleteContents(context.getExternalCacheDir());
    }

    private static boolean deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return false;
        }
        boolean ok = true;
        for (File file : files) {
            ok &= (!file.isDirectory() || deleteContents(file)) && file.delete();
        }
        return ok;
    }
}
