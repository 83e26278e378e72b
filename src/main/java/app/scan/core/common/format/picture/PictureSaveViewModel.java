package app.scan.core.common.format.picture;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import app.format.convert.PictureSaveState;
import app.format.convert.ui.conversion.Kotlin.MassUnits;
import app.ui.base.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PictureSaveViewModel extends LoadingDialog {
    public final MassUnits repository;
    public final MutableLiveData<PictureSaveState> mutableState;
    public final LiveData<PictureSaveState> state;

    /**
     * Each instance makes its own repository, and its state starts at Idle.
     */
    public PictureSaveViewModel() {
        MassUnits massUnits = new MassUnits();
        Intrinsics.checkNotNullParameter(massUnits, "repository");
        this.repository = massUnits;
        this.mutableState = new MutableLiveData<>(PictureSaveState.Idle.INSTANCE);
        // Observers get the read-only view of the same object, while changes go through the
        // mutable one.
        this.state = this.mutableState;
    }
}
