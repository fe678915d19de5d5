/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the SDK's resource ids; the stand-in has no resources of its own and names framework ones.
 */
package resources;

public final class LayoutRes {
    /** the test badge layout. */
    public static final int testBadge = android.R.layout.simple_list_item_1;

    private LayoutRes() {
    }
}
