/*
 * Creates view models only through the extras-taking method, by running the initializer registered
 * for the requested class.
 */
package lifecycle.viewmodel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import id.j_2;

/**
 * A view model factory that creates view models through a list of [ViewModelInitializer]s.
 * The initializer whose class matches the requested class is used.
 */
public final class ViewModelFactory implements h0_2.b_2
{
	public ViewModelFactory(ViewModelInitializer<?>... initializers)
	{
		j_2.e(initializers, "initializers");
		this.initializers = initializers;
	}

	public final ViewModelInitializer<?>[] initializers;

	@Override
	public f0_2 a(Class modelClass)
	{
		// Creation without extras always fails.
		throw new UnsupportedOperationException(
				"Factory.create(String) is unsupported.  This Factory requires "
						+ "`CreationExtras` to be passed into `create` method.");
	}

	@Override
	public f0_2 b(Class modelClass, MutableCreationExtras extras)
	{
		final ViewModelInitializer<?>[] initializers = this.initializers;
		int                             length       = initializers.length;
		f0_2                            viewModel    = null;
		// Every initializer is checked with no early exit, so when several pass j_2.a, the last
		// one's result wins.
		for(int i = 0; i<length; i++)
		{
			ViewModelInitializer initializer = initializers[i];
			if(j_2.a(initializer.viewModelClass, modelClass))
			{
				Object viewModel1 = initializer.initializer.invoke(extras);
				// A result that is not an f0_2 counts as null.
				viewModel = viewModel1 instanceof f0_2? (f0_2) viewModel1:null;
			}
		}
		// No match, or a null result from the last match, ends in an IllegalArgumentException
		// naming the class.
		if(viewModel==null)
		{
			throw new IllegalArgumentException("No initializer set for given class "+modelClass.getName());
		}
		return viewModel;
	}
}
