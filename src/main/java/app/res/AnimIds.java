/*
 * Eight integer identifiers in mutable public static fields, with values that rise with the item
 * number and never repeat.
 */
package app.res;

public final class AnimIds {
    public static int item1 = 2130969873;
    public static int item2 = 2130969874;
    public static int item3 = 2130969879;
    public static int item4 = 2130969880;
    public static int item5 = 2130969881;
    public static int item6 = 2130969890;
    public static int item7 = 2130969891;
    public static int item8 = 2130969892;
}
