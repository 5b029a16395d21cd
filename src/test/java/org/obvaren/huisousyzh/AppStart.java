/*
 * Starts the app the way the launcher does and prints what its first screen shows; it is meant to
 * be run by hand with system properties and asserts nothing. By this point the harness has pointed
 * the settings at the server. start() picks the launcher activity, and show() prints the activity
 * or the dialog over it. With agree=true, the consent is accepted, the storage permission is
 * reported as granted, and the next started activity is followed. With shot set, the last view
 * printed is drawn to a PNG file.
 */
package org.obvaren.huisousyzh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import com.evneren.syzh.WelcomeActivity;

import org.dalvonia.appcoremodule.activity.ActivityWelcome;
import org.dalvonia.utilslibrary.other.Constant;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, as Android starts it: the server stand-in, the settings pointed at it, the application and
 * the launcher activity (-Dentry=shell: the web shell's entry). Prints what the screen shows; -Dagree=true agrees to
 * the consent dialog and follows to the next screen; -Dshot=FILE.png saves a picture of the last screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppHarness {

    @Test
    public void start() throws Exception {
        boolean shell = "shell".equals(System.getProperty("entry"));
        if (shell) {
            // Set again just before the shell's activity starts, so that entry talks to the same
            // server.
            Constant.APP_BASE_URL = server.baseUrl();
        }
        Activity screen = shell ? start(WelcomeActivity.class) : start(ActivityWelcome.class);
        View shown = show(screen);
        if ("true".equals(System.getProperty("agree")) && dialog() != null) {
            clickable(dialog().getWindow().getDecorView(), "Agree").performClick();
            // The permission request is answered directly, with the grant the system would report.
            screen.onRequestPermissionsResult(0, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED});
            Activity first = screen;
            // A 5-second limit inside await's 10 seconds. The condition turns true once this limit
            // passes, so a screen that never closes ends the wait without a timeout error.
            long end = System.currentTimeMillis() + 5000;
            await(() -> first.isFinishing() || System.currentTimeMillis() > end);
            if (first.isFinishing()) {
                // A screen that closed without starting another ends the run here, and no picture
                // is saved.
                if (shadowOf(first).peekNextStartedActivity() == null) {
                    System.out.println("== " + first.getClass().getName() + " closed ==");
                    return;
                }
                screen = follow(first);
            }
            shown = show(screen);
        }
        String shot = System.getProperty("shot");
        if (shot != null) {
            // Bitmap.createBitmap refuses a width or height of zero, so a view that was never
            // measured still gets a 1×1 picture.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, shown.getWidth()), Math.max(1, shown.getHeight()), Bitmap.Config.ARGB_8888);
            shown.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static View show(Activity screen) {
        Dialog d = dialog();
        // The latest dialog, while it is showing, is what the user sees, so it is printed and
        // drawn in place of the activity.
        View shown = d != null && d.isShowing() ? d.getWindow().getDecorView() : screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getName() + (d != null && d.isShowing() ? " (dialog)" : "") + " ==");
        System.out.println(screen(shown));
        return shown;
    }
}
