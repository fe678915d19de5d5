/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): what a loading step reports.
 */
package gameloading;

public interface LoadListener {
    void onStateChanged(LoadStep step);

    void onFailed(LoadStep step, int code, String message);

    void onLog(String message);
}
