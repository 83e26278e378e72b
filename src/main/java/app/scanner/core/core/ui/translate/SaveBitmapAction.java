/*
 * Saves the activity's translated bitmap to a file while a loading dialog is shown, and on success
 * tells the media scanner about the file, starts SaveResultTask on the activity's lifecycle scope
 * and closes the activity with result 996. The save runs on the calling thread, so the dialog
 * stays up until saveBitmap returns. It reads and writes the activity's progressDialog and
 * translatedBitmap fields, so it must run while the activity is alive.
 */
package app.scanner.core.core.ui.translate;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.translate.TranslationActivity;

import app.format.util.FileUtils;
import app.permission.dialog.ProgressTipDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SaveBitmapAction extends Lambda implements Function0 {
    public final TranslationActivity activity;

    public SaveBitmapAction(TranslationActivity translationActivity) {
        super(0);
        this.activity = translationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The loading dialog is cached in the activity's progressDialog field and created lazily
        // with mode 1.
        if (this.activity.progressDialog == null) {
            this.activity.progressDialog = new ProgressTipDialog(this.activity, 1);
        }
        ProgressTipDialog loadingDialog = this.activity.progressDialog;
        // Cannot fail here because the field was filled just above; it only satisfies the null
        // check on the loaded value.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.show(this.activity.getSupportFragmentManager());
        String savedImagePath = FileUtils.saveBitmap(this.activity.translatedBitmap, this.activity);
        // A null or empty path means the save failed; the loading dialog then closes, a toast shows and the
        // activity stays open.
        if (!(savedImagePath == null || savedImagePath.length() == 0)) {
            TranslationActivity translationActivity = this.activity;
            translationActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(Intrinsics.stringPlus("file://", savedImagePath))));
            // The task is launched before finish(), and lifecycleScope is tied to the activity, so
            // its work may be cancelled once the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(translationActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveResultTask(savedImagePath, this.activity, null));
            // Re-reads the field instead of reusing the local, so this dismiss is skipped if the
            // field has been cleared meanwhile.
            ProgressTipDialog loadingDialog2 = this.activity.progressDialog;
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }
            Toast.makeText(BaseApp.Companion.getContext(), "保存成功", 0).show();
            TranslationActivity translationActivity2 = this.activity;
            // Callers must match result code 996 to learn the save succeeded; the intent carries
            // no data.
            translationActivity2.setResult(996, new Intent());
            translationActivity2.finish();
        } else {
            loadingDialog.dismiss();
            Toast.makeText(BaseApp.Companion.getContext(), "保存失败", 0).show();
        }
        return Unit.INSTANCE;
    }
}
