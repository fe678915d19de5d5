/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): a game's platform info as the info step loads it.
 */
package tech.sud.mgp.core;

public class GameInfo {
    public long mgId;
    /** 1 native runtime, 5 engine five. */
    public int engine;
    public String bigLoadingPic;
    public String loadingPic;
    public String dynamicConfig;
    public String gamePath;
    public String etCorePath;
}
