/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the loading steps of a game.
 */
package gameloading;

public enum LoadStep {
    GetMGInfo, LoadResource, LoadPackage
}
