package app.scanner.core.core.ui.translate;

import com.quarevo.scan.zhenguang.ui.translate.TranslateCameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps the static restartCamera call as a no-argument function so it can be passed as a
 * callback.
 */
public final class ResetUiAction extends Lambda implements Function0 {
    public final TranslateCameraActivity activity;

    public ResetUiAction(TranslateCameraActivity translateCameraActivity) {
        super(0);
        this.activity = translateCameraActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TranslateCameraActivity.restartCamera(this.activity);
        return Unit.INSTANCE;
    }
}
