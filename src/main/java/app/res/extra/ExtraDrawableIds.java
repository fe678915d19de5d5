/*
 * Five integer identifiers in mutable public static fields, ascending with the item number.
 */
package app.res.extra;

public final class ExtraDrawableIds {
    public static int item1 = 2131232887;
    public static int item2 = 2131232888;
    public static int item3 = 2131232893;
    public static int item4 = 2131233635;
    public static int item5 = 2131233636;
}
