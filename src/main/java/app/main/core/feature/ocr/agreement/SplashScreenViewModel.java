package app.main.core.feature.ocr.agreement;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.net.api.repository.shell.AgreementUrlRepository;
import app.ui.base.ScopedViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the splash screen's state. Each instance builds its own repository, so nothing is shared
 * between view models.
 */
public final class SplashScreenViewModel extends ScopedViewModel {
    public final AgreementUrlRepository repository;
    /**
     * Public and mutable, so any holder of the view model can post a state. Observers see only the
     * latest value.
     */
    public final MutableLiveData<State> liveData = new MutableLiveData<>();
    /**
     * This is the same object as liveData, so a value set on liveData reaches observers of state
     * directly.
     */
    public final LiveData<State> state;

    public SplashScreenViewModel() {
        // Repository created through its default-argument constructor
        repository = new AgreementUrlRepository();
        // state exposes the same live data read-only; only the splash screen's own pieces set
        // liveData.
        state = liveData;
    }

    /**
     * The states the splash screen shows: a message, the agreement dialog, or the progress
     * animation once the agreement is accepted.
     */
    public abstract static class State {
        public State() {
        }

        /**
         * The marker overload only forwards to the no-argument constructor; its argument is always
         * null here.
         */
        public State(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Loading extends State {
            /**
             * Public and final, so a Loading's message is fixed once built. A new message needs a
             * new Loading.
             */
            public final String text;

            public Loading(String text) {
                super((DefaultConstructorMarker) null);
                this.text = text;
            }

            @Override
            public String toString() {
                // The text is printed as it is, so a null text renders as Loading(text=null).
                return "Loading(text=" + this.text + ")";
            }

            /**
             * Equality and hash use only text, so two Loadings with the same text compare equal;
             * a null text makes hashCode throw.
             */
            @Override
            public int hashCode() {
                return this.text.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                // Same reference is equal at once; otherwise both must be Loadings with equal
                // texts, null-safe through areEqual.
                if (this != other) {
                    if (other instanceof SplashScreenViewModel.State.Loading) {
                        SplashScreenViewModel.State.Loading otherLoading = (SplashScreenViewModel.State.Loading) other;
                        if (Intrinsics.areEqual(this.text, otherLoading.text)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        public static final class Agreement extends State {
            /**
             * Agreement and Progress carry no data, so one shared instance each is dispatched and
             * compared by reference.
             */
            public static final Agreement INSTANCE = new Agreement();

            public Agreement() {
                super((DefaultConstructorMarker) null);
            }
        }

        /**
         * Progress does not override equals. Reference comparison therefore holds only when
         * INSTANCE is used, not a newly constructed Progress.
         */
        public static final class Progress extends State {
            public static final Progress INSTANCE = new Progress();

            public Progress() {
                super((DefaultConstructorMarker) null);
            }
        }
    }
}
