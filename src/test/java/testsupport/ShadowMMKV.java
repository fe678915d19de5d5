/*
 * Stands in for MMKV's native store on the test host by keeping one in-memory map per handle.
 * getMMKVWithID gives each id a handle once and creates its map, so later calls with the same id
 * reach the same values. The encode methods write through put. The decode methods read back
 * through get, or their own type check, and fall back to the caller's default. reset empties both
 * maps, so handles are numbered from 1 again.
 */
package testsupport;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * MMKV's native library is built for devices only; on the test host its native calls land here and
 * keep each store in memory (empty again for every test, like a fresh install). The app writes from
 * background threads too (a config saved while the main thread sets a flag), so the maps are concurrent.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
    private static final Map<String, Long> handles = new ConcurrentHashMap<>();
    private static final Map<Long, Map<String, Object>> stores = new ConcurrentHashMap<>();

    @Resetter
    public static void reset() {
        handles.clear();
        stores.clear();
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader,
                                         MMKVLogLevel level, boolean wantLogReDirecting) {
        // The root directory is set on MMKV's static field and handed back; nothing else is
        // loaded.
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static synchronized long getMMKVWithID(String id, int mode, String cryptKey, String rootPath, long capacity) {
        Long handle = handles.get(id);
        if (handle == null) {
            // Handles count up from the number of ids already seen, so the first id gets 1 and the
            // second 2. The method is synchronized, so two threads cannot take the same number.
            handle = (long) handles.size() + 1;
            handles.put(id, handle);
            stores.put(handle, new ConcurrentHashMap<>());
        }
        return handle;
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) { return true; }

    private static boolean put(long handle, String key, Object value) {
        // A null key writes nothing and reports false. A null value removes the key instead, so a
        // later decode returns the default.
        if (key == null) return false;
        if (value == null) stores.get(handle).remove(key); else stores.get(handle).put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T def) {
        Object value = key == null ? null : stores.get(handle).get(key);
        // A stored value whose type differs from the default's boxed type reads as the default.
        // For example, an int stored under a key and read with decodeLong gives def, since an
        // Integer is not a Long.
        return value == null || !def.getClass().isInstance(value) ? def : (T) value;
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) { return put(handle, key, value); }

    @Implementation
    protected String decodeString(long handle, String key, String def) {
        // This read does not go through get, whose check calls def.getClass() once a value is
        // stored. Here a null default is simply returned whenever no String is stored.
        Object value = key == null ? null : stores.get(handle).get(key);
        return value instanceof String ? (String) value : def;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) { return put(handle, key, value); }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean def) { return get(handle, key, def); }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) { return put(handle, key, value); }

    @Implementation
    protected int decodeInt(long handle, String key, int def) { return get(handle, key, def); }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) { return put(handle, key, value); }

    @Implementation
    protected long decodeLong(long handle, String key, long def) { return get(handle, key, def); }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) { return put(handle, key, value); }

    @Implementation
    protected float decodeFloat(long handle, String key, float def) { return get(handle, key, def); }

    @Implementation
    protected void removeValueForKey(long handle, String key) { if (key != null) stores.get(handle).remove(key); }
}
