/*
 * Holds 30 public static int fields, each set to the number spelled in its name, from 2132017155
 * up to 2132018532. As with the string table, there are no methods, and the fields are mutable
 * statics read at run time rather than inlined.
 */
package me.daltavia;

public final class R$style {
    public static int styleId2132017155 = 2132017155;
    public static int styleId2132017441 = 2132017441;
    /**
     * 2132018527 comes before 2132017442 three lines down, so the list is not sorted. The 30
     * values are spread over a span of 1377.
     */
    public static int styleId2132018527 = 2132018527;
    public static int styleId2132018528 = 2132018528;
    public static int styleId2132018532 = 2132018532;
    public static int styleId2132017442 = 2132017442;
    public static int styleId2132017446 = 2132017446;
    public static int styleId2132017450 = 2132017450;
    public static int styleId2132017451 = 2132017451;
    public static int styleId2132017447 = 2132017447;
    public static int styleId2132017455 = 2132017455;
    public static int styleId2132017565 = 2132017565;
    public static int styleId2132017566 = 2132017566;
    public static int styleId2132017567 = 2132017567;
    public static int styleId2132017840 = 2132017840;
    public static int styleId2132018045 = 2132018045;
    public static int styleId2132018053 = 2132018053;
    public static int styleId2132018403 = 2132018403;
    public static int styleId2132018445 = 2132018445;
    public static int styleId2132018446 = 2132018446;
    public static int styleId2132018456 = 2132018456;
    public static int styleId2132018459 = 2132018459;
    public static int styleId2132018460 = 2132018460;
    public static int styleId2132018461 = 2132018461;
    public static int styleId2132018462 = 2132018462;
    public static int styleId2132018466 = 2132018466;
    public static int styleId2132018472 = 2132018472;
    public static int styleId2132018473 = 2132018473;
    public static int styleId2132018479 = 2132018479;
    public static int styleId2132018523 = 2132018523;
}
