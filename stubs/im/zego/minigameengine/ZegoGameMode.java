/* Stand-in for ZEGO's mini-game engine (not served): ZegoGameMode. */
package im.zego.minigameengine;

public enum ZegoGameMode { ZegoGameModeHostsGame, ZegoGameModeMatchInGame }
