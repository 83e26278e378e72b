package app.main.core.feature.ocr.agreement;

import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.shell.SplashActivity;

import app.permission.dialog.AgreementDialog;
import app.format.util.PrefsUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAgreementListener implements AgreementDialog.Action {
    public final SplashActivity activity;

    public SplashAgreementListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        // Fails with a NullPointerException when the application instance is missing
        if (BaseApp.getContext() == null) {
            throw null;
        }

        SplashScreenViewModel viewModel = activity.viewModel;
        // viewModel is a late-initialised property; reading it before the activity sets it fails
        // with the uninitialised-property error.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // apply writes asynchronously, so the flag may not be on disk yet when the Progress
        // state is handled.
        PrefsUtils.getInstance("app_config").prefs
                .edit().putBoolean("agreement_status", true).apply();
        viewModel.liveData.setValue(SplashScreenViewModel.State.Progress.INSTANCE);
    }

    @Override
    public void onCancel() {
        // Declining closes the splash screen and stores nothing, so the dialog shows again on the
        // next launch.
        activity.finish();
    }
}
