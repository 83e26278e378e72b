// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common): the served class fails bytecode
// verification under Robolectric's instrumentation, so the one call the app makes (onEvent) is here;
// it records the event ids locally and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    public static final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * The context is ignored here.
     */
    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
