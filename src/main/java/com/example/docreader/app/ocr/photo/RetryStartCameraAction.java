/*
 * Wraps a retry of the camera start as a no-argument Kotlin function bound to one
 * CameraNewActivity; each invoke calls retryStartCamera on that activity and returns Unit.
 */
package com.example.docreader.app.ocr.photo;

import com.quarevo.scan.zhenguang.ui.ocr.CameraNewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryStartCameraAction extends Lambda implements Function0 {
    public final CameraNewActivity cameraActivity;

    public RetryStartCameraAction(CameraNewActivity cameraActivity) {
        super(0);
        this.cameraActivity = cameraActivity;
    }

    @Override
    public Object invoke() {
        cameraActivity.retryStartCamera();
        return Unit.INSTANCE;
    }
}
