/*
 * Holds a single mutable integer identifier as a public static field.
 */
package app.res;

public final class RawIds {
    public static int item1 = 2131689472;
}
