/*
 * Drives the app once under Robolectric from its launcher intent and writes one PNG for each
 * screen it reaches. start first runs AppServerStandIn, CameraStandIn, BaiduStandIn, JisuStandIn
 * and VisionStandIn, and points the app at them through system properties. It then opens each
 * activity with open, which builds the activity, runs the main looper and calls save. Every
 * screenshot goes through save, which shares the shot counter, so file names are numbered in the
 * order the screens were reached. findInDialogs lets the run press a button inside a dialog before
 * any activity follows.
 */
package com.quarevo.scan.zhenguang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.AppServerStandIn;
import standin.BaiduPicTransStandIn;
import standin.BaiduStandIn;
import standin.CameraStandIn;
import standin.JisuStandIn;
import standin.VisionStandIn;

/**
 * The README's start command (mvn -B test -Dtest=AppRun): starts the server stand-ins and the camera stand-in, launches the
 * launcher activity under Robolectric as a person would start the app, agrees to the agreement,
 * follows the screens it opens, visits each main tab, and saves a PNG of every screen shown under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    private final File screens = new File("target/screens");
    /**
     * Counts saved screens over the whole run; save increments it before formatting, so the first
     * file name starts with 01-.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        AppServerStandIn.start();
        CameraStandIn.install();
        // Granted to the Robolectric application before any activity is built, so permission
        // checks made while the screens open already see CAMERA allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        BaiduStandIn baidu = BaiduStandIn.start(0);
        BaiduPicTransStandIn.register(baidu.server());
        // Set before open(launch) builds the first activity, so anything a screen reads from these
        // properties already sees the addresses of the instances started here.
        System.setProperty("zhenguang.baidu.url", baidu.url());
        System.setProperty("zhenguang.jisu.url", JisuStandIn.start().url());
        System.setProperty("zhenguang.vision.url", VisionStandIn.start().url());
        // mkdirs leaves an existing folder alone; without it the FileOutputStream in save fails
        // when target/screens does not exist yet.
        screens.mkdirs();
        // The package manager supplies the launcher intent, so the run starts at whichever
        // activity the manifest marks as launcher, as a tap on the icon would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = open(launch);
        // iv_agree is looked up only in showing dialogs; when none holds it this is null, and the
        // click and the "agreed" screenshot are skipped.
        View agree = findInDialogs("iv_agree");
        if (agree != null) {
            agree.performClick();
            idle(Duration.ofMillis(500));
            save(activity, "agreed");
        }
        // Four seconds of simulated main-looper time let delayed work run, so activities it starts
        // are queued before the loop below reads them.
        idle(Duration.ofSeconds(4));
        Intent next;
        // Each open replaces activity, so the next intent is read from the screen just opened; the
        // loop ends when that screen has started nothing.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = open(next);
            idle(Duration.ofSeconds(1));
        }
        // Tabs missing from the last activity are skipped, so the run still ends cleanly on a
        // screen without the tab bar; each tab's shot is named after its resource entry name, such
        // as ll_tab_home after the counter.
        int[] tabs = {R.id.ll_tab_home, R.id.ll_tab_document, R.id.ll_tab_convert, R.id.ll_tab_qrcode};
        for (int tab : tabs) {
            View view = activity.findViewById(tab);
            if (view == null) continue;
            view.performClick();
            idle(Duration.ofSeconds(1));
            save(activity, activity.getResources().getResourceEntryName(tab));
        }
    }

    private Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component name, so an intent without a component
        // throws a NullPointerException here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its window exists before save draws it.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofMillis(500));
        save(activity, type.getSimpleName());
        return activity;
    }

    private static void idle(Duration duration) {
        // Runs the main-looper tasks that fall due within the given span of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static View findInDialogs(String idName) {
        // The id is resolved by name at runtime; getIdentifier returns 0 when the name is unknown.
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        // getShownDialogs also lists dialogs that were dismissed, which is why isShowing is
        // checked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null) return view;
        }
        return null;
    }

    /** Draws the activity's window and the dialogs showing over it into one PNG. */
    private void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that was never laid out has zero size, and createBitmap rejects zero width
        // or height, so both are held to at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background keeps transparent parts of the window from being saved as transparent
        // pixels.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Skips dismissed dialogs and dialogs owned by another activity; a dialog with no
            // owner activity is drawn over every screen.
            if (!dialog.isShowing() || dialog.getOwnerActivity() != null && dialog.getOwnerActivity() != activity) continue;
            View decor = dialog.getWindow().getDecorView();
            // Each dialog first dims everything drawn so far with translucent black, so a second
            // dialog also darkens the first.
            canvas.drawColor(0x66000000);
            canvas.save();
            // Centres the dialog's decor on the window: a 1080 px wide root and a 900 px wide
            // dialog shift it right by 90 px.
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        // %02d pads the counter to two digits, so up to 99 files sort in visit order.
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
