/*
 * Twenty-one integer identifiers in mutable public static fields, ascending with the item number.
 */
package app.res;

public final class LayoutIds {
    public static int item1 = 2131558491;
    /**
     * item2 through item10 are nine consecutive values; the sequence then skips one number before
     * item11 and one more before item16.
     */
    public static int item2 = 2131559555;
    public static int item3 = 2131559556;
    public static int item4 = 2131559557;
    public static int item5 = 2131559558;
    public static int item6 = 2131559559;
    public static int item7 = 2131559560;
    public static int item8 = 2131559561;
    public static int item9 = 2131559562;
    public static int item10 = 2131559563;
    public static int item11 = 2131559565;
    public static int item12 = 2131559566;
    public static int item13 = 2131559567;
    public static int item14 = 2131559568;
    public static int item15 = 2131559569;
    public static int item16 = 2131559571;
    public static int item17 = 2131559572;
    /**
     * item18 starts a later run of three consecutive values, and item21 skips one number past
     * item20.
     */
    public static int item18 = 2131560102;
    public static int item19 = 2131560103;
    public static int item20 = 2131560104;
    public static int item21 = 2131560106;
}
