package app.feature.common.common.ui.puzzle;

import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.puzzle.PuzzleResultActivity;

import app.common.common.common.ToastUtil;
import app.feature.common.common.ui.puzzle.save.CameraProviderHolder;

/** Closes the result screen once the puzzle image has been saved. */
public final class Preconditions<T> implements CameraProviderHolder.SaveCallback {
    /**
     * Held so the callback can dismiss the loading state and close this screen after the save
     * finishes.
     */
    public final PuzzleResultActivity activity;

    public Preconditions(PuzzleResultActivity puzzleResultActivity) {
        this.activity = puzzleResultActivity;
    }

    @Override
    public void onSuccess(Object result) {
        PuzzleResultActivity.dismissLoadingStatic(this.activity);
        ToastUtil.showToast(BaseApp.Companion, "图片保存成功", 0);
        // -1 is Activity.RESULT_OK, so the caller sees a successful result before the screen
        // finishes.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
