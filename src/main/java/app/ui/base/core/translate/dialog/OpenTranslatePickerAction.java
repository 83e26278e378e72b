/*
 * Zero-argument Kotlin function that, when invoked, opens PhotoPickerActivity in TRANSLATE_SINGLE
 * picker mode from the held TranslateCameraActivity and waits for its result.
 */
package app.ui.base.core.translate.dialog;

import android.content.Intent;

import com.quarevo.scan.zhenguang.ui.common.PhotoPickerActivity;
import com.quarevo.scan.zhenguang.ui.translate.TranslateCameraActivity;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenTranslatePickerAction extends Lambda implements Function0 {
    public final TranslateCameraActivity activity;

    public OpenTranslatePickerAction(TranslateCameraActivity translateCameraActivity) {
        super(0);
        this.activity = translateCameraActivity;
    }

    @Override
    public Object invoke() {
        FragmentActivity hostActivity = this.activity;
        Intrinsics.checkNotNullParameter(hostActivity, "context");
        Intent intent = new Intent(hostActivity, PhotoPickerActivity.class);
        intent.putExtra("picker_mode", "TRANSLATE_SINGLE");
        // The picker's result comes back to the camera activity's onActivityResult tagged with
        // request code 700, so that handler has to check for this same number.
        hostActivity.startActivityForResult(intent, 700);
        return Unit.INSTANCE;
    }
}
