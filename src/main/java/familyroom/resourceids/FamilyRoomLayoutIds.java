/*
 * Holds one layout resource id in a static field that is not final.
 */
package familyroom.resourceids;

/**
 * Layout resource ids.
 */
public final class FamilyRoomLayoutIds {
  public static int itemFamilyRoomLayout = 2131558504;
}
