/*
 * Reads the EULA acceptance flag from the private preferences file that EulaDialogFragment writes;
 * it is false until the user accepts.
 */
package eula;

import android.app.Activity;
import android.content.Context;

public abstract class EulaUtils
{
    public static boolean hasAcceptedEula(Activity activity) {
        return activity.getSharedPreferences("eula", Context.MODE_PRIVATE).getBoolean("eula.accepted91600", false);
    }
}
