/*
 * Callbacks through which AppVersionChecker and ChangelogLoadCallback report a check's result;
 * neither of them calls onCheckStarted.
 */
package com.drabedex.utils.appversion;

public interface VersionCheckListener
{
    void onNoUpdate();
    void onUpdateAvailable(VersionInfo info);
    void onError();
    void onCheckStarted();
}
