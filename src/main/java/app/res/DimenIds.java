/*
 * Seven mutable static integer identifiers.
 */
package app.res;

public final class DimenIds {
    public static int item1 = 2132017452;
    public static int item2 = 2132017454;
    public static int item3 = 2132018044;
    public static int item4 = 2132018048;
    public static int item5 = 2132018441;
    public static int item6 = 2132018524;
    /**
     * item7 is one below item6, so the values here do not follow item order.
     */
    public static int item7 = 2132018523;
}
