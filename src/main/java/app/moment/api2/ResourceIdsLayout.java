/*
 * View ids of the guest moment layouts: the paged list (moment_guest_refresh_list, read by
 * LayoutBinding) and the moment tab's child container (moment_guest_fragment_tab_moment).
 */
package app.moment.api2;

import me.daltavia.R;

public final class ResourceIdsLayout {
    public static final int loadingView = R.id.moment_guest_loading;
    public static final int container = R.id.moment_guest_loading_container;
    public static final int placeholderView = R.id.moment_guest_placeholder;
    public static final int recyclerView = R.id.moment_guest_list;
    public static final int refreshLayout = R.id.moment_guest_refresh;
    public static final int containerId = R.id.moment_guest_tab_container;

    private ResourceIdsLayout() {
    }
}
