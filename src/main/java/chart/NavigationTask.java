/*
 * Jumps to the newest data by setting startIndex so the last visiblePoints points show (e.g. 50
 * points with 6 visible gives 44), clamping it at 0, clearing the offset, cancelling pending
 * scroll messages and scheduling a render.
 */
package chart;

public final class NavigationTask implements Runnable {

    public final Navigation navigation;

    public NavigationTask(Navigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public final void run() {
        Navigation nav = this.navigation;
        nav.startIndex = nav.chart.getSeriesLength() - (int) nav.visiblePoints;
        if (nav.startIndex < 0) {
            nav.startIndex = 0;
        }
        nav.offset = 0.0F;
        nav.chart.getScrollerHorizontal().cancelMessages();
        nav.chart.scheduleRender();
    }

}
