/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the SDK environment (2 = test, which shows a test badge) and its language.
 */
package sdkconfig;

public final class TestBadgeConfig {
    public static int environment = 0;
    public static String language = null;

    private TestBadgeConfig() {
    }
}
