/*
 * Marker type for bindings that ScopedProvider.wrap accepts; it adds no members to Provider.
 */
package inject;

import javax.inject.Provider;

public interface ScopedBinding<T> extends Provider<T> {}
