/*
 * Integer picker that pairs a ListBase adapter with NumberInput and lets the adapter's min and max
 * bounds be changed after construction.
 */
package com.drabedex.ui.picker.number;

import android.content.Context;
import android.util.AttributeSet;

import ui.picker.PickerView;

import numbers.ListBase;
import numbers.NumberInput;

public class NumberPicker extends PickerView<Integer> {

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(new ListBase());
		setPickerInput(new NumberInput());

	}

	@Override
	public ListBase getAdapter() {
		return (ListBase) super.getAdapter();
	}
	
	public void setMax(int pMax) {
		ListBase adapter =  getAdapter();

		// Only a changed bound does work: the adapter's picker view, if it has one, refreshes and
		// is redrawn through postInvalidate, which may be called off the UI thread.
		if(adapter.max != pMax) {
			adapter.max = pMax;
			PickerView<Integer> pickerView = adapter.pickerView;
			if (pickerView != null) {
				pickerView.refresh();
				adapter.pickerView.postInvalidate();
			}
		}
	}
	
	public void setMin(int pMin) {
		ListBase adapter =  getAdapter();

		if(adapter.min != pMin) {
			adapter.min = pMin;
			PickerView<Integer> pickerView = adapter.pickerView;
			if (pickerView != null) {
				pickerView.refresh();
				adapter.pickerView.postInvalidate();
			}
		}
	}
}
