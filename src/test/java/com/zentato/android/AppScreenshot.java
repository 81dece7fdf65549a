/*
 * Starts the app's launcher activity under Robolectric on a 360x640dp xhdpi screen, lets it run
 * for a while, then records what its window shows. The decor view is drawn into a bitmap saved as
 * screen.png. A text outline of the visible view tree, headed by the activity class name, is
 * written to screen.txt by the recursive dump.
 */
package com.zentato.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;

/**
 * "Start the app": launches the manifest's LAUNCHER activity under Robolectric, lets it settle, then writes
 * target/app/screen.png (the window drawn) and target/app/screen.txt (the view tree with ids, bounds and texts).
 * Run: mvn -q test -Dtest=AppScreenshot (not part of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppScreenshot {

    @Test
    public void startAndShoot() throws Exception {
        TestServer.pointAppAtServer();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first resolved launcher activity is used; an empty list makes get(0) throw.
        String name = found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, main).setup().visible().get();
        // Twenty rounds, each advancing the main looper 250 ms and sleeping 100 ms of real time: 5
        // s of looper time and about 2 s of wall time, so work on other threads can post its
        // results.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        // The app.out system property overrides the output directory.
        File out = new File(System.getProperty("app.out", "target/app"));
        out.mkdirs();
        // createBitmap rejects a zero width or height, so an unlaid-out root still yields a 1x1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter(new File(out, "screen.txt"), "UTF-8")) {
            txt.println(name);
            dump(root, "", txt);
        }
    }

    private static void dump(View v, String indent, PrintWriter out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids with no resource entry, such as generated
                // ones; the line is then kept without a name.
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                // id without a name
            }
        }
        // Left and top are relative to the parent, e.g. " [16,32 328x48]".
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of children is indented two more spaces.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }
}
