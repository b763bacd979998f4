package shapes;

import com.google.android.play.core.appupdate.AppGlobals;

/** A corner treatment that AppHelper.createCornerTreatment picks by type. */
public final class DefaultStrategy extends AppGlobals {
}
