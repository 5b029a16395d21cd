/*
 * Limits how long the text in an edit field can grow. Each edit is passed through filter, which
 * measures the space left under mMax and then keeps, trims or refuses the incoming text. A refused
 * edit shows a toast built from the head text and the optional foot text. The second constructor
 * differs only in adding the foot text. With no head text the toast is empty.
 */
package org.dalvonia.utilslibrary.other;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * des:EditText输入过滤
 */
public class TextLengthFilter implements InputFilter {

    private Context mContext;
    private String mHeadStr;
    private String mFootStr;
    private int mMax;//文本限制最大长度

    /**
     * @param context 过滤上下文
     * @param headStr 提示前缀
     * @param max     最大输入字符长度
     */
    public TextLengthFilter(Context context, String headStr, int max) {
        mContext = context;
        mHeadStr = headStr;
        mMax = max;
    }

    /**
     * @param context 过滤上下文
     * @param headStr 提示前缀
     * @param footStr 提示后缀
     * @param max     最大输入字符长度
     */
    public TextLengthFilter(Context context, String headStr, String footStr, int max) {
        mContext = context;
        mHeadStr = headStr;
        mFootStr = footStr;
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced range is removed: with max 10, dest length 8 and
        // 2 chars replaced, keep = 10 - (8 - 2) = 4.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            String str = "";
            if (!TextUtils.isEmpty(mHeadStr)) {
                //判断内容是否有具体数字表示
                if (isContainsNum(mHeadStr)) {
                    str = mHeadStr;
                } else {
                    str = mHeadStr + mMax;
                }
                if (!TextUtils.isEmpty(mFootStr)) {
                    str += mFootStr;
                }
            }
            CommonUtil.Toast(mContext, str);
            return "";
        } else if (keep >= end - start) {
            return null;// keep original
        } else {
            // Cut point: with start 0 and keep 3, i is 3; if charAt(2) is a high surrogate the
            // emoji pair would be split, so the cut moves back to 2, and an empty result is
            // returned if nothing remains.
            int i = keep + start;
            //当是4个字节的表情时
            if (Character.isHighSurrogate(source.charAt(i - 1))) {
                --i;
                if (i == start)
                    return "";
            }



            return source.subSequence(start, i);
        }
    }

    /**
     * 判断字符串是否包含数字
     */
    public static boolean isContainsNum(String content) {
        for (int i = 0; i < content.length(); i++) {
            if (Character.isDigit(content.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
