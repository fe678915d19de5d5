/*
 * A single integer identifier, stored in a public static field that any code may reassign.
 */
package app.res;

public final class XmlIds {
    public static int item1 = 2131886082;
}
