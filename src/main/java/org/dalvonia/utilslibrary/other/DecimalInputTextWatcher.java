/*
 * Corrects the text of an EditText after each change, so it stays a number with a limited count of
 * whole and fractional digits.
 */
package org.dalvonia.utilslibrary.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制：整数部分最多 integerDigits 位，小数部分最多 decimalDigits 位，
 * 开头的 "." 补为 "0."，不允许多余的前导 0
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private EditText mEditText;
    private int mIntegerDigits;
    private int mDecimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        mEditText = editText;
        mIntegerDigits = integerDigits;
        mDecimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String s = editable.toString();
        String fixed = s;
        // Runs first, so ".5" becomes "0.5" before the leading-zero loop, whose check on the
        // second character keeps that 0.
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // Removes leading zeros but keeps a single "0" or the "0" in "0.": "0012.5" becomes
        // "12.5", and "05" becomes "5".
        while (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dot = fixed.indexOf('.');
        String integer = dot < 0 ? fixed : fixed.substring(0, dot);
        if (integer.length() > mIntegerDigits) {
            // Whole digits beyond the limit are cut from the right, keeping the fraction: with 3
            // whole digits, "12345.6" becomes "123.6".
            fixed = integer.substring(0, mIntegerDigits) + (dot < 0 ? "" : fixed.substring(dot));
            dot = fixed.indexOf('.');
        }
        // Example with 2 decimals: "12.345" gives dot 2 and 3 fractional digits, so it is cut to
        // "12.34".
        if (dot >= 0 && fixed.length() - dot - 1 > mDecimalDigits) {
            fixed = fixed.substring(0, dot + 1 + mDecimalDigits);
        }
        if (!fixed.equals(s)) {
            // The listener is removed while the text is replaced, because replace would otherwise
            // run afterTextChanged again inside this call.
            mEditText.removeTextChangedListener(this);
            editable.replace(0, editable.length(), fixed);
            mEditText.addTextChangedListener(this);
        }
    }
}
