/*
 * The concrete Scroller that ChartView creates; the message handler casts to this type to reach
 * the chart.
 */
package chart;

public final class ScrollerHorizontal extends Scroller {

    public ScrollerHorizontal() {
        // Do nothing
    }

}
