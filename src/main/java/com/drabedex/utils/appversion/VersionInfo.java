/*
 * Mutable holder for one version's name, code, changelog and download link, filled by
 * AppVersionChecker and ChangelogLoadCallback.
 */
package com.drabedex.utils.appversion;

public final class VersionInfo
{
    public String versionName;
    public int versionCode;
    public String changelog;
    public String link;

    public VersionInfo() {
        versionName = "";
    }

    /** Leaves versionName unset. */
    public VersionInfo(int ignored) {}
}
