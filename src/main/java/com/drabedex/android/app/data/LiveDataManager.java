/*
 * Declares a final container whose nested generic holder combines a parcelable base class with the
 * LiveDataHolder interface.
 */
package com.drabedex.android.app.data;

import android.os.Parcelable;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

public final class LiveDataManager
{
  public static class LiveDataHolderImpl<T extends Parcelable> extends BaseParcelable implements LiveDataHolder<T>
  {
  }
}
