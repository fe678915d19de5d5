/* Stand-in for CameraX (not served by the registries reached here): only the configuration the app provides. */
package androidx.camera.core;

public final class CameraXConfig {
    private final int minimumLoggingLevel;

    private CameraXConfig(int minimumLoggingLevel) { this.minimumLoggingLevel = minimumLoggingLevel; }

    public int getMinimumLoggingLevel() { return minimumLoggingLevel; }

    /** Implemented by the Application (or a provider class) to configure CameraX. */
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }

    public static final class Builder {
        private int minimumLoggingLevel = android.util.Log.DEBUG;

        public static Builder fromConfig(CameraXConfig config) {
            Builder b = new Builder();
            b.minimumLoggingLevel = config.minimumLoggingLevel;
            return b;
        }

        public Builder setMinimumLoggingLevel(int level) { minimumLoggingLevel = level; return this; }

        public CameraXConfig build() { return new CameraXConfig(minimumLoggingLevel); }
    }
}
