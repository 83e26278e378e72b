/*
 * Opens the picture-selection screen from a VisionEntryActivity when called with no arguments,
 * passing on the activity's fromStatus, and then closes the entry screen.
 */
package com.app.core.ui.feature.vision;

import android.content.Intent;

import com.quarevo.scan.zhenguang.ui.vision.VisionEntryActivity;
import com.quarevo.scan.zhenguang.ui.vision.VisionSelectPictureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenVisionPickerAction extends Lambda implements Function0 {
    public final VisionEntryActivity activity;

    @Override
    public Object invoke() {
        this.activity.startActivity(new Intent(this.activity, VisionSelectPictureActivity.class).putExtra("from_statu", this.activity.fromStatus));
        // Finishing after the start takes the entry screen off the back stack, so pressing Back in
        // the picker skips it.
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public OpenVisionPickerAction(VisionEntryActivity activity) {
        super(0);
        this.activity = activity;
    }
}
