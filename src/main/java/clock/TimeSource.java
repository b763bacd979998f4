package clock;

/**
 * A clock handed to TransportContextFactory (LanguageTag's provider role): one for wall time, one
 * for elapsed time.
 */
public interface TimeSource {
}
