/*
 * Builds a SubList window of the given length, starting at the list's current offset, for
 * subclasses that are also a ListBase.
 */
package ui.picker;

import v6.ListBase;
import v6.SubList;

public abstract class RangeSource<T> {

    public PickerView<T> source;

    public final SubList subList(int size) {
        PickerView<T> list2 = source;
        ListBase list = (ListBase) this;
        int fromIndex = list.offset;
        int toIndex = size + fromIndex;
        // toIndex < fromIndex catches a negative size and int overflow: offset 5 with size -2
        // gives 3 and throws.
        if (toIndex < fromIndex || toIndex > list.count) {
            throw new IndexOutOfBoundsException("size " + list.size() + ", index " + size);
        }
        return new SubList((PickerView) list2, fromIndex, toIndex);
    }

    public abstract int size();
}
