/*
 * Supplies the panel's emojis as code points counted up from FIRST. getDisplayText turns an index
 * into its string, and getDisplayDrawable draws that string into a bitmap once and serves the
 * cached drawable after that. The cache is static, shared by every caller, and guarded by the
 * class lock.
 */
package org.dalvonia.appextramodule.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * 表情缓存：面板里的表情（Unicode 表情字符），每个表情画成一次图片后缓存起来。
 */
public class EmojiCache {

    /** 面板显示的表情：U+1F600 起的 45 个 */
    private static final int FIRST = 0x1F600;
    private static final int COUNT = 45;
    /**
     * Entries are keyed by index alone, so the screen density of the first caller fixes each
     * bitmap's size.
     */
    private static final SparseArray<Drawable> DRAWABLES = new SparseArray<>();

    public static int getDisplayCount() {
        return COUNT;
    }

    /** 第 index 个表情的文字，插入输入框用 */
    public static String getDisplayText(int index) {
        // There is no range check. Code points above U+FFFF come back as two chars, a surrogate
        // pair.
        return new String(Character.toChars(FIRST + index));
    }

    public static synchronized Drawable getDisplayDrawable(Context context, int index) {
        Drawable drawable = DRAWABLES.get(index);
        if (drawable == null) {
            int size = (int) (32 * context.getResources().getDisplayMetrics().density);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(size * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative, so taking away half of ascent plus descent moves the baseline
            // below centre and centres the glyph. For example, size 64 with ascent -48 and descent
            // 12 gives 32 + 18 = 50.
            new Canvas(bitmap).drawText(getDisplayText(index), size / 2f, size / 2f - (fm.ascent + fm.descent) / 2, paint);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            DRAWABLES.put(index, drawable);
        }
        return drawable;
    }
}
