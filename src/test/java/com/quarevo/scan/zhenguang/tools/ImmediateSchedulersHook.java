package com.quarevo.scan.zhenguang.tools;

import rx.Scheduler;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;

/**
 * RxJava 1's own schedulers probe android.os.Build through the system class loader, which fails
 * under Robolectric; the throttled clicks only need the clock, which the immediate scheduler gives.
 */
public class ImmediateSchedulersHook extends RxJavaSchedulersHook {
    static void install() {
        System.setProperty("rxjava.plugin.RxJavaSchedulersHook.implementation", ImmediateSchedulersHook.class.getName());
    }

    @Override
    public Scheduler getComputationScheduler() {
        return Schedulers.immediate();
    }

    @Override
    public Scheduler getIOScheduler() {
        return Schedulers.immediate();
    }

    @Override
    public Scheduler getNewThreadScheduler() {
        return Schedulers.immediate();
    }
}
