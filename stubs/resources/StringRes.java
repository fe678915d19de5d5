/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the SDK's resource ids; the stand-in has no resources of its own and names framework ones.
 */
package resources;

public final class StringRes {
    /** the "loading finished" message. */
    public static final int loadingFinished = android.R.string.ok;

    private StringRes() {
    }
}
