/*
 * Supplies a LoaderConfig through its single getConfig accessor.
 */
package imageloader;

public interface ConfigProvider
{
	LoaderConfig getConfig();
}
