/*
 * Hides the floating action button while the list scrolls toward its end and shows it again when
 * scrolling back, using the button held in the shared WorkoutListViews.
 */
package app.workout5;

import androidx.recyclerview.widget.RecyclerView;

public final class WorkoutScrollListener
        extends RecyclerView.OnScrollListener
{
    public final WorkoutListViews views;

    public WorkoutScrollListener(final WorkoutListViews views) {
        this.views=views;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        WorkoutListViews viewHolder = views;

        // The isShown checks keep repeated scroll callbacks from re-triggering hide or show; a dy
        // of 0 changes nothing.
        if (dy > 0 && viewHolder.fab.isShown())
        {
            viewHolder.fab.hide();
        }

        if (dy < 0 && !viewHolder.fab.isShown())
        {
            viewHolder.fab.show();
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {

    }
}
