/*
 * Holds the cache settings that PeriodicWorkScheduler fills in.
 */
package app.work.scheduler;

public final class CacheConfig {
    public boolean enabled;
    public String label;
    public long maxAgeMillis;
    public Long timeout;

    public CacheConfig() {

    }
}
