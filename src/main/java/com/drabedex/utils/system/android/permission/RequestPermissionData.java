/*
 * Parcelable holder for a permission name and its request code.
 */
package com.drabedex.utils.system.android.permission;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestPermissionData implements Parcelable
{
	public String permission;
	public int    requestCode;

	public RequestPermissionData(String permission, int requestCode)
	{
		this.permission = permission;
		this.requestCode = requestCode;
	}

	public RequestPermissionData()
	{
	}

	/**
	 * Reads the string and then the int, the order writeToParcel writes them. Both sides must keep
	 * the same order or the parcel is misread.
	 */
	public static final Creator<RequestPermissionData> CREATOR = new Creator<RequestPermissionData>() {

		@Override
		public RequestPermissionData createFromParcel(Parcel in)
		{
			RequestPermissionData o = new RequestPermissionData();
			o.permission = in.readString();
			o.requestCode = in.readInt();
			return o;
		}

		@Override
		public RequestPermissionData[] newArray(int size)
		{
			return new RequestPermissionData[size];
		}
	};

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.permission);
		dest.writeInt(requestCode);
	}
}
