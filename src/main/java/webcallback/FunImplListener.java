/*
 * The bridge listener as a dialog-styled web page uses it: the page's close request, finishing
 * the screen, and a layout change (the page asks for its top height). closeApp and
 * getTopNoContentHeight of the bridge reach onCloseRequest and onLayoutChanged.
 */
package webcallback;

import listener.WebAppFunImplListener;

public interface FunImplListener extends WebAppFunImplListener {
    default void onCloseRequest() {}

    default void finishActivity() {}

    default void onLayoutChanged() {}

    @Override
    default void closeApp() {
        onCloseRequest();
    }

    @Override
    default void getTopNoContentHeight() {
        onLayoutChanged();
    }
}
