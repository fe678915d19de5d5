/*
 * Five integer identifiers in mutable public static fields, ascending with the item number, and
 * the ring drawn around the selected candidate of the match-task reward gift.
 */
package app.res.extra;

public final class ExtraDrawableIds {
    public static int item1 = 2131232887;
    public static int item2 = 2131232888;
    public static int item3 = 2131232893;
    public static int item4 = 2131233635;
    public static int item5 = 2131233636;
    public static int candidate_selected_bg = me.daltavia.R.drawable.candidate_selected_bg;
}
