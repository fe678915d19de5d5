/*
 * Thirty-six integer identifiers in mutable public static fields, ascending with the item number;
 * every value lies above every value in StringIds, so the two classes never share a number.
 */
package app.res;

public final class StringResIds {
    public static int item1 = 2131952965;
    public static int item2 = 2131952987;
    /**
     * item3 through item8 are six consecutive values, after which the sequence skips ahead at
     * item9, item10, item16, item21 and item26.
     */
    public static int item3 = 2131953061;
    public static int item4 = 2131953062;
    public static int item5 = 2131953063;
    public static int item6 = 2131953064;
    public static int item7 = 2131953065;
    public static int item8 = 2131953066;
    public static int item9 = 2131953068;
    public static int item10 = 2131953070;
    public static int item11 = 2131953071;
    public static int item12 = 2131953072;
    public static int item13 = 2131953073;
    public static int item14 = 2131953074;
    public static int item15 = 2131953075;
    public static int item16 = 2131953077;
    public static int item17 = 2131953078;
    public static int item18 = 2131953079;
    public static int item19 = 2131953080;
    public static int item20 = 2131953081;
    public static int item21 = 2131953083;
    public static int item22 = 2131953084;
    public static int item23 = 2131953085;
    public static int item24 = 2131953086;
    public static int item25 = 2131953087;
    public static int item26 = 2131953090;
    public static int item27 = 2131953091;
    public static int item28 = 2131953092;
    public static int item29 = 2131953093;
    public static int item30 = 2131953094;
    public static int item31 = 2131953095;
    public static int item32 = 2131953096;
    /**
     * A large gap separates item32 from item33, which begins a final group of close values ending
     * at item36.
     */
    public static int item33 = 2131954132;
    public static int item34 = 2131954133;
    public static int item35 = 2131954134;
    public static int item36 = 2131954136;
}
