/*
 * Lays out a 600 by 300 NumberChartView with one series of twenty daily values and checks how its
 * Navigation turns drags into the shown window. Setup adds the series, lays out the view and idles
 * its looper so that ChartInfo holds spacing, labels and windows. The tests then either drag with
 * touch events or call Navigation.scroll directly.
 */
package chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.drabedex.ui.chart.number.NumberChartView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import series.DataSeries;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** The chart shows a window of its points and moves it by whole points as it is dragged. */
@RunWith(RobolectricTestRunner.class)
public class ChartScrollTest {

    private NumberChartView chart;
    private DataSeries<Date, Float> data;

    @Before
    public void twentyDaysOnAChart() {
        chart = new NumberChartView(RuntimeEnvironment.getApplication(), null);
        chart.getDateAxisX().dateFormat = new SimpleDateFormat("dd-MM");
        data = new DataSeries<>(0xff4d91fe);
        for (int day = 0; day < 20; day++) {
            // Values fall by a quarter per day, from 80 for day 0 to 75.25 for day 19.
            data.add(new GregorianCalendar(2024, Calendar.JANUARY, 1 + day).getTime(), 80f - day / 4f);
        }
        Series<Date, Float> series = new Series<>(0);
        series.data = data;
        series.chart = chart;
        series.visible = true;
        chart.series.add(series);
        chart.layout(0, 0, 600, 300);
        render();
    }

    private void render() {
        // Runs whatever the chart has posted to its looper, and the tests call it before reading
        // ChartInfo after a change.
        shadowOf(chart.getLooper()).idle();
    }

    private void touch(int action, float x) {
        chart.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100, 0));
    }

    @Test
    public void dragRightShowsEarlierPointsByWholeSpacings() {
        // Moving to the newest data puts the window at offset 14 of 20, which is also the largest
        // start index that scroll reaches.
        new NavigationTask(chart.getNavigation()).run();
        render();
        ChartInfo<Date, Float> info = chart.getChartInfo();
        assertEquals(14, info.series.windows.get(0).offset);
        float spacing = info.property.spacing;
        // The newest window's first date is labelled where the plot's first point is drawn.
        ChartInfo.Label first = info.labels.items.get(1);
        assertEquals(data.get(14), first.point);
        assertEquals("15-01", first.text);
        assertEquals(info.padding.left, first.position, 0.5f);

        touch(MotionEvent.ACTION_DOWN, 100);
        // Dragging right by 2.5 spacings moves the start back two whole points, from 14 to 12, and
        // keeps the rest as a pixel offset. The expected distance is truncated to an int, so with
        // a spacing of 30 the drag is 75 and 15 is left over.
        touch(MotionEvent.ACTION_MOVE, 100 + 2.5f * spacing);
        render();
        Navigation navigation = chart.getNavigation();
        assertEquals(12, navigation.startIndex);
        assertEquals((int) (2.5f * spacing) - 2 * spacing, navigation.offset, 0.01f);
        assertEquals(12, chart.getChartInfo().series.windows.get(0).offset);
    }

    @Test
    public void scrollingStopsAtBothEnds() {
        Navigation navigation = chart.getNavigation();
        float spacing = chart.getChartInfo().property.spacing;
        // At start index 0 there is nothing earlier, so a rightward scroll is refused, and a huge
        // leftward one clamps to 14 with no leftover offset.
        assertFalse(navigation.scroll(spacing));
        assertEquals(0, navigation.startIndex);
        navigation.scroll(-100 * spacing);
        assertEquals(14, navigation.startIndex);
        assertEquals(0f, navigation.offset, 0f);
        assertFalse(navigation.scroll(-spacing));
    }
}
