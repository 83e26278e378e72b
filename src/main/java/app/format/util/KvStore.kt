package app.format.util

/**
 * The app's key-value store (cached agreement addresses, dialog flags), kept in the
 * SharedPreferences file "kv_store" through PrefsUtils.
 */
object KvStore {
    /**
     * A getter, so every access looks the file up again through PrefsUtils instead of holding it.
     */
    private val prefs get() = PrefsUtils.getInstance("kv_store").prefs

    /**
     * apply() writes to disk in the background. Reads in this process see the new value at once.
     */
    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun getString(key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)
}
