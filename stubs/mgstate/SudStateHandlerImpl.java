/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the game state handler; keeps the dynamic config and authorization JSON the loader hands it.
 */
package mgstate;

public class SudStateHandlerImpl {
    public static final String TAG = "SudFSMMGStateHandlerImpl";

    public String dynamicConfig;
    public String authorizationJson;
}
