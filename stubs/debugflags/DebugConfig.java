/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): whether the SDK runs in debug mode (FPS and JS console).
 */
package debugflags;

public final class DebugConfig {
    public static boolean enabled = false;

    private DebugConfig() {
    }
}
