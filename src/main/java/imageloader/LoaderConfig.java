/*
 * Declares LoaderConfig as a RequestManager subtype that adds no fields or methods.
 */
package imageloader;

public final class LoaderConfig extends RequestManager
{
}
