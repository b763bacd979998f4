package app.update2;

import app.update4.UpdateController;

/**
 * The light theme's config, which takes light list dividers. Only the dark config
 * (AppUpdateConfig) is registered, so screens keep their dark dividers.
 */
public interface PlayUpdateNotificationOptions extends UpdateController {
}
