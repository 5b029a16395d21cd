/*
 * Shows or hides the soft keyboard, either through the window's soft-input mode or through the
 * InputMethodManager.
 */
package org.dalvonia.utilslibrary.other;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public class InputMethodUtils {

    public static void showInputMethod(Activity activity) {
        // Only sets the window's soft-input state, and the keyboard is shown according to that
        // state rather than by a direct show call.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window; a view that is
        // not attached has no token to hide against.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
