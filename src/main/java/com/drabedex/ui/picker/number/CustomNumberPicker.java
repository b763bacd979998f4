/*
 * An Integer picker preset to the choices 0, 250, 500 and 750, taking typed input through a
 * NumberPickerInput.
 */
package com.drabedex.ui.picker.number;

import android.content.Context;
import android.util.AttributeSet;
import com.drabedex.ui.picker.PickerBase;

public class CustomNumberPicker extends PickerBase<Integer>
{
	public CustomNumberPicker(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		setAdapter(new NumberPickerAdapter(new Integer[]{0, 250, 500, 750}));
		setPickerInput(new NumberPickerInput());
	}

	@Override
	public NumberPickerAdapter getAdapter()
	{
		return (NumberPickerAdapter) super.getAdapter();
	}
}
