/*
 * Holds the format conversion state for observers, starting at the idle state, together with a
 * repository that each view model constructs for itself.
 */
package app.core.format.format.convert.save;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.format.convert.FormatConversionRepository;
import app.format.convert.FormatConversionState;
import app.ui.base.ScopedViewModel;

public final class FormatConversionViewModel extends ScopedViewModel {

    public final FormatConversionRepository repository;
    public final MutableLiveData<FormatConversionState> state;
    public final LiveData<FormatConversionState> liveState;

    public FormatConversionViewModel() {
        super();
        FormatConversionRepository repository = new FormatConversionRepository();
        this.repository = repository;
        // Starts at Idle so observers get a value before any capture result.
        this.state = new MutableLiveData<>(FormatConversionState.Idle.INSTANCE);
        // Same object as state, only typed as read-only LiveData, so every value set on state
        // reaches observers of liveState.
        this.liveState = state;
    }
}
