/*
 * Singleton that forwards version-code requests to VersionSource.getVersionCode.
 */
package app.common;

import app.version.VersionSource;

public final class VersionHolder {

  public static final VersionHolder INSTANCE = new VersionHolder();

  public int getVersionCode() {
    return VersionSource.getVersionCode();
  }
}
