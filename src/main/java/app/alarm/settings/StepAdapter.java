/*
 * Supplies the four wizard steps to the stepper. Each position from 0 to 3 gets a StepInfo with
 * its own localized title and the same chevron icons for the next and back buttons, with no next
 * label or subtitle. The context field must be set before createStep runs, because titles are
 * resolved through it.
 */
package app.alarm.settings;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.ids.DrawableIds;
import pageradapter.StepPagerAdapter;
import stepmodel.StepInfo;

public final class StepAdapter extends StepPagerAdapter
{
	/**
	 * Set by the creator right after construction rather than passed to the constructor;
	 * createStep reads it for every title.
	 */
	public Context context;

	@Override
	public final int getCount()
	{
		// Must match the branches in createStep; any position past 3 would get a null step.
		return 4;
	}
	public final StepInfo createStep(int position)
	{
		Context context = this.context;
		if(position == 0)
		{
			int next = DrawableIds.ms_ic_chevron_end;
			int back = DrawableIds.ms_ic_chevron_start;
			String title = AppUtils.getString(StringIds2.jrihswha_espqjzmvWdfuxvbTykp, context);
			StepInfo boolValue = new StepInfo();
			boolValue.title = title;
			boolValue.nextLabel = null;
			boolValue.subtitle = null;
			boolValue.nextIconRes = next;
			boolValue.backIconRes = back;
			return boolValue;
		}
		if(position == 1)
		{
			int next = DrawableIds.ms_ic_chevron_end;
			int back = DrawableIds.ms_ic_chevron_start;
			String title = AppUtils.getString(StringIds2.crksv_uqulz, context);
			StepInfo boolValue = new StepInfo();
			boolValue.title = title;
			boolValue.nextLabel = null;
			boolValue.subtitle = null;
			boolValue.nextIconRes = next;
			boolValue.backIconRes = back;
			return boolValue;
		}
		if(position == 2)
		{
			int next = DrawableIds.ms_ic_chevron_end;
			int back = DrawableIds.ms_ic_chevron_start;
			String title = AppUtils.getString(StringIds2.kvbs, context);
			StepInfo boolValue = new StepInfo();
			boolValue.title = title;
			boolValue.nextLabel = null;
			boolValue.subtitle = null;
			boolValue.nextIconRes = next;
			boolValue.backIconRes = back;
			return boolValue;
		}
		if(position == 3)
		{
			int next = DrawableIds.ms_ic_chevron_end;
			int back = DrawableIds.ms_ic_chevron_start;
			String title = AppUtils.getString(StringIds2.tk_gocuqogn_Rldceqtf, context);
			StepInfo boolValue = new StepInfo();
			boolValue.title = title;
			boolValue.nextLabel = null;
			boolValue.subtitle = null;
			boolValue.nextIconRes = next;
			boolValue.backIconRes = back;
			return boolValue;
		}
		// Positions outside 0 to 3 yield null, which stays unreached only while getCount returns
		// 4.
		return null;
	}
	public StepAdapter(FragmentManager fm)
	{
		super(fm);
	}
}
