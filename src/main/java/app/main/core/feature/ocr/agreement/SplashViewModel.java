package app.main.core.feature.ocr.agreement;

import androidx.lifecycle.LiveData;

import Coroutines.ValueDispatcher.ValueDispatcher;
import app.main.core.feature.base.LoadingDialog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SplashViewModel extends LoadingDialog {
    public final AgreementRepository repository;
    public final ValueDispatcher<Action> mutableAction = new ValueDispatcher<>();
    public final LiveData<Action> action;

    public SplashViewModel() {
        // Repository created through its default-argument constructor
        repository = new AgreementRepository(null, 1);
        // action exposes the same dispatcher as read-only LiveData; only this class should
        // dispatch through mutableAction.
        action = mutableAction;
    }

    /**
     * Actions are the one-off events the splash screen reacts to: a message, a loading state, or
     * agreement confirmed.
     */
    public abstract static class Action {
        public Action() {
        }

        /**
         * The marker overload only forwards to the no-argument constructor; its argument is always
         * null here.
         */
        public Action(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Toast extends Action {
            public final String message;

            public Toast(String message) {
                super((DefaultConstructorMarker) null);
                this.message = message;
            }

            @Override
            public String toString() {
                return "Toast(message=" + this.message + ")";
            }

            /**
             * Equality and hash use only message, so two Toasts with the same text compare equal;
             * a null message makes hashCode throw.
             */
            @Override
            public int hashCode() {
                return this.message.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                // Same reference is equal at once; otherwise both must be Toasts with equal
                // messages, null-safe through areEqual.
                if (this != other) {
                    if (other instanceof SplashViewModel.Action.Toast) {
                        SplashViewModel.Action.Toast toast = (SplashViewModel.Action.Toast) other;
                        if (Intrinsics.areEqual(this.message, toast.message)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        public static final class Loading extends Action {
            /**
             * Loading and Confirmed carry no data, so one shared instance each is dispatched and
             * compared by reference.
             */
            public static final Loading INSTANCE = new Loading();

            public Loading() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class Confirmed extends Action {
            public static final Confirmed INSTANCE = new Confirmed();

            public Confirmed() {
                super((DefaultConstructorMarker) null);
            }
        }
    }
}
