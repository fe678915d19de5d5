/*
 * Twenty-five integer identifiers in public static fields, ascending with the item number; like
 * the other identifier holders, none is final, so any code may replace a value at runtime.
 */
package app.res.extra;

public final class ExtraViewIds {
    public static int item1 = 2131362122;
    public static int item2 = 2131362620;
    /**
     * item3 and item4 are consecutive values, as are item9 and item10, item11 and item12, and
     * item16 and item17.
     */
    public static int item3 = 2131362900;
    public static int item4 = 2131362901;
    public static int item5 = 2131363810;
    public static int item6 = 2131363876;
    public static int item7 = 2131363916;
    public static int item8 = 2131363922;
    public static int item9 = 2131364462;
    public static int item10 = 2131364463;
    public static int item11 = 2131364551;
    public static int item12 = 2131364552;
    public static int item13 = 2131365527;
    public static int item14 = 2131366447;
    public static int item15 = 2131366499;
    public static int item16 = 2131367095;
    public static int item17 = 2131367096;
    public static int item18 = 2131367448;
    public static int item19 = 2131367524;
    public static int item20 = 2131367808;
    public static int item21 = 2131367916;
    public static int item22 = 2131368203;
    public static int item23 = 2131368304;
    public static int item24 = 2131368687;
    public static int item25 = 2131368729;
}
