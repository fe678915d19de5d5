/* Stand-in for ZEGO's mini-game engine (not served): who plays. */
package im.zego.minigameengine;

public class ZegoGameUserInfo {
    public final String userID;
    public final String userName;
    public final String avatar;

    public ZegoGameUserInfo(String userID, String userName, String avatar) {
        this.userID = userID;
        this.userName = userName;
        this.avatar = avatar;
    }

    @Override
    public String toString() { return "ZegoGameUserInfo(" + userID + ", " + userName + ")"; }
}
