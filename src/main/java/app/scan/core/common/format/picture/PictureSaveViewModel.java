/*
 * Holds the state for saving pictures to the album. The repository is created in the constructor,
 * and the state starts as Idle.
 */
package app.scan.core.common.format.picture;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import app.format.convert.PictureSaveState;
import app.format.convert.ui.conversion.Kotlin.AlbumSaveRepository;
import app.ui.base.ScopedViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PictureSaveViewModel extends ScopedViewModel {
    public final AlbumSaveRepository repository;
    public final MutableLiveData<PictureSaveState> mutableState;
    public final LiveData<PictureSaveState> state;

    public PictureSaveViewModel() {
        AlbumSaveRepository albumRepository = new AlbumSaveRepository();
        Intrinsics.checkNotNullParameter(albumRepository, "repository");
        this.repository = albumRepository;
        this.mutableState = new MutableLiveData<>(PictureSaveState.Idle.INSTANCE);
        // Both fields hold the same object, so observers of the read-only state see every value
        // set through mutableState.
        this.state = this.mutableState;
    }
}
