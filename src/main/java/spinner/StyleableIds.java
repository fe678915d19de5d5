/*
 * Holds mutable static ints and an int array of style ids.
 */
package spinner;

public final class StyleableIds {
    public static int currentIndex = 0;

    public static int defaultStyle = 1;

    public static int[] styleIds = {
            2130968594,
            2130968595,
    };
}
