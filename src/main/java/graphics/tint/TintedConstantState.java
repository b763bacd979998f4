/*
 * Constant state that builds TintedDrawable instances from itself, holding a wrapped constant
 * state together with a tint list and tint mode.
 */
package graphics.tint;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedConstantState extends Drawable.ConstantState
{
	public Drawable.ConstantState constantState;
	public PorterDuff.Mode        tintMode;
	public ColorStateList         tintList;

	public int changingConfigurations;

	@Override
	public final int getChangingConfigurations()
	{
		// Merges this state's own configuration flags with those of the wrapped state, if there is
		// one.
		return changingConfigurations | (constantState!=null? constantState.getChangingConfigurations():0);
	}

	@Override
	public final Drawable newDrawable()
	{
		return newDrawable(null);
	}

	@Override
	public final Drawable newDrawable(Resources resources)
	{
		TintedDrawable tintedDrawable = new TintedDrawable(this, resources);
		try
		{
			// Looks up Drawable.isProjected by reflection and caches it in a static field. If the
			// lookup throws, the field stays null and the lookup is tried again on the next call.
			if(TintedDrawable.isProjectedMethod==null)
				TintedDrawable.isProjectedMethod = Drawable.class.getDeclaredMethod("isProjected");
		}
		catch(Exception ignored)
		{
		}
		return tintedDrawable;
	}
}
