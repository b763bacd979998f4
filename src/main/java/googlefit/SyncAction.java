package googlefit;

/**
 * A sync that FitManager holds until the Google Fit permission is granted.
 */
public interface SyncAction {
}
