package com.quarevo.scan.zhenguang.shell;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.format.util.ActivityTracker;
import app.format.util.PrefsUtils;

/** Helpers for the shell tests: fresh stores per test, and waiting for network replies. */
final class ShellTestSupport {
    private ShellTestSupport() {
    }

    /** Drops the stores cached by an earlier test's application. */
    static void freshData() {
        // These caches are static and outlive the application Robolectric builds for each test.
        PrefsUtils.cache.clear();
        ActivityTracker.getInstance().activities.clear();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s. It returns without failing when time runs out,
        // so callers assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Runs whatever the reply posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
