/*
 * Gives a text description for a Context; EventLogger.reportStatus logs it.
 */
package analytics;

import android.content.Context;

public interface StatusDescriber {
    String describe(Context context);
}
