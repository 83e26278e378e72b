package app.net.api;

import app.api.api.api.StringBuilders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result states for a request: a Loading or OnConfirmListener singleton, or Success carrying data.
 */
public abstract class Action<T> {
    public /* synthetic */ Action(DefaultConstructorMarker marker) {
    }

    public Action() {
    }

    /**
     * Stateless, so the shared INSTANCE can be used and compared by reference.
     */
    public static final class Loading extends Action {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class OnConfirmListener extends Action {
        public static final OnConfirmListener INSTANCE = new OnConfirmListener();

        public OnConfirmListener() {
            super(null);
        }
    }

    public static final class Success<T> extends Action<T> {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        /**
         * Equality and hash depend only on data, so two Success values holding equal data are
         * interchangeable; null data hashes to 0 and equals another null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Success)) {
                return false;
            }
            Success success = (Success) o;
            if (!Intrinsics.areEqual(this.data, success.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T data = this.data;
            if (data == null) {
                return 0;
            }
            return data.hashCode();
        }

        @Override
        public String toString() {
            // Renders as "Success(data=...)", for example Success(data=42).
            StringBuilder builder = StringBuilders.newBuilder("Success(data=");
            builder.append(this.data);
            builder.append(')');
            return builder.toString();
        }
    }
}
