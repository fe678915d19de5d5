/*
 * The app's key-value settings, kept in the login-scoped primary store of StorageManager (the
 * store the launcher reads the saved login from). Every value has a form with a Context and one
 * without; the context is not needed and is only accepted. Writes go straight to the store, so
 * apply, commit and flush have nothing left to do.
 */
package com.daltavia.utils

import android.content.Context
import com.daltavia.feature.moment.common.bean.MomentConfigEntity
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.model.config.ConfigurationModel
import json.JsonUtils
import storage.StorageManager

object PreferenceUtils {
    private val store get() = StorageManager.primaryStore

    @JvmStatic
    fun getString(key: String): String? = getString(null, key, null)

    @JvmStatic
    fun getString(context: Context?, key: String): String? = getString(context, key, null)

    @JvmStatic
    fun getString(context: Context?, key: String, default: String?): String? {
        val value = store.getString(key, "")
        return if (value.isEmpty() && !contains(key)) default else value
    }

    @JvmStatic
    fun getStringValue(context: Context?, key: String): String? = getString(context, key, null)

    /** The moments configuration the launcher saved as JSON under "moment_config", or null. */
    @JvmStatic
    fun getMomentConfigEntity(context: Context?): MomentConfigEntity? =
        getString(context, "moment_config")?.let { JsonUtils.fromJson(it, MomentConfigEntity::class.java) }

    @JvmStatic
    fun getMomentConfig(context: Context?): MomentConfigEntity? = getMomentConfigEntity(context)

