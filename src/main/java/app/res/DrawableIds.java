/*
 * Fifteen integer identifiers in public static fields; since they are not final, the compiler does
 * not inline them, so callers read whatever value a field holds when they access it.
 */
package app.res;

public final class DrawableIds {
    public static int item1 = 2131230864;
    public static int item2 = 2131231945;
    public static int item3 = 2131231946;
    public static int item4 = 2131232236;
    public static int item5 = 2131233358;
    public static int item6 = 2131233425;
    public static int item7 = 2131233426;
    public static int item8 = 2131233431;
    public static int item9 = 2131234187;
    public static int item10 = 2131234191;
    public static int item11 = 2131235290;
    public static int item12 = 2131235292;
    public static int item13 = 2131235299;
    public static int item14 = 2131235382;
    public static int item15 = 2131235450;
}
