package Coroutines.Coroutines.common.util

import app.format.util.KvStore

/** The key-value calls the vision repository makes (saved visual-API keys), kept in the app's KvStore. */
object VisionKeyStore {
    /**
     * A null value is handed to KvStore unchanged.
     */
    fun put(key: String, value: String?) = KvStore.putString(key, value)

    fun get(key: String): String? = KvStore.getString(key)
}
