/*
 * The analytics event of a tap on the friends menu of the messages tab.
 */
package trackevent

class FriendsMenuEvent {
    val name: String = "friends_menu_click"
}
