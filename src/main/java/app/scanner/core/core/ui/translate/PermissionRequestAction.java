package app.scanner.core.core.ui.translate;

import com.quarevo.scan.zhenguang.ui.translate.TranslateCameraActivity;

import app.format.task.ViewExtKt;
import app.ui.base.core.translate.dialog.OpenTranslatePickerAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Asks for the shared permission set with request code 2 and hands the result to
 * OpenTranslatePickerAction on the camera activity.
 */
public final class PermissionRequestAction extends Lambda implements Function0 {
    public final TranslateCameraActivity activity;

    public PermissionRequestAction(TranslateCameraActivity translateCameraActivity) {
        super(0);
        this.activity = translateCameraActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewExtKt.checkPermission(this.activity, ViewExtKt.getStoragePermissions(), 2, new OpenTranslatePickerAction(this.activity));
        return Unit.INSTANCE;
    }
}
