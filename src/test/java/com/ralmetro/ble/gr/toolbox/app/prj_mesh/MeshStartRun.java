/*
 * Boots the app under Robolectric on a 360x640 dp xhdpi screen, starts the activity the package
 * manager reports as launcher, and saves what it shows into the directory named by the
 * mesh.start.out system property. The test resolves the launch intent to a class and drives that
 * activity through setup and visible so its decor view is laid out. It then writes the visible
 * texts and a PNG of the decor. writeTexts walks the view tree depth first in child-index order,
 * so texts.txt lists texts in hierarchy order.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Run by MeshStart, not by the tests (surefire takes no class of this name): launches the
 * manifest's launcher activity in the manifest's application and records its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeshStartRun {
    /**
     * Name of the system property that holds the output directory; if the property is unset,
     * System.getProperty returns null and new File(null) throws NullPointerException.
     */
    static final String OUT_DIR = "mesh.start.out";
    static final String TEXTS = "texts.txt";
    static final String SCREENSHOT = "screen.png";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and this line then throws NullPointerException; asSubclass throws ClassCastException if
        // the named class is not an Activity.
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view gets measured and laid out, which gives
        // it the nonzero size that createBitmap needs below.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().visible().get();
        View decor = activity.getWindow().getDecorView();

        File out = new File(System.getProperty(OUT_DIR));
        out.mkdirs();
        // Texts are written as UTF-8, one println per text view, so a text containing newlines
        // spans several lines of the file.
        try (PrintWriter texts = new PrintWriter(new File(out, TEXTS), "UTF-8")) {
            writeTexts(decor, texts);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, SCREENSHOT))) {
            // compress reports failure through its return value rather than an exception, so this
            // check turns it into an IOException that fails the run.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)) {
                throw new IOException("PNG compression failed");
            }
        }
    }

    private static void writeTexts(View view, PrintWriter texts) {
        // isShown is false if this view or any of its ancestors is not VISIBLE, so a hidden
        // subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses count as well; empty texts are skipped so they
        // leave no blank lines in the file.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), texts);
            }
        }
    }
}
