/* Stand-in for ZEGO's mini-game engine (not served): ZegoGameLoadState. */
package im.zego.minigameengine;

public enum ZegoGameLoadState { ZegoGameLoading, ZegoGameLoaded, ZegoGameLoadFailed }
