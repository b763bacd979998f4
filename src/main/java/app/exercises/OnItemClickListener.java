/*
 * Callback that receives the clicked item, its view, its adapter position and its item id.
 */
package app.exercises;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(T obj, View view, int i, long j);
}
