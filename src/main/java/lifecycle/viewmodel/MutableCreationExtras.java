package lifecycle.viewmodel;

import id.j_2;

/**
 * Mutable [CreationExtras] whose values are copied from initial extras.
 */
public final class MutableCreationExtras extends CreationExtras
{
	/**
	 * Creates a new [MutableCreationExtras] from the [Empty] extras.
	 */
	public MutableCreationExtras()
	{
		// Starts from Empty.INSTANCE, so the map begins with its entries.
		this(Empty.INSTANCE);
	}

	/**
	 * Creates a new [MutableCreationExtras].
	 *
	 * @param initialExtras the values to copy
	 */
	public MutableCreationExtras(CreationExtras initialExtras)
	{
		super();
		j_2.e(initialExtras, "initialExtras");
		// Entries of initialExtras are added after super() sets up the map.
		map.putAll(initialExtras.map);
	}
}
