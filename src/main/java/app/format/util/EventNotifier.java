package app.format.util;

public final class EventNotifier {
    // Runs the callback; the event value itself carries no data.
    public static final void notifyEvent(Action onEvent, Void unused) {
        // A null onEvent throws NullPointerException. The Void argument can only be null.
        onEvent.run();
    }

    public interface Action {
        void run();
    }
}
