/*
 * A single-method interface returning an untyped Object, so callers must cast the result.
 */
package playcore;

/**
 * Supplies one Play Core object on request.
 */
public interface Supplier {
    Object zza();
}
