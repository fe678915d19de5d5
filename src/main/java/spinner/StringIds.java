/*
 * Holds one mutable static int, labelId, for the spinner package.
 */
package spinner;

public final class StringIds {
    public static int labelId = 2132017643;
}
