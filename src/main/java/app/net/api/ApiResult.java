/*
 * Models a request's outcome as a closed set of three cases. The two failure cases hold no state
 * and are shared through INSTANCE, while Success wraps one value and compares, hashes and prints
 * by it alone.
 */
package app.net.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a request (see ApiCall.execute): the NetworkError or ServerError singleton, or Success carrying data.
 */
public abstract sealed class ApiResult<T> permits ApiResult.NetworkError, ApiResult.ServerError, ApiResult.Success {
    /**
     * Both constructors do nothing; every subclass reaches this one through super(null), so the
     * marker is unused.
     */
    public /* synthetic */ ApiResult(DefaultConstructorMarker marker) {
    }

    public ApiResult() {
    }

    /**
     * Uses the raw ApiResult type, so one INSTANCE can stand for a failed result of any element
     * type.
     */
    public static final class NetworkError extends ApiResult {
        public static final NetworkError INSTANCE = new NetworkError();

        public NetworkError() {
            super(null);
        }
    }

    public static final class ServerError extends ApiResult {
        public static final ServerError INSTANCE = new ServerError();

        public ServerError() {
            super(null);
        }
    }

    public static final class Success<T> extends ApiResult<T> {
        public final T data;

        public Success(T data) {
            super(null);
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Success)) {
                return false;
            }
            Success success = (Success) o;
            // areEqual treats two nulls as equal, so Success(null) equals Success(null).
            if (!Intrinsics.areEqual(this.data, success.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T data = this.data;
            // Null data hashes to 0, which keeps hashCode consistent with the null-safe equals.
            if (data == null) {
                return 0;
            }
            return data.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Success(data=");
            builder.append(this.data);
            builder.append(')');
            return builder.toString();
        }
    }
}