    @JvmStatic
    fun putString(key: String, value: String?) = store.putString(key, value)

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun saveString(key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun saveString(context: Context?, key: String, value: String?) = putString(key, value)

    /** saveScene under the name the video list's recommend card calls it by. */
    @JvmStatic
    fun saveString(context: Context?, key: String, sceneId: String?, source: Any?) = saveScene(context, key, sceneId, source)

    @JvmStatic
    fun getBoolean(key: String): Boolean = store.getBoolean(key, false)

    @JvmStatic
    fun getBoolean(context: Context?, key: String): Boolean = store.getBoolean(key, false)

    @JvmStatic
    fun getBoolean(context: Context?, key: String, default: Boolean): Boolean = store.getBoolean(key, default)

    @JvmStatic
    fun getBooleanOrDefault(context: Context?, key: String, default: Boolean): Boolean = store.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = store.putBoolean(key, value)

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) = store.putBoolean(key, value)

    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) = store.putBoolean(key, value)

    @JvmStatic
    fun saveBoolean(context: Context?, key: String, value: Boolean) = store.putBoolean(key, value)

    @JvmStatic
    fun setBoolean(context: Context?, key: String, value: Boolean) = store.putBoolean(key, value)

    @JvmStatic
    fun getInt(key: String): Int = store.getInt(key, 0)

    @JvmStatic
    fun getInt(context: Context?, key: String): Int = store.getInt(key, 0)

    @JvmStatic
    fun getInt(context: Context?, key: String, default: Int): Int = store.getInt(key, default)

    @JvmStatic
    fun putInt(key: String, value: Int) = store.putInt(key, value)

    @JvmStatic
    fun putInt(context: Context?, key: String, value: Int) = store.putInt(key, value)

    @JvmStatic
    fun setInt(context: Context?, key: String, value: Int) = store.putInt(key, value)

    @JvmStatic
    fun getLong(key: String): Long = store.getLong(key, 0L)

    @JvmStatic
    fun getLong(context: Context?, key: String): Long = store.getLong(key, 0L)

    @JvmStatic
    fun getLong(context: Context?, key: String, default: Long): Long = store.getLong(key, default)

    @JvmStatic
    fun putLong(key: String, value: Long) = store.putLong(key, value)

    @JvmStatic
    fun putLong(context: Context?, key: String, value: Long) = store.putLong(key, value)

    @JvmStatic
    fun setLong(context: Context?, key: String, value: Long) = store.putLong(key, value)

    /** Stores a String, Boolean, Int, Long or Float under its own type; null removes the key. */
    @JvmStatic
    fun save(context: Context?, key: String, value: Any?) = put(context, key, value)

    @JvmStatic
    fun put(context: Context?, key: String, value: Any?) {
        when (value) {
            null -> store.remove(key)
            is String -> store.putString(key, value)
            is Boolean -> store.putBoolean(key, value)
            is Int -> store.putInt(key, value)
            is Long -> store.putLong(key, value)
            is Float -> store.putFloat(key, value)
            else -> store.putString(key, value.toString())
        }
    }

    /**
     * Records under [key] (a JSON object of scene id to source) that the room [sceneId] was
     * entered from [source], so the apply-mic report can name where the user came from.
     */
    @JvmStatic
    fun saveScene(context: Context?, key: String, sceneId: String?, source: Any?) {
        if (sceneId.isNullOrEmpty()) return
        val map = try { org.json.JSONObject(store.getString(key, "").ifEmpty { "{}" }) } catch (e: org.json.JSONException) { org.json.JSONObject() }
        if (source == null) map.remove(sceneId) else map.put(sceneId, source.toString())
        store.putString(key, map.toString())
    }

    /** The scene map saveScene keeps under [key] (scene id to source); null when none is stored. */
    @JvmStatic
    fun getHashMap(context: Context?, key: String): HashMap<String, Any?>? {
        val json = store.getString(key, "").ifEmpty { return null }
        return try {
            val map = org.json.JSONObject(json)
            map.keys().asSequence().associateWithTo(HashMap<String, Any?>()) { map.opt(it) }
        } catch (e: org.json.JSONException) {
            null
        }
    }

    /** True when the key holds a value (a written empty string counts). */
    @JvmStatic
    fun contains(key: String): Boolean {
        val marker = "\u0000"
        return store.getString(key, marker) != marker
    }

    @JvmStatic
    fun apply() {}

    @JvmStatic
    fun commit() {}

    @JvmStatic
    fun flush() {}

    /** The base configuration: the one loaded this run, else the copy stored under "configuration". */
    @JvmStatic
    fun getConfig(context: Context?): ConfigurationModel? =
        ConfigHolder.getConfiguration()
            ?: getString(context, "configuration")?.let { JsonUtils.fromJson(it, ConfigurationModel::class.java) }

    /** The remote v3 configuration loaded this run (null before it loads). */
    @JvmStatic
    fun getV3Configuration(context: Context?): V3Configuration? = ConfigHolder.getV3Configuration()

    /** The screen width in pixels that MainPresenter stores at start ("screen_width"); 0 before. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = store.getInt("screen_width", 0)

    /** The v3 module switches loaded this run (defaults before they load). */
    /** The local songs the music dialog last found, stored as JSON under "local_music"; null when none. */
    inline fun <reified T> getLocalMusicList(context: Context?): ArrayList<T>? =
        json.JsonUtils.fromJson(getString(context, "local_music"),
            com.google.gson.reflect.TypeToken.getParameterized(ArrayList::class.java, T::class.java).type)

    @JvmStatic
    fun getV3ModuleConfig(context: Context?): V3ModuleConfig = ConfigHolder.getV3ModuleConfig()

    /** The v3 module switches, as the recommend cards read them (their home info A/B groups). */
    @JvmStatic
    fun getRecommendConfig(context: Context?): V3ModuleConfig = getV3ModuleConfig(context)

    @JvmStatic
    fun getIntOrZero(context: Context?, key: String): Int = getInt(context, key, 0)

    /** The screen height in pixels that MainPresenter stored at start (0 before). */
    @JvmStatic
    fun getScreenHeight(context: Context?): Int = getInt(context, "screen_height")

    /** The room the member was entering when the app had to ask for permissions ("last_room", JSON). */
    @JvmStatic
    fun getLastRoom(context: Context?): com.daltavia.ui.live.audio.seven.bean.Room? =
        getString(context, "last_room")?.takeIf { it.isNotEmpty() }
            ?.let { JsonUtils.fromJson(it, com.daltavia.ui.live.audio.seven.bean.Room::class.java) }

    /** The member's last known location ("last_location", JSON), null when none was stored. */
    @JvmStatic
    fun getLastLocation(context: Context?): com.obrovan.base.location.model.LocationModel? =
        getString(context, "last_location")?.takeIf { it.isNotEmpty() }
            ?.let { JsonUtils.fromJson(it, com.obrovan.base.location.model.LocationModel::class.java) }

    @JvmStatic
    fun putLastLocation(location: com.obrovan.base.location.model.LocationModel?) =
        putString("last_location", location?.let { JsonUtils.toJson(it) } ?: "")

    /** Stores (or, with null, clears) the room read back by getLastRoom. */
    @JvmStatic
    fun putLastRoom(room: com.daltavia.ui.live.audio.seven.bean.Room?) =
        putString("last_room", room?.let { JsonUtils.toJson(it) } ?: "")

    /** The server's module switches (ConfigHolder). */
    @JvmStatic
    fun getModuleConfig(context: Context?): com.daltavia.model.config.ModuleConfiguration? = ConfigHolder.getModuleConfig()

    /** The v3 configuration, under the name the VIP entry points read it by. */
    @JvmStatic
    fun getV3Config(context: Context?): V3Configuration? = ConfigHolder.getV3Configuration()

    /** The flavour's home-page display settings that the member cards follow (card style and the like). */
    @JvmStatic
    fun getItemConfig(context: Context?): Map<String, Any>? = VestAppUtils.getFlavorConfig()?.home_page

    /** The moment draft kept for the publish screen, or null when none is saved. */
    @JvmStatic
    fun getMomentSave(context: Context?): String? = getString(context, "moment_save", null)?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun getModuleConfiguration(context: Context?): com.daltavia.model.config.ModuleConfiguration = ConfigHolder.getModuleConfig()

    /** The base configuration (getConfig), under the name the me screens read it by. */
    @JvmStatic
    fun getConfiguration(context: Context?): ConfigurationModel? = getConfig(context)

    /** The same, under the name the me tab's presenter reads it by. */
    @JvmStatic
    fun getConfigurationModel(context: Context?): ConfigurationModel? = getConfig(context)

    /**
     * True once per day for key: the first call on a new day (or ever) stores today's date under
     * key and returns true; later calls the same day return false.
     */
    @JvmStatic
    fun isDayChanged(context: Context?, key: String): Boolean {
        val today = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date())
        if (getString(context, key) == today) return false
        putString(context, key, today)
        return true
    }
}
