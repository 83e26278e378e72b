/*
 * Closes the puzzle result screen after a background task succeeds. It dismisses the loading
 * dialog, shows a short toast through the app instance, reports an OK result and then finishes the
 * activity, all on the one activity passed in at construction.
 */
package app.feature.common.common.ui.puzzle;

import android.widget.Toast;
import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.puzzle.PuzzleResultActivity;

import app.module.feature.scan.vision.task.async.BackgroundTask;
import app.util.CommonUtils;

/** Closes the result screen once the puzzle image has been saved. */
public final class PuzzleSavedListener<T> implements BackgroundTask.SuccessListener<T> {
    public final PuzzleResultActivity activity;

    public PuzzleSavedListener(PuzzleResultActivity puzzleResultActivity) {
        this.activity = puzzleResultActivity;
    }

    @Override
    public void onSuccess(T result) {
        this.activity.dismissLoadingDialog();
        CommonUtils.showToast(BaseApp.Companion, "图片保存成功", Toast.LENGTH_SHORT);
        // -1 is the value of Activity.RESULT_OK, so whatever started this screen for a result sees
        // success before finish() closes it.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
