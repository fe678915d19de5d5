/* Stand-in for ZEGO's mini-game engine (not served): ZegoGamePlayerState. */
package im.zego.minigameengine;

public enum ZegoGamePlayerState { ZegoGamePlayerStartPlay, ZegoGamePlayerStopPlay }
