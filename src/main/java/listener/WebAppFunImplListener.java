/*
 * What a web page's "Mi" bridge (WebFunManager) asks of the screen that hosts it: close it, go
 * back, recolour or reconfigure its navigation bar, report the top height, share settings and a
 * few page actions. Every method has an empty default, so a host implements only what it shows.
 */
package listener;

public interface WebAppFunImplListener {
    default void approveCupidApply(int applyId) {}

    default void getTopNoContentHeight() {}

    default void goBack() {}

    default void setNavBarColor(String color) {}

    default void updateNavConfig(Object navConfig) {}

    default void updateNaviLeft(boolean isBack, String js, String text) {}

    default void updateNaviRight(String js, String text) {}

    default void closeApp() {}

    default void openMyMoment(String data) {}

    default void onShareConfig(Object shareConfig, Object type) {}
}
