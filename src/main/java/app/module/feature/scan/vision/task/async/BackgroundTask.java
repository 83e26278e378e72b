/*
 * Runs a Callable on a shared thread pool as soon as the task is constructed. The outcome goes to
 * listeners on a Handler for the constructing thread's Looper, or for the main Looper when that
 * thread has none. If the callable throws an Exception, error listeners run instead of success
 * listeners; completion listeners are posted afterwards from a finally block. Each listener list
 * has its own lock and is copied before iteration, so registering during a notification is
 * allowed. Because work starts in the constructor, listeners must be added before the handler runs
 * the posted notifications, or they miss them.
 */
package app.module.feature.scan.vision.task.async;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundTask<T> {


    /**
     * A static cached pool shared by every task: threads are created on demand and idle ones are
     * reused.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public final Handler handler;
    // 回调
    public final List<SuccessListener<T>> successListeners = new ArrayList<>();
    public final List<ErrorListener> errorListeners = new ArrayList<>();
    public final List<Action> completeListeners = new ArrayList<>();

    public BackgroundTask(Callable<T> callable) {
        Looper looper = Looper.myLooper();
        // 当前线程没有 Looper 时使用主线程的 Looper
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        handler = new Handler(looper);
        // The callable may start before any listener exists; this works because results reach
        // listeners only through later handler posts.
        executor.submit(() -> execute(callable));
    }

    // 在线程池中执行任务
    public void execute(Callable<T> callable) {

        try {
            T result = callable.call();
            notifySuccess(result);
        } catch (Exception e) {
            // The exception is captured by the lambda, and the lock is held only while copying the
            // list, not while listeners run.
            handler.post(() -> {
                final ArrayList<ErrorListener> listeners;
                synchronized (errorListeners) {
                    listeners = new ArrayList<>(errorListeners);
                }
                for (final ErrorListener listener : listeners) {
                    // Null entries may be added and are skipped.
                    if (listener != null) {
                        listener.onError(e);
                    }
                }
            });
        } finally {
            notifyComplete();
        }
    }

    public final void notifySuccess(T result) {
        handler.post(() -> {
            final ArrayList<SuccessListener<T>> listeners;
            synchronized (successListeners) {
                listeners = new ArrayList<>(successListeners);
            }
            for (final SuccessListener<T> listener : listeners) {
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
        });
    }

    public final void notifyComplete() {
        // Posted in finally after the success or error post, so on the same handler completion
        // always runs after it.
        handler.post(() -> {
            final ArrayList<Action> listeners;
            synchronized (completeListeners) {
                listeners = new ArrayList<>(completeListeners);
            }
            for (final Action listener : listeners) {
                if (listener != null) {
                    listener.run();
                }
            }
        });
    }


    /** Listener registration; call on the constructing thread. */
    public void addSuccessCallback(SuccessListener<T> listener) {
        // On a Looper thread, registering in the same call stack as construction is safe, because
        // posted notifications cannot run until that stack returns.
        synchronized (successListeners) {
            successListeners.add(listener);
        }
    }

    public void addErrorCallback(ErrorListener listener) {
        synchronized (errorListeners) {
            errorListeners.add(listener);
        }
    }

    public void addRunnable(Action listener) {
        synchronized (completeListeners) {
            completeListeners.add(listener);
        }
    }

    /**
     * These marker subtypes add nothing, so an instance of either name can be passed to the
     * matching add method.
     */
    public interface SuccessCallback<T> extends SuccessListener<T> {
    }

    public interface ErrorCallback extends ErrorListener {
    }

    public interface CompleteCallback extends Action {
    }

    public interface ErrorListener {
        void onError(Throwable throwable);
    }

    public interface SuccessListener<T> {
        void onSuccess(T result);
    }

    public interface Action {
        void run();
    }
}
