package shapes;

import com.google.android.play.core.appupdate.d_2;

/** A corner treatment that AppHelper.createCornerTreatment picks by type. */
public final class DefaultStrategy extends d_2 {
}
