package app.scan.core.common.format.picture;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import app.format.convert.DialogEditContentBinding;
import app.format.convert.ui.conversion.Kotlin.MassUnits;
import app.ui.base.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentSortBinding extends LoadingDialog {
    public final MassUnits repository;
    public final MutableLiveData<DialogEditContentBinding> mutableState;
    public final LiveData<DialogEditContentBinding> state;

    /**
     * Each instance makes its own repository, and its state starts at Idle.
     */
    public DocumentSortBinding() {
        MassUnits massUnits = new MassUnits();
        Intrinsics.checkNotNullParameter(massUnits, "repository");
        this.repository = massUnits;
        this.mutableState = new MutableLiveData<>(DialogEditContentBinding.Idle.INSTANCE);
        // Observers get the read-only view of the same object, while changes go through the
        // mutable one.
        this.state = this.mutableState;
    }
}
