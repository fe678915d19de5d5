/* Stand-in for ZEGO's mini-game engine (not served): the engine's events to its host. */
package im.zego.minigameengine;

public interface IZegoGameEngineHandler {
    void onActionEventUpdate(int actionID, String data);
    void onTokenWillExpire();
    void onGameActionRequest(int actionID, String data, IZegoGameActionCallback callback);
    void onUnloaded(String gameId);
    void onGameStateUpdate(ZegoGameState state, int errorCode);
    void onGameLoadStateUpdate(ZegoGameLoadState loadState);
    void onPlayerStateUpdate(ZegoGamePlayerState state);
}
