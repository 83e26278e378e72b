package app.scanner.core.core.ui.translate;

import com.quarevo.scan.zhenguang.ui.translate.TranslateCameraActivity;

import app.scanner.core.core.permission.PermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Asks for the shared permission set with request code 2 and hands the result to
 * PermissionCallbackAction on the camera activity.
 */
public final class PermissionRequestAction extends Lambda implements Function0 {
    public final TranslateCameraActivity activity;

    public PermissionRequestAction(TranslateCameraActivity translateCameraActivity) {
        super(0);
        this.activity = translateCameraActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PermissionHelper.requestPermissions(this.activity, PermissionHelper.PERMISSIONS, 2, new PermissionCallbackAction(this.activity));
        return Unit.INSTANCE;
    }
}
