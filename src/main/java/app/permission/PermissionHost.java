package app.permission;

/**
 * Marks a screen that requests permissions through its own PermissionHelper.
 */
public interface PermissionHost {
}
