/*
 * Sets up key-value storage for two scopes and exposes each as a replaceable editor. initialize2
 * keeps a weak reference to the context, reads the configured mode, and then uses either
 * MMKV-backed or native-backed stores. Until initialization runs, both editors are
 * "default"-scoped placeholders with no backing store. contextRef is lateinit, so reading it
 * before initialize2 throws.
 */
package storage

import Vb.StorageSettings
import Wb.StoreMode
import Wb.StoreScopes
import Yb.KeyValueEditor
import Yb.MmkvStore
import Yb.NativeStore
import Yb.ScopedStore
import android.content.Context
import com.tencent.mmkv.MMKV
import filecache.CacheHolder
import pa.Logger2
import q7.LogUtil
import storageconfig.StorageConfig
import java.lang.ref.WeakReference

/**
 * Central storage coordinator.
 *
 * Initializes the storage backend selected by the configuration and provides
 * two [KeyValueEditor] instances:
 * - primary-store: bound to the primary scope of [StoreScopes]
 * - secondary-store: bound to the secondary scope of [StoreScopes]
 */
object StorageManager {

    @JvmField
    val TAG = javaClass.simpleName

    /**
     * Held weakly so this singleton does not keep the context alive, which means get() can return
     * null once the context is collected.
     */
    lateinit var contextRef: WeakReference<Context>

    /**
     * The private setter means only this object can swap the editor, which happens only during
     * initialization.
     */
    @get:JvmName("primaryStoreValue")
    var primaryStore: KeyValueEditor = ScopedStore("default", null)
        private set

    @get:JvmName("secondaryStoreValue")
    var secondaryStore: KeyValueEditor = ScopedStore("default", null)
        private set

    // The call forms that callers use for the two stores.
    @JvmStatic
    fun getPrimaryStore(): KeyValueEditor = primaryStore

    @JvmStatic
    fun getSecondaryStore(): KeyValueEditor = secondaryStore

    /** The primary store, in the call form the chat's greeting features use. */
    @JvmStatic
    fun getInstance(): KeyValueEditor = primaryStore

    /** The member's own store (the primary one), in the call form the me screens use. */
    @JvmStatic
    fun getUserStore(): KeyValueEditor = primaryStore

    /** The app-wide store (the secondary one), in the call form the me screens use. */
    @JvmStatic
    fun getGlobalStore(): KeyValueEditor = secondaryStore

    /** The secondary store, in the call form the ad-conversion start uses. */
    @JvmStatic
    fun secondaryStore(): KeyValueEditor = secondaryStore

    @JvmStatic
    fun getSecondaryStorage(): KeyValueEditor = secondaryStore

    /**
     * Applies the storage settings built by [block] (backend type and store ids), then sets up the
     * file cache with those ids, which opens the stores for them.
     */
    @JvmStatic
    fun initialize(context: Context, block: StorageConfig.() -> Unit) {
        val config = StorageConfig().apply(block)
        StorageSettings.update(config)
        CacheHolder.configure(context) { factories = config.ids }
    }

    /**
     * Initialize the storage layer with the provided [context], using MMKV or
     * native stores depending on the configured mode.
     */
    @JvmStatic
    fun initialize2(context: Context, scopes: StoreScopes) {
        Logger2.debug(TAG, "initialize()")
        contextRef = WeakReference(context)

        Logger2.info(TAG, "initialize :: mode = ${StorageSettings.config().mode()}")
        // Every mode other than MMKV falls through to native stores.
        when (StorageSettings.config().mode()) {
            StoreMode.MMKV -> initializeMmkv2(context, scopes)
            else -> initializeNative2(scopes)
        }
    }

    /**
     * Initialize the MMKV-backed stores for each scope.
     */
    fun initializeMmkv2(context: Context, scopes: StoreScopes) {
        Logger2.debug(TAG, "initializeMmkv()")
        // This runs before the MmkvStore constructors below, so MMKV is set up before any store is
        // created.
        initMmkv(context)

        primaryStore    = ScopedStore(scopes.primaryScope(), MmkvStore(scopes.primaryScope()))
        secondaryStore  = ScopedStore(scopes.secondaryScope(), MmkvStore(scopes.secondaryScope()))
    }

    /**
     * Initialize the native-backed stores for each scope.
     */
    fun initializeNative2(scopes: StoreScopes) {
        Logger2.debug(TAG, "initializeNative()")

        primaryStore    = ScopedStore(scopes.primaryScope(), NativeStore(scopes.primaryScope()))
        secondaryStore  = ScopedStore(scopes.secondaryScope(), NativeStore(scopes.secondaryScope()))
    }

    /**
     * Initialize MMKV with a dedicated root directory under the app's files dir,
     * loading its native libraries through [LogUtil].
     */
    fun initMmkv(context: Context) {
        Logger2.debug(TAG, "mmkvInit()")
        val root = "${context.filesDir.absolutePath}/mmkv"
        Logger2.debug(TAG, "mmkvInit :: root = $root")

        // MMKV calls this lambda for each native library it needs, so LogUtil does the loading
        // with this context.
        MMKV.initialize(root) { libraryName ->
            LogUtil.loadLibrary(context, libraryName)
        }
    }
}
