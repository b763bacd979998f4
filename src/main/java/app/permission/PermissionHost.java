/*
 * Lets the permission flow ask a screen to reload its sounds.
 */
package app.permission;

/**
 * A screen that requests permissions through its own PermissionHelper and reloads its sounds once
 * they may be read.
 */
public interface PermissionHost {
    void reloadSounds();
}
