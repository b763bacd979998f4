/*
 * Iterates a SeriesWindow over ten points in which every third value is null, and records the x of
 * each pair it yields.
 */
package chart;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pairs.Pair;
import series.DataSeries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A chart's window over a series yields its points plus one beyond each edge, within the series. */
public class SeriesWindowTest {

    private static List<Integer> shown(int offset, int count) {
        DataSeries<Integer, Float> data = new DataSeries<>(0);
        for (int i = 0; i < 10; i++) {
            data.add(i, i % 3 == 0 ? null : (float) i);
        }
        SeriesWindow<Integer, Float> window = new SeriesWindow<>(0);
        window.source = data;
        window.offset = offset;
        window.count = count;
        List<Integer> xs = new ArrayList<>();
        for (Pair<Integer, Float> point : window) {
            xs.add(point.getFirst());
        }
        return xs;
    }

    @Test
    public void windowReachesOnePointBeyondEachEdgeButNotPastTheSeries() {
        // The window covers offset through offset + count, so offset 3 with count 4 spans 3 to 7,
        // widened to 2 and 8. At either end of the series the extra point is dropped, and points
        // with null values are still yielded.
        assertEquals(Arrays.asList(2, 3, 4, 5, 6, 7, 8), shown(3, 4));
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), shown(0, 4));
        assertEquals(Arrays.asList(5, 6, 7, 8, 9), shown(6, 4));
    }
}
