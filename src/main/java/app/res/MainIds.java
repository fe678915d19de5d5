/*
 * Holds nine integer identifiers as public static fields that are not final, so any code can
 * reassign them at runtime.
 */
package app.res;

public final class MainIds {
    public static int item1 = 2130771968;
    public static int item2 = 2130771969;
    public static int item3 = 2130772036;
    public static int item4 = 2130772047;
    public static int item5 = 2130772085;
    public static int item6 = 2130772111;
    public static int item7 = 2130772112;
    public static int item8 = 2130772141;
    public static int item9 = 2130772160;
}
