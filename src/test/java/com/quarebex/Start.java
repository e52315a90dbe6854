/*
 * Runs as a single test method. It brings up the server and points the base URL at it, creates the
 * launcher, and pumps the main looper so that responses arrive before the views are read.
 * printTexts walks the visible views depth-first. The decor view is then sized to 1080×1920 and
 * drawn into a bitmap.
 */
package com.quarebex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.quarebex.http.HttpConfig;
import com.quarebex.stub.ApiServer;

import java.io.FileOutputStream;

/**
 * The start command (see README): starts the API stand-in, opens the launcher under Robolectric against it,
 * prints the texts it shows and writes a screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        // Port 0 lets the server choose a free port, and the returned port goes into the base URL.
        HttpConfig.setBaseUrl("http://127.0.0.1:" + server.start(0) + "/");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // 200 rounds of idling with a 10 ms sleep give about two seconds for responses to reach
        // the main thread; there is no completion condition to wait on.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Measuring and laying out with EXACTLY specs matching the bitmap makes the drawn tree
        // fill the 1080×1920 image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
        server.stop();
    }

    private static void printTexts(View view) {
        // A hidden or gone view skips its whole subtree, so only what is on screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
