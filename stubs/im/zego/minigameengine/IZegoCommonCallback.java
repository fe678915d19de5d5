/* Stand-in for ZEGO's mini-game engine (im.zego.minigameengine, not served by any registry): the result callback of init and loadGame. */
package im.zego.minigameengine;

public interface IZegoCommonCallback<T> {
    void onResult(int errorCode, T result);
}
