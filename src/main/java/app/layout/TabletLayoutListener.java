/*
 * Nine no-argument callbacks covering layout choice, device kind, drawer lock and toolbar style;
 * the interface sets no order for calling them.
 */
package app.layout;

/**
 * Implemented by the main activity: screens pick the phone or tablet layout, the drawer mode and
 * the toolbar.
 */
public interface TabletLayoutListener {
    void updateLayout();

    void showTabletLayout();

    void showPhoneLayout();

    void onTvDevice();

    void onTouchDevice();

    void unlockDrawer();

    void setupBackArrow();

    void showToolbar();

    void showToolbarWithShadow();
}
