/*
 * Feeds a fixed array of Exercise entries into a RecyclerView, one row per entry, showing a
 * looked-up string followed by the entry's number, plus its image. The owner must set exercises,
 * context and inflater before the adapter is attached, and itemClickListener if taps should go
 * anywhere, because the methods read these fields without null checks. onBindViewHolder attaches
 * an ExerciseClickListener to each row, which calls onItemClick here, which forwards to the outer
 * listener.
 */
package app.exercises;

import app.notification.compat.AppUtils;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.workout.model.WorkoutStep;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.view.text.TextViewExtended;

public final class ExerciseAdapter extends RecyclerView.Adapter implements OnItemClickListener<ExerciseAdapter.Exercise> {
    public Context context;
    /**
     * ExerciseClickListener also reads this array directly; a null array makes getItemCount throw.
     */
    public Exercise[] exercises;
    public LayoutInflater inflater;
    public OnItemClickListener<Exercise> itemClickListener;

    /**
     * Immutable row data: the workout step passed on click, the number shown in the title and used
     * as item id, and a drawable resource id.
     */
    public static final class Exercise {
        public final int imageResId;
        public final int number;
        public final WorkoutStep exerciseType;

        public Exercise(WorkoutStep a6wExerciseStepType, int number, int imageResId) {
            this.exerciseType = a6wExerciseStepType;
            this.number = number;
            this.imageResId = imageResId;
        }
    }

    public ExerciseAdapter() {
    }

    @Override
    public final int getItemCount() {
        return this.exercises.length;
    }

    @Override
    public final long getItemId(int i) {
        return this.exercises[i].number;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ExerciseViewHolder exerciseViewHolder = (ExerciseViewHolder) holder;
        final Exercise exercise = this.exercises[position];
        // For number 3 the title is the looked-up string, a space, then 3.
        exerciseViewHolder.title.setText(AppUtils.getString(StringIds2.vktfmrtm, this.context) + " " + String.valueOf(exercise.number));
        exerciseViewHolder.icon.setImageResource(exercise.imageResId);
        // A new listener is made on every bind and keeps this bind's position for the callback.
        ExerciseClickListener onClickListener = new ExerciseClickListener(this, exerciseViewHolder, position);
        exerciseViewHolder.rootView.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Passes false for attachToRoot because RecyclerView attaches the row itself; the view
        // type argument is ignored, so every row uses this one layout.
        View inflate = this.inflater.inflate(LayoutIds.r6l_bxx_fxzcbpjy_yxgd, parent, false);
        ExerciseViewHolder exerciseViewHolder = new ExerciseViewHolder(inflate);
        exerciseViewHolder.icon = (ImageView) inflate.findViewById(ResourceIds.iblEhnskjsz_htrav);
        exerciseViewHolder.title = (TextViewExtended) inflate.findViewById(ResourceIds.iblEhnskjsz_mhdy);
        exerciseViewHolder.rootView = inflate;
        return exerciseViewHolder;
    }

    @Override
    public final void onItemClick(Exercise exercise, View view, int position, long id) {
        // Taps are dropped when no outer listener has been set.
        OnItemClickListener<Exercise> itemClickListener = this.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(exercise, view, position, id);
        }
    }
}
