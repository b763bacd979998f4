/*
 * Builds a Backend from the settings in a BackendConfig.
 */
package app.transport.model;

public interface BackendFactory {
    Backend create(BackendConfig config);
}
