/*
 * Abstract base for pager adapters: subclasses supply the page count, create and destroy page
 * objects, and say whether a view belongs to an object. The other hooks do nothing by default and
 * return no title and no saved state, and adapterObservable holds the observers of data set
 * changes.
 */
package app.pager;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter {
    public final DataSetObservable adapterObservable;

    public PageAdapter() {
        this.adapterObservable = new DataSetObservable();
    }

    public abstract void destroyItem(ViewGroup viewGroup, int i, Object obj);

    public final void lockAdapter() {
        // Only acquires and releases the adapter's monitor.
        synchronized (this) {
        }
    }

    public abstract Object instantiateItem(ViewGroup viewGroup, int i);

    public abstract boolean isViewFromObject(View view, Object obj);

    public abstract int getCount();

    public void finishUpdate(ViewGroup viewGroup) {
    }

    public void startUpdate() {
    }

    public void setPrimaryItem(Object obj) {
    }

    public CharSequence getPageTitle() {
        return null;
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }
}
