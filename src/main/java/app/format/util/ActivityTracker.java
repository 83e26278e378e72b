/*
 * Provides one shared ActivityTracker, created lazily on the first getInstance call and then
 * returned to every later caller, exposing a Stack of Activity objects as a public field. Creation
 * is guarded by double-checked locking on the Holder object, so concurrent first calls still yield
 * one tracker.
 */
package app.format.util;

import android.app.Activity;

import java.util.Stack;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityTracker {

    /**
     * Volatile so a thread that reads it outside the lock sees a fully built tracker once another
     * thread has published it.
     */
    public static volatile ActivityTracker instance;

    public static final Holder holder = new Holder((DefaultConstructorMarker) null);

    public final Stack<Activity> activities = new Stack<>();

    public static ActivityTracker getInstance() {
        return holder.getInstance();
    }

    public static final class Holder {

        public Holder(DefaultConstructorMarker marker) {
        }

        public final ActivityTracker getInstance() {
            ActivityTracker tracker = ActivityTracker.instance;
            if (tracker == null) {
                synchronized (ActivityTracker.Holder.this) {
                    // Re-read under the lock: a thread that waited here finds the tracker the
                    // first thread created and returns it instead of building a second one.
                    ActivityTracker current = ActivityTracker.instance;
                    if (current == null) {
                        ActivityTracker created = new ActivityTracker((DefaultConstructorMarker) null);
                        ActivityTracker.instance = created;
                        tracker = created;
                    } else {
                        tracker = current;
                    }
                }
            }
            return tracker;
        }
    }

    public ActivityTracker(DefaultConstructorMarker marker) {
    }
}
