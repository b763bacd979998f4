package shapes;

import com.google.android.play.core.appupdate.AppGlobals;

/** A corner treatment that z_2.k picks by type. */
public final class DefaultStrategy extends AppGlobals {
}
