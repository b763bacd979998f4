package lifecycle.viewmodel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.z_2$d;

import hd.l_2;

/**
 * An initializer used inside [ViewModelFactory] to create a view model of class [T]
 *
 * @property viewModelClass class of the view model
 * @property initializer function that is used by the [ViewModelFactory] to create the view model
 */
public final class ViewModelInitializer<T extends f0_2>
{
	/**
	 * Creates a new [ViewModelInitializer].
	 *
	 * @param viewModelClass class of the view model
	 * @param initializer function that is used by the [ViewModelFactory] to create the view model
	 */
	public ViewModelInitializer(Class viewModelClass, final z_2$d initializer)
	{
		this.viewModelClass = viewModelClass;
		// The cast to l_2 is checked here; its type arguments are not, so a wrong result type
		// shows up only when ViewModelFactory invokes it.
		this.initializer = (l_2<CreationExtras, T>) (l_2) initializer;
	}

	public final Class<T> viewModelClass;

	public final l_2<CreationExtras, T> initializer;
}
