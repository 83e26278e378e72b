package app.common.mvvm.base.util

import app.format.util.PrefsUtils
import java.util.UUID

/**
 * Holder of this install's device id, kept like blankj's DeviceUtils keeps its UDID: in the
 * SharedPreferences file "Utils" under "KEY_UDID".
 */
object DeviceIdStore {
    /**
     * Volatile so that an id set by createUdid on one thread is seen by readers on others.
     */
    @Volatile
    @JvmField
    var udid: String? = null

    /** Makes a new id (prefix + a random UUID without dashes), stores it and returns it. */
    fun createUdid(prefix: String): String {
        // For example, prefix "a" gives "a" followed by 32 hex digits: the UUID with its four
        // dashes removed.
        val id = prefix + UUID.randomUUID().toString().replace("-", "")
        PrefsUtils.getInstance("Utils").prefs.edit().putString("KEY_UDID", id).apply()
        udid = id
        return id
    }
}
