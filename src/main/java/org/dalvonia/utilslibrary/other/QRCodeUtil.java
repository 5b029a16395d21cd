/*
 * Turns text into a square black-and-white QR code bitmap with ZXing, returning null for empty
 * content.
 */
package org.dalvonia.utilslibrary.other;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QRCodeUtil {

    /**
     * 生成 size x size 的黑白二维码，内容为空时返回 null
     */
    public static Bitmap createQRCode(String content, int size) throws WriterException {
        if (CommonUtil.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // UTF-8 keeps non-ASCII text intact, and a margin of 1 module keeps the white border thin.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // The buffer holds size * size ints, for example 250000 for a size of 500, and all of it
        // is allocated before the bitmap is built.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major fill, so pixel (x, y) lands at y * size + x. With size 200, the point
                // (3, 2) goes to index 403. Set modules become black and the rest white.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
