/*
 * Twelve integer identifiers in mutable public static fields, ascending with the item number, with
 * a wide gap in value between item2 and item3.
 */
package app.res;

public final class StringIds {
    public static int item1 = 2131099995;
    public static int item2 = 2131099996;
    public static int item3 = 2131100909;
    public static int item4 = 2131100922;
    public static int item5 = 2131100923;
    public static int item6 = 2131100924;
    public static int item7 = 2131100925;
    public static int item8 = 2131100926;
    public static int item9 = 2131100933;
    public static int item10 = 2131100934;
    public static int item11 = 2131100935;
    public static int item12 = 2131100938;
}
