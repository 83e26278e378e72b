package app.scanner.core.core.ui.translate;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.translate.TranslationActivity;

import app.scanner.core.core.image.BitmapUtils;
import app.scanner.core.core.widget.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

/**
 * Saves the translated bitmap to storage, tells the media scanner about it, then closes the
 * activity with result code 996.
 */
public final class SaveBitmapAction extends Lambda implements Function0 {
    public final TranslationActivity activity;

    public SaveBitmapAction(TranslationActivity translationActivity) {
        super(0);
        this.activity = translationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The loading dialog is cached in the activity's cameraExecutor field and created lazily
        // with mode 1.
        if (this.activity.cameraExecutor == null) {
            this.activity.cameraExecutor = new LoadingDialog(this.activity, 1);
        }
        LoadingDialog loadingDialog = this.activity.cameraExecutor;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.showDialog(this.activity.getSupportFragmentManager());
        String condition = BitmapUtils.saveBitmap(this.activity.translatedBitmap, this.activity);
        // A null or empty path means the save failed; the loading dialog then stays shown and the
        // activity stays open.
        if (!(condition == null || condition.length() == 0)) {
            TranslationActivity translationActivity = this.activity;
            translationActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(Intrinsics.stringPlus("file://", condition))));
            // Further handling of the saved path runs in a coroutine tied to the activity's
            // lifecycle.
            BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(translationActivity), null, null, new SaveResultTask(condition, this.activity, null), 3, null);
            LoadingDialog loadingDialog2 = this.activity.cameraExecutor;
            if (loadingDialog2 != null) {
                loadingDialog2.dismissDialog();
            }
            Toast.makeText(BaseApp.Companion.getContext(), "保存成功", 0).show();
            TranslationActivity translationActivity2 = this.activity;
            // Code 996 tells the caller a save finished; finish() runs right after the coroutine
            // is launched.
            translationActivity2.setResult(996, new Intent());
            translationActivity2.finish();
        }
        return Unit.INSTANCE;
    }
}
