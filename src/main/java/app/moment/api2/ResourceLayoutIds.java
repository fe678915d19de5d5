/*
 * Layouts of the guest moment screens.
 */
package app.moment.api2;

import me.daltavia.R;

public final class ResourceLayoutIds {
    public static final int refreshListLayout = R.layout.moment_guest_refresh_list;

    private ResourceLayoutIds() {
    }
}
