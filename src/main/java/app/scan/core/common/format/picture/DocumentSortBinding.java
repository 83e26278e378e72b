package app.scan.core.common.format.picture;

import androidx.lifecycle.LiveData;

import app.scan.core.common.base.LoadingDialog;
import arch.livedata.StateLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentSortBinding extends LoadingDialog {
    public final MassUnits repository;
    public final StateLiveData<UiState> mutableState;
    public final LiveData<UiState> state;

    /**
     * Each instance makes its own repository, and its state starts at Idle.
     */
    public DocumentSortBinding() {
        MassUnits massUnits = new MassUnits();
        Intrinsics.checkNotNullParameter(massUnits, "repository");
        this.repository = massUnits;
        this.mutableState = new StateLiveData<>(UiState.Idle.INSTANCE);
        // Observers get the read-only view of the same object, while changes go through the
        // mutable one.
        this.state = this.mutableState;
    }
}
