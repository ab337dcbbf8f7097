/*
 * Launches the app through GatewaySupport against a freshly reset gateway, pumps the main looper
 * for about a second, then handles each visible window. For each one it prints the texts the user
 * would see and draws the window into a PNG. printTexts walks the view tree depth first and skips
 * hidden branches. save forces a layout when the window has not been sized yet, so that drawing
 * has a nonzero bitmap to fill.
 */
package com.seldenix.space.zh3721.supplier;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): starts the gateway replacement, launches the app from the
 * manifest's launcher intent as a device does, prints the texts its windows show and saves a PNG
 * of each window under target/. Its name does not end in Test, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Reset comes before launch, in the same order the other tests use in their setUp.
        GatewaySupport.reset();
        Activity activity = GatewaySupport.launch();
        // idleMainLooper runs only what is already queued, so 100 rounds with a 10 ms sleep give
        // about one second for work on other threads to post its results back.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        // When the basedir property is absent, files go under the working directory.
        File dir = new File(System.getProperty("basedir", "."), "target");
        dir.mkdirs();
        int n = 0;
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getVisibility() != View.VISIBLE) continue;
            // Windows are compared by identity, and every window other than the activity's decor
            // view is labelled dialog.
            String name = root == activity.getWindow().getDecorView() ? activity.getClass().getSimpleName() : "dialog";
            // Pre-increment numbers the files from 1, for example start-1-<activity>.png and then
            // start-2-dialog.png.
            File png = new File(dir, "start-" + (++n) + "-" + name + ".png");
            System.out.println("== window " + n + ": " + name + " (" + png + ")");
            printTexts(root);
            save(root, png);
        }
    }

    private static void printTexts(View v) {
        // isShown is false when this view or any ancestor is not visible, so the whole subtree is
        // skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // A hint is printed, in brackets, only when the field holds no text.
            if (t.getText().length() > 0) System.out.println(t.getText());
            else if (t.getHint() != null && t.getHint().length() > 0) System.out.println("[" + t.getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }

    private static void save(View root, File file) throws IOException {
        // Bitmap.createBitmap throws on a zero width or height, so an unlaid window is first
        // measured and laid out at most the screen size.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            DisplayMetrics dm = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
