/*
 * Returns the Backend registered under the given name.
 */
package app.transport.model;

public interface BackendProvider {

    Backend getBackend(String backendName);
}
