/*
 * Makes a search bar visible once an animation ends. A null bar is accepted, and then the listener
 * does nothing.
 */
package backprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.search.SearchBar;

public final class SearchBarShowListener extends AnimatorListenerAdapter
{


    public final View barView;

    public SearchBarShowListener(SearchBar searchBar) {
        barView = searchBar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (barView != null) {
            barView.setVisibility(View.VISIBLE);
        }
    }
}
