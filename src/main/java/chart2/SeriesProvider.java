/*
 * Captures a chart view's series together with its navigation window. It builds one SeriesWindow
 * per series, and every window covers the same range: it starts at the navigation's start index
 * and spans the visible point count. A negative start index is clamped to zero on the view's own
 * Navigation object, so the view sees the corrected value as well. Equality and hashing use only
 * series length, start index and visible point count, so providers over different series data
 * compare equal when those three numbers match.
 */
package chart2;

import java.util.ArrayList;
import java.util.List;

import chart.Navigation;
import chart.ChartView;
import chart.Series;
import chart.SeriesWindow;

public final class SeriesProvider<X, Y>
{
	public final List<Series<X, Y>> series;
	public final int startIndex;
	public final int visiblePoints;
	public final ArrayList<SeriesWindow<X, Y>> windows;
	public final int seriesLength;
	
	public SeriesProvider(final ChartView<X, Y> chartView)
	{
		this.series = chartView.getSeries();
		final Navigation navigation = chartView.getNavigation();
		// If start index negative, assign zero
		if (navigation.startIndex < 0)
		{
			// This writes into the shared Navigation rather than a local copy, so later readers of
			// the view's navigation also get zero instead of the negative value.
			navigation.startIndex = 0;
		}
		this.startIndex = navigation.startIndex;
		// The (int) cast narrows the navigation value, so a fractional count such as 12.7 would
		// give windows of 12 points.
		this.visiblePoints = (int)chartView.getNavigation().visiblePoints;
		// Create windows
		this.windows = new ArrayList<>(series.size());
		this.seriesLength = chartView.getSeriesLength();
		for (final Series<X, Y> serie : series)
		{
			// Each window reads the series' data array directly, with offset and count taken from
			// the navigation; all windows in the list therefore describe the same slice.
			final SeriesWindow<X, Y> window = new SeriesWindow<>(0);
			window.source = serie.data;
			window.offset = startIndex;
			window.count = visiblePoints;
			windows.add(window);
		}
	}
	
	@Override
	public boolean equals(final Object object)
	{
		if (this == object)
		{
			return true;
		}
		if (object == null || SeriesProvider.class != object.getClass())
		{
			return false;
		}
		final SeriesProvider that = (SeriesProvider)object;
		// Check series length
		if (this.seriesLength != that.seriesLength)
		{
			return false;
		}
		// Check window position
		if (this.startIndex != that.startIndex)
		{
			return false;
		}
		// Check window size
		if (this.visiblePoints != that.visiblePoints)
		{
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode()
	{
		// The hash mixes the same three fields that equals compares; for visiblePoints 10,
		// startIndex 5 and seriesLength 100 it gives (10*31+5)*31+100 = 9865.
		int result = visiblePoints;
		result = 31 * result + startIndex;
		result = 31 * result + seriesLength;
		return result;
	}
	
	@Override
	public String toString()
	{
		return "SeriesProvider{" +
				"startIndex=" + startIndex +
				", visiblePoints=" + visiblePoints +
				'}';
	}
}
