package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one key-value store over SharedPreferences ("settings"). Callers reach the shared
 * instance through getInstance(), instance(), instance, store() or getStore(); the short names
 * (Q, d0, T, e0, V, f0, k0) are the forms some callers use for the same reads and writes.
 */
class AppPreferences private constructor(context: Context) {

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** Same store as [prefs]. */
    @JvmField
    val c: SharedPreferences = prefs

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun saveBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    /** Value-first form some callers use. */
    fun putInt(value: Int, key: String) = putInt(key, value)

    fun setInt(key: String, value: Int) = putInt(key, value)

    fun saveInt(key: String, value: Int) = putInt(key, value)

    fun getString(key: String): String? = prefs.getString(key, null)

    /** Non-null when the default is non-null. */
    @Suppress("UNCHECKED_CAST")
    fun <T : String?> getString(key: String, default: T): T = (prefs.getString(key, default) ?: default) as T

    /** The stored text, or "" when none. */
    fun readString(key: String): String = getString(key, "")

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /** Doubles are kept as their raw long bits, or as text (the last location's coordinates are saved so). */
    fun getDouble(key: String, default: Double = 0.0): Double = when (val stored = prefs.all[key]) {
        null -> default
        is String -> stored.toDoubleOrNull() ?: default
        else -> java.lang.Double.longBitsToDouble(prefs.getLong(key, 0L))
    }

    fun putDouble(key: String, value: Double) =
        prefs.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).apply()

    /** Reads a value of the default's type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is Boolean -> getBoolean(key, default)
        is Int -> getInt(key, default)
        is Long -> getLong(key, default)
        is Double -> getDouble(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> getString(key, default as String?)
    } as T

    /** Writes a value by its type. */
    fun <T> set(key: String, value: T) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is Float -> prefs.edit().putFloat(key, value).apply()
            else -> putString(key, value as String?)
        }
    }

    fun Q(key: String, default: Boolean): Boolean = getBoolean(key, default)

    fun d0(key: String, value: Boolean) = putBoolean(key, value)

    fun T(key: String, default: Int): Int = getInt(key, default)

    fun e0(value: Int, key: String) = putInt(key, value)

    fun V(key: String, default: String?): String? = getString(key, default)

    fun f0(key: String, value: String?) = putString(key, value)

    fun k0(key: String, value: String?) = putString(key, value)

    companion object {
        @Volatile
        private var shared: AppPreferences? = null

        /** The application context, when set before the first use. */
        @JvmStatic
        var appContext: Context? = null

        @JvmStatic
        fun init(context: Context) {
            appContext = context.applicationContext ?: context
        }

        @JvmStatic
        fun getInstance(): AppPreferences = shared ?: synchronized(this) {
            shared ?: AppPreferences(appContext ?: currentApplication()).also { shared = it }
        }

        @JvmStatic
        fun instance(): AppPreferences = getInstance()

        val instance: AppPreferences
            @JvmName("sharedInstance") get() = getInstance()

        @JvmStatic
        fun store(): AppPreferences = getInstance()

        @JvmStatic
        fun getStore(): AppPreferences = getInstance()

        /** The running Application, for callers that reach the store before init. */
        private fun currentApplication(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
