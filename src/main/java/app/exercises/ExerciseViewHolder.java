/*
 * Row holder whose view fields stay null until ExerciseAdapter.onCreateViewHolder assigns them
 * after construction.
 */
package app.exercises;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.view.text.TextViewExtended;

public final class ExerciseViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public View rootView;
    public TextViewExtended title;

    public ExerciseViewHolder(View view) {
        super(view);
    }
}
