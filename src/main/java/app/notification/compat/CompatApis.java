/*
 * Gathers static one-line wrappers around platform and java.util calls, covering locale lists, ICU
 * dates, spliterators, a toolbar margin, network callbacks and notification builder settings. Each
 * method forwards its arguments straight to one library call and returns the result, keeping no
 * state.
 */
package app.notification.compat;

import android.app.Notification;
import android.content.Context;
import android.icu.text.DateFormat;
import android.icu.util.TimeZone;
import android.net.ConnectivityManager;
import android.os.LocaleList;
import android.text.TextPaint;
import android.widget.Toolbar;


import java.util.Comparator;
import java.util.Date;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.IntStream;

public final class CompatApis {

	public static LocaleList castLocaleList(Object obj) {
		// Throws ClassCastException when obj is not a LocaleList. A null obj is returned as null.
		return (LocaleList) obj;
	}

	public static Comparator comparing(Function function, Comparator comparator) {
		// Uses raw types, so the key type is not checked at compile time. Keys taken by function
		// are ordered with the given comparator.
		return Comparator.comparing(function, comparator);
	}

	public static Context createDeviceProtectedContext(Context context) {
		return context.createDeviceProtectedStorageContext();
	}

	public static Spliterator createSpliterator(Object[] objArr) {
		// The spliterator reports ordered, non-null and immutable traits. Callers must keep the
		// array free of nulls and must not change it while iterating.
		return Spliterators.spliterator(objArr, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
	}

	public static String formatDate(DateFormat dateFormat, Date date) {
		return dateFormat.format(date);
	}

	public static long estimateSize(Spliterator.OfInt ofInt) {
		return ofInt.estimateSize();
	}

	public static int getTitleMarginEnd(Toolbar toolbar) {
		return toolbar.getTitleMarginEnd();
	}

	public static Spliterator.OfInt getSpliterator(IntStream intStream) {
		return intStream.spliterator();
	}

	public static TimeZone getUtcTimeZone() {
		// Returns an ICU TimeZone, not a java.util one, so it pairs with setTimeZone on an ICU
		// DateFormat.
		return TimeZone.getTimeZone("UTC");
	}

	public static void registerDefaultNetworkCallback(ConnectivityManager manager,
	                                                  ConnectivityManager.NetworkCallback networkCallback) {
		manager.registerDefaultNetworkCallback(networkCallback);
	}

	public static LocaleList getTextLocales(TextPaint paint) {
		return paint.getTextLocales();
	}

	public static void acceptValue(Consumer consumer, Object obj) {
		consumer.accept(obj);
	}

	public static void setTimeZone(DateFormat dateFormat, TimeZone timeZone) {
		dateFormat.setTimeZone(timeZone);
	}

	public static LocaleList parseLanguageTags(String str) {
		return LocaleList.forLanguageTags(str);
	}

	public static void setAllowGeneratedReplies(Notification.Action.Builder builder,
	                                            boolean allowGeneratedReplies) {
		builder.setAllowGeneratedReplies(allowGeneratedReplies);
	}

	public static void setRemoteInputHistory(Notification.Builder builder) {
		// The cast picks the CharSequence[] overload, and passing null clears any reply history.
		builder.setRemoteInputHistory((CharSequence[]) null);
	}

	public static String toLanguageTags(LocaleList localeList) {
		return localeList.toLanguageTags();
	}
}
