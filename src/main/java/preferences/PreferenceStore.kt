package preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Values of any type kept under a key in the app's shared preferences, written as JSON. [init] must
 * be built before the first read or write.
 */
object PreferenceStore {

    @PublishedApi
    internal lateinit var preferences: SharedPreferences

    @PublishedApi
    internal val gson = Gson()

    class Builder internal constructor(private val context: Context) {
        fun build() {
            preferences = context.applicationContext.getSharedPreferences("PreferenceStore", Context.MODE_PRIVATE)
        }
    }

    fun init(context: Context): Builder = Builder(context)

    fun <T> put(key: String, value: T) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }

    /** The stored value, or [default] when nothing is stored under the key. */
    inline fun <reified T> get(key: String, default: T): T {
        val json = preferences.getString(key, null) ?: return default
        return gson.fromJson<T>(json, object : TypeToken<T>() {}.type) ?: default
    }

    fun delete(key: String) {
        preferences.edit().remove(key).apply()
    }
}
