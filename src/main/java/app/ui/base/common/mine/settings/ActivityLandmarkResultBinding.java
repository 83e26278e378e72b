package app.ui.base.common.mine.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.scan.app.ui.mine.ActivityHelper;

import java.util.Map;

import app.net.api.ImageLoaderFactory;
import app.ui.base.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Feedback view model: submits the form and publishes the outcome as a State.
 */
public final class ActivityLandmarkResultBinding extends LoadingDialog {
    public final MutableLiveData<State> actionHolder;
    public final LiveData<State> result;
    public final ImageLoaderFactory repository = new ImageLoaderFactory();

    public ActivityLandmarkResultBinding() {
        Intrinsics.checkNotNullParameter(repository, "repository");
        actionHolder = new MutableLiveData<>();
        // Expose the state read-only.
        result = actionHolder;
    }

    public final void submitFeedback(Map<String, String> params) {
        LoadingDialog.launch(this, (scope, continuation) -> new ActivityHelper(this, params).submit(continuation));
    }

    /**
     * Closed set of submit states; every variant except ResultAction is a stateless singleton
     * compared by identity.
     */
    public static abstract class State {
        public State() {
        }

        public static final class ProcessComplete extends State {
            public static final ProcessComplete INSTANCE = new ProcessComplete();
        }

        public static final class success extends State {
            public static final success INSTANCE = new success();
        }

        public static final class ServerError extends State {
            public static final ServerError INSTANCE = new ServerError();
        }

        public static final class NoNet extends State {
            public static final NoNet INSTANCE = new NoNet();
        }

        public static final class ResultAction extends State {
            public final String message;

            public ResultAction(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                this.message = message;
            }

            /**
             * Two ResultAction states are equal when their messages match, so equal messages compare
             * equal even as separate instances.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ResultAction)) {
                    return false;
                }
                // The message is never null, because the constructor checks it.
                return Intrinsics.areEqual(message, ((ResultAction) obj).message);
            }

            @Override
            public int hashCode() {
                // Hash is taken from the message alone, keeping it consistent with equals.
                return message.hashCode();
            }

            @Override
            public String toString() {
                return "ResultAction(message=" + message + ')';
            }
        }
    }
}
