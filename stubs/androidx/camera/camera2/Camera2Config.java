/* Stand-in for CameraX (not served by the registries reached here): only the configuration the app provides. */
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    private Camera2Config() { }

    /** The configuration that runs CameraX on the Camera2 API. */
    public static CameraXConfig defaultConfig() { return new CameraXConfig.Builder().build(); }
}
