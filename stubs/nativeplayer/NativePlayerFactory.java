/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the native player class loaded from the runtime's dex, once.
 */
package nativeplayer;

public final class NativePlayerFactory {
    public static Class<?> playerClass;

    private NativePlayerFactory() {
    }
}
