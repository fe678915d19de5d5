/*
 * Two mutable static integer identifiers whose values differ by exactly one.
 */
package app.res;

public final class StyleIds {
    public static int item1 = 2131166317;
    public static int item2 = 2131166318;
}
