/*
 * Tags every outgoing OkHttp request with two fixed source headers and a channel header, then
 * passes the rebuilt request down the chain. On each call the channel is read from the app's
 * UMENG_CHANNEL meta-data through the context held by BaseApp, with the analytics SDK's channel as
 * the fallback.
 */
package app.net.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.quarevo.scan.zhenguang.base.BaseApp;
import com.umeng.analytics.AnalyticsConfig;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ChannelInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        Headers.Builder headersBuilder = request.headers().newBuilder();
        headersBuilder.add("reqAppSource", "zgsm");
        headersBuilder.add("appSource", "zgsm");
        BaseApp.Companion companion = BaseApp.Companion;
        Context app = companion.getContext();
        // Channel comes from the UMENG_CHANNEL meta-data, falling back to the analytics SDK's channel
        String channelName = "";
        String channel = "";
        try {
            // Flag 128 is GET_META_DATA; without it metaData stays null and the fallback runs.
            ApplicationInfo applicationInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), 128);
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null) {
                // toString lets a non-string meta-data value, such as a number, still serve as the
                // channel.
                Object metaValue = bundle.get("UMENG_CHANNEL");
                if (metaValue != null) {
                    channel = metaValue.toString();
                }
            }
            if (channel == null) {
                channel = "";
            }
            // For example, with no UMENG_CHANNEL entry the channel stays "", so the analytics
            // channel is used, and if that is null the header is sent empty.
            if (channel.isEmpty()) {
                String analyticsChannel = AnalyticsConfig.getChannel(app);
                if (analyticsChannel != null) {
                    channel = analyticsChannel;
                }
                channelName = channel;
            } else {
                channelName = channel;
            }
        } catch (Exception e) {
            // A failed lookup takes the same analytics fallback rather than failing the request.
            e.printStackTrace();
            String analyticsChannel = AnalyticsConfig.getChannel(app);
            if (analyticsChannel != null) {
                channel = analyticsChannel;
            }
            channelName = channel;
        }
        // add appends rather than replaces, so any channel header already on the request is kept
        // alongside this one.
        headersBuilder.add("channel", channelName);
        if (url != null) {
            Request newRequest = request.newBuilder().headers(headersBuilder.build()).build();
            return chain.proceed(newRequest);
        }
        throw new IllegalStateException("url == null".toString());
    }
}
