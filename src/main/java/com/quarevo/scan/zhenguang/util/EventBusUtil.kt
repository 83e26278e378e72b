package com.quarevo.scan.zhenguang.util

import androidx.lifecycle.MutableLiveData

/**
 * The app's event bus: a screen posts a value under a key ("isrefresh": the stored documents
 * changed) and it is delivered on the main thread to whatever observes that key.
 */
object EventBusUtil {
    private val channels = HashMap<String, MutableLiveData<Any>>()

    @JvmStatic
    @Synchronized
    fun post(key: String, value: Any) = channels.getOrPut(key) { MutableLiveData() }.postValue(value)

    /** The same post, as the document and vision savers call it. */
    fun put(key: String, value: Any) = post(key, value)

    fun sendFlag(key: String, value: Any) = post(key, value)
}
