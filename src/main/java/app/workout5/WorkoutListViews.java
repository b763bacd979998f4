/*
 * Groups a RecyclerView, floating action button and progress layout in one mutable holder, shared
 * by reference with WorkoutScrollListener.
 */
package app.workout5;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.view.progressable.ProgressableLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class WorkoutListViews
{
    public RecyclerView            recyclerView;
    public FloatingActionButton    fab;
    public ProgressableLayout progressLayout;
}
