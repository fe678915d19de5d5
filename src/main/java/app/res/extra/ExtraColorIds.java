/*
 * Five mutable static integer identifiers; item4 and item5 are consecutive values.
 */
package app.res.extra;

public final class ExtraColorIds {
    public static int item1 = 2131558660;
    public static int item2 = 2131558702;
    public static int item3 = 2131558866;
    public static int item4 = 2131559319;
    public static int item5 = 2131559320;
}
