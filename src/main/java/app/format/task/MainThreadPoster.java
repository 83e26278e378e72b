/*
 * Wraps each posted value in a Payload with a fresh id and publishes it through LiveData on the
 * main thread. It calls setValue directly when already on the main looper and otherwise posts to a
 * Handler bound to that looper. Because every post gets a new id, posting an equal value twice
 * still yields two unequal payloads, so observers can tell repeated events apart.
 */
package app.format.task;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import androidx.lifecycle.MutableLiveData;

public final class MainThreadPoster<T> extends MutableLiveData<MainThreadPoster.Payload<T>> {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicLong idCounter = new AtomicLong();

    // Dispatches on the main thread, posting to it when called from another thread
    public final void post(T value) {
        // incrementAndGet keeps ids unique even when post is called from several threads at once;
        // the first id is 1.
        Payload<T> payload = new Payload<>(idCounter.incrementAndGet(), value);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(payload);
        } else {
            // setValue must run on the main thread, so the lambda carries the already-built
            // payload there; its id reflects call order, while delivery follows the handler queue.
            mainHandler.post(() -> setValue(payload));
        }
    }

    /**
     * Equality covers both id and value, and Objects.equals lets value be null.
     */
    public static final class Payload<T> {
        public final long id;
        public final T value;

        public Payload(long id, T value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Payload)) {
                return false;
            }
            Payload<?> other = (Payload<?>) o;
            if (id != other.id) {
                return false;
            }
            if (!Objects.equals(value, other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For id 1 and a null value the hash is 1 * 31 + 0 = 31.
            int result = Long.hashCode(id) * 31;
            T value = this.value;
            return result + (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            return new StringBuilder("Payload(id=")
                    .append(id).append(", value=").append(value).append(')').toString();
        }
    }
}
