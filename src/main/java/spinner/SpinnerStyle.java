/*
 * Holds one mutable static int, styleId, for the spinner package.
 */
package spinner;

public final class SpinnerStyle {
    public static int styleId = 2130968593;
}
