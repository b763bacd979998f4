/*
 * Click handler for one exercise row that sends the tap back through ExerciseAdapter.onItemClick.
 */
package app.exercises;

import android.view.View;

public final class ExerciseClickListener implements View.OnClickListener {
    public final ExerciseAdapter adapter;
    public final ExerciseViewHolder holder;
    public final int position;

    public ExerciseClickListener(ExerciseAdapter adapter, ExerciseViewHolder viewHolder, int i) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The exercise is picked by the holder's position at click time, but the reported position
        // is the one kept at bind time; the id from getItemId is the exercise number.
        int e = this.holder.getAdapterPosition();
        long j = this.holder.getItemId();
        ExerciseAdapter adapter = this.adapter;
        adapter.onItemClick(adapter.exercises[e], this.holder.rootView, this.position, j);
    }
}
