package app.net;

/**
 * Implemented by the main activity: hands screens a scanner for the app's flagged files.
 */
public interface ScanResultProvider {
    FlaggedFileScanner getPager();
}
