/*
 * Checked exception thrown by AppVersionChecker.loadSavedVersion when no newer version has been
 * stored.
 */
package com.drabedex.utils.appversion;

public class NoLatestVersionAvailableException extends Exception{
    public NoLatestVersionAvailableException (){}
}
