/*
 * Build constants of the app (a release build).
 */
package build;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
