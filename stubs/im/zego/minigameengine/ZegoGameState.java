/* Stand-in for ZEGO's mini-game engine (not served): ZegoGameState. */
package im.zego.minigameengine;

public enum ZegoGameState { ZegoGameIdle, ZegoGamePlaying, ZegoGameStopping, ZegoGameOver }
