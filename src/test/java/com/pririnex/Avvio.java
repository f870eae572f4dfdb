/*
 * Starts the app the way a launcher would inside Robolectric, then dumps what appears. avvia
 * resolves the package's launcher activity, runs it through setup and hands its window's root view
 * to stampa, which prints every shown text through the recursive testi and draws the view into a
 * PNG. If a dialog is still showing after startup, it goes through stampa as well and lands in a
 * second file. Both paths are relative to the working directory, so the target folder has to
 * exist.
 */
package com.pririnex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches the app's launcher activity in Robolectric, prints the texts on its screen
 * (and the tutorial on a first launch) and writes the screen to target/home.png (the tutorial to
 * target/tutorial.png). Run with the README's start command; surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Avvio {

    @Test
    public void avvia() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match; with no launcher activity in the package it throws
        // IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> home = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // Passing the launcher intent gives the activity the same intent a real launch would.
        Activity activity = Robolectric.buildActivity(home, launcher).setup().get();
        stampa(activity.getWindow().getDecorView(), "target/home.png");
        Dialog tutorial = ShadowDialog.getLatestDialog();
        // isShowing skips a dialog that was already dismissed during startup.
        if (tutorial != null && tutorial.isShowing()) {
            stampa(tutorial.getWindow().getDecorView(), "target/tutorial.png");
        }
    }

    private static void stampa(View schermo, String png) throws Exception {
        testi(schermo);
        // The bitmap takes the view's laid-out size; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(schermo.getWidth(), schermo.getHeight(), Bitmap.Config.ARGB_8888);
        schermo.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-> " + png);
    }

    private static void testi(View view) {
        // isShown also checks ancestors, so texts inside hidden containers are not printed.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                testi(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
