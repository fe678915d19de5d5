package testsupport;

import io.agora.rtc2.RtcEngineConfig;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Agora's native engine is built for devices only; on the test host its library "loads" here and the
 * engine object is made with a handle of its own, so the SDK's Java side runs and each native call
 * answers 0 (done, no media flows).
 */
@Implements(className = "io.agora.rtc2.internal.RtcEngineImpl", isInAndroidSdk = false)
public class ShadowAgoraRtcEngine {

    /** Each test starts with no engine, as a fresh process does. */
    @Resetter
    public static void reset() {
        ReflectionHelpers.setStaticField(io.agora.rtc2.RtcEngine.class, "mInstance", null);
        mixing = null;
    }

    /** The file the engine mixes into the channel now: set by startAudioMixing, cleared by stopAudioMixing. */
    public static String mixing;

    @Implementation
    protected int nativeStartAudioMixing(long handle, String path, boolean loopback, int cycle, int startPos) {
        mixing = path;
        return 0;
    }

    @Implementation
    protected int nativeStopAudioMixing(long handle) {
        mixing = null;
        return 0;
    }

    @Implementation
    protected static boolean initializeNativeLibs() {
        return true;
    }

    @Implementation
    protected static boolean initializeNativeLibs(String path) {
        return true;
    }

    @Implementation
    protected static boolean safeLoadLibrary(String path, String name) {
        return true;
    }

    @Implementation
    protected Object nativeObjectInit(RtcEngineConfig config) {
        return ReflectionHelpers.callConstructor(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "io.agora.rtc2.internal.RtcEngineImpl$InitResult"),
                ClassParameter.from(int.class, 0), ClassParameter.from(long.class, 1L));
    }

    /** The engine's version, which the join logs (a native String would answer null here). */
    @Implementation
    protected static String nativeGetSdkVersion() {
        return "shadow";
    }
}
