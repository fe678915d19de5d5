/*
 * The Hilt activity component's member injector for the container activities (what Hilt's
 * generated component implements; Hilt_BaseContainerActivity calls it from inject()).
 */
package injection;

import com.daltavia.ui.container.activity.BaseContainerActivity;

public interface ActivityInjector {
    void injectBaseContainerActivity(BaseContainerActivity activity);
}
