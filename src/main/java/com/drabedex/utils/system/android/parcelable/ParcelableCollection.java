package com.drabedex.utils.system.android.parcelable;

import java.util.Collection;

/**
 * A collection that writes itself to a parcel, items and all.
 */
public interface ParcelableCollection<E> extends Collection<E>, SmartParcelable
{
}
