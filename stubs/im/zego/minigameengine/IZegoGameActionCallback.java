/* Stand-in for ZEGO's mini-game engine (not served): the host's answer to a game's action request. */
package im.zego.minigameengine;

public interface IZegoGameActionCallback {
    void onSuccess();
    void onFail(int errorCode);
}
