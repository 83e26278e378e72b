/*
 * Callable that reads the app's label and hands it, with a puzzle bitmap, to one of the result
 * activity's two DCIM save methods, chosen by SDK level.
 */
package app.feature.common.common.ui.puzzle;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;

import com.quarevo.scan.zhenguang.ui.puzzle.PuzzleResultActivity;

import java.util.concurrent.Callable;

public final class PuzzleSaveCallable<V> implements Callable<V> {
    public final PuzzleResultActivity activity;
    public final Bitmap bitmap;

    public PuzzleSaveCallable(PuzzleResultActivity puzzleResultActivity, Bitmap bitmap) {
        this.activity = puzzleResultActivity;
        this.bitmap = bitmap;
    }

    /**
     * Always returns null, so V carries no result; a NameNotFoundException from looking up the
     * app's own package propagates to whoever runs the callable.
     */
    @Override // java.util.concurrent.Callable
    public V call() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.activity.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.activity.getPackageName(), 0);
        // The label from the app's manifest entry is passed unchanged to whichever save method
        // runs.
        String label = (String) packageManager.getApplicationLabel(applicationInfo);
        // Below Android 10 the image is written directly, from 10 on through the media store
        if (Build.VERSION.SDK_INT < 29) {
            PuzzleResultActivity.saveToDcim(this.activity, label, this.bitmap);
            return null;
        }
        PuzzleResultActivity puzzleResultActivity = this.activity;
        puzzleResultActivity.saveToDcimWithMediaStore(puzzleResultActivity, label, this.bitmap);
        return null;
    }
}
