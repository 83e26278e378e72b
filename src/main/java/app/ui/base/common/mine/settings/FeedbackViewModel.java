/*
 * Submits feedback form parameters on a coroutine tied to this view model's scope and exposes an
 * Action event stream for the UI to observe through getResult. The FeedbackSubmitCoroutine is
 * handed this view model and the parameters. Most Action cases are stateless singletons, while
 * Toast carries a message and compares by value.
 */
package app.ui.base.common.mine.settings;

import androidx.lifecycle.LiveData;

import app.ui.base.common.livedata.EventLiveData;

import com.example.scan.app.ui.mine.FeedbackSubmitCoroutine;

import java.util.Map;

import app.net.api.FeedbackApiRepository;
import app.ui.base.ScopedViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackViewModel extends ScopedViewModel {
    /**
     * Writable side of the stream. liveData below is the same object typed as LiveData, so outside
     * code sees only the read-only type.
     */
    public final EventLiveData<Action> actionHolder;
    public final LiveData<EventLiveData.Event<Action>> liveData;
    /**
     * Built with the default API client; submitFeedback posts through it.
     */
    public final FeedbackApiRepository repository = new FeedbackApiRepository();

    public FeedbackViewModel() {
        Intrinsics.checkNotNullParameter(repository, "repository");
        actionHolder = new EventLiveData<>();
        // Expose the event stream read-only.
        liveData = actionHolder;
    }

    public final LiveData<EventLiveData.Event<Action>> getResult() {
        return liveData;
    }

    /**
     * Returns at once. The submission runs inside the coroutine launched in this view model's
     * scope, and params are passed through unchanged.
     */
    public final void submitFeedback(Map<String, String> params) {
        ScopedViewModel.launch(this, (scope, continuation) -> new FeedbackSubmitCoroutine(this, params).submit(continuation));
    }

    /**
     * Fixed set of outcomes the UI reacts to. The cases without fields are shared INSTANCE
     * singletons, so observers can compare them by identity.
     */
    public static abstract class Action {
        public Action() {
        }

        public static final class Confirm extends Action {
            public static final Confirm INSTANCE = new Confirm();
        }

        public static final class Dismiss extends Action {
            public static final Dismiss INSTANCE = new Dismiss();
        }

        public static final class Failure extends Action {
            public static final Failure INSTANCE = new Failure();
        }

        public static final class NetworkFailure extends Action {
            public static final NetworkFailure INSTANCE = new NetworkFailure();
        }

        public static final class Toast extends Action {
            public final String message;

            public Toast(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                this.message = message;
            }

            /**
             * Compares by message text, so two Toasts with the same message are equal. hashCode
             * uses the same field, and the constructor's null check keeps it from failing.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Toast)) {
                    return false;
                }
                return Intrinsics.areEqual(message, ((Toast) obj).message);
            }

            @Override
            public int hashCode() {
                return message.hashCode();
            }

            @Override
            public String toString() {
                return "Toast(message=" + message + ')';
            }
        }
    }
}
