/*
 * Resolves the app's own launcher activity through the package manager, builds it to the resumed
 * state with MaterialServer started once for the class, and lets delayed startup work run. It then
 * measures and lays out the decor view at the display size, prints every visible non-empty text,
 * and saves a PNG of the drawn window. Layout has to come before both the text walk and the
 * drawing, so that every view has a size by then.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import materialserver.MaterialServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the manifest's launcher Activity (with the manifest's Application, which
 * Robolectric creates first) with the material server stand-in answering, brings it to resumed, prints the texts on screen and writes the
 * window to target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Runs once before the class's test, so the server is answering before the Application or the
     * launcher activity is created.
     */
    @BeforeClass
    public static void startMaterialServer() {
        MaterialServer.start();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Restricting the intent to this package makes resolveActivity pick the app's own
        // launcher. If nothing matches, resolveActivity returns null and the next line throws.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        // Naming the resolved class makes the same intent, when passed to buildActivity, the one
        // the activity receives as its launch intent.
        launch.setClassName(app, launcher.activityInfo.name);
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launcher: " + launcher.activityInfo.name);

        // The class is known only by name at run time, so this cast is unchecked and nothing here
        // verifies that the class is an Activity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // setup takes the activity through create, start, resume and visible. idleFor then
        // advances the main looper clock by one second, so work posted with a delay during startup
        // has run before the screen is read.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // EXACTLY specs at the display size force the decor view to fill the screen, so the walk
        // and the drawing see laid-out children with real sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        printTexts(root);

        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates target/screens when it
        // is missing. PNG is lossless, so the quality of 100 has no effect.
        File out = new File("target/screens/home.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen: " + out.getAbsolutePath());
    }

    /**
     * Walks depth first in child order. A view that is not VISIBLE is skipped together with its
     * whole subtree, and a TextView with empty text prints nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
