/*
 * Drawable ids the moment screens name: the location pin of the publish page's location picker.
 */
package app.moment;

public final class ResDrawable {
    public static int tab_location = me.daltavia.R.drawable.tab_location;
}
