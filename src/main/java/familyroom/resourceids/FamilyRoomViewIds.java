/*
 * Holds view id numbers in public static fields that are not final, so any code can reassign them.
 */
package familyroom.resourceids;

/**
 * View resource ids.
 */
public final class FamilyRoomViewIds {
  public static int cardViewIdTokenContainer = 2131364556;

  public static int header = 2131366032;

  public static int recyclerViewList = 2131366033;

  public static int stateTextView = 2131367734;
}
